/*
 * Checks the operation log. Pressing named tiles and buttons appends OperInfo rows under today's
 * date to the usage log file, which run() has pointed at an emptied temp folder.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.XmldataFinal;
import com.elnenia.util.DateUtils;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class OperLogTest {

	/** Each press of a named tile or button appends one OperInfo row to the day's log. */
	@Test
	public void pressesAreLogged() throws Exception {
		run(() -> {
			// show() writes no log row; only the two presses below do.
			show(ManageRightUi.class);
			press("暂停使用");
			show(QueryUi.class);
			press("刷新");
			List<String> rows = new ArrayList<String>();
			// The rows are read by file, node name OperInfo and today's yyyy-MM-dd key. The log
			// was emptied by run(), so only this test's presses are present.
			for (Object row : JSONArray.fromObject(XmldataFinal.readXml(DriverFinal.XMLDATA_FILE, "OperInfo", DateUtils.getNow("yyyy-MM-dd"))))
				rows.add(((JSONObject) row).getString("deviceCode") + " " + ((JSONObject) row).getString("operModule")
						+ " " + ((JSONObject) row).getString("operRight"));
			// D001 is the device code from the loaded config. Each row pairs the module with the
			// tile or button pressed, in press order.
			assertEquals("[D001 系统管理 暂停使用, D001 班次查询 刷新]", rows.toString());
		});
	}
}
