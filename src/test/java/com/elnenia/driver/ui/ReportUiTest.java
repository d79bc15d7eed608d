/*
 * Checks the run report flow, from the certificate screen that gives way to the run list, through
 * the confirmation of the chosen run, to paging through the list.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.elnenia.driver.model.LinerInfo;
import com.elnenia.driver.ui.bar.LinerBar;
import com.elnenia.driver.ui.bar.LinerItem;

public class ReportUiTest {

	/** The certificate screen gives way to the run list; 报班 opens the confirmation of that run. */
	@Test
	public void reportShowsRunsAndConfirmsTheChosenRun() throws Exception {
		run(() -> {
			show(ReportUi.class);
			// ReportUi is replaced by ReportLinerUi only after a delay, so waitFor keeps pumping
			// events for up to 8 s.
			assertTrue(waitFor(() -> content() instanceof ReportLinerUi, 8000));
			// The expected values are taken from the first run's own data. Only the plate and the
			// driver name are fixed in the assertion.
			LinerInfo liner = all(MainUi.scrolled, LinerItem.class).get(0).getLinerInfo();
			// 报班 is searched for across the whole scrolled area, and the first one found is
			// clicked.
			click(label(MainUi.scrolled, "报班"));
			Shell dialog = popup();
			ReportConfirmUi confirm = (ReportConfirmUi) dialog.getChildren()[0];
			List<String> fields = new ArrayList<String>();
			for (String name : new String[] { "txtCarNumber", "txtDriverName", "txtLinerId", "txtLinerTime", "txtSaleNum", "txtCheckName" })
				fields.add(text(field(confirm, name)));
			assertEquals("[渝A12345, 张三, " + liner.getLinerId() + ", " + liner.getLinerTime() + ", "
					+ liner.getSaleNum() + ", " + liner.getCheckName() + "]", fields.toString());
			pressInPopup("确认");
			assertTrue(dialog.isDisposed());
			assertTrue(MainUi.shells.isEmpty());
		});
	}

	/** 上页/下页 page the nine runs five at a time and stop at the first and last page. */
	@Test
	public void pagingStaysWithinTheRunList() throws Exception {
		run(() -> {
			// The run list is built directly with nulls and 0, which skips the certificate screen.
			ReportLinerUi liners = new ReportLinerUi(MainUi.scrolled, null, null, 0);
			MainUi.scrolled.setContent(liners);
			LinerBar bar = all(liners, LinerBar.class).get(0);
			List<String> pages = new ArrayList<String>();
			// 上页 on the first page stays at runs 0–4. 下页 moves to 5–8, the four left over from
			// nine. A second 下页 stays there, and 上页 goes back to 0–4.
			for (String button : new String[] { "上页", "下页", "下页", "上页" }) {
				press(button);
				String seqs = "";
				for (Object info : bar.getData())
					seqs += ((LinerInfo) info).getLinerSeq();
				// Each entry is the concatenated run sequence numbers followed by the item count,
				// so "5678/4" also shows the items were rebuilt for the page.
				pages.add(seqs + "/" + all(bar, LinerItem.class).size());
			}
			assertEquals("[01234/5, 5678/4, 5678/4, 01234/5]", pages.toString());
		});
	}
}
