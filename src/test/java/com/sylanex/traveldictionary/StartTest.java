/*
 * Checks what each start of the MIDlet shows: the disclaimer with OK and Exit, the ten-entry menu
 * after OK, the About form, and the end of the MIDlet on Exit. One test starts the MIDlet twice on
 * file-backed record stores in a temporary home, to check that an accepted disclaimer is
 * remembered across starts. Each test builds its own Phone, so every start is new.
 */
package com.sylanex.traveldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest
{
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void firstStartShowsDisclaimerAndOkOpensMenu() throws Exception
	{
		Phone phone = new Phone();
		phone.waitFor(Law.class);
		assertEquals("OK Exit", phone.commands());
		phone.press("OK");
		MainList menu = (MainList) phone.waitFor(MainList.class);
		assertEquals(10, menu.size());
		assertEquals("Travel and sightseeing", menu.getString(0));
		assertEquals("Tools and equipment", menu.getString(9));
		assertEquals("OK Search About Exit", phone.commands());
	}

	@Test
	public void startAfterAcceptGoesStraightToMenu() throws Exception
	{
		// Record stores on disk, under a home of this test's own, outlive the MIDlet.
		String userHome = System.getProperty("user.home");
		// The temporary folder becomes user.home for both starts. The finally block restores the
		// old value even if an assertion fails.
		System.setProperty("user.home", home.getRoot().getPath());
		try
		{
			Phone first = new Phone("file");
			first.acceptDisclaimer();
			first.press("Exit");
			// Waiting for destroyed makes sure the first MIDlet has ended before the second opens
			// the same files.
			assertTrue(first.destroyed());

			// Nothing presses OK here, so reaching MainList means the second start skipped the
			// disclaimer; had it shown, the wait would time out.
			new Phone("file").waitFor(MainList.class);
			// A store that is still open can't be deleted.
			RecordStore.deleteRecordStore("traveldictionary");
		}
		finally
		{
			System.setProperty("user.home", userHome);
		}
	}

	@Test
	public void aboutShowsTextAndBackReturnsToMenu() throws Exception
	{
		Phone phone = new Phone();
		MainList menu = phone.acceptDisclaimer();
		phone.press("About");
		Form about = (Form) phone.waitFor(Form.class);
		assertEquals("About", about.getTitle());
		// The About form's first item shows Resource.r_aboutStr unchanged.
		assertEquals(Resource.r_aboutStr, ((StringItem) about.get(0)).getText());
		phone.press("Back");
		assertSame(menu, phone.waitFor(MainList.class));
	}

	@Test
	public void exitOnDisclaimerEndsMidlet() throws Exception
	{
		Phone phone = new Phone();
		phone.waitFor(Law.class);
		phone.press("Exit");
		assertTrue(phone.destroyed());
	}

	@Test
	public void exitOnMenuEndsMidlet() throws Exception
	{
		Phone phone = new Phone();
		phone.acceptDisclaimer();
		phone.press("Exit");
		assertTrue(phone.destroyed());
	}
}
