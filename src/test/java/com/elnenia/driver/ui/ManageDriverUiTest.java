/*
 * Walks the driver path: a query by ID prefix, the driver's certificate screen, and an editor that
 * is opened and closed without changes, leaving the date as it was.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.elnenia.driver.ui.bar.DriverItem;
import com.elnenia.driver.ui.bar.RfidItem;

public class ManageDriverUiTest {

	/** Query with the keyboard, pick a driver, open a certificate's editor and close it unchanged. */
	@Test
	public void driverCertificatesAreShownAndEditorCloses() throws Exception {
		run(() -> {
			ManageDriverUi drivers = show(ManageDriverUi.class);
			press("查询");
			type("110101");
			// Eight drivers match 110101 in the data the screen queries.
			assertEquals(8, all(drivers, DriverItem.class).size());
			// Unlike cars, a driver is opened through its 设置 label, not by clicking the whole
			// item.
			click(label(all(drivers, DriverItem.class).get(0), "设置"));
			ManageDriverRfidUi certificates = (ManageDriverRfidUi) content();
			RfidItem licence = all(certificates, RfidItem.class).get(0);
			// The first certificate shows 过期 because its end date 2019-05-20 lies before today.
			assertEquals("驾驶证 2019-05-20 过期", text(field(licence, "lbCardName")) + " "
					+ text(field(licence, "lbEndDate")) + " " + text(field(licence, "lbCardStatus")));
			click(label(licence, "编辑"));
			Shell popup = popup();
			pressInPopup("关闭");
			assertTrue(popup.isDisposed());
			assertTrue(MainUi.shells.isEmpty());
			// Closing without confirming leaves the card's end date unchanged.
			assertEquals("2019-05-20", licence.getCardinfo().getEndDate());
		});
	}
}
