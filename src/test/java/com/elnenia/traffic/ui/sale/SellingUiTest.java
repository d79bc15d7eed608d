/*
 * Opens the whole station UI and checks its selling screen: the toolbar captions, the rows loaded
 * into its drop boxes, and the dialog each action opens. Before each test a fare type and a
 * station sharing a unique name are inserted, so the drop boxes have a known row to find. After
 * each test both rows are deleted by the seqs their inserts returned.
 */
package com.elnenia.traffic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.Widgets;
import com.elnenia.frame.model.SamOrganize;
import com.elnenia.traffic.model.EpdFaretype;
import com.elnenia.traffic.ui.StationUi;
import com.elnenia.widget.BasicPanel;
import com.elnenia.widget.CDropBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SellingUiTest {

	/**
	 * nanoTime makes the name unique per test instance, so rows left by earlier runs never match
	 * it.
	 */
	private final String name = "S" + System.nanoTime();
	private final EpdFaretype faretype = new EpdFaretype();
	private final SamOrganize station = new SamOrganize();
	private Shell shell;
	private SellingUi sellingUi;

	@Before
	public void start() throws Exception {
		faretype.setFaretypeCode(name);
		faretype.setFaretypeName(name);
		station.setOrganizeName(name);
		station.setOrganizeType("1");
		// Both inserts run on one pooled connection; the returned seqs are kept for the deletes in
		// stop.
		PoolHandler.execute(conn -> {
			faretype.setFaretypeSeq(new BaseDao(conn).insert(faretype, null));
			station.setOrganizeSeq(new BaseDao(conn).insert(station, null));
			return null;
		});
		// Opened after the inserts so the drop boxes load the new rows.
		shell = StationUi.open(Display.getDefault());
		sellingUi = Widgets.all(shell, SellingUi.class).get(0);
	}

	@After
	public void stop() throws Exception {
		// The shell is disposed before the rows are deleted.
		shell.dispose();
		PoolHandler.execute(conn -> {
			new BaseDao(conn).executeSql("delete from epd_faretype where faretype_seq = ?", Arrays.asList(faretype.getFaretypeSeq()));
			return new BaseDao(conn).executeSql("delete from sam_organize where organize_seq = ?", Arrays.asList(station.getOrganizeSeq()));
		});
	}

	private List<String> toolbar() {
		List<String> captions = new ArrayList<String>();
		// Every toolbar child is cast to Button; any other kind of control there would throw.
		for (Control button : Widgets.all(sellingUi, BasicPanel.class).get(0).toolbar.getChildren())
			captions.add(((Button) button).getText());
		return captions;
	}

	@Test
	public void startShowsTheToolbarOfTheRightsAndLoadedDropBoxes() {
		assertEquals(Arrays.asList("超限销售", "指定座位", "领取", "打印车票", "打印保险", "车票工单", "保险工单", "退票", "退保"), toolbar());
		List<CDropBox> drops = Widgets.all(sellingUi, CDropBox.class);
		// The new fare type and station appear in the first two drop boxes; the third loads
		// nothing here.
		assertTrue(Widgets.dropRows(drops.get(0)).contains(name));
		assertTrue(Widgets.dropRows(drops.get(1)).contains(name));
		assertTrue(Widgets.dropRows(drops.get(2)).isEmpty());
	}

	@Test
	public void eachActionOpensItsDialog() {
		// Each pair is a toolbar caption and the dialog title expected from it; the caption is the
		// assertion message, so a failure names the button.
		String[][] dialogs = { { "指定座位", "座位" }, { "领取", "座位" }, { "打印车票", "打印" }, { "打印保险", "打印" },
				{ "车票工单", "工单" }, { "保险工单", "工单" }, { "退票", "打印" }, { "退保", "打印" } };
		Composite toolbar = Widgets.all(sellingUi, BasicPanel.class).get(0).toolbar;
		for (String[] dialog : dialogs)
			assertEquals(dialog[0], dialog[1], Widgets.dialogTitle(Widgets.button(toolbar, dialog[0])));
	}

	@Test
	public void doubleClickOnTheRunGridOpensTheSeatDialogAndPayModesCanBeChosen() {
		assertEquals("座位", Widgets.dialogTitle(Widgets.all(sellingUi, Table.class).get(0), SWT.MouseDoubleClick));
		CCombo payMode = Widgets.all(sellingUi, CCombo.class).get(0);
		// The pay modes must appear in this order.
		assertEquals(Arrays.asList("现金", "支付宝", "微信"), Arrays.asList(payMode.getItems()));
	}
}
