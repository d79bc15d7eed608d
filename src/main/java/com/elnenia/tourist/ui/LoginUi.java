/*
 * Program entry: loads configuration and ticket data, then hands the default Display to MainUi,
 * whose event loop runs until the window closes; any exception on the way is logged through
 * LogUtil.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.TransFinal;
import com.elnenia.util.log4j.LogUtil;

import org.eclipse.swt.widgets.Display;

/**
 * 登录界面
 */
public class LoginUi {
	
	/**
	 * 系统主函数
	 * @param args
	 */
	public static void main(String[] args) {
		
		Display display = Display.getDefault();
		
		try {
			TouristFinal.initializeConfig();	
			TransFinal.queryTicket();
			
			MainUi mainUi = new MainUi();
			mainUi.open(display);			
			
		} catch (Exception e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}
}
