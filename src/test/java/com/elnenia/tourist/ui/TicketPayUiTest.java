/*
 * Drives the QR payment screen against a fake gateway whose orders sit in PayGateway.orders, then
 * checks what the kiosk leaves behind: sale rows, the bill settings in the config XML, the static
 * TouristFinal counters, transaction rows, and print jobs counted through lpstat. Each test opens
 * a screen with pay(type, quantities...), decides whether the order gets paid, and forces a poll
 * with pollNow. The bill settings and the static counters must move together, so both are
 * asserted. The last test points API_URL at an address where the order cannot be created.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.junit.Test;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.TransFinal;
import com.elnenia.tourist.model.TransInfo;
import com.elnenia.util.xml.ReadXml;

import net.sf.json.JSONObject;
import paygate.PayGateway;

/** Paying by QR code, then committing and printing the tickets. */
public class TicketPayUiTest extends TicketKiosk {

	/** A WeChat order goes out under the shown order number with WeChat's origin and its QR code shows; a later order shows its own. */
	@Test
	public void orderIsCreatedAndItsQrCodeShown() throws Exception {
		TicketPayUi ui = pay("wechat", 1, 2);
		JSONObject order = PayGateway.orders.get(text(ui, "txtOrderNo"));
		assertEquals(TouristFinal.ORIGIN_WECHAT, order.getString("origin"));
		assertEquals("200.0", order.getString("amount"));
		// The first order's pixels are kept so they can be compared with the second order's code.
		byte[] first = qrCode(ui).getImageData().data;
		// The first screen is disposed before the second one opens.
		ui.dispose();
		ui = pay("alipay", 1);
		assertEquals(TouristFinal.ORIGIN_ALIPAY, PayGateway.orders.get(text(ui, "txtOrderNo")).getString("origin"));
		assertFalse(Arrays.equals(first, qrCode(ui).getImageData().data));
	}

	/** Paid: one sale row and one label per ticket copy, numbered in sequence; the bills are saved; the result shows. */
	@Test
	public void paidOrderIsCommittedAndPrinted() throws Exception {
		// Both counts are taken first because the test only checks the change in them.
		int printed = printJobs();
		int bills = TouristFinal.COUNT_BILL;
		TicketPayUi ui = pay("alipay", 2, 1);
		PayGateway.markPaid(text(ui, "txtOrderNo"));
		// Polling is forced at once rather than waiting for the screen's own timer.
		pollNow(ui);
		waitFor(() -> content() instanceof TicketResultUi);
		// Two adults and one child give three rows with consecutive codes starting at firstCode;
		// the range up to firstCode+10 would also catch any extra row.
		assertEquals(Arrays.asList(firstCode + " 成人票 100.00 1 支付宝", (firstCode + 1) + " 成人票 100.00 1 支付宝",
				(firstCode + 2) + " 儿童票 50.00 1 支付宝"), sold(firstCode, firstCode + 10));
		// The next ticket number moves past the three that were used.
		assertEquals(String.valueOf(firstCode + 3), setting("apply_code"));
		assertEquals(String.valueOf(bills - 3), setting("count_bill"));
		// The in-memory values must match the saved settings.
		assertEquals(String.valueOf(firstCode + 3), TouristFinal.APPLY_CODE);
		assertEquals(Integer.valueOf(bills - 3), TouristFinal.COUNT_BILL);
		assertTrans(transRows(), "成功", "成功");
		assertEquals(printed + 3, printJobs());
	}

	/** Unpaid: the screen keeps asking and logs one failed transaction, not one per answer. */
	@Test
	public void unpaidOrderKeepsPollingAndLogs() throws Exception {
		TicketPayUi ui = pay("wechat", 1);
		pollNow(ui);
		// Waiting for many ticks lets several unpaid answers arrive, so one row per answer would
		// show up in the next check.
		waitFor(() -> ticks(ui) >= 17);
		assertSame(ui, content());
		// The size is checked first, because assertTrans passes on an empty list.
		assertEquals(1, transRows().size());
		assertTrans(transRows(), "失败", "失败");
		assertTrue(sold(firstCode, firstCode + 10).isEmpty());
	}

	/** Paid but not saved (the ticket number is taken, or the database is down): no bills used, the screen stays and does not commit again. */
	@Test
	public void paidButNotSavedKeepsTheBills() throws Exception {
		// A sale row that already holds firstCode makes the commit of the paid order collide.
		try (Connection conn = connect(); PreparedStatement st = conn.prepareStatement(
				"INSERT INTO TicketSale (BarCode, TicketName, TicketPrice, PayType, ManNum) VALUES (?, 'x', 0, 'x', 1)")) {
			st.setString(1, String.valueOf(firstCode));
			st.executeUpdate();
		}
		String applyCode = setting("apply_code");
		TicketPayUi ui = pay("alipay", 1);
		PayGateway.markPaid(text(ui, "txtOrderNo"));
		pollNow(ui);
		waitFor(() -> transRows().size() >= 1);
		// This extra wait gives a second commit attempt time to happen if there were one.
		pass(2500);
		assertSame(ui, content());
		assertEquals(1, transRows().size());
		assertTrans(transRows(), "成功", "失败");
		// The number was not advanced and the saved setting did not change, so no bills were used.
		assertEquals(String.valueOf(firstCode), TouristFinal.APPLY_CODE);
		assertEquals(applyCode, setting("apply_code"));
		String url = TouristFinal.CONN_URL;
		// With the connection pointed at port 1 on the local host, commitTicket answers 0; the
		// finally block restores the URL for the following tests.
		TouristFinal.CONN_URL = "jdbc:mariadb://127.0.0.1:1/tourist";
		try {
			assertEquals(0, TransFinal.commitTicket(String.valueOf(firstCode + 1), "x", "0", "1", "x"));
		} finally {
			TouristFinal.CONN_URL = url;
		}
	}

	/** No gateway: the order is not created, the screen says so and never polls. */
	@Test
	public void noGatewayNoOrder() throws Exception {
		// With the gateway address on port 1, creating the order fails before any QR code or
		// polling.
		TouristFinal.API_URL = "http://127.0.0.1:1/tgo-pay-web/api";
		TicketPayUi ui = pay("alipay", 1);
		assertEquals("创建支付订单失败.", message(ui));
		assertEquals("fail", field(ui, "orderResult"));
	}

	/**
	 * Every row must carry both statuses; an empty list passes, so callers check the size where it
	 * matters.
	 */
	private static void assertTrans(List<TransInfo> rows, String payStatus, String transStatus) {
		for (TransInfo row : rows) {
			assertEquals(payStatus, row.getPayStatus());
			assertEquals(transStatus, row.getTransStatus());
		}
	}

	/**
	 * ReadXml leaves its result in the static strData, so it has to be read straight after
	 * readElement.
	 */
	private static String setting(String name) throws Exception {
		ReadXml.readElement(TouristFinal.CONFIG_FILE, "system-config/bills/" + name);
		return ReadXml.strData;
	}

	/** The shown QR code: the only 300-pixel image on the screen. */
	private static Image qrCode(TicketPayUi ui) {
		// Matching on width alone picks the first 300-pixel image that withImage returns.
		return withImage(ui, image -> image.getBounds().width == 300).get(0).getImage();
	}

	/** Jobs CUPS has taken for the printer TouristPrint. */
	private static int printJobs() throws Exception {
		// With -W all, lpstat lists both finished and waiting jobs, one line each, so the number
		// of lines is the job count.
		Process lpstat = new ProcessBuilder("lpstat", "-W", "all", "-o", "TouristPrint").start();
		try (BufferedReader out = new BufferedReader(new InputStreamReader(lpstat.getInputStream()))) {
			return (int) out.lines().count();
		}
	}
}
