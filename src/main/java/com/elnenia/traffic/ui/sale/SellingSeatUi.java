/*
 * A JFace dialog titled 座位 with the default empty area and default OK and Cancel buttons.
 */
package com.elnenia.traffic.ui.sale;

import com.elnenia.widget.grid.GridView;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * 指定座位、领取（售票界面的对话框，尚无内容）
 */
public class SellingSeatUi extends Dialog {

	public SellingSeatUi(Shell parentShell, GridView gridView, String operType) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("座位");
	}
}
