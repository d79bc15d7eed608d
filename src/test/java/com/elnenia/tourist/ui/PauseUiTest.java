/*
 * Checks that PauseUi unlocks to DesktopUi as soon as the admin password is confirmed on the
 * keyboard, with no further button. An empty or wrong entry keeps the screen and leaves the field
 * empty.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class PauseUiTest extends Kiosk {

	/** The kiosk's admin password typed on the keyboard unlocks the paused kiosk. */
	@Test
	public void adminPasswordUnlocks() throws Exception {
		PauseUi ui = open(PauseUi.class);
		type((Text) field(ui, "txtPassword"), "123456");
		assertTrue(content() instanceof DesktopUi);
		assertTrue(MainUi.shells.isEmpty());
	}

	@Test
	public void emptyOrWrongPasswordKeepsItPaused() throws Exception {
		PauseUi ui = open(PauseUi.class);
		Text password = (Text) field(ui, "txtPassword");
		type(password, "");
		assertTrue(content() == ui);
		type(password, "999");
		assertTrue(content() == ui);
		assertEquals("", password.getText());
	}
}
