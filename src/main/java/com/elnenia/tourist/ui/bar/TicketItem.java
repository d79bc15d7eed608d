/*
 * Shows one row of the sales table as three 200-pixel labels for ticket name, quantity and amount,
 * with the same widths and one-pixel overlap as the header built by TicketBar. The constructor
 * stores the TicketInfo, builds the labels, then fills them from it. The info can be read or
 * replaced later, but replacing it does not change the label text.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.TicketInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

public class TicketItem extends Composite
{

	public CLabel lbTicketName;
	private CLabel lbSaleNumber;
	private CLabel lbSaleAmount;

	/**
	 * Row height in pixels, equal to the header height used in TicketBar.
	 */
	private int gridHeight = 40;

	private TicketInfo ticketInfo;

	/**
	 * 
	 * @param parent
	 * @param index
	 * @param ticketInfo
	 */
	public TicketItem(Composite parent, int index, final TicketInfo ticketInfo)
	{
		super(parent, SWT.NONE);
		this.ticketInfo = ticketInfo;
		// The labels exist only after createContent runs, so it must come before their texts are
		// set; with a null info the labels stay empty.
		this.createContent();
		if (ticketInfo != null)
		{
			lbTicketName.setText(ticketInfo.getTicketName());
			lbSaleNumber.setText(String.valueOf(ticketInfo.getSaleNumber()));
			lbSaleAmount.setText(String.valueOf(ticketInfo.getSaleAmount()));
		}
	}

	/**
	 * 创建内容 ====================================
	 */
	private void createContent()
	{
		this.setLayout(new FormLayout());

		// ----- TicketName
		lbTicketName = new CLabel(this, SWT.CENTER | SWT.LEFT);
		lbTicketName.setToolTipText("票型名称");
		lbTicketName.setFont(TouristFinal.GRID_FONT);
		lbTicketName.setForeground(TouristFinal.FONT_COLOR_SYS);
		// The name and quantity labels are disabled; the amount label below is not.
		lbTicketName.setEnabled(false);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = this.gridHeight;
		formData.width = 200;
		lbTicketName.setLayoutData(formData);

		// ----- SaleNumber
		lbSaleNumber = new CLabel(this, SWT.CENTER | SWT.LEFT);
		lbSaleNumber.setToolTipText("数量");
		lbSaleNumber.setEnabled(false);
		lbSaleNumber.setFont(TouristFinal.GRID_FONT);
		lbSaleNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		// Attached one pixel to the left of the name label's right edge, so that adjacent cells
		// overlap by one pixel.
		formData.left = new FormAttachment(lbTicketName, -1);
		formData.height = this.gridHeight;
		formData.width = 200;
		lbSaleNumber.setLayoutData(formData);

		// ----- SaleAmount
		lbSaleAmount = new CLabel(this, SWT.CENTER | SWT.LEFT);
		lbSaleAmount.setToolTipText("金额");
		lbSaleAmount.setFont(TouristFinal.GRID_FONT);
		lbSaleAmount.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbSaleNumber, -1);
		formData.height = this.gridHeight;
		formData.width = 200;
		lbSaleAmount.setLayoutData(formData);
	}

	public TicketInfo getTicketInfo()
	{
		return ticketInfo;
	}

	public void setTicketInfo(TicketInfo ticketInfo)
	{
		this.ticketInfo = ticketInfo;
	}

}
