/*
 * Drives SamOrganizeKeyUi, the dialog that edits a station's keygen and organize key, against a
 * real sam_organize row. Each test inserts a fresh row, builds SamOrganizeKeyExample's grid in a
 * new shell, selects the row and opens the dialog without blocking. Buttons are fired through
 * their Selection listeners, and results are read back from the grid item and, through saved(),
 * from the database. The @After method disposes the shell and deletes the row.
 */
package com.elnenia.frame.ui.sam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.Widgets;
import com.elnenia.frame.model.SamOrganize;
import com.elnenia.widget.grid.GridView;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SamOrganizeKeyUiTest {

	/**
	 * Shared by setup, saved() and cleanup. The organizeSeq returned by the insert is the key for
	 * every query and for the delete.
	 */
	private final SamOrganize organize = new SamOrganize();
	private Shell shell;
	private Table table;
	/**
	 * Index of this test's row in the grid, found by name in show(); okSavesTheKeyAndUpdatesTheRow
	 * reads columns 2 and 3 of it.
	 */
	private int row;
	private SamOrganizeKeyUi dialog;
	private List<Text> texts;

	@Before
	public void open() throws Exception {
		organize.setOrganizeName("K" + System.nanoTime());
		organize.setOrganizeType("1");
		organize.setKeygen("0A0B0C0D0E0F");
		organize.setOrganizeKey("OLDKEY");
		organize.setOrganizeSeq(PoolHandler.execute(conn -> new BaseDao(conn).insert(organize, null)));
		show();
	}

	/** The example's grid with the test's station selected, and the dialog open on it. */
	private void show() throws Exception {
		// Reset because nullKeysOpenEmptyAndSave calls show() a second time; otherwise the scan
		// would start from the previous index.
		row = 0;
		shell = new Shell(Display.getDefault());
		shell.setLayout(new GridLayout());
		table = (Table) SamOrganizeKeyExample.createGrid(shell).getChildren()[0];
		// Scans column 0 for the unique name. If the name is missing, getItem throws once row runs
		// past the last item.
		while (!organize.getOrganizeName().equals(table.getItem(row).getText(0)))
			row++;
		table.setSelection(row);
		dialog = new SamOrganizeKeyUi(shell, (GridView) table.getParent(), "修改");
		// The non-blocking open returns at once, so the test can reach the dialog's widgets; texts
		// is collected after open because the widgets exist only then.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// The tests treat index 0 as the keygen field and index 1 as the key field.
		texts = Widgets.all(dialog.getShell(), Text.class);
	}

	@After
	public void close() throws Exception {
		shell.dispose();
		PoolHandler.execute(conn -> new BaseDao(conn).executeSql("delete from sam_organize where organize_seq = ?",
				Arrays.asList(organize.getOrganizeSeq())));
	}

	/**
	 * Reads the row fresh from the database, so the assertions see what the dialog wrote rather
	 * than the in-memory organize.
	 */
	private SamOrganize saved() throws Exception {
		return (SamOrganize) PoolHandler.execute(conn -> new BaseDao(conn).queryAll(
				"select * from sam_organize where organize_seq = ?", Arrays.asList(organize.getOrganizeSeq()), new SamOrganize())
				.get(0));
	}

	@Test
	public void showsTheSelectedStation() {
		assertEquals("0A0B0C0D0E0F", texts.get(0).getText());
		assertEquals("OLDKEY", texts.get(1).getText());
	}

	@Test
	public void nullKeysOpenEmptyAndSave() throws Exception {
		// The first dialog showed the old keys, so it is discarded, both columns are nulled in the
		// database, and show() rebuilds the grid and dialog to read the nulls.
		shell.dispose();
		PoolHandler.execute(conn -> new BaseDao(conn).executeSql("update sam_organize set keygen = null, organize_key = null"
				+ " where organize_seq = ?", Arrays.asList(organize.getOrganizeSeq())));
		show();
		assertEquals("", texts.get(0).getText());
		assertEquals("", texts.get(1).getText());
		texts.get(1).setText("NEWKEY");
		Widgets.button(dialog.getShell(), "确定(&O)").notifyListeners(SWT.Selection, null);
		assertEquals("NEWKEY", saved().getOrganizeKey());
	}

	@Test
	public void generateSavesTheNewKeygenAtOnce() throws Exception {
		Widgets.button(dialog.getShell(), "生成(&G)").notifyListeners(SWT.Selection, null);
		String keygen = texts.get(0).getText();
		// Twelve uppercase hex digits, different from the seeded value, and already in the
		// database without pressing OK.
		assertTrue(keygen.matches("[0-9A-F]{12}"));
		assertNotEquals("0A0B0C0D0E0F", keygen);
		assertEquals(keygen, saved().getKeygen());
		// 19 characters is the length of a yyyy-MM-dd HH:mm:ss timestamp.
		assertEquals(19, saved().getUpdateTime().length());
	}

	@Test
	public void okSavesTheKeyAndUpdatesTheRow() throws Exception {
		texts.get(1).setText("NEWKEY");
		Widgets.button(dialog.getShell(), "确定(&O)").notifyListeners(SWT.Selection, null);
		// getShell() returns null once the dialog has closed.
		assertNull(dialog.getShell());
		assertEquals("NEWKEY", table.getItem(row).getText(2));
		assertEquals("NEWKEY", saved().getOrganizeKey());
		assertEquals(table.getItem(row).getText(3), saved().getUpdateTime());
	}

	@Test
	public void cancelClosesWithoutSaving() throws Exception {
		texts.get(1).setText("NEWKEY");
		Widgets.button(dialog.getShell(), "取消(&C)").notifyListeners(SWT.Selection, null);
		assertNull(dialog.getShell());
		assertEquals("OLDKEY", table.getItem(row).getText(2));
		assertEquals("OLDKEY", saved().getOrganizeKey());
	}
}
