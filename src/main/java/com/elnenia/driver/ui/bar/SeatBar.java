/*
 * Shows a list of seats as SeatItem cells laid out twelve per row in an inner composite. Each
 * created item is kept in seatItems, so getData can rebuild the SeatInfo list from the items and
 * clear can dispose them. setData replaces the contents by calling clear before createContent.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.SeatInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SeatBar extends Composite {

	/**
	 * This composite has no FormData, so FormLayout places it at the top-left corner at its
	 * preferred size.
	 */
	private Composite composite;

	/**
	 * Holds the items in the same order as the input list.
	 */
	private List<SeatItem> seatItems = new ArrayList<SeatItem>();

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param seatInfos
	 * @param style
	 */
	public SeatBar(Composite parent, List<SeatInfo> seatInfos, int style) {
		super(parent, style);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setBackgroundMode(SWT.INHERIT_FORCE);
		setLayout(new FormLayout());
		{
			composite = new Composite(this, SWT.NONE);
			composite.setLayout(new GridLayout(12, false));
		}
		// 拼内容
		createContent(seatInfos);
	}

	/**
	 * createContent
	 */
	private void createContent(List<SeatInfo> seatInfos) {
		// A null or empty list leaves the bar empty. Items are appended, so without a prior clear
		// new cells are added after the existing ones.
		if ((seatInfos == null) || seatInfos.size() <= 0) {
			return;
		}

		for (int i = 0; i < seatInfos.size(); i++) {
			// The cell gets its 1-based position; the 60 seats in main fill 5 rows of 12.
			SeatItem seatItem = new SeatItem(composite, i + 1, seatInfos.get(i));
			seatItems.add(seatItem);
		}
		composite.layout(true);
	}

	/**
	 * return List SeatInfo
	 * 
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List getData() {
		// 返回list
		List<SeatInfo> seatInfos = new ArrayList<SeatInfo>();
		if ((seatItems == null) || seatItems.size() <= 0) {
			return seatInfos;
		}
		for (int i = 0; i < seatItems.size(); i++) {
			SeatItem seatItem = seatItems.get(i);
			if (seatItem.getSeatInfo() == null) {
				continue;
			}
			seatInfos.add(seatItem.getSeatInfo());
		}

		return seatInfos;
	}

	/**
	 * setData
	 */
	public void setData(List<SeatInfo> seatInfos) {
		// 处理之前的内容
		clear();
		// 添加数据
		createContent(seatInfos);
	}

	/**
	 * clear
	 */
	public void clear() {
		if ((seatItems == null) || seatItems.size() <= 0) {
			return;
		}
		for (int i = 0; i < seatItems.size(); i++) {
			SeatItem seatItem = seatItems.get(i);
			// The SeatInfo reference is dropped before disposal, and clearing the list afterwards
			// makes getData return an empty list.
			seatItem.setSeatInfo(null);
			seatItem.dispose();
		}
		seatItems.clear();
	}

	/**
	 * Standalone preview with 60 unsold seats.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(1035, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());
		List<SeatInfo> seatInfos = new ArrayList<SeatInfo>();
		for (int i = 0; i < 60; i++) {
			SeatInfo seatInfo = new SeatInfo();
			seatInfo.setSeatId(String.valueOf(i));
			seatInfo.setSeatState("未售");
			seatInfo.setStationName("成都");
			seatInfo.setFaretypeName("免票");
			seatInfos.add(seatInfo);
		}
		new SeatBar(shell, seatInfos, SWT.BORDER);

		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

}
