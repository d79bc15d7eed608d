/*
 * A panel in a FormLayout holding a toolbar across the top and a detail area that fills the rest.
 * Callers set input, call createPanel, and then lay out and fill the two public composites.
 */
package com.elnenia.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * 模块面板：上方工具栏 toolbar，下方明细区 detail；两者的布局由调用者设置。
 */
public class BasicPanel extends Composite {

	public Composite toolbar;
	public Composite detail;
	// 是否建立输入区（现有调用者都传 false，输入区由模块自己放进 detail）
	private boolean input;

	public BasicPanel(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FormLayout());
	}

	public void setInput(boolean input) {
		this.input = input;
	}

	/**
	 * toolbar and detail are null until this runs, and setInput must come first, as input is read
	 * here.
	 */
	public void createPanel() {
		toolbar = new Composite(this, SWT.NONE);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		// No bottom attachment, so the toolbar takes its preferred height.
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		toolbar.setLayoutData(data);

		// The detail area gets a border only when input is set.
		detail = new Composite(this, input ? SWT.BORDER : SWT.NONE);
		data = new FormData();
		// detail starts 2 pixels below the toolbar and stretches to the panel's edges.
		data.top = new FormAttachment(toolbar, 2);
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		detail.setLayoutData(data);
	}
}
