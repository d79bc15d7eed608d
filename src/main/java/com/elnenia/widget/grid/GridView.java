/*
 * A SWT composite that shows one page of row objects in a table, with an optional page bar.
 * CreateTabel must run first, because every other method uses the table it builds. The owner
 * supplies rows with setDataList and the overall count with setTotalCount. The page and refresh
 * buttons change start and then call the method bound by bindRefresh, which should read getStart
 * and getLimit and reload. dataList and the table items stay in the same order, so a table index
 * is also a dataList index.
 */
package com.elnenia.widget.grid;

import com.elnenia.basic.CallMethod;
import com.elnenia.basic.StyleFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamModuleRight;
import com.elnenia.util.log4j.LogUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 数据表格：每行一个对象，列按属性名读取；可带复选列和分页栏（翻页后调用绑定的刷新方法）。
 */
public class GridView extends Composite {

	private GridConfig config;
	private Table table;
	private Label lbPage;
	private List<Object> dataList = new ArrayList<Object>();

	/**
	 * start is the zero-based first row of the current page, limit is the page size, and total is
	 * the count over all pages as last given to setTotalCount.
	 */
	private int start = 0;
	private int limit = 20;
	private int total = 0;

	private Object refreshTarget;
	private String refreshMethod;

	public GridView(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * 按配置建立表格与分页栏。
	 */
	public void CreateTabel(GridConfig config) {
		this.config = config;
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		this.setLayout(layout);

		// SWT.CHECK can only be chosen at creation, so changing the config's check flag after this
		// call has no effect.
		table = new Table(this, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | (config.isCheck() ? SWT.CHECK : 0));
		table.setFont(StyleFinal.SYS_FONT);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Table column i is config column i, which fillItem and exportExcel rely on.
		for (GridColumn column : config.getColumns()) {
			TableColumn tc = new TableColumn(table, SWT.NONE);
			tc.setText(column.getCaption());
			tc.setWidth(column.getWidth());
		}

		if (config.isShowPage()) {
			Composite bar = new Composite(this, SWT.NONE);
			bar.setLayout(new RowLayout());
			bar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// Each target is computed when the button is pressed, from the current start and
			// total.
			pageButton(bar, "首页", () -> 0);
			pageButton(bar, "上一页", () -> Math.max(start - limit, 0));
			// With no row beyond this page the start stays put and the button does nothing: total
			// 45 and limit 20 keep start 40 at 40.
			pageButton(bar, "下一页", () -> start + limit < total ? start + limit : start);
			// Total 45 with limit 20 gives 3 pages, so a start of 40; total 0 gives 0.
			pageButton(bar, "末页", () -> (getPageCount() - 1) * limit);
			Button btnRefresh = new Button(bar, SWT.PUSH);
			btnRefresh.setText("刷新");
			btnRefresh.setFont(StyleFinal.SYS_FONT);
			btnRefresh.addListener(SWT.Selection, e -> refresh());
			lbPage = new Label(bar, SWT.NONE);
			lbPage.setFont(StyleFinal.SYS_FONT);
			showPage();
		}
	}

	private interface PageMove {
		int target();
	}

	// 翻页按钮：目标起始行与当前不同时才翻页并刷新
	private void pageButton(Composite bar, String text, final PageMove move) {
		Button btn = new Button(bar, SWT.PUSH);
		btn.setText(text);
		btn.setFont(StyleFinal.SYS_FONT);
		btn.addListener(SWT.Selection, e -> {
			int target = move.target();
			// start changes before refresh so the bound method sees the new page through getStart.
			if (target != start) {
				start = target;
				refresh();
			}
		});
	}

	private int getPageCount() {
		// Rounds up with at least one page: (45+19)/20 = 3, and a total of 0 gives 1.
		return Math.max(1, (total + limit - 1) / limit);
	}

	private void showPage() {
		if (lbPage != null) {
			// Start 40 with limit 20 shows page 40/20+1 = 3.
			lbPage.setText("第 " + (start / limit + 1) + "/" + getPageCount() + " 页，共 " + total + " 条");
			lbPage.getParent().layout();
		}
	}

	private void refresh() {
		// Without bindRefresh the paging buttons still move start, but nothing reloads.
		if (refreshTarget != null) {
			CallMethod.invoke(refreshTarget, refreshMethod, new Class[] {}, new Object[] {});
		}
	}

	/**
	 * 双击行时调用 target 的 method，仅当权限中有该方法。
	 */
	public void bindMouseDoubleClick(final Object target, final List<SamModuleRight> rights, final String method) {
		check(target, method);
		table.addListener(SWT.MouseDoubleClick, e -> {
			// The rights list is read at each double-click, and the method runs at most once per
			// click.
			for (SamModuleRight right : rights) {
				if (method.equals(right.getRightMethod())) {
					CallMethod.invoke(target, method, new Class[] {}, new Object[] {});
					return;
				}
			}
		});
	}

	/**
	 * 刷新与翻页时调用 target 的 method。
	 */
	public void bindRefresh(Object target, String method) {
		check(target, method);
		this.refreshTarget = target;
		this.refreshMethod = method;
	}

	// 绑定的方法不存在时只记日志，不失败
	private static void check(Object target, String method) {
		try {
			target.getClass().getMethod(method);
		} catch (NoSuchMethodException e) {
			LogUtil.operLog(e, "E", true, false);
		}
	}

	public int getStart() {
		return start;
	}

	public int getLimit() {
		return limit;
	}

	public void setDataList(List<?> list) {
		// Replaces the content only; start and total are left as they are.
		removeAll();
		for (Object row : list) {
			dataList.add(row);
			fillItem(new TableItem(table, SWT.NONE), row);
		}
	}

	private void fillItem(TableItem item, Object row) {
		List<GridColumn> columns = config.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			item.setText(i, columns.get(i).getText(row));
		}
	}

	public void removeAll() {
		dataList.clear();
		table.removeAll();
	}

	/** 总条数；当前页已超出时（如条件变窄、删除末页）回到首页重新查询。 */
	public void setTotalCount(int total) {
		this.total = total;
		showPage();
		// Start 40 with a new total of 40 goes back to the first page; start 0 never triggers this
		// refresh.
		if (start > 0 && start >= total) {
			start = 0;
			refresh();
		}
	}

	/** 选中的行对象，没有选中时为 null。 */
	public Object getSelection() {
		int index = table.getSelectionIndex();
		return index < 0 ? null : dataList.get(index);
	}

	public int getSelectionIndex() {
		return table.getSelectionIndex();
	}

	/** 有复选列时为勾选的行号，否则为选中的行号。 */
	public int[] getSelectionIndexs() {
		// With check boxes, highlighted rows are ignored and only ticked rows count.
		if (!config.isCheck()) {
			return table.getSelectionIndices();
		}
		List<Integer> checked = new ArrayList<Integer>();
		for (int i = 0; i < table.getItemCount(); i++) {
			if (table.getItem(i).getChecked()) {
				checked.add(i);
			}
		}
		return checked.stream().mapToInt(Integer::intValue).toArray();
	}

	public List<Object> getSelections() {
		List<Object> rows = new ArrayList<Object>();
		for (int index : getSelectionIndexs()) {
			rows.add(dataList.get(index));
		}
		return rows;
	}

	/** 新增一行（如添加后的新记录）并选中它。 */
	public void addRow(Object row) {
		dataList.add(row);
		fillItem(new TableItem(table, SWT.NONE), row);
		// The new row is always appended at the end of the current page.
		table.setSelection(dataList.size() - 1);
		setTotalCount(total + 1);
	}

	public void updateRow(int index, Object row) {
		dataList.set(index, row);
		fillItem(table.getItem(index), row);
	}

	public void deleteRow(int[] indexes) {
		// Cloned so the caller's array is not reordered.
		int[] sorted = indexes.clone();
		Arrays.sort(sorted);
		// Removing from the highest index down keeps lower indexes valid: for {3,1}, index 3 goes
		// first.
		for (int i = sorted.length - 1; i >= 0; i--) {
			dataList.remove(sorted[i]);
		}
		table.remove(sorted);
		// Deleting the only row on the last page (total 41, start 40) leaves total 40 and returns
		// to the first page.
		setTotalCount(total - sorted.length);
	}

	/**
	 * 选择文件后把表格的行（代码列为名称）导出为 Excel。
	 */
	public void exportExcel() throws UserBusinessException {
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.xls" });
		dialog.setOverwrite(true);
		// A cancelled dialog gives null, and nothing is written.
		String file = dialog.open();
		if (file != null) {
			exportExcel(file);
		}
	}

	public void exportExcel(String file) throws UserBusinessException {
		List<GridColumn> columns = config.getColumns();
		try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			Sheet sheet = book.createSheet();
			Row head = sheet.createRow(0);
			for (int i = 0; i < columns.size(); i++) {
				head.createCell(i).setCellValue(columns.get(i).getCaption());
			}
			for (int r = 0; r < dataList.size(); r++) {
				// Row 0 holds the captions and data row r goes to sheet row r+1; only dataList,
				// the current page, is written.
				Row row = sheet.createRow(r + 1);
				for (int i = 0; i < columns.size(); i++) {
					row.createCell(i).setCellValue(columns.get(i).getText(dataList.get(r)));
				}
			}
			book.write(out);
		} catch (IOException e) {
			// Only IOException becomes a UserBusinessException; a reflection failure in getText
			// leaves as IllegalArgumentException.
			throw new UserBusinessException("导出失败：" + e.getMessage());
		}
	}
}
