/*
 * Checks that the bill settings screen writes the typed sheet count both into
 * DriverFinal.COUNT_BILL and into the temporary config copy. The value is confirmed from the file
 * by reloading the config.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnenia.driver.basic.DriverFinal;

public class ManageBillUiTest {

	/**
	 * A per-test copy of the shipped config that the submit writes to. It is deleted in restore.
	 */
	private File config;

	@Before
	public void copySettings() throws Exception {
		config = useCopyOfSettings();
	}

	@After
	public void restore() {
		restoreSettings(config);
	}

	/** The sheet count typed on the keyboard is live at once and read back at the next start. */
	@Test
	public void submitWritesSheetCount() throws Exception {
		run(() -> {
			ManageBillUi bill = show(ManageBillUi.class);
			click((Text) field(bill, "txtCountBill"));
			type("88");
			press("提交");
			assertEquals("提交票据设置成功", text(field(bill, "lbMessage")));
			assertEquals(88, DriverFinal.COUNT_BILL.intValue());
		});
		// Zeroing the value first means the 88 seen after the reload can only have come from the
		// file.
		DriverFinal.COUNT_BILL = 0;
		DriverFinal.modules.clear();
		DriverFinal.initializeConfig();
		assertEquals(88, DriverFinal.COUNT_BILL.intValue());
	}
}
