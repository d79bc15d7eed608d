/*
 * Shows a bordered card for one ticket type that lets the user change the number sold. The name
 * and price sit on the left, followed by a remove image, the sale count and an add image. Pressing
 * either image plays a click sound, changes the count shown and writes it into the shared
 * TicketInfo, so TickettypeBar.getData sees the new count. The constructor stores the info, builds
 * the widgets, then sets their text.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.TicketInfo;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

public class TickettypeItem extends Composite {

	/**
	 * Shared with the caller; the mouse handlers write the sale count into it.
	 */
	private TicketInfo ticketInfo;
	private CLabel lbTicketName;
	private CLabel lbTicketPrice;
	private CLabel lbSaleNumber;

	/**
	 * 
	 * @param parent
	 * @param index
	 * @param ticketInfo
	 */
	public TickettypeItem(Composite parent, int index, final TicketInfo ticketInfo) {
		super(parent, SWT.BORDER);
		this.ticketInfo = ticketInfo;
		this.createContent();
		if (ticketInfo != null) {
			lbTicketName.setText(ticketInfo.getTicketName());
			// This runs after createContent, so the price label ends up with this prefix and not
			// the one set there.
			lbTicketPrice.setText("￥" + ticketInfo.getTicketPrice());
			lbSaleNumber.setText(String.valueOf(ticketInfo.getSaleNumber()));
		}
	}

	private void createContent() {
		this.setLayout(new FormLayout());

		lbTicketName = new CLabel(this, SWT.CENTER);
		if (ticketInfo != null)
			lbTicketName.setText(ticketInfo.getTicketName());
		lbTicketName.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbTicketName.setFont(TouristFinal.RIGHT_FONT);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(0, 20);
		data.width = 120;
		lbTicketName.setLayoutData(data);

		lbTicketPrice = new CLabel(this, SWT.CENTER);
		if (ticketInfo != null)
			lbTicketPrice.setText("$" + ticketInfo.getTicketPrice());
		lbTicketPrice.setForeground(TouristFinal.FONT_COLOR_INFO);
		lbTicketPrice.setFont(TouristFinal.RIGHT_FONT);
		data = new FormData();
		// Placed 7 pixels below the name, with its bottom tied 5 pixels above the card's bottom
		// edge.
		data.top = new FormAttachment(lbTicketName, 7);
		data.left = new FormAttachment(0, 20);
		data.width = 120;
		data.bottom = new FormAttachment(100, -5);
		lbTicketPrice.setLayoutData(data);

		CLabel lbDelNumber = new CLabel(this, SWT.CENTER);
		lbDelNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbDelNumber.setFont(TouristFinal.RIGHT_FONT);
		lbDelNumber.setImage(SWTResourceManager.getImage("images/tourist/remove.png"));
		data = new FormData();
		// Spans from the name's top to the price's bottom, so the image stays level with both text
		// lines.
		data.top = new FormAttachment(lbTicketName, 0, SWT.TOP);
		data.left = new FormAttachment(lbTicketName, 25);
		data.bottom = new FormAttachment(lbTicketPrice, 0, SWT.BOTTOM);
		lbDelNumber.setLayoutData(data);

		lbSaleNumber = new CLabel(this, SWT.CENTER | SWT.LEFT);
		lbSaleNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbSaleNumber.setFont(TouristFinal.BUTTON_FONT);
		data = new FormData();
		// Inset 10 pixels at the top and bottom of that same span, so the count sits vertically
		// between the two images.
		data.top = new FormAttachment(lbTicketName, 10, SWT.TOP);
		data.left = new FormAttachment(lbDelNumber, 30);
		data.width = 100;
		data.bottom = new FormAttachment(lbTicketPrice, -10, SWT.BOTTOM);
		lbSaleNumber.setLayoutData(data);

		CLabel lbAddNumber = new CLabel(this, SWT.CENTER);
		lbAddNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbAddNumber.setFont(TouristFinal.RIGHT_FONT);
		lbAddNumber.setImage(SWTResourceManager.getImage("images/tourist/add.png"));
		data = new FormData();
		data.top = new FormAttachment(lbTicketName, 0, SWT.TOP);
		data.left = new FormAttachment(lbSaleNumber, 30);
		data.bottom = new FormAttachment(lbTicketPrice, 0, SWT.BOTTOM);
		// The right edge is fixed 30 pixels in from the card's edge, so any extra card width goes
		// to this image.
		data.right = new FormAttachment(100, -30);
		lbAddNumber.setLayoutData(data);

		// ----- 添加事件
		lbDelNumber.addMouseListener(this.mouseAdapter("del"));
		lbAddNumber.addMouseListener(this.mouseAdapter("add"));
	}

	/**
	 * Builds one listener per image; operType selects "add" or "del", and any other value only
	 * plays the sound and writes the current count back.
	 */
	private MouseAdapter mouseAdapter(final String operType) {
		MouseAdapter mouseAdapter = new MouseAdapter() {
			// ---------- mouseDown ----------
			public void mouseDown(MouseEvent event) {
				// The sound file is resolved on the classpath relative to this class's package.
				MusicPlay click = new MusicPlay(getClass().getResource("click.wav"));
				click.start();
				if ("add".equals(operType)) {
					// The count is parsed from the label text, so the label must hold an integer;
					// for example "2" becomes "3".
					lbSaleNumber.setText(String.valueOf(Integer.valueOf(lbSaleNumber.getText()) + 1));
				} else if ("del".equals(operType)) {
					// The count goes down only while it is above zero, so it stops at 0 and never
					// goes negative.
					if (Integer.valueOf(lbSaleNumber.getText()) > 0) {
						lbSaleNumber.setText(String.valueOf(Integer.valueOf(lbSaleNumber.getText()) - 1));
					}
				}
				// After either branch the label value is copied into the TicketInfo, for example 3
				// after the add above, and getData later returns that value.
				ticketInfo.setSaleNumber(Integer.valueOf(lbSaleNumber.getText()));
			}

			// ---------- MouseUp ----------
			public void mouseUp(MouseEvent event) {
			}

			// ---------- mouseDoubleClick ----------
			public void mouseDoubleClick(MouseEvent event) {
			}
		};
		return mouseAdapter;
	}

	public TicketInfo getTickettypeInfo() {
		return ticketInfo;
	}

	public void setTickettypeInfo(TicketInfo tickettypeInfo) {
		this.ticketInfo = tickettypeInfo;
	}

}
