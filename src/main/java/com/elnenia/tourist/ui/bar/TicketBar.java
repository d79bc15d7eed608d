/*
 * Shows a read-only sales table: a fixed header row of three 200-pixel columns (ticket name,
 * quantity, amount) above a one-column grid that holds one TicketItem row per TicketInfo. The
 * constructor builds the header, then fills the grid through createContent. setData disposes the
 * current rows and builds new ones, and getData collects the TicketInfo objects the rows still
 * hold. The main method is a standalone debug harness.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.TicketInfo;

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

public class TicketBar extends Composite {

	private Composite composite;
	/**
	 * Header row height in pixels; the row grid is attached 42 pixels from the top so that it
	 * starts just under this header.
	 */
	private int gridHeight = 40;
	private List<TicketItem> ticketItems = new ArrayList<TicketItem>();

	/**
	 * 
	 * @param parent
	 * @param ticketInfos
	 * @param style
	 */
	public TicketBar(Composite parent, List<TicketInfo> ticketInfos, int style) {
		super(parent, style);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setLayout(new FormLayout());

		// ---------- 表头 ----------
		CLabel lbTicketName = new CLabel(this, SWT.LEFT | SWT.CENTER);
		lbTicketName.setText("票型名称");
		lbTicketName.setFont(TouristFinal.GRID_FONT);
		lbTicketName.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = this.gridHeight;
		data.width = 200;
		lbTicketName.setLayoutData(data);

		CLabel lbSaleNumber = new CLabel(this, SWT.LEFT | SWT.CENTER);
		lbSaleNumber.setText("数量");
		lbSaleNumber.setFont(TouristFinal.GRID_FONT);
		lbSaleNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// The -1 offset makes each column overlap the one to its left by one pixel; TicketItem
		// uses the same widths and offset so that row cells line up under the header.
		data.left = new FormAttachment(lbTicketName, -1);
		data.height = this.gridHeight;
		data.width = 200;
		lbSaleNumber.setLayoutData(data);

		CLabel lbSaleAmount = new CLabel(this, SWT.LEFT | SWT.CENTER);
		lbSaleAmount.setText("金额");
		lbSaleAmount.setFont(TouristFinal.GRID_FONT);
		lbSaleAmount.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbSaleNumber, -1);
		data.height = this.gridHeight;
		data.width = 200;
		lbSaleAmount.setLayoutData(data);

		// ---------- 行项目 ----------
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		this.createContent(ticketInfos);

		data = new FormData();
		// Offset 42 starts the rows just below the 40-pixel header, and the -5 left offset takes
		// back the default 5-pixel GridLayout margin so that row columns align with the header
		// columns.
		data.top = new FormAttachment(0, 42);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);

	}

	// ---------- 创建内容 ----------
	private void createContent(List<TicketInfo> ticketInfos) {
		// A null or empty list creates no rows and requests no re-layout, so after clear the grid
		// is left empty.
		if (ticketInfos == null || ticketInfos.size() <= 0)
			return;
		for (int i = 0; i < ticketInfos.size(); i++) {
			TicketItem ticketItem = new TicketItem(composite, (i + 1), ticketInfos.get(i));
			ticketItems.add(ticketItem);
		}
		composite.layout(true);
	}

	/**
	 * 获取数据
	 * 
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List getData() {
		// Builds a new list on each call from the TicketInfo references the rows hold, in row
		// order, skipping rows whose info was set to null.
		List<TicketInfo> ticketInfos = new ArrayList<TicketInfo>();
		if (ticketItems == null || ticketItems.size() <= 0)
			return ticketInfos;
		for (int i = 0; i < ticketItems.size(); i++) {
			TicketItem ticketItem = ticketItems.get(i);
			if (ticketItem.getTicketInfo() != null) {
				ticketInfos.add(ticketItem.getTicketInfo());
			}
		}
		return ticketInfos;
	}

	/**
	 * 设置数据
	 * 
	 * @param ticketInfos
	 */
	public void setData(List<TicketInfo> ticketInfos) {
		// Clear runs first so that the old rows are disposed before new ones are added to the same
		// grid.
		this.clear();
		this.createContent(ticketInfos);
	}

	/**
	 * 清空数据
	 */
	public void clear() {
		if (ticketItems == null || ticketItems.size() <= 0)
			return;
		for (int i = 0; i < ticketItems.size(); i++) {
			// The list itself is emptied only after the loop, so the indices stay valid while each
			// row is nulled and disposed.
			ticketItems.get(i).setTicketInfo(null);
			ticketItems.get(i).dispose();
		}
		ticketItems.clear();
	}

	/**
	 * 调试方法
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());

		// Six blank TicketInfo objects give six empty rows for checking the table layout.
		List<TicketInfo> ticketInfos = new ArrayList<TicketInfo>();
		for (int i = 0; i < 6; i++) {
			TicketInfo ticketInfo = new TicketInfo();
			ticketInfos.add(ticketInfo);
		}
		new TicketBar(shell, ticketInfos, SWT.BORDER);

		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
