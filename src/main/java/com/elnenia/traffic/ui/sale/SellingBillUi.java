/*
 * A dialog titled 工单 that shows two pools with their captions, a DropTicketPool and a
 * DropInsurancePool, in a two-column grid. Each pool has a 300-pixel width hint and is initialised
 * with an empty argument; buttons are the default JFace OK and Cancel.
 */
package com.elnenia.traffic.ui.sale;

import com.elnenia.basic.StyleFinal;
import com.elnenia.traffic.drop.DropInsurancePool;
import com.elnenia.traffic.drop.DropTicketPool;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * 工单：当前售票员在本站的有效车票工单与保险工单
 */
public class SellingBillUi extends Dialog {

	public SellingBillUi(Shell parentShell, String operType) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("工单");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite compMain = (Composite) super.createDialogArea(parent);
		// The base area keeps its margins but its layout is replaced, so each caption sits left of
		// its pool.
		compMain.setLayout(new GridLayout(2, false));
		label(compMain, "车票工单:");
		DropTicketPool dropTicketPool = new DropTicketPool(compMain, SWT.BORDER);
		// 300 is a width hint only; the height is left to the widget.
		dropTicketPool.setLayoutData(new GridData(300, SWT.DEFAULT));
		dropTicketPool.init("");
		label(compMain, "保险工单:");
		DropInsurancePool dropInsurancePool = new DropInsurancePool(compMain, SWT.BORDER);
		dropInsurancePool.setLayoutData(new GridData(300, SWT.DEFAULT));
		dropInsurancePool.init("");
		return compMain;
	}

	private static void label(Composite parent, String text) {
		// CLabel in the system font, matching the other captions.
		CLabel label = new CLabel(parent, SWT.NONE);
		label.setText(text);
		label.setFont(StyleFinal.SYS_FONT);
	}
}
