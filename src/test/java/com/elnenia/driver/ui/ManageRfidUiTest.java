/*
 * Checks that the certificate editor accepts only real calendar dates. An impossible month is
 * refused, the pop-up stays open and the card keeps its date, while a leap day is accepted and
 * saved.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.ui.bar.RfidItem;

public class ManageRfidUiTest {

	/** 确认 refuses an end date that is no date (month 13) with a warning and keeps the card; a leap day passes. */
	@Test
	public void endDateMustBeARealDate() throws Exception {
		run(() -> {
			CarInfo car = new CarInfo();
			// With this plate, the first certificate starts at 2018-05-20.
			car.setCarNumber("渝FCA515");
			MainUi.scrolled.setContent(new ManageCarRfidUi(MainUi.scrolled, car, 0));
			RfidItem licence = all((ManageCarRfidUi) content(), RfidItem.class).get(0);
			click(label(licence, "编辑"));
			Shell popup = popup();
			ManageRfidUi editor = (ManageRfidUi) popup.getChildren()[0];
			// Three moves put the cursor on the first month digit, so "1320" overwrites MMdd and
			// turns 2018-05-20 into 2018-13-20.
			for (int i = 0; i < 3; i++)
				click(label(editor, "左 移"));
			for (char digit : "1320".toCharArray())
				click((Control) field(editor, "btn" + digit));
			// The refusal warning is modal, so the escape is queued before the confirm.
			escapeNextMessageBox();
			pressInPopup("确认");
			assertFalse(popup.isDisposed());
			assertEquals("2018-05-20", licence.getCardinfo().getEndDate());
			// Seven moves reach the first digit again, so "20240229" replaces the whole date.
			for (int i = 0; i < 7; i++)
				click(label(editor, "左 移"));
			for (char digit : "20240229".toCharArray())
				click((Control) field(editor, "btn" + digit));
			pressInPopup("确认");
			// 2024 is a leap year, so 02-29 passes, and the confirm closes the editor.
			assertTrue(popup.isDisposed());
			assertEquals("2024-02-29", licence.getCardinfo().getEndDate());
		});
	}
}
