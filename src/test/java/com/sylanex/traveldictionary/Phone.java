/*
 * Runs the MIDlet headless in MicroEmulator and acts as its user by selecting list items and
 * pressing soft keys. Each Phone starts a new MIDlet. press records the screen it acted on, so
 * that waitFor can skip that screen and return only the one the key led to. timers and
 * timersBackTo count java.util.Timer threads so tests can check that a timer has ended. After
 * Exit, destroyed polls until the MIDlet's context is gone.
 */
package com.sylanex.traveldictionary;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet in MicroEmulator with no window and presses its soft keys as the phone does.
 */
class Phone
{
	/**
	 * The MIDlet that Headless started, fetched from MIDletBridge right after startup.
	 */
	final MIDlet midlet;
	final DisplayAccess display;
	/**
	 * Screen that was current at the last press; null until the first press.
	 */
	private Displayable pressedOn;

	/**
	 * rms sets the record store kind passed to MicroEmulator. Tests use "memory" for a clean start
	 * and "file" for stores kept under user.home.
	 */
	Phone(String rms)
	{
		// A start on the phone is a new VM, in which the static law is null again.
		TravelDictionary.law = null;
		// --appclassloader system runs the MIDlet on the system class loader, the one the test
		// classes use, so the reset of law above reaches the running MIDlet.
		Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", TravelDictionary.class.getName()});
		midlet = MIDletBridge.getCurrentMIDlet();
		display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	Phone()
	{
		this("memory");
	}

	/**
	 * Waits until a screen of the given class other than the one the last key was pressed on is shown.
	 */
	Displayable waitFor(Class screen) throws InterruptedException
	{
		// 500 polls 20 ms apart give a screen about ten seconds to appear.
		for (int i = 0; i < 500; i++)
		{
			Displayable d = display.getCurrent();
			// Skipping pressedOn stops the screen that is still shown before a key takes effect
			// from being returned as the key's result.
			if (d != pressedOn && screen.isInstance(d))
			{
				return d;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no " + screen.getName() + " shown; on screen: " + display.getCurrent());
	}

	/**
	 * Presses OK on the disclaimer of a first start and returns the menu that follows.
	 */
	MainList acceptDisclaimer() throws InterruptedException
	{
		waitFor(Law.class);
		press("OK");
		return (MainList) waitFor(MainList.class);
	}

	String commands()
	{
		// Labels are joined by single spaces in the order the UI holds them, for example "OK Exit"
		// on the disclaimer.
		Vector commands = display.getCurrentUI().getCommandsUI();
		String labels = "";
		for (int i = 0; i < commands.size(); i++)
		{
			labels += (i > 0 ? " " : "") + ((CommandUI) commands.elementAt(i)).getCommand().getLabel();
		}
		return labels;
	}

	void press(String label)
	{
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++)
		{
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			// The first command with the label wins. A missing label fails and lists the labels on
			// offer.
			if (c.getLabel().equals(label))
			{
				// The current screen is recorded before dispatching, since commandAction may
				// change it.
				pressedOn = display.getCurrent();
				display.commandAction(c, pressedOn);
				return;
			}
		}
		throw new AssertionError("no " + label + " among " + commands());
	}

	/**
	 * Selects item index of the List on screen, then presses label.
	 */
	void choose(int index, String label)
	{
		((List) display.getCurrent()).setSelectedIndex(index, true);
		press(label);
	}

	boolean destroyed() throws InterruptedException
	{
		// Polls up to 100 times, 20 ms apart, so about two seconds, for the MIDlet context to be
		// cleared.
		for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(midlet) != null; i++)
		{
			Thread.sleep(20);
		}
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	/**
	 * Counts the live threads of java.util.Timer, which are named Timer-0, Timer-1 and on.
	 */
	static int timers()
	{
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			count += thread.getName().startsWith("Timer-") ? 1 : 0;
		}
		return count;
	}

	/**
	 * Waits up to a second for the live timer threads to number count or fewer.
	 */
	static boolean timersBackTo(int count) throws InterruptedException
	{
		// 50 polls of 20 ms make the one-second limit.
		for (int i = 0; i < 50 && timers() > count; i++)
		{
			Thread.sleep(20);
		}
		return timers() <= count;
	}

	/**
	 * Joins the list's strings with single spaces, giving "" for an empty list.
	 */
	static String items(List list)
	{
		String words = "";
		for (int i = 0; i < list.size(); i++)
		{
			words += (i > 0 ? " " : "") + list.getString(i);
		}
		return words;
	}
}
