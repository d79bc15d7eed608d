/*
 * A read-only text with a drop button that pops up a borderless GridView of dataList beneath it.
 * Choosing a row shows its showProperty in the text and stores its keyProperty in keyValue. The
 * constructor only stores settings, so create must be called before the box is shown. Each drop
 * builds a new popup shell and grid, so a list passed to setDataList appears the next time it
 * opens.
 */
package com.elnenia.widget;

import com.elnenia.widget.grid.GridColumn;
import com.elnenia.widget.grid.GridConfig;
import com.elnenia.widget.grid.GridView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 下拉表格框：文本框旁的按钮弹出给定列的表格，选中一行后文本框显示该行的 showProperty，
 * 并保存它的 keyProperty 为值。
 */
public class CDropBox extends Composite {

	public Text txtShow;
	private List<GridColumn> columns;
	private List<?> dataList;
	private GridColumn keyColumn;
	private GridColumn showColumn;
	private String keyValue = "";
	/**
	 * Null or disposed while closed; drop checks it to toggle the popup.
	 */
	Shell popup;

	public CDropBox(Composite parent, List<GridColumn> columns, List<?> data, String keyProperty, String showProperty, int style) {
		super(parent, style);
		this.columns = columns;
		// A null list becomes an empty one, so the popup shows no rows instead of failing.
		this.dataList = data == null ? new ArrayList<Object>() : data;
		// These columns only carry a property name, used through getText to read that property
		// from the chosen row.
		this.keyColumn = new GridColumn(null, keyProperty, 0);
		this.showColumn = new GridColumn(null, showProperty, 0);
	}

	/** 建立文本框与下拉按钮。 */
	public void create() {
		GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).applyTo(this);
		// Read-only, so only a choice from the popup changes the text.
		txtShow = new Text(this, SWT.READ_ONLY);
		txtShow.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Button btnDrop = new Button(this, SWT.ARROW | SWT.DOWN);
		btnDrop.addListener(SWT.Selection, e -> drop());
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

	/** 选中行的 keyProperty，未选时为 ""。 */
	public String getKeyValue() {
		return keyValue;
	}

	// 在文本框下方弹出行的表格；单击或回车选定一行，失去焦点或再按按钮时收起
	private void drop() {
		// A second press while the popup is open closes it.
		if (popup != null && !popup.isDisposed()) {
			popup.dispose();
			return;
		}
		// NO_TRIM with ON_TOP gives a borderless popup kept above the parent shell.
		popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(new FillLayout());
		GridConfig config = new GridConfig();
		config.setShowPage(false);
		config.setColumns(columns);
		final GridView gridView = new GridView(popup, SWT.NONE);
		gridView.CreateTabel(config);
		gridView.setDataList(dataList);
		// The grid's first child is taken as the table that receives the mouse and Enter events.
		Control table = gridView.getChildren()[0];
		// MouseUp comes after the click has moved the selection, so the index is the clicked row;
		// DefaultSelection covers Enter and double-click.
		table.addListener(SWT.MouseUp, e -> choose(gridView.getSelectionIndex()));
		table.addListener(SWT.DefaultSelection, e -> choose(gridView.getSelectionIndex()));
		// Focus moving elsewhere closes the popup without a choice.
		popup.addListener(SWT.Deactivate, e -> popup.dispose());
		// The box's bottom-left corner in screen coordinates places the popup directly under it.
		Point at = toDisplay(0, getSize().y);
		int width = columns.stream().mapToInt(GridColumn::getWidth).sum();
		// Width is the column widths plus 4, at least the box width; height is fixed at 200.
		// Columns 80 and 120 on a 150-wide box give 204.
		popup.setBounds(at.x, at.y, Math.max(width + 4, getSize().x), 200);
		popup.open();
		// Focus on the table lets arrows and Enter work at once.
		table.setFocus();
	}

	private void choose(int index) {
		// A click that selects no row gives -1 and is ignored, leaving the popup open.
		if (index >= 0) {
			// The grid index is used on dataList directly, since the grid was filled from this
			// same list.
			Object row = dataList.get(index);
			txtShow.setText(showColumn.getText(row));
			keyValue = keyColumn.getText(row);
			popup.dispose();
		}
	}
}
