/*
 * Edits ManageConfigUi's fields through the on-screen keyboard and submits. The first test checks
 * TouristFinal's live values and then the values read back from the temporary settings copy after
 * modules is cleared and initializeConfig runs again. The second test checks that a blank device
 * code or a non-numeric countdown leaves both the file and memory unchanged.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.util.xml.ReadXml;

public class ManageConfigUiTest extends Kiosk {

	/** Edited fields and a disabled module are written by 提交 and read back at the next start. */
	@Test
	public void submitWritesSettingsThatReadBack() throws Exception {
		ManageConfigUi ui = open(ManageConfigUi.class);
		type((Text) field(ui, "txtDeviceCode"), "T002");
		type((Text) field(ui, "txtCountdown"), "30");
		type((Text) field(ui, "txtApiUrl"), "HTTP://127.0.0.1:18081/API");
		type((Text) field(ui, "txtKey"), "ABCDE-12345");
		// Presses the first label reading 启用; the read-back shows module 1 disabled and module 0
		// still enabled.
		press(ui, "启用");
		press(ui, "提 交");
		assertEquals("提交系统设置成功", message(ui));
		assertEquals("T002", TouristFinal.DEVICE_CODE);
		assertEquals(Integer.valueOf(30), TouristFinal.COUNT_DOWN);

		TouristFinal.modules.clear();
		TouristFinal.initializeConfig();
		assertEquals("T002", TouristFinal.DEVICE_CODE);
		assertEquals("ABCDE-12345", TouristFinal.SYS_KEY);
		assertEquals("HTTP://127.0.0.1:18081/API", TouristFinal.API_URL);
		// A field the test never edited, read back to show that submitting keeps the values that
		// were not typed.
		assertEquals("1000", TouristFinal.ORIGIN_ALIPAY);
		assertEquals("0", TouristFinal.modules.get(1).getStatus());
		assertEquals("1", TouristFinal.modules.get(0).getStatus());
	}

	/** A missing required field, or a countdown that is no number, writes and changes nothing. */
	@Test
	public void missingRequiredFieldWritesNothing() throws Exception {
		ManageConfigUi ui = open(ManageConfigUi.class);
		type((Text) field(ui, "txtDeviceCode"), "");
		press(ui, "提 交");
		assertEquals("请设置设备编号", message(ui));
		ReadXml.readElement(TouristFinal.CONFIG_FILE, "system-config/device_code");
		assertEquals("T001", ReadXml.strData);
		type((Text) field(ui, "txtDeviceCode"), "T002");
		// 3A does not parse as a number, so the whole submit fails, and the T002 typed just above
		// is written neither to memory nor to the file.
		type((Text) field(ui, "txtCountdown"), "3A");
		press(ui, "提 交");
		assertEquals("提交系统设置失败", message(ui));
		assertEquals("T001", TouristFinal.DEVICE_CODE);
		ReadXml.readElement(TouristFinal.CONFIG_FILE, "system-config/device_code");
		assertEquals("T001", ReadXml.strData);
	}
}
