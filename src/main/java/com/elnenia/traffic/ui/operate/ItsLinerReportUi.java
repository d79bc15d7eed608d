/*
 * A composite that fills itself with one centred 报班 caption in the system font.
 */
package com.elnenia.traffic.ui.operate;

import com.elnenia.basic.StyleFinal;
import com.elnenia.widget.BasicPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * 班次报班：售票界面中叠在面板上的视图（售票界面不显示它）。
 */
public class ItsLinerReportUi extends Composite {

	public ItsLinerReportUi(Composite parent, BasicPanel panel, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		// FillLayout stretches the label over the whole composite, and SWT.CENTER centres its text
		// across that width.
		Label lbTitle = new Label(this, SWT.CENTER);
		lbTitle.setText("报班");
		lbTitle.setFont(StyleFinal.SYS_FONT);
	}
}
