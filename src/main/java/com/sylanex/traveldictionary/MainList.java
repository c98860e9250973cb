/*
 * Main menu listing the ten topic categories; it becomes the current screen on construction.
 * Select shows a wait form with a ticking gauge, then starts a thread whose run maps the chosen
 * row to a catalog id and builds a ResultScreen. That screen searches the shared dictionary and
 * displays itself, and only then is the gauge timer cancelled. Search opens a new SearchForm, and
 * About shows a form whose Back returns here. Result screens call back and goToSearch through
 * ResultScreenBackListener.
 */
package com.sylanex.traveldictionary;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;

public class MainList extends List implements CommandListener, ResultScreenBackListener, Runnable {
	private TravelDictionary midlet;
	public Display display;
	private Command select = null;
	private Command search = null;
	private Command exit = null;
	private Command about = null;
	/**
	 * Back command for the about form. The about form uses this list as its listener, so
	 * commandAction handles it here.
	 */
	private Command aboutBack = new Command(Resource.r_back, Command.EXIT, 2);
	
	public Gauge gaProgress;
	private Timer tm = null;

	public MainList(TravelDictionary midlet){
		super(Resource.r_appname, List.IMPLICIT);
		append(Resource.r_menu1, null);
		append(Resource.r_menu2, null);
		append(Resource.r_menu3, null);
		append(Resource.r_menu4, null);
		append(Resource.r_menu5, null);
		append(Resource.r_menu6, null);
		append(Resource.r_menu7, null);
		append(Resource.r_menu8, null);
		append(Resource.r_menu9, null);
		append(Resource.r_menu10, null);
		select = new Command(Resource.r_select,Command.OK, 1);
		search = new Command(Resource.r_search,Command.OK, 1);
		about = new Command(Resource.r_about,Command.OK, 1);
		exit = new Command(Resource.r_exit,Command.EXIT, 2);
		addCommand(select);		
		addCommand(search);
		addCommand(about);
		addCommand(exit);

		setCommandListener(this);
		this.midlet = midlet;

		display = Display.getDisplay(midlet);
		display.setCurrent(this);		
		
	}

	public void commandAction(Command cmd, Displayable d) {
		if (cmd.equals(exit)) {
			midlet.exit();
		}else if(cmd.equals(select)){
			// The wait form is shown and tm assigned before the thread starts, so run always finds
			// a timer to cancel.
			showWaitForm();									
			(new Thread(this)).start();
		}else if(cmd.equals(search)){
			goToSearch();
		}else if(cmd.equals(about)){
			showAbout();
		}else if(cmd.equals(aboutBack)){
			back();
		}
	}

	private void showWaitForm() {			
		Form waitForm= new Form(Resource.r_appname);
		// Gauge from 1 to 30. It ticks once per second, so it fills in about 29 s and then the
		// task cancels itself. The timer is cancelled once the result list shows.
		gaProgress = new Gauge(null, false, 30, 1);
		waitForm.append(gaProgress);		
		tm = new Timer();
		LoadTimer tt = new LoadTimer( this );
		tm.scheduleAtFixedRate( tt, 0, 1000 );
		display.setCurrent(waitForm);
	}

	
	/**
	 * Runs on the timer thread, advancing the gauge one step per tick until it reaches its
	 * maximum, then cancelling itself.
	 */
	private static class LoadTimer extends TimerTask {
		private final MainList mainList;
		
		private LoadTimer( MainList mainList ) {
			this.mainList = mainList;
		}
		
		public final void run() {
			if(mainList.gaProgress.getValue() < mainList.gaProgress.getMaxValue()) {
				mainList.gaProgress.setValue(mainList.gaProgress.getValue() + 1);
			} else this.cancel();
		}
	}
	
	public void back() {
		display.setCurrent(this);
	}

	public void goToSearch() {
		display.setCurrent(new SearchForm(this));		
	}

	public void run()
	{
		int menuId;
		// Rows map to the catalog ids that ResultScreen titles and Dictionary.findCatalog use,
		// skipping ids 3, 6 and 11. Row 8 gives 12, which is searched as hex "C".
		switch(getSelectedIndex())
		{
			case 0: menuId = 1;
					break;
			case 1: menuId = 2;
					break;
			case 2: menuId = 4;
					break;
			case 3: menuId = 5;
					break;
			case 4: menuId = 7;
					break;
			case 5: menuId = 8;
					break;
			case 6: menuId = 9;
					break;
			case 7: menuId = 10;
					break;
			case 8: menuId = 12;
					break;
			case 9: menuId = 13;
					break;
			default: menuId = 0;
		}
		// The constructor searches and shows the result list before it returns, so the timer stops
		// only after the results are on screen.
		new ResultScreen(display, this, menuId);
		tm.cancel();
	}
	
	private void showAbout() {
		Form aboutForm = new Form(Resource.r_about);		
		aboutForm.append(Resource.r_aboutStr);		
		aboutForm.addCommand(aboutBack);
		aboutForm.setCommandListener(this);
		display.setCurrent(aboutForm);
	}
}
