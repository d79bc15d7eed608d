/*
 * Shows one seat as a 2x2 block of bordered labels, each 50px wide: seat id and state on the top
 * row, station and fare type on the second. Each label is offset 1px onto its neighbour so
 * adjacent borders overlap, giving a block 99px wide. The SeatInfo passed in fills the labels once
 * in the constructor and stays reachable through the getter and setter.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.SeatInfo;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

public class SeatItem extends Composite {

	public CLabel lbSeatId;
	private CLabel lbSeatState;
	private CLabel lbStationName;
	private CLabel lbFaretypeName;

	/**
	 * SeatBar reads this through getSeatInfo when rebuilding its list.
	 */
	private SeatInfo seatInfo;

	public SeatItem(Composite parent, int index, SeatInfo seatInfo) {
		super(parent, SWT.NONE);
		this.seatInfo = seatInfo;
		// 设置 setting
		createContent();
		// 设置
		if (seatInfo != null) {
			lbSeatId.setText(seatInfo.getSeatId());
			lbSeatState.setText(seatInfo.getSeatState());
			lbStationName.setText(seatInfo.getStationName());
			lbFaretypeName.setText(seatInfo.getFaretypeName());
		}
	}

	/**
	 * createContent
	 */
	private void createContent() {
		setLayout(new FormLayout());
		// 01
		{
			lbSeatId = new CLabel(this, SWT.CENTER | SWT.BORDER);
			lbSeatId.setFont(SWTResourceManager.getFont("微软雅黑", 10, SWT.NONE));
			lbSeatId.setForeground(DriverFinal.FONT_COLOR_SYS);
			FormData formData = new FormData();
			formData.top = new FormAttachment(0, 2);
			formData.left = new FormAttachment(0);
			formData.width = 50;
			lbSeatId.setLayoutData(formData);
		}
		// 02
		{
			lbSeatState = new CLabel(this, SWT.CENTER | SWT.BORDER);
			lbSeatState.setFont(SWTResourceManager.getFont("微软雅黑", 10, SWT.NONE));
			lbSeatState.setForeground(DriverFinal.FONT_COLOR_SYS);
			FormData formData = new FormData();
			formData.top = new FormAttachment(0, 2);
			// Attaching to lbSeatId with offset -1 starts this label one pixel inside the id
			// label's right edge, so their borders share a line.
			formData.left = new FormAttachment(lbSeatId, -1);
			formData.width = 50;
			lbSeatState.setLayoutData(formData);
		}
		// 03
		{
			lbStationName = new CLabel(this, SWT.CENTER | SWT.BORDER);
			lbStationName.setFont(SWTResourceManager.getFont("微软雅黑", 10, SWT.NONE));
			lbStationName.setForeground(DriverFinal.FONT_COLOR_SYS);
			FormData formData = new FormData();
			// Attaching the top to lbSeatId's bottom minus one pixel starts the second row and
			// overlaps the horizontal borders.
			formData.top = new FormAttachment(lbSeatId, -1);
			formData.left = new FormAttachment(0);
			formData.width = 50;
			lbStationName.setLayoutData(formData);
		}
		// 04
		{
			lbFaretypeName = new CLabel(this, SWT.CENTER | SWT.BORDER);
			lbFaretypeName.setFont(SWTResourceManager.getFont("微软雅黑", 10, SWT.NONE));
			lbFaretypeName.setForeground(DriverFinal.FONT_COLOR_SYS);
			FormData formData = new FormData();
			// SWT.TOP aligns this label's top with the station label, keeping both on the second
			// row.
			formData.top = new FormAttachment(lbStationName, 0, SWT.TOP);
			formData.left = new FormAttachment(lbStationName, -1);
			formData.width = 50;
			lbFaretypeName.setLayoutData(formData);
		}
	}

	/**
	 * @return the seatInfo
	 */
	public SeatInfo getSeatInfo() {
		return seatInfo;
	}

	/**
	 * @param seatInfo
	 *            the seatInfo to set
	 */
	public void setSeatInfo(SeatInfo seatInfo) {
		this.seatInfo = seatInfo;
	}

}
