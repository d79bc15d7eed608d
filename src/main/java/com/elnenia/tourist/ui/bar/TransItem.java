/*
 * Shows one transaction record as a row of nine bordered labels, using the same widths and
 * one-pixel overlap as the TransBar header. The constructor stores the record, calls createContent
 * to build the empty labels, and then copies the record's getter values into them. The record is
 * kept so the owning panel can read it back or null it before disposing the row.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.tourist.model.TransInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * 交易记录列表项
 *
 */

public class TransItem extends Composite{
	/**
	 * Record shown by this row; it may be null. setTransInfo replaces it without changing any
	 * label text.
	 */
	private TransInfo transInfo;
	
	private CLabel lbIndex;
	private CLabel lbOrderNo;
	private CLabel lbCommodityName;
	private CLabel lbTransCount;
	private CLabel lbTransPrice;
	private CLabel lbPayStatus;
	private CLabel lbTransStatus;
	private CLabel lbDeviceCode;
	private CLabel lbTransTime;
	
	/**
	 * Cell height, kept equal to TransBar's header height.
	 */
	private int gridHeight = 25;

	/**
	 * Create the composite.
	 */
	public TransItem(Composite parent, int index,TransInfo transInfo) {
		// The style is fixed to SWT.NONE; only the parent is taken from the caller.
		super(parent, SWT.NONE);
		this.transInfo = transInfo;
		
		// Labels are null until createContent runs, so it must come before any setText.
		createContent();
		// A null record leaves all nine labels blank.
		if (transInfo == null) return;
		
		// The first cell shows the record's getTransSeq value, not the index parameter.
		lbIndex.setText(transInfo.getTransSeq());
		lbOrderNo.setText(transInfo.getOrderNo());
		lbCommodityName.setText(transInfo.getCommodityName());
		// Count and price go through String.valueOf because setText takes a String.
		lbTransCount.setText(String.valueOf(transInfo.getTransCount()));
		lbTransPrice.setText(String.valueOf(transInfo.getTransPrice()));
		lbPayStatus.setText(transInfo.getPayStatus());
		lbTransStatus.setText(transInfo.getTransStatus());
		lbDeviceCode.setText(transInfo.getDeviceCode());
		lbTransTime.setText(transInfo.getTransTime());
	}
	
	
	private void createContent() {
		// FormLayout lets each cell be positioned relative to its left neighbour.
		this.setLayout(new FormLayout());

		// The first cell is pinned at the top-left corner; every later cell chains off the one
		// before it.
		lbIndex = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbIndex.setFont(DriverFinal.GRID_FONT);
		lbIndex.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 80;
		lbIndex.setLayoutData(data);

		lbOrderNo = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOrderNo.setFont(DriverFinal.GRID_FONT);
		lbOrderNo.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		// Offset -1 overlaps neighbouring borders by one pixel, matching the header.
		data.left = new FormAttachment(lbIndex, -1);
		data.height = gridHeight;
		// Column widths must equal the header's (80, 230, 220, 90, 90, 105, 105, 105, 230) for
		// cells to line up.
		data.width = 230;
		lbOrderNo.setLayoutData(data);

		lbCommodityName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCommodityName.setFont(DriverFinal.GRID_FONT);
		lbCommodityName.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbOrderNo, -1);
		data.height = gridHeight;
		data.width = 220;
		lbCommodityName.setLayoutData(data);

		lbTransCount = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransCount.setFont(DriverFinal.GRID_FONT);
		lbTransCount.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbCommodityName, -1);
		data.height = gridHeight;
		data.width = 90;
		lbTransCount.setLayoutData(data);
		
		lbTransPrice = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransPrice.setFont(DriverFinal.GRID_FONT);
		lbTransPrice.setForeground(DriverFinal.FONT_COLOR_SYS);

		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbTransCount, -1);
		data.height = gridHeight;
		data.width = 90;
		lbTransPrice.setLayoutData(data);
		
		lbPayStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbPayStatus.setFont(DriverFinal.GRID_FONT);
		lbPayStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbTransPrice, -1);
		data.height = gridHeight;
		data.width = 105;
		lbPayStatus.setLayoutData(data);

		lbTransStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransStatus.setFont(DriverFinal.GRID_FONT);
		lbTransStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbPayStatus, -1);
		data.height = gridHeight;
		data.width = 105;
		lbTransStatus.setLayoutData(data);

		lbDeviceCode = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDeviceCode.setFont(DriverFinal.GRID_FONT);
		lbDeviceCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbTransStatus, -1);
		data.height = gridHeight;
		data.width = 105;
		lbDeviceCode.setLayoutData(data);
		
		lbTransTime = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbTransTime.setFont(DriverFinal.GRID_FONT);
		lbTransTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDeviceCode, -1);
		data.height = gridHeight;
		data.width = 230;
		lbTransTime.setLayoutData(data);
	}

	/**
	 * TransBar.getData uses this to collect records, skipping rows where it is null.
	 */
	public TransInfo getTransInfo() {
		return transInfo;
	}

	/**
	 * TransBar.clear passes null here before disposing the row.
	 */
	public void setTransInfo(TransInfo transInfo) {
		this.transInfo = transInfo;
	}
}
