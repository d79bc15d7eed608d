/*
 * Renders one card as a row of five data cells plus an edit button, and keeps the CardInfo it
 * shows. showCardinfo fills the cells; it derives the status from the day count up to the end date
 * and the RFID cell from whether an RFID string is present. Pressing the edit cell opens a modal,
 * centered ManageRfidUi window. updateCardinfo redraws the row from the current card, then passes
 * that card with rfidObj and rfidType to TransFinal.updateCardinfo.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.TransFinal;
import com.elnenia.driver.model.CardInfo;
import com.elnenia.driver.ui.MainUi;
import com.elnenia.driver.ui.ManageRfidUi;
import com.elnenia.util.DateUtils;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 卡片信息条
 */
public class RfidItem extends Composite {

	/**
	 * Reference to this row, handed to ManageRfidUi together with the name "updateCardinfo".
	 */
	private Object object = this;
	private Object rfidObj;
	private String rfidType; // 卡片类型

	/**
	 * Public because RfidBar calls forceFocus on the first row's name label.
	 */
	public CLabel lbCardName; // 证件名称
	private CLabel lbCardCode; // 证件号码
	private CLabel lbEndDate; // 结束日期
	private CLabel lbCardRfid; // RFID
	private CLabel lbCardStatus; // 卡片状态

	/**
	 * 格子高度
	 */
	private int gridHeight = 40;

	/**
	 * 卡片信息
	 */
	private CardInfo cardinfo; // 卡片信息

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param rfidObj
	 * @param rfidType
	 * @param cardinfo
	 */
	public RfidItem(Composite parent, Object rfidObj, String rfidType, CardInfo cardinfo) {
		super(parent, SWT.NONE);

		this.rfidObj = rfidObj;
		this.rfidType = rfidType;
		this.cardinfo = cardinfo;

		// The labels must exist before showCardinfo writes to them, hence this order.
		createContent();
		// 赋值
		showCardinfo(cardinfo);
	}

	private void createContent() {
		this.setLayout(new FormLayout());

		// 名称
		lbCardName = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardName.setToolTipText("证件名称");
		lbCardName.setFont(DriverFinal.GRID_FONT);
		lbCardName.setForeground(DriverFinal.FONT_COLOR_SYS);

		// Name and code cells are disabled; the other cells stay enabled.
		lbCardName.setEnabled(false);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = this.gridHeight;
		formData.width = 250;
		lbCardName.setLayoutData(formData);

		// 证件号码
		lbCardCode = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardCode.setToolTipText("证件号码");
		lbCardCode.setEnabled(false);
		lbCardCode.setFont(DriverFinal.GRID_FONT);
		lbCardCode.setForeground(DriverFinal.FONT_COLOR_SYS);

		formData = new FormData();
		formData.top = new FormAttachment(0);
		// Columns overlap by one pixel through offset -1 and use the same widths as RfidBar's
		// header.
		formData.left = new FormAttachment(lbCardName, -1);
		formData.height = this.gridHeight;
		formData.width = 350;
		lbCardCode.setLayoutData(formData);

		// 有效日期
		lbEndDate = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbEndDate.setToolTipText("有效日期");
		lbEndDate.setFont(DriverFinal.GRID_FONT);
		lbEndDate.setForeground(DriverFinal.FONT_COLOR_SYS);

		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbCardCode, -1);
		formData.height = this.gridHeight;
		formData.width = 200;
		lbEndDate.setLayoutData(formData);

		// 状态
		lbCardStatus = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardStatus.setToolTipText("状态");
		lbCardStatus.setFont(DriverFinal.GRID_FONT);
		lbCardStatus.setForeground(DriverFinal.FONT_COLOR_SYS);

		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbEndDate, -1);
		formData.height = this.gridHeight;
		formData.width = 150;
		lbCardStatus.setLayoutData(formData);

		// RFID
		lbCardRfid = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardRfid.setToolTipText("RFID");
		lbCardRfid.setFont(DriverFinal.GRID_FONT);
		lbCardRfid.setForeground(DriverFinal.FONT_COLOR_SYS);

		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbCardStatus, -1);
		formData.height = this.gridHeight;
		formData.width = 150;
		lbCardRfid.setLayoutData(formData);

		// 编辑
		CLabel lbOper = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbOper.setText("编辑");
		lbOper.setFont(DriverFinal.GRID_FONT);
		lbOper.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbOper.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		lbOper.setImage(SWTResourceManager.getImage("images/driver/click.png"));

		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbCardRfid, -1);
		formData.height = this.gridHeight;
		formData.width = 150;
		lbOper.setLayoutData(formData);
		lbOper.addMouseTrackListener(mouseTrackAdapter(lbOper));
		// 进入键盘
		lbOper.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				// The editor opens on press, not release, and lbOper is passed on as the control
				// that launched it.
				openRfidEditor(lbOper);
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		});
	}

	/**
	 * 鼠标移入移出监听
	 * 
	 * @param control
	 * @return
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control) {
		// On entry the text turns red; on exit it returns to FONT_COLOR_SYS, which matches the
		// color the label started with.
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {
			@Override
			public void mouseEnter(MouseEvent e) {
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			@Override
			public void mouseExit(MouseEvent e) {
				control.setForeground(DriverFinal.FONT_COLOR_SYS);
			}
		};
		return mouseTrackAdapter;
	}

	/**
	 * 进入键盘
	 */
	private void openRfidEditor(Control control) {

		// The editor is a borderless child of the main window's shell, and PRIMARY_MODAL blocks
		// input to that parent while it is open. MainUi.scrolled must already exist.
		Shell shell = new Shell(MainUi.scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize(690, 465);

		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		// Centers on the primary monitor, then moves 13 pixels down. On a 1920x1080 monitor at
		// 0,0, x = (1920-690)/2 = 615 and y = (1080-465)/2 = 307 by integer division, so the
		// window lands at 615,320.
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y + 13);

		// Registers the new shell in the MainUi.shells collection.
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);

		// The editor gets this row, the method name "updateCardinfo", the launching control,
		// rfidObj, rfidType and the current card. It is attached to span the shell's full width
		// from the top.
		ManageRfidUi rfidUi = new ManageRfidUi(shell, object, "updateCardinfo", control, rfidObj, rfidType, cardinfo, SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		rfidUi.setLayoutData(formData);

		shell.open();
	}

	public CardInfo getCardinfo() {
		return cardinfo;
	}

	public void setCardinfo(CardInfo cardinfo) {
		this.cardinfo = cardinfo;
	}

	/**
	 * 更新信息
	 */
	public void updateCardinfo() {
		// Redisplays whatever the cardinfo field holds now, so changes made to that object appear
		// before it is passed on.
		this.showCardinfo(cardinfo);
		// 更新信息
		TransFinal.updateCardinfo(rfidObj, rfidType, cardinfo);
	}

	/**
	 * 信息赋值
	 * 
	 * @param cardinfo
	 */
	public void showCardinfo(CardInfo cardinfo) {
		try {
			// A null card leaves the previous text in place.
			if (cardinfo == null) {
				return;
			}

			lbCardName.setText(cardinfo.getCardName());
			lbCardCode.setText(String.valueOf(cardinfo.getCardCode()));
			lbEndDate.setText(String.valueOf(cardinfo.getEndDate()));

			// 状态
			String currDate = DateUtils.getNow(DateUtils.FORMAT_SHORT);
			// days decides the status. A negative count shows 过期 in red, 0 to 7 shows 正常 in
			// yellow, and anything higher shows 正常 in the default color. For example, days = 3
			// gives a yellow 正常 and days = -1 gives a red 过期.
			int days = DateUtils.nDaysBetweenTwoDate(currDate, cardinfo.getEndDate());
			if (days < 0) {
				lbCardStatus.setText("过期");
				lbCardStatus.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			} else {
				lbCardStatus.setText("正常");
				lbCardStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
				if (days <= 7) {
					lbCardStatus.setForeground(SWTResourceManager.getColor(SWT.COLOR_YELLOW));
				}
			}

			// Any non-empty RFID string counts as registered; null or empty shows 未注册 in red.
			if (cardinfo.getCardRfid() != null && cardinfo.getCardRfid().length() > 0) {
				lbCardRfid.setForeground(DriverFinal.FONT_COLOR_SYS);
				lbCardRfid.setText("已注册");
			} else {
				lbCardRfid.setText("未注册");
				lbCardRfid.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
