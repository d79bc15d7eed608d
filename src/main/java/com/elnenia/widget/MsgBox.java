package com.elnenia.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Short message boxes over a shell.
 */
public class MsgBox {

	public static void warning(Shell shell, String message) {
		MessageBox box = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
		box.setText("提示");
		box.setMessage(message);
		box.open();
	}
}
