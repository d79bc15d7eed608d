/*
 * Walks the car path: a query by plate prefix, the choice of a car, and an edit of its first
 * certificate's end date on the digit pad. It expects sixteen cars for 渝F in the data the screen
 * queries.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.elnenia.driver.model.CardInfo;
import com.elnenia.driver.ui.bar.CarItem;
import com.elnenia.driver.ui.bar.RfidItem;

public class ManageCarUiTest {

	/** Query with the keyboard, pick a car, type a certificate's new end date and confirm it. */
	@Test
	public void carCertificateEndDateIsEdited() throws Exception {
		run(() -> {
			ManageCarUi cars = show(ManageCarUi.class);
			press("查询");
			type("渝F");
			assertEquals(16, all(cars, CarItem.class).size());
			// Clicking the car item itself, not a label inside it, opens the car's certificate
			// screen.
			click(all(cars, CarItem.class).get(0));
			ManageCarRfidUi certificates = (ManageCarRfidUi) content();
			RfidItem licence = all(certificates, RfidItem.class).get(0);
			click(label(licence, "编辑"));
			Shell popup = popup();
			ManageRfidUi editor = (ManageRfidUi) popup.getChildren()[0];
			// Seven moves put the cursor on the first of the eight yyyyMMdd digits, so the eight
			// digits typed next replace the whole date.
			for (int i = 0; i < 7; i++)
				click(label(editor, "左 移"));
			for (char digit : "20301231".toCharArray())
				click((Control) field(editor, "btn" + digit));
			pressInPopup("确认");
			CardInfo card = licence.getCardinfo();
			// The same CardInfo object held by the item is updated in place, not replaced.
			assertEquals("行驶证 2030-12-31", card.getCardName() + " " + card.getEndDate());
			assertEquals("2030-12-31 正常", text(field(licence, "lbEndDate")) + " " + text(field(licence, "lbCardStatus")));
			// Confirming closes the editor and removes it from MainUi.shells.
			assertTrue(popup.isDisposed());
			assertTrue(MainUi.shells.isEmpty());
		});
	}
}
