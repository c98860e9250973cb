/*
 * Search screen with a text input, opened from the main list and returned to from its results. The
 * search command starts a thread whose run builds a ResultScreen for the typed prefix, and that
 * screen searches and displays itself. A non-empty input first gets a wait form whose timer run
 * later cancels. An empty input skips the wait form, and its empty prefix lists every word.
 */
package com.sylanex.traveldictionary;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.TextField;

public class SearchForm extends Form implements CommandListener, ResultScreenBackListener, Runnable {
	
	MainList mainList;
	private TextField input = null;
	private Command search = null;
	private Command backToMain = null;
	
	public Gauge gaProgress;
	private Timer tm = null;

	public SearchForm(MainList mainList){
		super(Resource.r_search);	
		this.mainList = mainList;
	
		// Input is limited to 20 characters of any kind.
		input = new TextField(Resource.r_input, "", 20, TextField.ANY);
		search = new Command(Resource.r_search,Command.OK, 1);
		backToMain = new Command(Resource.r_back,Command.EXIT, 1);
		
		append(input);
		append(Resource.r_searchnote);
		
		addCommand(search);
		addCommand(backToMain);
		
		setCommandListener(this);
	}
	
	public void commandAction(Command command, Displayable displayable) {
		if (command.equals(search))
		{
			if(input.getString().length() > 0) {
				showWaitForm();
			}
			(new Thread(this)).start();
		}
		else if(command.equals(backToMain))
		{
			mainList.back();
		}	
	}
    
	private static class SLoadTimer extends TimerTask {
		private final SearchForm searchForm;
		
		private SLoadTimer( SearchForm searchForm ) {
			this.searchForm = searchForm;
		}
		
		public final void run() {
			if(searchForm.gaProgress.getValue() < searchForm.gaProgress.getMaxValue()) {
				searchForm.gaProgress.setValue(searchForm.gaProgress.getValue() + 1);
			} else this.cancel();
		}
	}
	
	public void run()
	{
		new ResultScreen(mainList.display, this, input.getString());
		// Only a search with input had a wait form and its timer.
		if(tm != null) {
			tm.cancel();
		}
	}
	
	/**
	 * Back from the results and goToSearch both just redisplay this form with its last input.
	 */
	public void back() {
		goToSearch();
	}

	public void goToSearch() {		
		mainList.display.setCurrent(this);
	}
	    
	private void showWaitForm() {			
		Form waitForm= new Form(Resource.r_appname);
		gaProgress = new Gauge(null, false, 30, 1);
		waitForm.append(gaProgress);		
		tm = new Timer();
		SLoadTimer tt = new SLoadTimer( this );
		// Ticks every 10 s, so the 1-to-30 gauge takes about 290 s to fill before the task cancels
		// itself.
		tm.scheduleAtFixedRate( tt, 0, 10000 );
		mainList.display.setCurrent(waitForm);
	}	
}
