/*
 * Runs the kiosk's real start, LoginUi.main, inside the test. Each test queues a step with
 * asyncExec that inspects the screen and then throws to end the event loop. desktop() records into
 * seen the remaining-tickets label text and the child count of each area whose first child is a
 * ButtonBar, and the tests compare seen to an expected list. The other tests change the settings
 * copy first, to an unreachable database, a database without the ticket procedure, or a one-second
 * countdown.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.TransFinal;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.util.xml.UpdateXml;

public class LoginUiTest extends Kiosk {

	private final List<Object> seen = new ArrayList<Object>();

	/** Runs the kiosk's start; the step runs inside its event loop and then leaves it. */
	private void start(Runnable step) {
		// Emptied so that the pictures and modules checked afterwards come only from this start.
		TouristFinal.modules.clear();
		TouristFinal.pictures.clear();
		// Queued before main, so it runs once main's event loop begins dispatching.
		Display.getDefault().asyncExec(step);
		LoginUi.main(new String[0]);
		// Reached after main returns; disposes the shell that now holds MainUi.scrolled.
		MainUi.scrolled.getShell().dispose();
	}

	private static void leave() {
		// Thrown from the queued step to end main's event loop, which is how start gets control
		// back.
		throw new IllegalStateException("leave the event loop");
	}

	/** What the desktop shows: the remaining tickets, then the buttons of its tourist and system areas. */
	private void desktop() {
		Control desktop = content();
		// Child 2 of the desktop is read as the remaining-tickets label.
		seen.add(((CLabel) ((Composite) desktop).getChildren()[2]).getText());
		for (Control area : ((Composite) desktop).getChildren())
			if (area instanceof Composite && ((Composite) area).getChildren().length > 0
					&& ((Composite) area).getChildren()[0] instanceof ButtonBar)
				seen.add(((Composite) area).getChildren().length);
		leave();
	}

	/** Start: the settings, the ticket types, then the desktop with its pictures, count and modules. */
	@Test
	public void startShowsTheDesktop() {
		start(this::desktop);
		// One label text, then one child count per button area: 1000 tickets, and one button in
		// each of the two areas.
		assertEquals("[1000, 1, 1]", seen.toString());
		assertEquals(2, TouristFinal.pictures.size());
		assertEquals("com.elnenia.tourist.ui.TicketUi", TouristFinal.modules.get(1).getModuleClass());
	}

	@Test
	public void startOpensWithoutTheDatabase() throws Exception {
		new UpdateXml().updateXml(TouristFinal.CONFIG_FILE, "system-config/database/conn_url",
				"jdbc:mariadb://127.0.0.1:1/tourist");
		start(this::desktop);
		assertEquals("[1000, 1, 1]", seen.toString());
		// With the database unreachable, no ticket types load, but the desktop still opens the
		// same way.
		assertTrue(TransFinal.ticketInfos.isEmpty());
	}

	/** A database without the ticket types' procedure: the start opens and leaves no connection to it. */
	@Test
	public void startClosesTheFailedTicketQuery() throws Exception {
		new UpdateXml().updateXml(TouristFinal.CONFIG_FILE, "system-config/database/conn_url",
				"jdbc:mariadb://127.0.0.1:3306/mysql");
		start(this::desktop);
		assertEquals("[1000, 1, 1]", seen.toString());
		// Counts other connections on the mysql schema; zero means the connection used by the
		// failed ticket query was closed.
		try (Connection conn = DriverManager.getConnection(TouristFinal.CONN_URL, TouristFinal.CONN_USER, TouristFinal.CONN_PASS);
				ResultSet rs = conn.createStatement().executeQuery(
						"SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = 'mysql' AND ID <> CONNECTION_ID()")) {
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}

	/** The idle countdown closes the open keyboard and goes back to the desktop. */
	@Test
	public void countdownReturnsToTheDesktop() throws Exception {
		new UpdateXml().updateXml(TouristFinal.CONFIG_FILE, "system-config/countdown", "1");
		final Display display = Display.getDefault();
		start(() -> {
			press((Composite) content(), "系统管理");
			try {
				press((Text) field(content(), "txtPassword"));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			seen.add(content().getClass().getSimpleName() + " " + MainUi.shells.size());
			// 1600 ms is past the one-second countdown. asyncExec queues the check behind the
			// events already pending at that point.
			display.timerExec(1600, () -> display.asyncExec(() -> {
				seen.add(content().getClass().getSimpleName() + " " + MainUi.shells.size());
				leave();
			}));
		});
		// Before the timeout: ManageUi with the password keyboard open. After it: DesktopUi with
		// no popup.
		assertEquals("[ManageUi 1, DesktopUi 0]", seen.toString());
	}
}
