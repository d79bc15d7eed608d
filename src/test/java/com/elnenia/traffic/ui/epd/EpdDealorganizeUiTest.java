/*
 * Drives the partner-organize screen through SWT the way an operator would, in CONNECT_MODE 1, and
 * checks both the grid and the epd_dealorganize rows behind it. setUp clears the rows of one
 * organize seq and builds a screen with all five rights. Each test then inserts rows through
 * ImpEpdDealorganize, presses buttons or calls the screen's right methods, and reads the grid
 * back. A modal dialog blocks the method that opens it, so onDialog must be armed before that
 * call. It finds the dialog by title from a timer and records any failure, which tearDown rethrows
 * after disposing the shell.
 */
package com.elnenia.traffic.ui.epd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.model.SamModuleRight;
import com.elnenia.traffic.action.epd.impl.ImpEpdDealorganize;
import com.elnenia.traffic.model.EpdDealorganize;
import com.elnenia.traffic.ui.StationUi;
import com.elnenia.widget.BasicPanel;
import com.elnenia.widget.grid.GridView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The partner-stations screen as an operator uses it, against the station database (mode 1).
 */
public class EpdDealorganizeUiTest {

	/**
	 * Organize seq that every row of these tests is written under; setUp deletes its rows so each
	 * test starts from none.
	 */
	private static final String ORGANIZE = "T801";
	/**
	 * Right methods granted by default, one toolbar button each; open builds a screen with any
	 * subset of them.
	 */
	private static final String[] METHODS = { "queryMethod", "addMethod", "updateMethod", "deleteMethod", "outputMethod" };

	private Display display;
	private Shell shell;
	/**
	 * ui and grid always belong to the screen opened last; table() and names() read through grid.
	 */
	private EpdDealorganizeUi ui;
	private GridView grid;
	// what went wrong inside a dialog (the dialog is then closed so the test goes on)
	private Throwable failure;

	@Before
	public void setUp() throws Exception {
		// Set before the delete below and before the screen is built, so both run in mode 1.
		CommFinal.CONNECT_MODE = 1;
		// The tests expect the screen to list exactly the rows inserted under this seq, so the
		// current organize is set to it.
		CommFinal.organize.setOrganizeSeq(ORGANIZE);
		List<Object> params = new ArrayList<Object>();
		params.add(ORGANIZE);
		// Runs on a pooled connection; the list holds the single bind value for the placeholder.
		PoolHandler.execute(conn -> new BaseDao(conn).executeSql("delete from epd_dealorganize where organize_seq = ?", params));
		display = Display.getDefault();
		shell = new Shell(display);
		ui = open(METHODS);
	}

	@After
	public void tearDown() throws Throwable {
		// Dispose first so no dialog or screen outlives the test, then rethrow a failure caught
		// inside a dialog so it still fails the test.
		shell.dispose();
		if (failure != null)
			throw failure;
	}

	private EpdDealorganizeUi open(String... methods) {
		List<SamModuleRight> rights = new ArrayList<SamModuleRight>();
		for (String method : methods) {
			SamModuleRight right = new SamModuleRight();
			right.setRightName(method);
			right.setRightMethod(method);
			rights.add(right);
		}
		EpdDealorganizeUi screen = new EpdDealorganizeUi(shell, SWT.NONE, rights);
		// The first GridView in tree order is taken as the screen's grid and replaces the previous
		// one, so after a second open the helpers read the new screen.
		grid = find(screen, GridView.class).get(0);
		return screen;
	}

	private static void insert(String name, String status) throws Exception {
		EpdDealorganize deal = new EpdDealorganize();
		deal.setOrganizeSeq(ORGANIZE);
		deal.setOrganizeName(name);
		// Every inserted row gets send car "1", which the grid and the export show as 是.
		deal.setSendCar("1");
		deal.setDealStatus(status);
		new ImpEpdDealorganize().insert(deal, CommFinal.initConfig());
	}

	/**
	 * Depth-first search that includes control itself, visiting parents before children and
	 * children in getChildren order, so get(0) is the first match in tree order.
	 */
	private static <T> List<T> find(Control control, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(control))
			found.add(type.cast(control));
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				found.addAll(find(child, type));
		return found;
	}

	/**
	 * Returns the first button whose text equals text exactly, or fails the test naming the
	 * missing caption.
	 */
	private static Button button(Control root, String text) {
		for (Button button : find(root, Button.class))
			if (text.equals(button.getText()))
				return button;
		throw new AssertionError("no button " + text);
	}

	private static void click(Button button) {
		// Runs the selection listeners directly with an empty event, so no real mouse input is
		// needed.
		button.notifyListeners(SWT.Selection, new Event());
	}

	/** Acts on the dialog titled title once it is up (the dialog's own event loop runs this). */
	private void onDialog(String title, Consumer<Shell> action) {
		// timerExec runs on the UI thread, and the dialog's own event loop dispatches it while the
		// call that opened the dialog is blocked.
		display.timerExec(20, new Runnable() {
			public void run() {
				for (Shell s : display.getShells())
					if (title.equals(s.getText()) && s.isVisible() && s.getParent() == shell) {
						try {
							action.accept(s);
						} catch (Throwable t) {
							// The dialog is closed so the blocked call returns; tearDown then
							// rethrows this.
							failure = t;
							s.close();
						}
						return;
					}
				// Dialog not up yet: poll again in 20 ms.
				display.timerExec(20, this);
			}
		});
	}

	/** Presses the dialog button with this id (1 = OK, 0 = cancel here; in MsgBox 0 = yes/OK, 1 = no). */
	private static void press(Shell dialog, int id) {
		// Matches on the button's data, so the id is boxed to an Integer before comparing.
		for (Button button : find(dialog, Button.class))
			if (Integer.valueOf(id).equals(button.getData())) {
				click(button);
				return;
			}
		throw new AssertionError("no button " + id);
	}

	/** Every control of the dialog lies within its client area (the buttons included). */
	private static void assertAllInSight(Shell dialog) {
		Rectangle area = dialog.getClientArea();
		// Each control's bounds, which are relative to its parent, are mapped into the dialog's
		// coordinates and unioned with the area, and the union equals the area only when the
		// control lies inside it. For an area of 0,0,400,300 and a button at 350,280 sized 80x25,
		// the union is 430 wide and 305 high, so the assertion fails with the button's toString as
		// its message.
		for (Control c : find(dialog, Control.class))
			if (c != dialog)
				assertEquals(c.toString(), area, area.union(dialog.getDisplay().map(c.getParent(), dialog, c.getBounds())));
	}

	private Table table() {
		return find(grid, Table.class).get(0);
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < table().getItemCount(); i++)
			names.add(table().getItem(i).getText(0));
		return names;
	}

	private int countInDb() throws Exception {
		// Empty name and status filters count every row of the organize seq.
		return new ImpEpdDealorganize().queryCountByCustom(ORGANIZE, "", "");
	}

	@Test
	public void startOpensTheScreenWithAButtonPerRight() throws Exception {
		// StationUi.open builds its own main shell rather than using the test shell.
		Shell main = StationUi.open(display);
		try {
			// The screen is the control of the first tab in the CTabFolder that is the shell's
			// first child.
			Control screen = ((CTabFolder) main.getChildren()[0]).getItem(0).getControl();
			assertTrue(screen instanceof EpdDealorganizeUi);
			List<String> texts = new ArrayList<String>();
			for (Button button : find(find(screen, BasicPanel.class).get(0).toolbar, Button.class))
				texts.add(button.getText());
			assertEquals(Arrays.asList("查询", "添加", "修改", "删除", "导出"), texts);
			// Opening the station replaces the organize seq that setUp set, and sets the current
			// user.
			assertEquals("0001", CommFinal.organize.getOrganizeSeq());
			assertEquals("admin", CommFinal.user.getUserCode());
		} finally {
			main.dispose();
		}
	}

	@Test
	public void refreshListsOnePageAndNextPageTheRest() throws Exception {
		// %02d gives 站00 to 站24, all with deal status "1".
		for (int i = 0; i < 25; i++)
			insert(String.format("站%02d", i), "1");
		click(button(grid, "刷新"));
		// 25 rows give a first page of 20 and a second of 5, which the label reports as 2/2.
		assertEquals(20, table().getItemCount());
		assertEquals("站00", names().get(0));
		click(button(grid, "下一页"));
		assertEquals(Arrays.asList("站20", "站21", "站22", "站23", "站24"), names());
		assertTrue(find(grid, org.eclipse.swt.widgets.Label.class).get(0).getText().contains("2/2"));
	}

	@Test
	public void findFiltersByNameAndStatus() throws Exception {
		insert("甲站", "1");
		insert("乙站", "0");
		insert("丙店", "0");
		// Armed before queryMethod, which blocks while the dialog is open.
		onDialog("配载站查询", d -> {
			assertAllInSight(d);
			find(d, Text.class).get(0).setText("站");
			find(d, Combo.class).get(0).select(1); // 停用
			press(d, 1);
		});
		ui.queryMethod();
		// 丙店 fails the name filter 站 and 甲站 fails the status filter, leaving only 乙站; column 8
		// shows the status label rather than the code "0".
		assertEquals(Arrays.asList("乙站"), names());
		assertEquals("停用", table().getItem(0).getText(8));
	}

	@Test
	public void addInsertsForTheStationAndShowsTheRow() throws Exception {
		onDialog("配载站添加", d -> {
			find(d, Text.class).get(0).setText("丁站");
			find(d, Combo.class).get(0).select(1); // 共享车辆信息: 是
			press(d, 1);
		});
		ui.addMethod();
		assertEquals(Arrays.asList("丁站"), names());
		// Column 2 shows the label 是 while the saved row keeps the code "1".
		assertEquals("是", table().getItem(0).getText(2));
		EpdDealorganize saved = new ImpEpdDealorganize().queryAllByCustom(ORGANIZE, "丁站", "").get(0);
		assertEquals("1", saved.getSendCar());
	}

	@Test
	public void editUpdatesTheSelectedRow() throws Exception {
		insert("戊站", "1");
		// Clears organize_url and remark, so the edit dialog's second and third text fields must
		// show empty text for them.
		PoolHandler.execute(conn -> new BaseDao(conn).executeSql(
				"update epd_dealorganize set organize_url = null, remark = null where organize_seq = ?", Arrays.asList(ORGANIZE)));
		click(button(grid, "刷新"));
		// updateMethod acts on the selected row, so the row is selected before the call.
		table().setSelection(0);
		onDialog("配载站修改", d -> {
			assertAllInSight(d);
			assertEquals("戊站", find(d, Text.class).get(0).getText());
			assertEquals("", find(d, Text.class).get(1).getText());
			assertEquals("", find(d, Text.class).get(2).getText());
			find(d, Text.class).get(0).setText("己站");
			press(d, 1);
		});
		ui.updateMethod();
		assertEquals(Arrays.asList("己站"), names());
		assertEquals(1, new ImpEpdDealorganize().queryCountByCustom(ORGANIZE, "己站", ""));
	}

	@Test
	public void editIsRefusedWithoutSelectionAndDoubleClickWithoutTheRight() throws Exception {
		insert("庚站", "1");
		click(button(grid, "刷新"));
		List<String> seen = new ArrayList<String>();
		// With nothing selected, updateMethod shows a 提示 box instead of the edit dialog; seen
		// proves that box appeared exactly once.
		onDialog("提示", d -> {
			seen.add("warning");
			press(d, 0);
		});
		ui.updateMethod();
		assertEquals(Arrays.asList("warning"), seen);

		// A screen granted only queryMethod: double-clicking a row must open no new shell, so the
		// shell count stays the same.
		ui = open("queryMethod");
		int shells = display.getShells().length;
		click(button(grid, "刷新"));
		table().setSelection(0);
		table().notifyListeners(SWT.MouseDoubleClick, new Event());
		assertEquals(shells, display.getShells().length);
	}

	@Test
	public void deleteRemovesTheSelectedRowsAfterYes() throws Exception {
		insert("辛站", "1");
		insert("壬站", "1");
		click(button(grid, "刷新"));
		// Deleting row 0 leaves 辛站, so the grid lists 壬站 first here.
		table().setSelection(0);
		// In the confirmation box id 0 is yes.
		onDialog("确认", d -> press(d, 0));
		ui.deleteMethod();
		assertEquals(Arrays.asList("辛站"), names());
		assertEquals(1, countInDb());
	}

	@Test
	public void deleteCancelledKeepsTheRows() throws Exception {
		insert("癸站", "1");
		click(button(grid, "刷新"));
		table().setSelection(0);
		// Id 1 is no, so neither the grid nor the database changes.
		onDialog("确认", d -> press(d, 1));
		ui.deleteMethod();
		assertEquals(Arrays.asList("癸站"), names());
		assertEquals(1, countInDb());
	}

	@Test
	public void exportWritesTheRowsWithLabels() throws Exception {
		insert("子站", "1");
		click(button(grid, "刷新"));
		// A fresh temp file, removed when the JVM exits.
		File file = File.createTempFile("dealorganize", ".xls");
		file.deleteOnExit();
		grid.exportExcel(file.getPath());
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
			Sheet sheet = book.getSheetAt(0);
			// Row 0 holds the column captions, and data cells hold labels such as 是 and 正常 instead
			// of codes.
			assertEquals("配载站名称", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("子站", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals("是", sheet.getRow(1).getCell(2).getStringCellValue());
			assertEquals("正常", sheet.getRow(1).getCell(8).getStringCellValue());
			// No third row: only the one inserted row was written.
			assertNull(sheet.getRow(2));
		}
	}
}
