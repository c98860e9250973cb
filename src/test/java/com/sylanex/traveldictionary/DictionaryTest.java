/*
 * Drives the dictionary's screens through a headless Phone to check category lists, translations
 * and prefix search. Each test starts from the main menu, which openMenu reaches by accepting the
 * disclaimer on a fresh in-memory start. From there it moves by choosing list items and pressing
 * soft keys, then waiting for the next screen. Timer-thread counts are taken before a list is
 * built, which lets a test check that the wait form's timer has ended once the list appears.
 */
package com.sylanex.traveldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

public class DictionaryTest
{
	private Phone phone;
	private MainList menu;

	@Before
	public void openMenu() throws Exception
	{
		phone = new Phone();
		menu = phone.acceptDisclaimer();
	}

	/**
	 * Selects the menu entry at index and presses OK. Index 4 gives the hotel category and 9 the
	 * last one, tools.
	 */
	private ResultScreen category(int index) throws Exception
	{
		phone.choose(index, "OK");
		return (ResultScreen) phone.waitFor(ResultScreen.class);
	}

	/**
	 * Types prefix into the form's first item, a TextField, and presses Search. The field keeps
	 * the text, so going Back shows it again.
	 */
	private ResultScreen search(SearchForm form, String prefix) throws Exception
	{
		((TextField) form.get(0)).setString(prefix);
		phone.press("Search");
		return (ResultScreen) phone.waitFor(ResultScreen.class);
	}

	@Test
	public void categoryListsItsOwnAndGeneralWords() throws Exception
	{
		int timers = Phone.timers();
		ResultScreen hotel = category(4);
		assertEquals("Hotel and residence", hotel.getTitle());
		assertEquals("你好 谢谢 对不起 多少钱 早餐 酒店 单人间 双人间 钥匙", Phone.items(hotel));
		// The wait form's timer ends once the list shows.
		assertTrue(Phone.timersBackTo(timers));
		phone.press("Back");
		assertSame(menu, phone.waitFor(MainList.class));

		// The general words are left out of the last category.
		ResultScreen tools = category(9);
		assertEquals("Tools and equipment", tools.getTitle());
		assertEquals("充电器 插头 电池 手电筒", Phone.items(tools));
	}

	@Test
	public void wordShowsItsTranslations() throws Exception
	{
		ResultScreen hotel = category(4);
		// Index 5 of the hotel list is 酒店, counting 你好 as 0.
		phone.choose(5, "OK");
		Form translation = (Form) phone.waitFor(Form.class);
		assertEquals("酒店\n\n[English] hotel\n[French] hôtel\n[German] Hotel\n", ((StringItem) translation.get(0)).getText());
		phone.press("Back");
		assertSame(hotel, phone.waitFor(ResultScreen.class));
	}

	@Test
	public void searchListsWordsStartingWithPrefix() throws Exception
	{
		phone.press("Search");
		SearchForm form = (SearchForm) phone.waitFor(SearchForm.class);
		int timers = Phone.timers();
		ResultScreen result = search(form, "火车");
		assertEquals("Result", result.getTitle());
		assertEquals("火车站 火车票", Phone.items(result));
		assertTrue(Phone.timersBackTo(timers));
		phone.press("Back");
		assertSame(form, phone.waitFor(SearchForm.class));
		assertEquals("火车", ((TextField) form.get(0)).getString());

		// A prefix longer than every word finds nothing, and a list without words offers no OK.
		assertEquals(0, search(form, "火车站台").size());
		// Only Back and Search remain on the empty result list.
		assertEquals("Back Search", phone.commands());
		phone.press("Back");
		phone.waitFor(SearchForm.class);

		// An empty prefix lists 45 words.
		assertEquals(45, search(form, "").size());
		phone.press("Back");
		phone.waitFor(SearchForm.class);
		phone.press("Back");
		assertSame(menu, phone.waitFor(MainList.class));
	}

	@Test
	public void resultListsOfferSearch() throws Exception
	{
		category(0);
		// Search is pressed here on a result list, so the form is opened from a category and not
		// from the menu.
		phone.press("Search");
		SearchForm form = (SearchForm) phone.waitFor(SearchForm.class);
		assertEquals("医院 医生", Phone.items(search(form, "医")));
		// Pressing Search on a result list returns to the same form, which still holds the last
		// prefix.
		phone.press("Search");
		assertSame(form, phone.waitFor(SearchForm.class));
		assertEquals("医", ((TextField) form.get(0)).getString());
	}
}
