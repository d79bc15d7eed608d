/*
 * Builds a transaction list panel: a fixed header row of nine bordered label cells, with a row
 * area below that holds one TransItem per TransInfo. The constructor lays out the headers with
 * chained FormAttachments, creates the row area, fills it through createContent and then attaches
 * the row area under the headers. setData rebuilds the rows by calling clear and then
 * createContent. getData reads the records back out of the current rows. transItems is the shared
 * state that all of these methods read or reset.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.tourist.model.TransInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 交易记录列表
 *
 */
public class TransBar extends Composite {
	/**
	 * Row area holding the TransItem children. It uses a single-column GridLayout, so rows stack
	 * vertically.
	 */
	private Composite composite;
	/**
	 * Height of every header cell. It matches the 25 used by TransItem, so header and row cells
	 * are the same height.
	 */
	private int gridHeight = 25;
	/**
	 * Row widgets in creation order, matching the order of the list passed in. getData reads this
	 * list and clear empties it.
	 */
	private List<TransItem> transItems = new ArrayList<TransItem>();

	/**
	 * Create the composite.
	 */
	public TransBar(Composite parent, List<TransInfo> transInfos, int style) {
		super(parent, style);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes the labels and rows paint with this panel's background.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		setLayout(new FormLayout());

		// The first header cell is pinned at the top-left corner. Each later cell attaches its
		// left edge to the cell before it.
		CLabel lbIndex = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbIndex.setText("\u7F16\u53F7");
		lbIndex.setFont(DriverFinal.GRID_FONT);
		lbIndex.setForeground(DriverFinal.FONT_COLOR_SYS);

		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 80;
		lbIndex.setLayoutData(data);

		CLabel lbOrderNo = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOrderNo.setText("\u8BA2\u5355\u53F7\u7801");
		lbOrderNo.setFont(DriverFinal.GRID_FONT);
		lbOrderNo.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		// Offset -1 makes neighbouring borders overlap by one pixel. Widths
		// 80+230+220+90+90+105+105+105+230 = 1255, less eight overlaps, put the last right edge at
		// 1247.
		data.left = new FormAttachment(lbIndex, -1);
		data.height = gridHeight;
		data.width = 230;
		lbOrderNo.setLayoutData(data);

		CLabel lbCommodityName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCommodityName.setText("\u7968\u578B\u540D\u79F0");
		lbCommodityName.setFont(DriverFinal.GRID_FONT);
		lbCommodityName.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbOrderNo, -1);
		data.height = gridHeight;
		data.width = 220;
		lbCommodityName.setLayoutData(data);

		CLabel lbTransCount = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransCount.setText("\u6570\u91CF");
		lbTransCount.setFont(DriverFinal.GRID_FONT);
		lbTransCount.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbCommodityName, -1);
		data.height = gridHeight;
		data.width = 90;
		lbTransCount.setLayoutData(data);

		CLabel lbTransPrice = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransPrice.setText("\u91D1\u989D");
		lbTransPrice.setFont(DriverFinal.GRID_FONT);
		lbTransPrice.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbTransCount, -1);
		data.height = gridHeight;
		data.width = 90;
		lbTransPrice.setLayoutData(data);
		

		CLabel lbPayStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbPayStatus.setText("\u652F\u4ED8\u72B6\u6001");
		lbPayStatus.setFont(DriverFinal.GRID_FONT);
		lbPayStatus.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbTransPrice, -1);
		data.height = gridHeight;
		data.width = 105;
		lbPayStatus.setLayoutData(data);

		CLabel lbTransStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransStatus.setText("\u4EA4\u6613\u72B6\u6001");
		lbTransStatus.setFont(DriverFinal.GRID_FONT);
		lbTransStatus.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbPayStatus, -1);
		data.height = gridHeight;
		data.width = 105;
		lbTransStatus.setLayoutData(data);

		CLabel lbDeviceCode = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDeviceCode.setText("\u8BBE\u5907\u7F16\u53F7");
		lbDeviceCode.setFont(DriverFinal.GRID_FONT);
		lbDeviceCode.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbTransStatus, -1);
		data.height = gridHeight;
		data.width = 105;
		lbDeviceCode.setLayoutData(data);

		CLabel lbTransTime = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransTime.setText("\u64CD\u4F5C\u65F6\u95F4");
		lbTransTime.setFont(DriverFinal.GRID_FONT);
		lbTransTime.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDeviceCode, -1);
		data.height = gridHeight;
		data.width = 230;
		lbTransTime.setLayoutData(data);

		composite = new Composite(this, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		// Zero spacing makes the rows touch vertically, so their borders form a continuous grid.
		gridLayout.verticalSpacing = 0;
		composite.setLayout(gridLayout);

		// Rows are created before the row area's layout data is set; they are children of
		// composite either way.
		createContent(transInfos);

		data = new FormData();
		data.top = new FormAttachment(lbOrderNo, 0);
		// Shifting left by 5 offsets the GridLayout's default 5-pixel margin, so row cells line up
		// under the header cells.
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);
	}

	private void createContent(List<TransInfo> transInfos) {
		// A null or empty list creates no rows and skips the relayout.
		if (transInfos == null || transInfos.size() <= 0) {
			return;
		}

		for (int i = 0; i < transInfos.size(); i++) {
			// Each row is a child of composite and receives the 1-based position i+1.
			TransItem transItem = new TransItem(composite, i + 1, transInfos.get(i));
			transItems.add(transItem);
		}

		// Relayout so newly added rows get their positions.
		composite.layout(true);
	}

	@Override
	public List getData() {
		List<TransInfo> transInfos = new ArrayList<TransInfo>();

		if (transItems == null || transItems.size() <= 0) {
			return transInfos;
		}
		
		for (int i = 0; i < transItems.size(); i++) {
			TransItem transItem = transItems.get(i);
			if (transItem.getTransInfo() != null) transInfos.add(transItem.getTransInfo());
		}
		
		return transInfos;
	}
	
	public void setData(List<TransInfo> transInfos) {
		// clear must run first; without it, the old rows stay and the new ones are appended after
		// them.
		this.clear();			//清空控件信息
		this.createContent(transInfos);	//重新加载数据
	}

	/**
	 * Disposes every row and empties transItems, so a later getData returns an empty list.
	 */
	public void clear() {
		if (transItems == null || transItems.size() <= 0) {
			return;
		}
	
		for (int i = 0; i < transItems.size(); i++) {
			// Nulling first means any code still holding a row gets null from getTransInfo.
			transItems.get(i).setTransInfo(null);
			transItems.get(i).dispose();
		}
		transItems.clear();
	}


	/**
	 * Standalone demo that shows the panel in its own shell.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());

		List<TransInfo> transInfos = new ArrayList<TransInfo>();
		// Six default-constructed records, giving six rows.
		for (int i = 0; i < 6; i++) {
			TransInfo transInfo = new TransInfo();
			transInfos.add(transInfo);
		}

		new TransBar(shell, transInfos, SWT.BORDER);

		shell.open();
		shell.layout();
		// Standard SWT event loop that runs until the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
