/*
 * Checks that choosing a day in the calendar popup writes the date into the field.
 */
package com.elnenia.widget;

import static org.junit.Assert.assertEquals;

import com.elnenia.frame.Widgets;
import com.elnenia.util.DateUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class CCalendarTest {

	@Test
	public void aDatePickedInThePopUpFillsTheField() {
		Shell shell = new Shell(Display.getDefault());
		try {
			CCalendar calendar = new CCalendar(shell, SWT.NONE);
			final String[] picked = { null };
			// Queued before the popup opens, so it runs from the popup's event loop and clicks the
			// first day whose tooltip ends in -1.
			shell.getDisplay().asyncExec(() -> {
				for (CLabel day : Widgets.all(Widgets.shell("选择日期"), CLabel.class))
					if (picked[0] == null && day.getToolTipText() != null && day.getToolTipText().endsWith("-1")) {
						picked[0] = day.getToolTipText();
						day.notifyListeners(SWT.MouseDown, null);
					}
			});
			// The second child opens the popup; the assertions after this rely on the pick having
			// run by the time it returns.
			calendar.getChildren()[1].notifyListeners(SWT.Selection, null);
			// The field is zero-padded yyyy-MM-dd while the tooltip is yyyy-M-d, so day 1 of month
			// 3 reads 03-01 in the field and 3-1 in the tooltip.
			assertEquals(DateUtils.getNow("yyyy-MM") + "-01", calendar.txtDate.getText());
			assertEquals(DateUtils.getNow("yyyy-M") + "-1", picked[0]);
		} finally {
			shell.dispose();
		}
	}
}
