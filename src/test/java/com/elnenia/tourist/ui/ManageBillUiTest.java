/*
 * Checks ManageBillUi's ticket-number form. codes types the start, end and current numbers on the
 * keyboards and presses 提 交. The tests then read the message label, the derived totals,
 * TouristFinal's live values and the settings copy.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.util.xml.ReadXml;

public class ManageBillUiTest extends Kiosk {

	private ManageBillUi ui;

	private void codes(String start, String limit, String apply) throws Exception {
		type((Text) field(ui, "txtStartCode"), start);
		type((Text) field(ui, "txtLimitCode"), limit);
		type((Text) field(ui, "txtApplyCode"), apply);
		press(ui, "提 交");
	}

	/** New ticket numbers are counted, written to the settings and taken live. */
	@Test
	public void submitWritesTheTicketNumbers() throws Exception {
		ui = open(ManageBillUi.class);
		// Total is 20500 − 20001 + 1 = 500, already used is 20101 − 20001 = 100, and remaining is
		// 500 − 100 = 400, which becomes COUNT_BILL and count_bill.
		codes("20001", "20500", "20101");
		assertEquals("提交票据设置成功", message(ui));
		assertEquals("500", ((Text) field(ui, "txtTotalBill")).getText());
		assertEquals("100", ((Text) field(ui, "txtApplyBill")).getText());
		assertEquals(Integer.valueOf(400), TouristFinal.COUNT_BILL);
		assertEquals("20101", TouristFinal.APPLY_CODE);
		ReadXml.readElement(TouristFinal.CONFIG_FILE, "system-config/bills/count_bill");
		assertEquals("400", ReadXml.strData);
		ReadXml.readElement(TouristFinal.CONFIG_FILE, "system-config/bills/start_code");
		assertEquals("20001", ReadXml.strData);
	}

	/** The order start ≤ current ≤ end; a wrong order writes nothing. */
	@Test
	public void numbersOutOfOrderAreRefused() throws Exception {
		ui = open(ManageBillUi.class);
		// Each pair breaks one rule: start above end, start above current, then current above end.
		codes("3000", "2000", "2500");
		assertEquals("开始票号不能大于结束票号", message(ui));
		codes("2000", "3000", "1000");
		assertEquals("开始票号不能大于当前票号", message(ui));
		codes("2000", "3000", "3001");
		assertEquals("当前票号不能大于结束票号", message(ui));
		// The start code from the settings copy is unchanged after all three refusals, both in
		// memory and on disk.
		assertEquals("10001", TouristFinal.START_CODE);
		ReadXml.readElement(TouristFinal.CONFIG_FILE, "system-config/bills/start_code");
		assertEquals("10001", ReadXml.strData);
	}
}
