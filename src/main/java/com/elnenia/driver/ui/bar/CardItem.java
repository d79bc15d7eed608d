/*
 * Shows one card record as a single row of four bordered, centred label cells: name, code, end
 * date and status. The constructor builds the cells through createContent and then, when a
 * CardInfo is given, copies its values into them. The labels are not updated after that, so after
 * setCardinfo the stored record and the displayed text can differ.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CardInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

public class CardItem extends Composite {
	/**
	 * Public, unlike the other three labels, so code outside the row can reach the first cell.
	 */
	public CLabel lbCardName;
	private CLabel lbCardCode;
	private CLabel lbEndDate;
	private CLabel lbCardStatus;
	
	/**
	 * Shared height in pixels for every cell, so the four labels line up in one 40-pixel row.
	 */
	private int gridHeight=40;
	
	/**
	 * Record the row was built from; getCardinfo returns it, but no drawing code reads it after
	 * construction.
	 */
	private CardInfo cardinfo;
	/**
	 * Create the composite.
	 * @param parent
	 * @param index
	 * @param cardinfo
	 */
	public CardItem(Composite parent, int index, CardInfo cardinfo) {
		super(parent, SWT.NONE);
		this.cardinfo = cardinfo;		
		// Must run before the setText calls below, because the label fields stay null until
		// createContent assigns them.
		createContent();
		if(cardinfo != null){
			lbCardName.setText(cardinfo.getCardName());
			// Appending an empty string turns each value into text whatever its type, while the
			// card name is passed through as is.
			lbCardCode.setText(cardinfo.getCardCode()+"");
			lbEndDate.setText(cardinfo.getEndDate()+"");
			lbCardStatus.setText(cardinfo.getCardStatus()+"");
		}
		
	}

	private void createContent() {
		setLayout(new FormLayout());
		// Each cell is placed by its own FormData with a fixed width and the shared height. Widths
		// are 130, 220, 130 and 90 pixels, less one pixel of overlap per join.
		lbCardName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCardName.setToolTipText("证件名称");
		lbCardName.setFont(DriverFinal.GRID_FONT);
        lbCardName.setForeground(DriverFinal.FONT_COLOR_SYS);
        // The name and code cells are disabled, while the date and status cells below stay
        // enabled.
        lbCardName.setEnabled(false);
        FormData formData = new FormData();
        formData.top = new FormAttachment(0);
        formData.left = new FormAttachment(0);
        formData.height = gridHeight;
        formData.width = 130;
        lbCardName.setLayoutData(formData);
        
        lbCardCode = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbCardCode.setToolTipText("证件号码");
        lbCardCode.setEnabled(false);
        lbCardCode.setFont(DriverFinal.GRID_FONT);
        lbCardCode.setForeground(DriverFinal.FONT_COLOR_SYS);
        formData = new FormData();
        formData.top = new FormAttachment(0);
        // Attaching to the previous label with offset -1 starts this cell one pixel inside its
        // neighbour, so adjacent borders overlap into a single line instead of a doubled one.
        formData.left = new FormAttachment(lbCardName, -1);
        formData.height = gridHeight;
        formData.width = 220;
        lbCardCode.setLayoutData(formData);
        
        lbEndDate = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbEndDate.setToolTipText("有效日期");
        lbEndDate.setFont(DriverFinal.GRID_FONT);
        lbEndDate.setForeground(DriverFinal.FONT_COLOR_SYS);
        formData = new FormData();
        formData.top = new FormAttachment(0);
        formData.left = new FormAttachment(lbCardCode, -1);
        formData.height = gridHeight;
        formData.width = 130;
        lbEndDate.setLayoutData(formData);
		
        lbCardStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbCardStatus.setToolTipText("状态");
        lbCardStatus.setFont(DriverFinal.GRID_FONT);
        lbCardStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
        formData = new FormData();
        formData.top = new FormAttachment(0);
        formData.left = new FormAttachment(lbEndDate, -1);
        formData.height = gridHeight;
        formData.width = 90;
        lbCardStatus.setLayoutData(formData);
	}

	public CardInfo getCardinfo() {
		return cardinfo;
	}

	/**
	 * Replaces only the stored record; the labels keep the text set in the constructor.
	 */
	public void setCardinfo(CardInfo cardinfo) {
		this.cardinfo = cardinfo;
	}

	
	
}
