/*
 * A JFace dialog titled 打印 with the default empty area and default OK and Cancel buttons.
 */
package com.elnenia.traffic.ui.sale;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * 打印车票、打印保险、退票、退保（售票界面的对话框，尚无内容）
 */
public class SellingPrintUi extends Dialog {

	public SellingPrintUi(Shell parentShell, String operType) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("打印");
	}
}
