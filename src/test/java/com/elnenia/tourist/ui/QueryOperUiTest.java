/*
 * Opens the operation-log query from the admin menu, so the tile press and the query press
 * themselves become today's two logged rows. It then queries a past day that has no log and checks
 * for an empty list and a zeroed page bar.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.elnenia.tourist.model.OperInfo;
import com.elnenia.tourist.ui.bar.OperBar;

public class QueryOperUiTest extends Kiosk {

	/** Today's presses of named modules, this query's own included, listed by the operation-log query; a day without any lists none. */
	@Test
	public void queryListsTodaysPresses() throws Exception {
		press(open(ManageRightUi.class), "操作日志");
		QueryOperUi ui = (QueryOperUi) content();
		press(ui, "查询");
		@SuppressWarnings("unchecked")
		List<OperInfo> shown = ((OperBar) field(ui, "operBar")).getData();
		// Two rows in press order: the 操作日志 tile under 系统管理, then the 查询 press.
		assertEquals(2, shown.size());
		assertEquals("系统管理", shown.get(0).getOperModule());
		assertEquals("操作日志", shown.get(0).getOperRight());
		assertEquals("T001", shown.get(0).getDeviceCode());
		assertEquals("查询", shown.get(1).getOperRight());
		type((Text) field(ui, "txtStartDate"), "2000-01-01");
		type((Text) field(ui, "txtLimitDate"), "2000-01-01");
		ui.queryMethod(); // what 查询 calls (a row above also reads 查询)
		assertEquals(0, ((OperBar) field(ui, "operBar")).getData().size());
		assertEquals("每页 16 条   第 0 页   共 0 页 0 条记录", ((CLabel) field(ui, "lbPageBar")).getText());
	}
}
