/*
 * Opens a standalone SWT window with a grid of the organize rows of type "1" and a 注册设置 button
 * below it. main builds the shell, and createGrid loads the rows once at start. The button's
 * listener calls openKey, which warns and stops when no row is selected. Otherwise it opens
 * SamOrganizeKeyUi, passing the grid itself and the mode text "修改".
 */
package com.elnenia.frame.ui.sam;

import com.elnenia.basic.StyleFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.action.sam.impl.ImpSamOrganize;
import com.elnenia.widget.MsgBox;
import com.elnenia.widget.grid.GridColumn;
import com.elnenia.widget.grid.GridConfig;
import com.elnenia.widget.grid.GridView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Example host of SamOrganizeKeyUi, whose constructor is protected and whose station list is not in
 * the tree: a window listing the stations (sam_organize of type "1") with a 注册设置 button that
 * opens the dialog on the selected one.
 */
public class SamOrganizeKeyExample {

	public static void main(String[] args) throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText("车站注册");
		shell.setLayout(new GridLayout());
		final GridView gridView = createGrid(shell);
		Button btnKey = new Button(shell, SWT.PUSH);
		btnKey.setText("注册设置");
		btnKey.setFont(StyleFinal.SYS_FONT);
		btnKey.addListener(SWT.Selection, e -> openKey(gridView));
		shell.setSize(700, 400);
		shell.open();
		// SWT event loop: it dispatches events until the shell is closed, sleeping while the queue
		// is empty, and only then disposes the display.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/** The stations' grid, loaded from the database. */
	static GridView createGrid(Composite parent) throws UserBusinessException {
		List<GridColumn> columns = new ArrayList<GridColumn>();
		columns.add(new GridColumn("车站", "organizeName", 150));
		columns.add(new GridColumn("注册机", "keygen", 130));
		columns.add(new GridColumn("注册码", "organizeKey", 200));
		columns.add(new GridColumn("修改时间", "updateTime", 150));
		GridConfig config = new GridConfig();
		config.setShowPage(false);
		config.setColumns(columns);
		GridView gridView = new GridView(parent, SWT.NONE);
		gridView.CreateTabel(config);
		gridView.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The query runs on the UI thread while the window is being built. A UserBusinessException
		// from it escapes createGrid and ends main before the shell opens.
		gridView.setDataList(new ImpSamOrganize().queryByType("1"));
		return gridView;
	}

	static void openKey(GridView gridView) {
		// A null selection means no row is chosen, so the warning is shown and the dialog is not
		// opened.
		if (gridView.getSelection() == null) {
			MsgBox.warning(gridView.getShell(), "请选择车站。");
			return;
		}
		// The dialog receives the grid, not a copied row, so it works from the grid's current
		// selection.
		new SamOrganizeKeyUi(gridView.getShell(), gridView, "修改").open();
	}
}
