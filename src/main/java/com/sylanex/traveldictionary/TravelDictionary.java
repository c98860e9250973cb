/*
 * MIDlet entry point that holds one shared Dictionary in a static field and, on start, shows
 * either a Law screen or a MainList screen depending on whether the "traveldictionary" record
 * store exists. Both screens receive this MIDlet; exit() goes through destroyApp, which drops the
 * dictionary and notifies the platform.
 */
package com.sylanex.traveldictionary;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class TravelDictionary extends MIDlet {

  private static Dictionary dict;
  private Display display = null;
  /**
   * Stays null unless the record store opened, which sends startApp to the Law screen.
   */
  protected static String law = null;

  public TravelDictionary() {
    if(dict == null) {
      dict = new Dictionary();
    }
  }

  protected void startApp() throws MIDletStateChangeException {
    // An existing record store means the law screen was already accepted
    try {
      // Passing false makes openRecordStore throw when the store is absent, so law keeps its
      // value; the store is closed at once because only its existence matters.
      RecordStore.openRecordStore("traveldictionary", false).closeRecordStore();
      law = "ok";
      
    } catch (RecordStoreNotFoundException _rsnfe) {

    } catch (Exception e) {

    }

    if(law == null) {
      new Law(this);
    }
    else {
      new MainList(this);
    }

  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean b) throws MIDletStateChangeException  {
    // Clearing the static lets the constructor build a new Dictionary if the MIDlet is created
    // again.
    dict = null;

    notifyDestroyed( );
  }

  public void exit()
  {
    try {
      destroyApp(true);

    } catch (MIDletStateChangeException msce) {
      System.out.println(msce.toString());
    }

  }

  /**
   * Returns null once destroyApp has run.
   */
  public static Dictionary getDictionary() {
    if(dict != null) {
      return dict;
    }

    return null;
  }


}
