package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.elnenia.tourist.model.OperInfo;
import com.elnenia.tourist.ui.bar.OperBar;

public class QueryOperUiTest extends Kiosk {

	/** J11: today's presses of named modules, this query's own included, listed by the operation-log query. */
	@Test
	public void queryListsTodaysPresses() throws Exception {
		press(open(ManageRightUi.class), "操作日志");
		QueryOperUi ui = (QueryOperUi) content();
		press(ui, "查询");
		@SuppressWarnings("unchecked")
		List<OperInfo> shown = ((OperBar) field(ui, "operBar")).getData();
		assertEquals(2, shown.size());
		assertEquals("系统管理", shown.get(0).getOperModule());
		assertEquals("操作日志", shown.get(0).getOperRight());
		assertEquals("T001", shown.get(0).getDeviceCode());
		assertEquals("查询", shown.get(1).getOperRight());
	}
}
