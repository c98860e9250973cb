/*
 * A list of the words found by the latest search of the shared dictionary, built from either a
 * catalog id or a word prefix. Each constructor runs the search on the calling thread, then show
 * fills the list and makes it current. Select opens a form with the selected word's translation.
 * Back and Search go through the ResultScreenBackListener, and the translation form's own Back
 * returns to this list.
 */
package com.sylanex.traveldictionary;

import java.util.Enumeration;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

public class ResultScreen extends List implements CommandListener
{
	private Display display;
	private ResultScreenBackListener backListener;

	Command select = new Command(Resource.r_select, Command.OK, 2);
	Command search = new Command(Resource.r_search, Command.OK, 2);
	Command back = new Command(Resource.r_back,Command.BACK, 2);
	/**
	 * Kept separate from back so commandAction can tell the translation form's Back from this
	 * list's Back.
	 */
	Command backToScreen = new Command(Resource.r_back, Command.BACK, 2);
	
	public ResultScreen(Display display, ResultScreenBackListener backListener, int findByCatalog)
	{
		super("ResultScreen", List.IMPLICIT);

		this.display = display;
		this.backListener = backListener; 

		String strTitle = "";
		// Ids follow MainList's row mapping; an id not listed here leaves the title empty.
		switch(findByCatalog)
		{
		case 1:strTitle = Resource.r_menu1;break;
		case 2:strTitle = Resource.r_menu2;break;
		case 4:strTitle = Resource.r_menu3;break;
		case 5:strTitle = Resource.r_menu4;break;
		case 7:strTitle = Resource.r_menu5;break;
		case 8:strTitle = Resource.r_menu6;break;
		case 9:strTitle = Resource.r_menu7;break;
		case 10:strTitle = Resource.r_menu8;break;
		case 12:strTitle = Resource.r_menu9;break;
		case 13:strTitle = Resource.r_menu10;break;
		}
		this.setTitle(strTitle);

		TravelDictionary.getDictionary().findCatalog(findByCatalog);
		show();
	}

	public ResultScreen(Display display, ResultScreenBackListener backListener, String word)
	{
		super(Resource.r_result, List.IMPLICIT);

		this.display = display;
		this.backListener = backListener; 
		
		// Dictionary keeps a single result set, so this replaces the results of any earlier
		// search.
		TravelDictionary.getDictionary().findWord(word);
	    
	    show();
	}

	private void show()
	{
		Enumeration resultWordsEnum = TravelDictionary.getDictionary().getResultWordsEnum();
		while(resultWordsEnum.hasMoreElements()){
		      String linkName = (String) resultWordsEnum.nextElement();
		      this.append(linkName, null);
		}
		// Select is offered only when there are results. Back and Search are always offered.
		if (size() > 0) this.addCommand(select);
		
		this.addCommand(back);
		this.addCommand(search);
		this.setCommandListener(this);
		this.display.setCurrent(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if(command.equals(back)){    		
			backListener.back();
		}else if(command.equals(search)){
			backListener.goToSearch();
		}else if(command.equals(select)){
			int selectedIndex = getSelectedIndex();
			if (selectedIndex >= 0)
			{
				Form f = new Form(Resource.r_translation);
				// The selected row index equals the index in the dictionary's result vectors,
				// because both were filled in order by the same search.
				f.append(TravelDictionary.getDictionary().getResultTranslation(getSelectedIndex()));
				f.addCommand(backToScreen);    
				f.setCommandListener(this);
		
				this.display.setCurrent(f);
			}
		}else if(command.equals(backToScreen)){    		
			this.display.setCurrent(this);
		}
	}
}
