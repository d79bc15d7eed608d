/*
 * Checks behaviour that spans MainUi's screens: the countdown that returns to the desktop and
 * closes pop-ups, and the licence refusal shown by a driver module tile.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.ui.bar.RfidItem;

public class MainUiTest {

	/** The countdown takes a countdown screen back to the desktop and closes the open pop-up; an editor closed before has left the list. */
	@Test
	public void countdownReturnsToDesktopAndClosesPopups() throws Exception {
		run(() -> {
			// The certificate screen is set as content directly, which skips the licence check
			// that sits in front of the driver screens.
			MainUi.scrolled.setContent(new ManageCarRfidUi(MainUi.scrolled, new CarInfo(), 0));
			RfidItem licence = all((ManageCarRfidUi) content(), RfidItem.class).get(0);
			click(label(licence, "编辑"));
			// Opening and closing the editor once first shows that a closed pop-up leaves
			// MainUi.shells, so only the second editor is counted.
			pressInPopup("关闭");
			click(label(licence, "编辑"));
			Shell popup = popup();
			assertEquals(1, MainUi.shells.size());
			// Setting the label's data to 1 leaves one step on the countdown, so the return
			// happens within the 3 s wait. The last assertion shows the data is set back to null
			// afterwards.
			MainUi.lbSysTime.setData(1);
			assertTrue(waitFor(() -> content() instanceof DesktopUi, 3000));
			assertTrue(popup.isDisposed());
			assertTrue(MainUi.shells.isEmpty());
			assertNull(MainUi.lbSysTime.getData());
		});
	}

	/** Without a valid licence a driver module shows the refusal and the desktop stays. */
	@Test
	public void driverModuleNeedsLicence() throws Exception {
		run(() -> {
			Object desktop = content();
			// The escape is queued before the press because the refusal box is modal and would
			// otherwise block the press call.
			escapeNextMessageBox();
			press("班次查询");
			// assertSame requires the very same desktop object, so even a new DesktopUi would fail
			// the test.
			assertSame(desktop, content());
		});
	}
}
