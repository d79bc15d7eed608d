/*
 * A table of operation records: a header row of five fixed-width labels, and below it a child
 * composite that holds one OperItem row per OperInfo. The rows are stacked by a single-column
 * GridLayout. The header widths (80, then four of 290) and the 25-pixel height match OperItem's
 * cells, so the headers line up with each row's cells. operItems tracks the live rows, in order.
 * setData replaces them through clear followed by createContent, and getData reads back the
 * OperInfo each row still holds.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.tourist.model.OperInfo;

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
 * 用户操作记录组件。
 */
public class OperBar extends Composite
{
	/**
	 * Container for the data rows. Each OperItem is created as its child.
	 */
	private Composite composite;
	private int gridHeight = 25;
	/**
	 * Rows in display order. clear disposes them and empties the list.
	 */
	private List<OperItem> operItems = new ArrayList<OperItem>();

	/**
	 * OperBar组件的构造函数。
	 * <P>
	 * 
	 * @param parent - OperBar组件的父组件
	 * @param operInfos - 要显示的操作记录
	 * @param style - OperBar组件的样式
	 */
	public OperBar(Composite parent, List<OperInfo> operInfos, int style)
	{
		super(parent, style);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes every child, the rows included, paint with this background.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setLayout(new FormLayout());

		CLabel lbIndex = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbIndex.setText("编号");
		lbIndex.setFont(DriverFinal.GRID_FONT);
		lbIndex.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = gridHeight;
		formData.width = 80;
		lbIndex.setLayoutData(formData);

		CLabel lbOperModule = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOperModule.setText("操作功能");
		lbOperModule.setFont(DriverFinal.GRID_FONT);
		lbOperModule.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		// As in the rows, the -1 offset overlaps adjacent borders. The headers start at x 0, 79,
		// 368, 657 and 946.
		formData.left = new FormAttachment(lbIndex, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbOperModule.setLayoutData(formData);

		CLabel lbOperRight = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOperRight.setText("操作权限");
		lbOperRight.setFont(DriverFinal.GRID_FONT);
		lbOperRight.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbOperModule, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbOperRight.setLayoutData(formData);

		CLabel lbDeviceCode = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDeviceCode.setText("设备编号");
		lbDeviceCode.setFont(DriverFinal.GRID_FONT);
		lbDeviceCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbOperRight, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbDeviceCode.setLayoutData(formData);

		CLabel lbOperTime = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOperTime.setText("操作时间");
		lbOperTime.setFont(DriverFinal.GRID_FONT);
		lbOperTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbDeviceCode, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbOperTime.setLayoutData(formData);

		composite = new Composite(this, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		// Zero vertical spacing lets the border of each row touch the row below it.
		gridLayout.verticalSpacing = 0;
		composite.setLayout(gridLayout);
		createContent(operInfos);
		formData = new FormData();
		// The composite is attached under the header row (all headers share one height). The left
		// offset of -5 cancels GridLayout's default 5-pixel margin, so a row's first cell starts
		// at x 0 like lbIndex. Right and bottom attachments at 100 let the composite fill the rest
		// of the bar.
		formData.top = new FormAttachment(lbOperModule, 0);
		formData.left = new FormAttachment(0, -5);
		formData.right = new FormAttachment(100);
		formData.bottom = new FormAttachment(100);
		composite.setLayoutData(formData);
	}

	/**
	 * Creates one row per record. It passes i + 1 as the 1-based row index. A null or empty list
	 * creates nothing and skips the relayout. layout(true) positions rows added after the
	 * composite was last laid out.
	 */
	private void createContent(List<OperInfo> operInfos)
	{
		if (operInfos != null && operInfos.size() > 0) {
			for (int i = 0; i < operInfos.size(); i++) {
				OperItem operItem = new OperItem(composite, i + 1, operInfos.get(i));
				operItems.add(operItem);
			}
			composite.layout(true);
		}
	}

	/**
	 * Overrides Widget.getData with a raw List of OperInfo. Each call returns a new list in row
	 * order and skips rows whose record was set to null. With no rows it returns an empty list,
	 * never null.
	 */
	@Override
	public List getData()
	{
		List<OperInfo> operInfos = new ArrayList<OperInfo>();
		if (operItems != null && operItems.size() > 0) {
			for (int i = 0; i < operItems.size(); i++) {
				OperItem operItem = operItems.get(i);
				if (operItem.getOperInfo() != null) {
					operInfos.add(operItem.getOperInfo());
				}
			}
			return operInfos;
		}
		return operInfos;
	}

	/**
	 * 设置列表中的数据。
	 * <P>
	 * 
	 * @param operInfos
	 */
	public void setData(List<OperInfo> operInfos)
	{
		// Clearing first disposes the old rows. Without it, the new rows would be appended below
		// the old ones.
		clear();
		createContent(operInfos);
	}

	/**
	 * 清除表格中的数据。
	 * <P>
	 * 
	 */
	public void clear()
	{
		if (operItems != null && operItems.size() > 0) {
			for (int i = 0; i < operItems.size(); i++) {
				// The record is detached before the row is disposed, so the row no longer holds
				// it. The composite is not laid out again here.
				operItems.get(i).setOperInfo(null);
				operItems.get(i).dispose();
			}
			operItems.clear();
		}
	}

	/**
	 * Demo entry point. It shows the bar in an 818x500 shell with six rows built from blank
	 * OperInfo objects.
	 */
	public static void main(String[] args)
	{
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());

		List<OperInfo> operInfos = new ArrayList<OperInfo>();
		for (int i = 0; i < 6; i++) {
			OperInfo operInfo = new OperInfo();
			operInfos.add(operInfo);
		}

		new OperBar(shell, operInfos, SWT.BORDER);
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

}
