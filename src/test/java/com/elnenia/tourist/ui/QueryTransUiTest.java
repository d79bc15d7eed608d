/*
 * Seeds transaction files for chosen days and drives QueryTransUi's date range, paging and
 * validation. sales writes through XmldataFinal, which names the file by today's date, then
 * renames that file to the wanted day. query types both dates and presses 查询. shown and pageBar
 * read the private TransBar data and the page label.
 */
package com.elnenia.tourist.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.TransInfo;
import com.elnenia.tourist.ui.bar.TransBar;
import com.elnenia.util.DateUtils;

import net.sf.json.JSONArray;

public class QueryTransUiTest extends Kiosk {

	private QueryTransUi ui;

	/** Writes the day's transactions as the payment screen does, into that day's file. */
	private void sales(String day, int count) {
		List<TransInfo> infos = new ArrayList<TransInfo>();
		for (int i = 0; i < count; i++) {
			TransInfo info = new TransInfo();
			info.setOrderNo(day + "-" + i);
			info.setTransCount(2);
			info.setTransPrice(130.0);
			infos.add(info);
		}
		XmldataFinal.writeXml(TouristFinal.XMLDATA_FILE, "TransInfo", JSONArray.fromObject(infos).toString());
		String today = DateUtils.getNow(DateUtils.FORMAT_SHORT);
		// Each test has a new data folder, so today's file holds only the rows just written when
		// it is renamed.
		new File(TouristFinal.XMLDATA_FILE, today + "_TransInfo.xml")
				.renameTo(new File(TouristFinal.XMLDATA_FILE, day + "_TransInfo.xml"));
	}

	private void query(String start, String end) throws Exception {
		type((Text) field(ui, "txtStartDate"), start);
		type((Text) field(ui, "txtLimitDate"), end);
		press(ui, "查询");
	}

	@SuppressWarnings("unchecked")
	private List<TransInfo> shown() throws Exception {
		return ((TransBar) field(ui, "transBar")).getData();
	}

	private String pageBar() throws Exception {
		return ((CLabel) field(ui, "lbPageBar")).getText();
	}

	/** The transactions of the days in the range, 16 a page, turned with 上页/下页; a range without any shows none. */
	@Test
	public void queryPagesTheTransactionsOfTheRange() throws Exception {
		sales("2000-01-01", 12);
		sales("2000-01-03", 8);
		sales("2000-01-04", 5);
		ui = open(QueryTransUi.class);
		// The range covers 01-01 (12 rows) and 01-03 (8 rows), 20 in all, while 01-04's 5 rows
		// fall outside it. At 16 a page that gives 2 pages, holding 16 and then 4 rows.
		query("2000-01-01", "2000-01-03");
		assertEquals(16, shown().size());
		assertEquals("2000-01-01-0", shown().get(0).getOrderNo());
		assertEquals(Integer.valueOf(2), shown().get(0).getTransCount());
		assertEquals(Double.valueOf(130.0), shown().get(0).getTransPrice());
		assertEquals("每页 16 条   第 1 页   共 2 页 20 条记录", pageBar());
		press(ui, "下页");
		assertEquals(4, shown().size());
		// Row 17 overall starts page 2, so TransSeq numbers run on across days instead of
		// restarting for each day.
		assertEquals("17", shown().get(0).getTransSeq());
		// A second 下页 on the last page keeps page 2, and the second 上页 below keeps page 1.
		press(ui, "下页");
		assertEquals("每页 16 条   第 2 页   共 2 页 20 条记录", pageBar());
		press(ui, "上页");
		assertEquals(16, shown().size());
		press(ui, "上页");
		assertEquals("每页 16 条   第 1 页   共 2 页 20 条记录", pageBar());
		// No file exists for these days, so the page bar shows page 0 of 0.
		query("2000-01-05", "2000-01-06");
		assertEquals(0, shown().size());
		assertEquals("每页 16 条   第 0 页   共 0 页 0 条记录", pageBar());
	}

	/** Ticket names with & or < are kept in the day's file, and later sales are still added to it. */
	@Test
	public void namesWithMarkupCharactersAreKept() throws Exception {
		TransInfo info = new TransInfo();
		info.setCommodityName("成人票&儿童票<2>");
		for (int i = 0; i < 2; i++)
			XmldataFinal.writeXml(TouristFinal.XMLDATA_FILE, "TransInfo", JSONArray.fromObject(new TransInfo[] { info }).toString());
		ui = open(QueryTransUi.class);
		// Pressed without typing dates; the two rows found show that the form's starting range
		// reaches today's file.
		press(ui, "查询");
		assertEquals(2, shown().size());
		assertEquals("成人票&儿童票<2>", shown().get(1).getCommodityName());
	}

	@Test
	public void invalidOrReversedDatesAreRefused() throws Exception {
		ui = open(QueryTransUi.class);
		// February 30 does not exist, 2000-3-1 lacks two-digit fields, and the last pair is valid
		// but reversed.
		query("2000-02-30", "2000-03-01");
		assertEquals("请输入有效开始日期", message(ui));
		query("2000-03-01", "2000-3-1");
		assertEquals("请输入有效结束日期", message(ui));
		query("2000-03-02", "2000-03-01");
		assertEquals("开始日期不能大于结束日期", message(ui));
	}
}
