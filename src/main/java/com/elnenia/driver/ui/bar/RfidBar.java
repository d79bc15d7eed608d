/*
 * Builds a card table: a fixed header row of six titled columns above a child composite that holds
 * one RfidItem row per CardInfo. Each card is stamped with its list position as its sequence
 * string, and rfidItems keeps the rows in that same order, so updateItem can find a row from the
 * card alone. setData rebuilds the rows by disposing the old ones through clear and then calling
 * createContent. getData reads the cards back out of the rows. rfidObj and rfidType are handed
 * unchanged to every row.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CardInfo;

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
 * 证件信息展示 列表
 */
public class RfidBar extends Composite {

	/**
	 * Holds the data rows, stacked as a single-column grid beneath the header.
	 */
	private Composite composite;

	/**
	 * 格子高度
	 */
	private int gridHeight = 40;
	private String rfidType;
	private Object rfidObj;
	/**
	 * 卡片信息条集合
	 */
	private List<RfidItem> rfidItems = new ArrayList<RfidItem>();

	public RfidBar(Composite parent, Object rfidObj, String rfidType, List<CardInfo> cardinfos, int style) {
		super(parent, style);

		this.rfidObj = rfidObj;
		this.rfidType = rfidType;

		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes the child labels and rows draw on the same detail background.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setLayout(new FormLayout());

		// 标题
		// 标签
		CLabel lbCardName = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardName.setText("证件名称");
		lbCardName.setFont(DriverFinal.GRID_FONT);
		lbCardName.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 250;
		lbCardName.setLayoutData(data);

		CLabel lbCardCode = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardCode.setText("证件号码");
		lbCardCode.setFont(DriverFinal.GRID_FONT);
		lbCardCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// Header cells chain left to right with a one-pixel overlap. Their widths (250, 350, 200,
		// 150, 150, 150) match the RfidItem columns, so each heading sits above its cells.
		data.left = new FormAttachment(lbCardName, -1);
		data.height = gridHeight;
		data.width = 350;
		lbCardCode.setLayoutData(data);

		CLabel lbEndDate = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbEndDate.setText("结束日期");
		lbEndDate.setFont(DriverFinal.GRID_FONT);
		lbEndDate.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbCardCode, -1);
		data.height = gridHeight;
		data.width = 200;
		lbEndDate.setLayoutData(data);

		CLabel lbCardStatus = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardStatus.setText("状态");
		lbCardStatus.setFont(DriverFinal.GRID_FONT);
		lbCardStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbEndDate, -1);
		data.height = gridHeight;
		data.width = 150;
		lbCardStatus.setLayoutData(data);

		CLabel lbCardRfid = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardRfid.setText("RFID");
		lbCardRfid.setFont(DriverFinal.GRID_FONT);
		lbCardRfid.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbCardStatus, -1);
		data.height = gridHeight;
		data.width = 150;
		lbCardRfid.setLayoutData(data);

		CLabel lbOper = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbOper.setText("操作");
		lbOper.setFont(DriverFinal.GRID_FONT);
		lbOper.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbCardRfid, -1);
		data.height = gridHeight;
		data.width = 150;
		lbOper.setLayoutData(data);

		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		createContent(cardinfos);

		data = new FormData();
		// Rows start 42 pixels down, just below the 40-pixel header, and are shifted 5 pixels
		// left. They stretch to the right and bottom edges.
		data.top = new FormAttachment(0, 42);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);

		composite.setLayoutData(data);
	}

	private void createContent(List<CardInfo> cardinfos) {

		// Null or empty input leaves the row area empty and skips the relayout below.
		if (cardinfos == null || cardinfos.size() <= 0) {
			return;
		}

		for (int i = 0; i < cardinfos.size(); i++) {
			// 证件信息
			cardinfos.get(i).setCardinfoSeq(String.valueOf(i));
			RfidItem rfidItem = new RfidItem(composite, rfidObj, rfidType, cardinfos.get(i));
			rfidItems.add(rfidItem);

			if (i == 0) {
				// Only the first row's name label is asked to take focus.
				rfidItem.lbCardName.forceFocus();
			}
		}
		composite.layout(true);
	}

	public void updateItem(CardInfo cardInfo) {
		// The row is found by parsing the card's sequence, so the card must belong to this bar's
		// current list. A sequence outside 0..size-1 makes get throw, and a non-numeric one makes
		// valueOf throw.
		RfidItem rfidItem = rfidItems.get(Integer.valueOf(cardInfo.getCardinfoSeq()));
		rfidItem.setCardinfo(cardInfo);
		rfidItem.showCardinfo(cardInfo);
	}

	@Override
	public List getData() {
		List<CardInfo> cardinfos = new ArrayList<CardInfo>();
		if (rfidItems == null || rfidItems.size() <= 0) {
			return cardinfos;
		}

		for (int i = 0; i < rfidItems.size(); i++) {
			RfidItem rfidItem = rfidItems.get(i);
			if (rfidItem.getCardinfo() != null) {
				cardinfos.add(rfidItem.getCardinfo());
			}
		}
		return cardinfos;
	}

	public void setData(List<CardInfo> cardinfos) {
		// Old rows are disposed before new ones are made, so the new sequences restart at 0 and
		// match the fresh rfidItems.
		clear();
		createContent(cardinfos);
	}

	/**
	 * 关闭条信息条
	 */
	public void clear() {
		if (rfidItems == null || rfidItems.size() <= 0) {
			return;
		}

		for (int i = 0; i < rfidItems.size(); i++) {
			// The card reference is dropped before dispose, so the disposed row no longer holds
			// it.
			rfidItems.get(i).setCardinfo(null);
			rfidItems.get(i).dispose();
		}
		// Emptying the list keeps indexes aligned for the next createContent.
		rfidItems.clear();
	}

	/**
	 * Launch the application.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Opens a window with six sample cards and a null rfidObj, then runs the SWT event loop
		// until the window closes.
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());

		List<CardInfo> cardinfos = new ArrayList<CardInfo>();
		for (int i = 0; i < 6; i++) {
			CardInfo cardinfo = new CardInfo();
			cardinfo.setCardinfoSeq(String.valueOf(i));
			cardinfo.setCardName("行驶证");
			cardinfo.setCardCode("000000000000000000");
			cardinfo.setEndDate("2018-07-13");
			cardinfo.setCardStatus("缺失");
			
			cardinfos.add(cardinfo);
		}

		new RfidBar(shell, null, "car", cardinfos, SWT.BORDER);
		
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
