/*
 * Base class for the ticket-sale tests, built on Kiosk. A PayGateway HTTP server starts on a
 * system-chosen port for the class. Each test points TouristFinal.API_URL at it, loads the ticket
 * types with TransFinal.queryTicket, and takes the current millisecond time as its first ticket
 * number. Tests build TicketPayUi directly with chosen counts, advance its private count and pump
 * the event loop with pass or waitFor, then read sold rows from TicketSale and today's transaction
 * log. tearDownTickets deletes qrcode.png and the TicketSale rows numbered from firstCode to
 * firstCode + 100.
 */
package com.elnenia.tourist.ui;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.TransFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.TicketInfo;
import com.elnenia.tourist.model.TransInfo;
import com.elnenia.util.DateUtils;
import com.elnenia.util.SWTResourceManager;
import com.service.comm.JsonUtil;
import com.sun.net.httpserver.HttpServer;

import paygate.PayGateway;

/**
 * Frame for the ticket-sale tests: the payment gateway stand-in on a free local port, the ticket
 * types from the database `tourist`, and ticket numbers of this run's own, whose sold rows are
 * removed afterwards.
 */
public abstract class TicketKiosk extends Kiosk {

	static HttpServer gateway;
	/**
	 * This test's first ticket number. Sold barcodes must stay within 100 of it to be removed by
	 * tearDownTickets.
	 */
	long firstCode;

	@BeforeClass
	public static void startGateway() throws Exception {
		// Port 0 lets the system pick a free port; setUpTickets reads back the port actually
		// bound.
		gateway = PayGateway.start(0);
	}

	@AfterClass
	public static void stopGateway() {
		gateway.stop(0);
	}

	@Before
	public void setUpTickets() {
		TouristFinal.API_URL = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/tgo-pay-web/api";
		// tickets() reads TransFinal.ticketInfos by index, so it depends on this load.
		TransFinal.queryTicket();
		// Millisecond time keeps each test's numbers apart from rows left by earlier runs.
		firstCode = System.currentTimeMillis();
		TouristFinal.APPLY_CODE = String.valueOf(firstCode);
	}

	@After
	public void tearDownTickets() throws Exception {
		new File(System.getProperty("user.dir"), "qrcode.png").delete();
		try (Connection conn = connect();
				PreparedStatement st = conn.prepareStatement("DELETE FROM TicketSale WHERE BarCode BETWEEN ? AND ?")) {
			st.setString(1, String.valueOf(firstCode));
			st.setString(2, String.valueOf(firstCode + 100));
			st.executeUpdate();
		}
	}

	static Connection connect() throws Exception {
		return DriverManager.getConnection(TouristFinal.CONN_URL, TouristFinal.CONN_USER, TouristFinal.CONN_PASS);
	}

	/** The sold rows of the ticket numbers, as "barcode name price count" in barcode order. */
	static List<String> sold(long from, long to) throws Exception {
		// Each row also carries PayType as a fifth field, after the count.
		List<String> rows = new ArrayList<String>();
		try (Connection conn = connect();
				PreparedStatement st = conn.prepareStatement("SELECT BarCode, TicketName, TicketPrice, ManNum, PayType"
						+ " FROM TicketSale WHERE BarCode BETWEEN ? AND ? ORDER BY BarCode")) {
			st.setString(1, String.valueOf(from));
			st.setString(2, String.valueOf(to));
			ResultSet rs = st.executeQuery();
			while (rs.next())
				rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getInt(4) + " " + rs.getString(5));
		}
		return rows;
	}

	/** The database's ticket types with these counts, as TicketUi hands them on. */
	static List<TicketInfo> tickets(int... counts) {
		// Uses the first counts.length types in the loaded order; more counts than types throws
		// IndexOutOfBoundsException. The TicketInfo objects in ticketInfos are changed in place,
		// for example count 2 at price 65.0 gives an amount of 130.0.
		List<TicketInfo> tickets = new ArrayList<TicketInfo>();
		for (int i = 0; i < counts.length; i++) {
			TicketInfo ticket = TransFinal.ticketInfos.get(i);
			ticket.setSaleNumber(counts[i]);
			ticket.setSaleAmount(counts[i] * ticket.getTicketPrice());
			tickets.add(ticket);
		}
		return tickets;
	}

	static TicketPayUi pay(String mode, int... counts) {
		// Shown directly as the scrolled area's content, bypassing TicketUi, with the list
		// TicketUi would pass.
		TicketPayUi ui = new TicketPayUi(MainUi.scrolled, tickets(counts), mode, 0);
		MainUi.scrolled.setContent(ui);
		return ui;
	}

	static String text(Object screen, String label) throws Exception {
		return ((CLabel) field(screen, label)).getText();
	}

	/** Skips the pay screen's first 15 s, so that it asks the gateway on its next tick. */
	static void pollNow(TicketPayUi ui) throws Exception {
		// count is private, so it is written through reflection; ticks() reads the same field.
		Field count = TicketPayUi.class.getDeclaredField("count");
		count.setAccessible(true);
		count.setInt(ui, 14);
	}

	/** The pay screen's ticks so far. */
	static int ticks(TicketPayUi ui) {
		try {
			// Wraps reflection's checked exceptions so that calls fit inside a BooleanSupplier for
			// waitFor.
			return (Integer) field(ui, "count");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the event loop for the time given. */
	static void pass(int millis) {
		// A one-element array, because the lambda can only capture effectively final locals.
		boolean[] done = { false };
		Display.getDefault().timerExec(millis, () -> done[0] = true);
		waitFor(() -> done[0]);
	}

	/** Runs the event loop until the condition holds, at most 10 s. */
	static void waitFor(BooleanSupplier condition) {
		Display display = Display.getDefault();
		// The deadline is checked once per loop pass, so an event that runs long can overrun it.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// readAndDispatch returns false when nothing is queued, and sleep then waits until an
			// event arrives, such as the timer set by pass.
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/** The labels inside the composite whose image passes the test, in widget order. */
	static List<CLabel> withImage(Composite parent, Predicate<Image> test) {
		List<CLabel> found = new ArrayList<CLabel>();
		for (Control child : parent.getChildren()) {
			// Labels without an image are skipped before the test runs, so the predicate never
			// sees null. A CLabel is itself a Composite, so its children are searched as well.
			if (child instanceof CLabel && ((CLabel) child).getImage() != null && test.test(((CLabel) child).getImage()))
				found.add((CLabel) child);
			if (child instanceof Composite)
				found.addAll(withImage((Composite) child, test));
		}
		return found;
	}

	static List<CLabel> withImage(Composite parent, String path) {
		// Compares by identity, so it relies on getImage returning the same Image object each time
		// for the same path.
		return withImage(parent, image -> image == SWTResourceManager.getImage(path));
	}

	/** Today's transaction-log rows. */
	@SuppressWarnings("unchecked")
	static List<TransInfo> transRows() {
		// Like Kiosk.operRows, reads only the file keyed by today's short date.
		String json = XmldataFinal.readXml(TouristFinal.XMLDATA_FILE, TransInfo.class.getSimpleName(),
				DateUtils.getNow(DateUtils.FORMAT_SHORT));
		return new ArrayList<TransInfo>((Collection<TransInfo>) JsonUtil.convertArray(json, new TransInfo()));
	}
}
