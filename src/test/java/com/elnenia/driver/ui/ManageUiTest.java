/*
 * Checks the admin login screen. The password typed on the on-screen keyboard opens the admin
 * menu, while an empty or wrong password keeps the screen and shows the matching message.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class ManageUiTest {

	/** The password typed on the on-screen keyboard opens the admin menu. */
	@Test
	public void loginWithKeyboardOpensAdminMenu() throws Exception {
		run(() -> {
			ManageUi manage = show(ManageUi.class);
			// The user code is already filled in, so only the password has to be entered.
			assertEquals("admin", ((Text) field(manage, "txtUserCode")).getText());
			click((Text) field(manage, "txtPassword"));
			Shell keyboard = popup();
			// type() ends with 确认, which closes the keyboard; the two assertions after it depend
			// on that.
			type("123456");
			assertTrue(keyboard.isDisposed());
			assertTrue(MainUi.shells.isEmpty());
			press("登录");
			assertTrue(content() instanceof ManageRightUi);
		});
	}

	/** An empty or wrong password keeps the login screen with its message. */
	@Test
	public void loginRefusesEmptyAndWrongPassword() throws Exception {
		run(() -> {
			ManageUi manage = show(ManageUi.class);
			press("登录");
			assertEquals("请输入登录密码", text(field(manage, "lbMessage")));
			((Text) field(manage, "txtPassword")).setText("654321");
			press("登录");
			assertEquals("登录密码不正确", text(field(manage, "lbMessage")));
			// The identity check requires the original screen object, not just a screen of the
			// same type.
			assertTrue(content() == manage);
		});
	}
}
