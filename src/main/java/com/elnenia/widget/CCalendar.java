/*
 * A date field made of a text and an arrow button; the button opens a CalendarWidget and writes
 * the chosen day into the text.
 */
package com.elnenia.widget;

import com.elnenia.tourist.basic.test.CalendarWidget;
import com.elnenia.util.DateUtils;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * 日期框：按钮弹出日历（CalendarWidget），选定的日期以 yyyy-MM-dd 填入文本框。
 */
public class CCalendar extends Composite {

	public Text txtDate;

	public CCalendar(Composite parent, int style) {
		super(parent, style);
		// Zero spacing with fillDefaults puts the button right against the text with no margins.
		GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).applyTo(this);
		txtDate = new Text(this, SWT.NONE);
		txtDate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Button btnPick = new Button(this, SWT.ARROW | SWT.DOWN);
		btnPick.addListener(SWT.Selection, e -> {
			String date = new CalendarWidget(getShell()).open();
			// The calendar returns "" when no day was chosen, and the text is then left as it was.
			if (!"".equals(date)) {
				// 日历给出 yyyy-M-d，加 0 天即为 yyyy-MM-dd
				txtDate.setText(DateUtils.nDaysAfterOneDateString(date, 0));
			}
		});
	}
}
