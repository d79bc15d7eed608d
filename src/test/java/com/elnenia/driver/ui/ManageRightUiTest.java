/*
 * Presses each admin menu tile on a fresh ManageRightUi and records the class of the screen it
 * opens.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ManageRightUiTest {

	/** Each tile of the admin menu opens its screen. */
	@Test
	public void tilesOpenTheirScreens() throws Exception {
		run(() -> {
			List<String> opened = new ArrayList<String>();
			for (String tile : new String[] { "系统设置", "暂停使用", "车辆注册", "驾驶员注册", "票据设置", "交易查询", "操作日志" }) {
				// The menu is shown again for every tile because each press replaces it as
				// content.
				show(ManageRightUi.class);
				press(tile);
				opened.add(content().getClass().getSimpleName());
			}
			// The last three tiles all open ManageBillUi in this expectation.
			assertEquals("[ManageConfigUi, PauseUi, ManageCarUi, ManageDriverUi, ManageBillUi, ManageBillUi, ManageBillUi]",
					opened.toString());
		});
	}
}
