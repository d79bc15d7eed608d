/*
 * Checks ManageUi's login. The user field starts as admin, the right password opens ManageRightUi
 * and logs one 登录 row, and an empty or wrong password shows a message and leaves the screen in
 * place.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class ManageUiTest extends Kiosk {

	/** The password typed on the keyboard, then 登录, opens the admin menu and logs the press. */
	@Test
	public void loginWithThePasswordOpensTheMenu() throws Exception {
		ManageUi ui = open(ManageUi.class);
		assertEquals("admin", ((Text) field(ui, "txtUserCode")).getText());
		type((Text) field(ui, "txtPassword"), "123456");
		// Confirming on the keyboard has already closed its popup before 登 录 is pressed.
		assertTrue(MainUi.shells.isEmpty());
		press(ui, "登 录");
		assertTrue(content() instanceof ManageRightUi);
		assertEquals(1, operRows().size());
		assertEquals("登录", operRows().get(0).getOperRight());
	}

	@Test
	public void emptyOrWrongPasswordStaysOnLogin() throws Exception {
		ManageUi ui = open(ManageUi.class);
		press(ui, "登 录");
		assertEquals("请输入登录密码", message(ui));
		type((Text) field(ui, "txtPassword"), "654321");
		press(ui, "登 录");
		assertEquals("登录密码不正确", message(ui));
		assertTrue(content() == ui);
	}
}
