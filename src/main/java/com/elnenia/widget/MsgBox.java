/*
 * Wraps JFace MessageDialog with fixed titles, 提示 for warnings and 确认 for questions; each call
 * blocks until the user closes the box.
 */
package com.elnenia.widget;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Short message boxes over a shell (JFace dialogs, so they are SWT shells like the others).
 */
public class MsgBox {

	public static void warning(Shell shell, String message) {
		MessageDialog.openWarning(shell, "提示", message);
	}

	/** Asks a yes/no question; returns SWT.YES or SWT.NO. */
	public static int confirm(Shell shell, String message) {
		// The boolean answer is mapped to SWT.YES or SWT.NO so callers can compare it with SWT
		// constants.
		return MessageDialog.openQuestion(shell, "确认", message) ? SWT.YES : SWT.NO;
	}
}
