/*
 * Holds every user-visible string as a static field, filled once when the class is first used.
 * Chinese text is chosen when the device locale contains "zh", English otherwise. The ten menu
 * strings follow MainList's row order and are mapped to catalog ids in ResultScreen. The three
 * language labels prefix the translation lines built in Dictionary.
 */
package com.sylanex.traveldictionary;

public class Resource {
	/**
	 * Null until the static block below runs; screens read these fields directly.
	 */
	static public String r_appname = null;

	/**
	 * r_menu1 to r_menu10 must stay ten, matching the rows MainList appends and its index-to-id
	 * switch.
	 */
	static public String r_menu1 = null;
	static public String r_menu2 = null;
	static public String r_menu3 = null;
	static public String r_menu4 = null;
	static public String r_menu5 = null;
	static public String r_menu6 = null;
	static public String r_menu7 = null;
	static public String r_menu8 = null;
	static public String r_menu9 = null;
	static public String r_menu10 = null;
	static public String r_confirm = null;
	static public String r_select = null;
	static public String r_input = null;
	static public String r_exit = null;
	static public String r_search = null;
	static public String r_result = null;
	static public String r_back = null;
	static public String r_translation = null;
	static public String r_english = null;
	static public String r_french = null;
	static public String r_german = null;
	static public String r_searchnote = null;
	static public String r_plswait = null;
	static public String r_about = null;
	static public String r_aboutStr = null;

	static
	{
		// A device may report no locale, and null then selects English.
		String locale = System.getProperty("microedition.locale");
		// Matches "zh" anywhere in the locale string, such as "zh-CN".
		if(locale != null && locale.indexOf("zh")>-1){
            r_appname = "商旅随身译";
            r_menu1 = "旅行游览";
            r_menu2 = "餐饮休闲";
            r_menu3 = "物品采购";
            r_menu4 = "医药保健";
            r_menu5 = "酒店住宿";
            r_menu6 = "交通运输";
            r_menu7 = "护照签证";
            r_menu8 = "银行保险";
            r_menu9 = "教育培训";
            r_menu10 = "器具设备";
            r_confirm = "确认";
            r_select = "选择";
            r_input = "输入:";
            r_exit = "退出";
            r_search = "查询";
            r_result = "查询结果";
            r_back = "返回";
            r_translation = "解释";
            // Labels end with a space because the translation text is appended straight after
            // them.
            r_english = "[英] ";
            r_french = "[法] ";
            r_german = "[德] ";
            r_searchnote = "注意:只能查询中文字符";
            r_plswait = "读取中... \n请稍等";
            r_about = "关于";
            r_aboutStr = "示例软件公司提供技术支持和服务\n\n联系电话：12345678\nEmail: service@company.example";
		}else{

			r_appname = "Dictionary";
			r_menu1 = "Travel and sightseeing";
			r_menu2 = "Dining and leisure";
			r_menu3 = "Shopping and purchasing";
			r_menu4 = "Medicine care";
			r_menu5 = "Hotel and residence";
			r_menu6 = "Traffic and transportation";
			r_menu7 = "Passport and visa";
			r_menu8 = "Banking and insurance";
			r_menu9 = "Education and training";
			r_menu10 = "Tools and equipment";
			r_confirm = "OK";
			r_select = "OK";
			r_input = "Input:";
			r_exit = "Exit";
			r_search = "Search";
			r_result = "Result";
			r_back = "Back";
			r_translation = "Result";
			r_english = "[English] ";
			r_french = "[French] ";
			r_german = "[German] ";
			r_searchnote = "Please input only Chinese!";
			r_plswait = "opening... \n Please wait.";
			r_about = "About";
			r_aboutStr = "Example Software Inc\n\nService hot line: 000-12345678\nEmail: service@company.example";

		}
	}
}
