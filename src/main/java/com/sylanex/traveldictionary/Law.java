/*
 * Shows a disclaimer form with confirm and exit, and makes it current as soon as it is built.
 * Confirm opens the record store "traveldictionary", creating it if needed, closes it again and
 * calls the midlet's startApp. Any exception there is swallowed, which leaves this form on screen.
 */
package com.sylanex.traveldictionary;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.rms.RecordStore;

public class Law extends Form implements CommandListener {	
	private TravelDictionary midlet;
	public Display display;
	private String announce = null;
	private Command confirm = null;
	private Command exit = null;

	public Gauge gaProgress;

	public Law(TravelDictionary midlet) {
		super(Resource.r_appname);

		/*免责声明*/
		announce = "免责声明：你将使用的应用程序是第三方开发的应用程序。诺基亚不承担该因该应用程序产生的任何责任，包括但不限于性能、知识产权或售后支持。请查询http://www.nokia.com.cn上的相关产品网页获取更多信息。本软件由示例软件公司开发并提供技术支持和服务。联系电话：000-12345678。Email:service@company.example. 通过选择页面下方的\"确认\"，您承认您已阅读、理解并同意以上条款。";


		confirm = new Command(Resource.r_confirm,Command.OK, 1);
		exit = new Command(Resource.r_exit,Command.EXIT, 2);
		append(announce);
		addCommand(confirm);
		addCommand(exit);
		setCommandListener(this);
		this.midlet = midlet;

		display = Display.getDisplay(midlet);
		display.setCurrent(this);
	}

	public void commandAction(Command cmd, Displayable d) {
		if (cmd.equals(exit)) {
			midlet.exit();
		}else if(cmd.equals(confirm)){
			accept();									
		}
	}

	private void accept() {
		try{
			// The store is only created here and nothing is written to it. If opening fails,
			// startApp is skipped.
			RecordStore rs = RecordStore.openRecordStore("traveldictionary", true );
			rs.closeRecordStore();
			midlet.startApp();
		}catch(Exception err){
		}	
	}
	
	public void back() {
		display.setCurrent(this);
	}
}
