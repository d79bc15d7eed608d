/*
 * Chooses tickets on the selection screen and pays, checking that a valid choice moves to the pay
 * screen with its count, price and greeting, and that pressing a pay button with nothing chosen
 * leaves the screen, shows a prompt and creates no gateway order.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.eclipse.swt.custom.CLabel;
import org.junit.Test;

import paygate.PayGateway;

/** Choosing tickets (the screen sits behind the licence check, so it is opened directly). */
public class TicketUiTest extends TicketKiosk {

	/** A quantity per ticket type from the database, then Alipay: the pay screen takes the choice. */
	@Test
	public void chosenTicketsGoToPayment() throws Exception {
		TicketUi ui = open(TicketUi.class);
		List<CLabel> add = withImage(ui, "images/tourist/add.png");
		// There is one add button per ticket type, and the database holds three.
		assertEquals(3, add.size());
		// The first type is chosen twice and the third type once, so the pay screen shows three
		// tickets.
		press(add.get(0));
		press(add.get(0));
		press(add.get(2));
		press(withImage(ui, "images/tourist/Alipay.png").get(0));
		TicketPayUi payUi = (TicketPayUi) content();
		assertEquals("3", text(payUi, "txtNumber"));
		assertEquals("260.0", text(payUi, "txtPrice"));
		assertEquals("欢迎使用支付宝支付", message(payUi));
	}

	/** Without a quantity the screen stays and asks for one. */
	@Test
	public void noQuantityChosenStays() throws Exception {
		TicketUi ui = open(TicketUi.class);
		// The order count is taken first, so the check at the end proves that no order was sent.
		int orders = PayGateway.orders.size();
		press(withImage(ui, "images/tourist/Wechat.png").get(0));
		assertSame(ui, content());
		assertEquals("请选择票型购票数量", message(ui));
		assertEquals(orders, PayGateway.orders.size());
	}
}
