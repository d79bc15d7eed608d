/*
 * Presses each admin-menu tile on a freshly opened ManageRightUi. It checks which screen class
 * lands in the scrolled area, and that row i of today's operation log names tile i, so the log
 * keeps press order across the five presses.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ManageRightUiTest extends Kiosk {

	/** Each tile of the admin menu opens its screen, and each press is logged. */
	@Test
	public void tilesOpenTheirScreens() throws Exception {
		String[] tiles = { "系统设置", "暂停使用", "票据设置", "交易查询", "操作日志" };
		Class<?>[] screens = { ManageConfigUi.class, PauseUi.class, ManageBillUi.class, QueryTransUi.class,
				QueryOperUi.class };
		for (int i = 0; i < tiles.length; i++) {
			press(open(ManageRightUi.class), tiles[i]);
			assertEquals(screens[i], content().getClass());
			assertEquals(tiles[i], operRows().get(i).getOperRight());
		}
	}
}
