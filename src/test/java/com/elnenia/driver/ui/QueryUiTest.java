/*
 * Checks the run query screen. It shows run 5105 with 70 seats, and 刷新 rebuilds the seat items
 * from their SeatInfo data.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.elnenia.driver.model.SeatInfo;
import com.elnenia.driver.ui.bar.SeatBar;
import com.elnenia.driver.ui.bar.SeatItem;

public class QueryUiTest {

	/** The run and its 70 seats; 刷新 shows the seats afresh from their data. */
	@Test
	public void queryShowsRunAndRefreshesSeats() throws Exception {
		run(() -> {
			QueryUi query = show(QueryUi.class);
			assertEquals("5105", text(field(query, "txtLinerId")));
			SeatBar seats = all(query, SeatBar.class).get(0);
			((SeatInfo) seats.getData().get(0)).setSeatState("已售");
			press("刷新");
			List<SeatItem> items = all(seats, SeatItem.class);
			// Still 70 after the refresh, which shows the rebuild replaces the seat items rather
			// than adding to them.
			assertEquals(70, items.size());
			assertEquals("已售", text(field(items.get(0), "lbSeatState")));
		});
	}
}
