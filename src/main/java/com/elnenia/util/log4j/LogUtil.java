/*
 * Sends a failure to log4j, at error level for "E" and info otherwise, and can show a message box
 * on the UI thread.
 */
package com.elnenia.util.log4j;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Logs a failure through log4j at its level ("E" error, else info) and, when asked, tells the
 * user in a message box.
 */
public class LogUtil {

	private static Logger logger = Logger.getLogger(LogUtil.class);

	public static void operLog(Throwable e, String level, boolean log, boolean show) {
		// With show, the box text is the exception message; String.valueOf turns a null message
		// into "null", so a box still appears.
		operLog(e, level, log, show ? String.valueOf(e.getMessage()) : null);
	}

	public static void operLog(Throwable e, String level, boolean log, String message) {
		if (log) {
			if ("E".equals(level))
				logger.error(e.getMessage(), e);
			else
				logger.info(e.getMessage(), e);
		}
		// getCurrent is null off the UI thread, so a call from another thread only logs; without
		// an active shell no box is shown either.
		Display display = Display.getCurrent();
		if (message != null && display != null && display.getActiveShell() != null) {
			MessageBox box = new MessageBox(display.getActiveShell(), SWT.ICON_ERROR | SWT.OK);
			box.setMessage(message);
			box.open();
		}
	}
}
