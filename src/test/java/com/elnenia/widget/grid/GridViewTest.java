/*
 * Exercises GridView on its own with a name column and a code column mapped through
 * TraffFinal.ARR_DEAL_STATUS. It checks the paging bounds and refresh callback, code labels, and
 * the check column. Each test builds its grid on a fresh shell and clicks the paging buttons by
 * caption.
 */
package com.elnenia.widget.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elnenia.traffic.comm.TraffFinal;
import com.elnenia.traffic.model.EpdDealorganize;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.Test;

public class GridViewTest {

	/** A refresh target that counts its calls. */
	public static class Target {
		/**
		 * Counts how many times the grid called refresh through bindRefresh.
		 */
		public int calls;

		public void refresh() {
			calls++;
		}
	}

	/**
	 * JUnit makes a new instance per test, so each test gets its own shell.
	 */
	private Shell shell = new Shell(Display.getDefault());

	@After
	public void tearDown() {
		shell.dispose();
	}

	private GridView grid(boolean check) {
		GridConfig config = new GridConfig();
		config.setCheck(check);
		config.setColumns(Arrays.asList(new GridColumn("名称", "organizeName", 100),
				new GridColumn("状态", "dealStatus", TraffFinal.ARR_DEAL_STATUS, 60)));
		GridView grid = new GridView(shell, SWT.NONE);
		grid.CreateTabel(config);
		return grid;
	}

	private static void click(GridView grid, String text) {
		// The grid's second child holds the paging buttons; every button with the caption gets the
		// selection event.
		for (Control child : ((org.eclipse.swt.widgets.Composite) grid.getChildren()[1]).getChildren())
			if (child instanceof Button && text.equals(((Button) child).getText()))
				child.notifyListeners(SWT.Selection, new Event());
	}

	private static EpdDealorganize row(String name, String status) {
		EpdDealorganize row = new EpdDealorganize();
		row.setOrganizeName(name);
		row.setDealStatus(status);
		return row;
	}

	@Test
	public void pagingStaysWithinTheFirstAndLastPage() {
		GridView grid = grid(false);
		Target target = new Target();
		grid.bindRefresh(target, "refresh");
		grid.setTotalCount(45);
		// On the first page 上一页 does not refresh.
		click(grid, "上一页");
		assertEquals(0, target.calls);
		// With 45 rows the last page starts at row 40; 末页 and 下一页 together refresh once, because
		// 下一页 is pressed on the last page.
		click(grid, "末页");
		assertEquals(40, grid.getStart());
		click(grid, "下一页");
		assertEquals(1, target.calls);
		// a smaller total than the page start (a narrower find) goes back to the first page
		grid.setTotalCount(30);
		// 30 is below the start of 40, so start drops to 0 and one more refresh brings the calls
		// to 2.
		assertEquals(0, grid.getStart());
		assertEquals(2, target.calls);
	}

	@Test
	public void codeColumnShowsItsLabelAndAnUnknownCodeAsItIs() {
		GridView grid = grid(false);
		// A known code shows its label, the unknown code 9 shows as it is, and a null name shows
		// as empty text.
		grid.setDataList(Arrays.asList(row("甲站", "1"), row("乙站", "9"), row(null, null)));
		Table table = (Table) grid.getChildren()[0];
		assertEquals("正常", table.getItem(0).getText(1));
		assertEquals("9", table.getItem(1).getText(1));
		assertEquals("", table.getItem(2).getText(0));
	}

	@Test
	public void checkColumnSelectsTheCheckedRows() {
		GridView grid = grid(true);
		EpdDealorganize second = row("乙站", "1");
		grid.setDataList(Arrays.asList(row("甲站", "1"), second));
		Table table = (Table) grid.getChildren()[0];
		// With the check column on, the table selection is ignored: only checked row 1 counts, and
		// getSelections returns the very row object that was passed in.
		table.setSelection(0);
		table.getItem(1).setChecked(true);
		assertArrayEquals(new int[] { 1 }, grid.getSelectionIndexs());
		assertEquals(Arrays.asList(second), grid.getSelections());
	}
}
