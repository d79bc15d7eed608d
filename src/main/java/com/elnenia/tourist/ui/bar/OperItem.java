/*
 * One row of the operation record table: five bordered labels laid out by a FormLayout that show
 * one OperInfo's sequence number, module, permission, device code and time. The constructor builds
 * the cells in createContent and then copies the record's fields into them. The record itself
 * stays on the row, so that OperBar.getData can collect it.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.tourist.model.OperInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * 操作记录条目组件。
 */
public class OperItem extends Composite
{
	/**
	 * Record shown by this row. OperBar.clear sets it to null before disposing the row, and
	 * OperBar.getData skips rows where it is null.
	 */
	private OperInfo operInfo;
	private CLabel lbIndex;
	private CLabel lbOperModule;
	private CLabel lbOperRight;
	private CLabel lbDeviceCode;
	private CLabel lbOperTime;

	// 行高
	private int gridHeight = 25;

	/**
	 * OperItem类的构造方法。
	 * <p>
	 * @param parent 父组件
	 * @param index 第几行
	 * @param operInfo 操作记录
	 */
	public OperItem(Composite parent, int index, OperInfo operInfo)
	{
		super(parent, SWT.NONE);
		this.operInfo = operInfo;
		createContent();
		// With a null record, all five cells stay blank. The first cell shows getOperSeq(), not
		// the index argument.
		if (operInfo != null) {
			lbIndex.setText(operInfo.getOperSeq());
			lbOperModule.setText(operInfo.getOperModule());
			lbOperRight.setText(operInfo.getOperRight());
			lbDeviceCode.setText(operInfo.getDeviceCode());
			lbOperTime.setText(operInfo.getOperTime());
		}

	}

	/**
	 * Each cell is attached to the right edge of the previous cell with a -1 offset, so the
	 * borders overlap. For example, the cells start at x 0, 79, 368, 657 and 946, and the row ends
	 * at x 1236. These widths must stay in step with OperBar's header labels.
	 */
	private void createContent()
	{
		setLayout(new FormLayout());

		lbIndex = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbIndex.setFont(DriverFinal.GRID_FONT);
		lbIndex.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = gridHeight;
		formData.width = 80;
		lbIndex.setLayoutData(formData);

		lbOperModule = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOperModule.setFont(DriverFinal.GRID_FONT);
		lbOperModule.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbIndex, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbOperModule.setLayoutData(formData);

		lbOperRight = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOperRight.setFont(DriverFinal.GRID_FONT);
		lbOperRight.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbOperModule, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbOperRight.setLayoutData(formData);

		lbDeviceCode = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDeviceCode.setFont(DriverFinal.GRID_FONT);
		lbDeviceCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbOperRight, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbDeviceCode.setLayoutData(formData);

		lbOperTime = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOperTime.setFont(DriverFinal.GRID_FONT);
		lbOperTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbDeviceCode, -1);
		formData.height = gridHeight;
		formData.width = 290;
		lbOperTime.setLayoutData(formData);

	}

	public OperInfo getOperInfo()
	{
		return operInfo;
	}

	/**
	 * Only the reference changes. The cells keep the text they were given at construction.
	 */
	public void setOperInfo(OperInfo operInfo)
	{
		this.operInfo = operInfo;
	}

}
