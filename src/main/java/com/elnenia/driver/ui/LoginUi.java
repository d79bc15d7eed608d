/*
 * Program entry: loads configuration through DriverFinal, then opens the main window, which blocks
 * in its event loop; any exception during startup is logged.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.util.log4j.LogUtil;

import org.eclipse.swt.widgets.Display;

public class LoginUi {

	/**
	 * 主程序
	 * 
	 * @param args
	 *            程序参数
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();

		try {
			DriverFinal.initializeConfig();
			MainUi mainUi = new MainUi();
			mainUi.open(display);
		} catch (Exception e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}
}
