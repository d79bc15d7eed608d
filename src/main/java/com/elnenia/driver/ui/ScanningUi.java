/*
 * Builds an SWT ticket-checking screen inside a scrolled composite. From top to bottom it holds a
 * prompt line, a block of trip details and counts, a seat panel, and a bottom strip with a barcode
 * field and two buttons. The constructor calls four private builders in a fixed order. Each
 * builder returns a child composite, which the constructor attaches below the one before it with
 * FormLayout, so a later panel can only be placed after its anchor exists. The builders keep the
 * value labels and the SeatBar in fields, and refreshMethod later reuses the SeatBar field.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.model.SeatInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.SeatBar;
import com.elnenia.util.SWTResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * 检票界面
 *
 */
public class ScanningUi extends Composite {

	/**
	 * Prompt shown at the top of the screen. It is set up only in the constructor.
	 */
	private CLabel lbMessage;

	/**
	 * Value labels for the first row of trip details. createLiner creates them, so they stay null
	 * until the constructor has called it.
	 */
	private CLabel txtLinerId;
	private CLabel txtLinerTime;
	private CLabel txtLinerType;
	private CLabel txtCargrade;
	private CLabel txtCheckName;

	/**
	 * Value labels for the second row, which holds the seat and ticket counts.
	 */
	private CLabel txtSeatNum;
	private CLabel txtSaleNum;
	private CLabel txtFreeNum;
	private CLabel txtUnsaleNum;
	private CLabel txtCheckNum;
	private CLabel txtUncheckNum;

	/**
	 * Set in createSeat during construction, so refreshMethod can rely on it being non-null once
	 * the constructor has returned.
	 */
	private SeatBar seatBar;

	/**
	 * Create the composite.
	 */
	public ScanningUi(ScrolledComposite parent, int style) {
		// Takes a ScrolledComposite as parent, so this panel is meant to be the scrolled content.
		super(parent, style);

		// INHERIT_FORCE makes every child draw over this composite's background colour, so the
		// nested panels and labels don't paint their own default background.
		setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());

		// The prompt label reuses the style flags passed to the constructor, not SWT.NONE.
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		// Indented 50 px from the left with a fixed height of 50 px. The trip panel below attaches
		// to its bottom edge, so changing this height shifts everything under it.
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请扫描条码或二维码检票");

		// Top is attached to the prompt's bottom edge, and left and right stretch the panel to the
		// full width.
		Composite compLiner = createLiner();
		compLiner.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		compLiner.setLayoutData(formData);

		Composite compSeat = createSeat();
		compSeat.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(compLiner, 0);
		formData.left = new FormAttachment(0);
		// The seat panel runs from below the trip panel to 69 px above the bottom. It takes up any
		// spare height, while the bottom strip gets the 69 px left over.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compSeat.setLayoutData(formData);

		// No bottom or right attachment is set, so the ticket strip keeps its preferred size, 25
		// px from the left, directly under the seat panel.
		Composite compTicket = createTicket();
		formData = new FormData();
		formData.top = new FormAttachment(compSeat, 0);
		formData.left = new FormAttachment(0, 25);
		compTicket.setLayoutData(formData);

		// Shares its top edge with the ticket strip. It is pinned to the bottom and to 35 px from
		// the right, so the two strips sit side by side.
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compSeat, 0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}

	/**
	 * Builds the "班次信息" block: a heading, a rule and a grid of caption/value pairs. The first row
	 * has five pairs and the second has six. In each pair the caption sits 10 px after the
	 * previous value, and the value sits 10 px after its caption with a fixed width of 115 px.
	 */
	private Composite createLiner() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbLiner = new CLabel(composite, SWT.NONE);
		lbLiner.setText("班次信息");
		lbLiner.setFont(DriverFinal.FORM_FONT);
		lbLiner.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// A negative offset lifts the heading 3 px above the panel's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbLiner.setLayoutData(formData);

		// A bordered Label with height 0 shows only its border, so it works as a horizontal rule
		// with a 10 px margin on each side.
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLiner, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		Composite groupLiner = new Composite(composite, SWT.NONE);
		groupLiner.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 5);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupLiner.setLayoutData(formData);

		CLabel lbLinerId = new CLabel(groupLiner, SWT.NONE);
		lbLinerId.setText("班次号");
		lbLinerId.setFont(DriverFinal.GRID_FONT);
		lbLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);

		FormData data = new FormData();
		data.top = new FormAttachment(0, 10);
		data.left = new FormAttachment(0, 10);
		lbLinerId.setLayoutData(data);

		txtLinerId = new CLabel(groupLiner, SWT.NONE);
		txtLinerId.setFont(DriverFinal.GRID_FONT);
		txtLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		// Aligning to lbLinerId's top edge keeps every label in the first row on one line.
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(lbLinerId, 10);
		// A fixed width stops the later columns from shifting when the value text changes length.
		data.width = 115;
		txtLinerId.setLayoutData(data);

		CLabel lbLinerTime = new CLabel(groupLiner, SWT.NONE);
		lbLinerTime.setText("发车时间");
		lbLinerTime.setFont(DriverFinal.GRID_FONT);
		lbLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(txtLinerId, 10);
		lbLinerTime.setLayoutData(data);

		txtLinerTime = new CLabel(groupLiner, SWT.NONE);
		txtLinerTime.setFont(DriverFinal.GRID_FONT);
		txtLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(lbLinerTime, 10);
		data.width = 115;
		txtLinerTime.setLayoutData(data);

		CLabel lbLinerType = new CLabel(groupLiner, SWT.NONE);
		lbLinerType.setText("班次类型");
		lbLinerType.setFont(DriverFinal.GRID_FONT);
		lbLinerType.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(txtLinerTime, 10);
		lbLinerType.setLayoutData(data);

		txtLinerType = new CLabel(groupLiner, SWT.NONE);
		txtLinerType.setFont(DriverFinal.GRID_FONT);
		txtLinerType.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(lbLinerType, 10);
		data.width = 115;
		txtLinerType.setLayoutData(data);

		CLabel lbCargrade = new CLabel(groupLiner, SWT.NONE);
		lbCargrade.setText("车型");
		lbCargrade.setFont(DriverFinal.GRID_FONT);
		lbCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		// A 30 px gap instead of 10 px leaves extra space before the "车型" column.
		data.left = new FormAttachment(txtLinerType, 30);
		lbCargrade.setLayoutData(data);

		txtCargrade = new CLabel(groupLiner, SWT.NONE);
		txtCargrade.setFont(DriverFinal.GRID_FONT);
		txtCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(lbCargrade, 10);
		data.width = 115;
		txtCargrade.setLayoutData(data);

		CLabel lbCheckName = new CLabel(groupLiner, SWT.NONE);
		lbCheckName.setText("检票口");
		lbCheckName.setFont(DriverFinal.GRID_FONT);
		lbCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(txtCargrade, 10);
		lbCheckName.setLayoutData(data);

		txtCheckName = new CLabel(groupLiner, SWT.NONE);
		txtCheckName.setFont(DriverFinal.GRID_FONT);
		txtCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(lbCheckName, 10);
		data.width = 115;
		txtCheckName.setLayoutData(data);

		/** 第二排 */
		CLabel lbSeatNum = new CLabel(groupLiner, SWT.NONE);
		lbSeatNum.setText("座位数");
		lbSeatNum.setFont(DriverFinal.GRID_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		// The second row sits 10 px below lbLinerId. Its right edge lines up with lbLinerId's
		// right edge, so captions of different length end in the same column.
		data.top = new FormAttachment(lbLinerId, 10);
		data.right = new FormAttachment(lbLinerId, 0, SWT.RIGHT);
		lbSeatNum.setLayoutData(data);

		txtSeatNum = new CLabel(groupLiner, SWT.NONE);
		txtSeatNum.setFont(DriverFinal.GRID_FONT);
		txtSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		data.left = new FormAttachment(lbSeatNum, 10);
		data.width = 115;
		txtSeatNum.setLayoutData(data);

		CLabel lbSaleNum = new CLabel(groupLiner, SWT.NONE);
		lbSaleNum.setText("售票数");
		lbSaleNum.setFont(DriverFinal.GRID_FONT);
		lbSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 10);
		// Unlike the other second-row captions, this one is chained after txtSeatNum and not
		// aligned to a first-row caption, so it follows the first column's width.
		data.left = new FormAttachment(txtSeatNum, 10);
		lbSaleNum.setLayoutData(data);

		txtSaleNum = new CLabel(groupLiner, SWT.NONE);
		txtSaleNum.setFont(DriverFinal.GRID_FONT);
		txtSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		// This second call replaces FONT_COLOR_SYS, so the count shows in red. The free
		// and unchecked counts do the same.
		txtSaleNum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		data.left = new FormAttachment(lbSaleNum, 10);
		data.width = 115;
		txtSaleNum.setLayoutData(data);

		CLabel lbFreeNum = new CLabel(groupLiner, SWT.NONE);
		lbFreeNum.setText("免票数");
		lbFreeNum.setFont(DriverFinal.GRID_FONT);
		lbFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		// Right-aligned to the "班次类型" caption above, which places "免票数" in the third column.
		data.right = new FormAttachment(lbLinerType, 0, SWT.RIGHT);
		lbFreeNum.setLayoutData(data);

		txtFreeNum = new CLabel(groupLiner, SWT.NONE);
		txtFreeNum.setFont(DriverFinal.GRID_FONT);
		txtFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtFreeNum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		data.left = new FormAttachment(lbFreeNum, 10);
		data.width = 115;
		txtFreeNum.setLayoutData(data);

		CLabel lbUnsaleNum = new CLabel(groupLiner, SWT.NONE);
		lbUnsaleNum.setText("余票数");
		lbUnsaleNum.setFont(DriverFinal.GRID_FONT);
		lbUnsaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		// Right-aligned to the "车型" caption, which places "余票数" in the fourth column.
		data.right = new FormAttachment(lbCargrade, 0, SWT.RIGHT);
		lbUnsaleNum.setLayoutData(data);

		txtUnsaleNum = new CLabel(groupLiner, SWT.NONE);
		txtUnsaleNum.setFont(DriverFinal.GRID_FONT);
		txtUnsaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		data.left = new FormAttachment(lbUnsaleNum, 10);
		data.width = 115;
		txtUnsaleNum.setLayoutData(data);

		CLabel lbCheckNum = new CLabel(groupLiner, SWT.NONE);
		lbCheckNum.setText("检票数");
		lbCheckNum.setFont(DriverFinal.GRID_FONT);
		lbCheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		// Right-aligned to the "检票口" caption, which places "检票数" in the fifth column.
		data.right = new FormAttachment(lbCheckName, 0, SWT.RIGHT);
		lbCheckNum.setLayoutData(data);

		txtCheckNum = new CLabel(groupLiner, SWT.NONE);
		txtCheckNum.setFont(DriverFinal.GRID_FONT);
		txtCheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		data.left = new FormAttachment(lbCheckNum, 10);
		data.width = 115;
		txtCheckNum.setLayoutData(data);

		CLabel lbUncheckNum = new CLabel(groupLiner, SWT.NONE);
		lbUncheckNum.setText("未检数");
		lbUncheckNum.setFont(DriverFinal.GRID_FONT);
		lbUncheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		// The first row has no sixth column, so "未检数" is chained 10 px after txtCheckNum, and the
		// second row ends up wider than the first.
		data.left = new FormAttachment(txtCheckNum, 10);
		lbUncheckNum.setLayoutData(data);

		txtUncheckNum = new CLabel(groupLiner, SWT.NONE);
		txtUncheckNum.setFont(DriverFinal.GRID_FONT);
		txtUncheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtUncheckNum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		data = new FormData();
		data.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		data.left = new FormAttachment(lbUncheckNum, 10);
		data.width = 115;
		txtUncheckNum.setLayoutData(data);

		// 初始化值
		txtLinerId.setText("5105");
		txtLinerTime.setText("15:30");
		txtLinerType.setText("加班");
		txtCargrade.setText("小型轿车");
		txtCheckName.setText("1检票口");
		// The fixed sample counts add up: 3 sold + 1 free + 1 remaining = 5 seats, and 0 checked +
		// 3 unchecked = 3 sold.
		txtSeatNum.setText("5");
		txtSaleNum.setText("3");
		txtFreeNum.setText("1");
		txtUnsaleNum.setText("1");
		txtCheckNum.setText("0");
		txtUncheckNum.setText("3");

		return composite;
	}

	/**
	 * Builds the "座位信息" block: a heading and rule like the trip block, then a bordered group
	 * holding the seat bar.
	 */
	private Composite createSeat() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbSeat = new CLabel(composite, SWT.NONE);
		lbSeat.setText("座位信息");
		lbSeat.setFont(DriverFinal.FORM_FONT);
		lbSeat.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbSeat.setLayoutData(formData);

		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbSeat, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		Composite groupSeat = new Composite(composite, SWT.BORDER);
		groupSeat.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupSeat.setLayoutData(formData);

		Composite compBar = new Composite(groupSeat, SWT.NONE);
		// With FillLayout, the SeatBar created below fills the whole of compBar.
		compBar.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		// compBar fills the bordered group except for a 10 px gap on the right and at the bottom.
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		compBar.setLayoutData(formData);

		List<SeatInfo> seatInfos = new ArrayList<SeatInfo>();
		// Creates 70 seats with ids "1" to "70" (i = 0 gives "1", i = 69 gives "70"). Each seat
		// gets the same state, station and fare type.
		for (int i = 0; i < 70; i++) {
			SeatInfo seatInfo = new SeatInfo();
			seatInfo.setSeatId(String.valueOf(i + 1));
			seatInfo.setSeatState("未售");
			seatInfo.setStationName("成都");
			seatInfo.setFaretypeName("免票");
			seatInfos.add(seatInfo);
		}
		// Creating it with compBar as parent is what adds it to the panel.
		seatBar = new SeatBar(compBar, seatInfos, SWT.NONE);
		return composite;
	}

	/**
	 * Builds the bottom-left strip: a barcode image and a bordered box to its right. The box is a
	 * local variable, so no field refers to it after this method returns.
	 */
	private Composite createTicket() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbBarcode = new CLabel(composite, SWT.NONE);
		// lbBarcode gets no layout data, so FormLayout places it at the top-left corner at its
		// preferred size.
		lbBarcode.setImage(SWTResourceManager.getImage("images/driver/barcode.png"));

		CLabel txtBarcode = new CLabel(composite, SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(lbBarcode, 10);
		formData.width = 500;
		// The strip has no set height, so its size comes from this child: 10 px above the box and
		// 15 px below it.
		formData.bottom = new FormAttachment(100, -15);
		txtBarcode.setLayoutData(formData);

		return composite;
	}

	/**
	 * Builds the bottom-right buttons in a RowLayout with 10 px between them. Each button is sized
	 * to 180 by 70 px.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

		ModuleInfo module = new ModuleInfo();
		module.setModuleName("班次检票");
		module.setRightName("刷 新");
		module.setModuleType("button");
		// This string matches the name of refreshMethod below, and setObject passes this instance.
		// If refreshMethod is renamed, this value must change with it.
		module.setModuleClass("refreshMethod");
		module.setObject(this);
		module.setModuleIcon("images/driver/refresh.png");
		ButtonBar btnRefresh = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnRefresh.setLayoutData(rowData);

		module = new ModuleInfo();
		module.setModuleName("班次检票");
		module.setRightName("主 页");
		// The home button's module class is a fully qualified class name. No module type or object
		// is set for it, unlike the refresh button.
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);

		return composite;
	}

	/**
	 * 刷新:按座位数据重新显示座位
	 */
	public void refreshMethod() {
		// Gives SeatBar back the same object its getData returns, so no new seat data is loaded
		// here. Anything redrawn depends on what SeatBar.setData does with that value.
		seatBar.setData(seatBar.getData());
	}
}
