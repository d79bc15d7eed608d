/*
 * Checks the print screen. 刷新 re-reads the remaining sheet count from DriverFinal, 打印 opens a
 * confirmation filled from the current run, and 确认 closes it.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.elnenia.driver.basic.DriverFinal;

public class PrintUiTest {

	/** 刷新 shows the sheets left; 打印 confirms the shown run; 确认 closes the confirmation. */
	@Test
	public void printConfirmsTheShownRun() throws Exception {
		run(() -> {
			PrintUi print = show(PrintUi.class);
			// 100 is the sheet count loaded from the shipped config.
			assertEquals("100", text(field(print, "txtCountBill")));
			// COUNT_BILL is changed directly, so the 99 can only reach the field through 刷新.
			DriverFinal.COUNT_BILL = 99;
			press("刷新");
			assertEquals("99", text(field(print, "txtCountBill")));
			press("打印");
			Shell dialog = popup();
			PrintConfirmUi confirm = (PrintConfirmUi) dialog.getChildren()[0];
			List<String> fields = new ArrayList<String>();
			for (String name : new String[] { "txtLinerId", "txtLinerTime", "txtSaleNum", "txtFreeNum" })
				fields.add(text(field(confirm, name)));
			// The run's ID, time, sold count and free count are all expected in the confirmation.
			assertEquals("[5105, 15:30, 3, 1]", fields.toString());
			pressInPopup("确认");
			assertTrue(dialog.isDisposed());
		});
	}
}
