/*
 * Checks that the pause screen ends only with the right password typed on the keyboard. A wrong
 * password clears the field and keeps the pause.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class PauseUiTest {

	/** A wrong password clears the field and keeps the pause; the right one returns to the desktop. */
	@Test
	public void pauseEndsOnlyWithThePassword() throws Exception {
		run(() -> {
			PauseUi pause = show(PauseUi.class);
			Text password = (Text) field(pause, "txtPassword");
			click(password);
			type("111");
			// A wrong password empties the field, so the next attempt starts from a blank field.
			assertEquals("", password.getText());
			assertTrue(content() == pause);
			click(password);
			type("123456");
			// The right password shows the desktop and leaves no keyboard pop-up open.
			assertTrue(content() instanceof DesktopUi);
			assertTrue(MainUi.shells.isEmpty());
		});
	}
}
