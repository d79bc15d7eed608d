/*
 * Checks the ticket check screen. It shows the scan prompt with the run's 70 seats, and 刷新
 * rebuilds the seat items from their data.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.elnenia.driver.model.SeatInfo;
import com.elnenia.driver.ui.bar.SeatBar;
import com.elnenia.driver.ui.bar.SeatItem;

public class ScanningUiTest {

	/** The scan prompt with the run's seats; 刷新 shows the seats afresh from their data. */
	@Test
	public void ticketCheckShowsPromptAndRefreshesSeats() throws Exception {
		run(() -> {
			ScanningUi scanning = show(ScanningUi.class);
			assertEquals("请扫描条码或二维码检票", text(field(scanning, "lbMessage")));
			SeatBar seats = all(scanning, SeatBar.class).get(0);
			((SeatInfo) seats.getData().get(69)).setSeatState("已检");
			press("刷新");
			List<SeatItem> items = all(seats, SeatItem.class);
			assertEquals(70, items.size());
			// Only the data object was changed, so the label can show 已检 only if 刷新 rebuilds the
			// items.
			assertEquals("已检", text(field(items.get(69), "lbSeatState")));
		});
	}
}
