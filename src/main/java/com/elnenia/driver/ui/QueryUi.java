/*
 * Builds an SWT panel that shows one bus liner: a message strip at the top, a two-row grid of
 * caption and value labels filled with fixed sample text, a bordered seat area backed by seventy
 * generated seat records, and a row of two buttons. The constructor creates the four regions from
 * top to bottom and chains them with FormAttachments, so each region must exist before the one
 * below attaches to it. The value labels and seatBar are assigned only inside the create methods
 * the constructor calls. The refresh button's module carries this instance and the name
 * refreshMethod, which passes the seat bar's current data back to it.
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

public class QueryUi extends Composite {

	/**
	 * Created with the constructor's style and pinned to the top with a fixed 50-pixel height;
	 * nothing in this class sets its text.
	 */
	private CLabel lbMessage;

	// 班次信息
	private CLabel txtLinerId;

	private CLabel txtLinerTime;

	private CLabel txtLinerType;

	private CLabel txtCargrade;

	private CLabel txtCheckName;

	/**
	 * Value labels such as this one are built in createLiner and get fixed text at its end.
	 */
	private CLabel txtSeatNum;

	/**
	 * Shown in red; the second setForeground in createLiner overrides the system font colour.
	 */
	private CLabel txtSaleNum;

	private CLabel txtFreeNum;

	private CLabel txtUnsaleNum;

	private CLabel txtCheckNum;

	private CLabel txtUncheckNum;

	/**
	 * Assigned in createSeat; refreshMethod dereferences it, so refreshMethod relies on the
	 * constructor having finished.
	 */
	private SeatBar seatBar;

	/**
	 * Create the composite.
	 * 
	 * @param scrolled
	 * @param style
	 */
	public QueryUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		// INHERIT_FORCE makes every child draw on this composite's background, so the nested
		// composites and labels all show BACK_COLOR_DETAIL without setting it themselves.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());

		// 班次消息
		lbMessage = new CLabel(this, style);
		// The message strip spans the full width at the top; every region below is attached to the
		// one above it.
		FormData formData = new FormData();
		formData.left = new FormAttachment(0);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);

		Composite compLiner = createLiner();
		compLiner.setLayout(new FormLayout());
		formData = new FormData();
		// The liner panel starts right under the 50-pixel strip; it has no bottom attachment, so
		// its height is its preferred size.
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		compLiner.setLayoutData(formData);

		Composite compSeat = createSeat();
		compSeat.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(compLiner, 0);
		formData.left = new FormAttachment(0);
		// The seat panel takes whatever is left between the liner panel and 69 pixels above the
		// bottom, e.g. a 700-pixel-high composite with the liner panel ending at 250 leaves 700 -
		// 69 - 250 = 381 pixels.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compSeat.setLayoutData(formData);

		// 按钮
		Composite compButton = createButton();
		formData = new FormData();
		// Top and bottom attachments squeeze the button row into the 69-pixel strip; with no left
		// attachment its width is its preferred size, and its right edge sits 35 pixels in from
		// the right.
		formData.top = new FormAttachment(compSeat, 0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}

	/**
	 * 车次信息
	 * 
	 */
	private Composite createLiner() {
		// Builds the liner section: a title, a separator line, and a grid of two rows of
		// caption/value pairs.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		// 标题“班次信息”
		CLabel lbLiner = new CLabel(composite, SWT.NONE);
		lbLiner.setText("班次信息");
		lbLiner.setFont(DriverFinal.FORM_FONT);
		lbLiner.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// The negative offset raises the title 3 pixels above the panel's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbLiner.setLayoutData(formData);

		// 画分割线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLiner, 1);
		formData.left = new FormAttachment(0, 10);
		// A bordered label with zero height leaves only its border visible, which draws the
		// separator as a thin line inset 10 pixels on each side.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		// 车次信息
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
		// lbLinerId anchors the grid: every first-row control aligns its top with it, and the
		// second row is placed 10 pixels below it.
		data.top = new FormAttachment(0, 10);
		data.left = new FormAttachment(0, 10);
		lbLinerId.setLayoutData(data);

		txtLinerId = new CLabel(groupLiner, SWT.NONE);
		txtLinerId.setFont(DriverFinal.GRID_FONT);
		txtLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		data.left = new FormAttachment(lbLinerId, 10);
		// Each value label has a fixed width of 115, so the caption that follows it lands at a
		// predictable x whatever text is shown.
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
		// The car-type caption gets a 30-pixel gap instead of 10, widening the space before the
		// last two first-row pairs.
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

		CLabel lbSeatNum = new CLabel(groupLiner, SWT.NONE);
		lbSeatNum.setText("座位数");
		lbSeatNum.setFont(DriverFinal.GRID_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLinerId, 10);
		// Right-aligning the second-row caption with the caption above it makes the caption
		// columns share a right edge.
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
		// Attaching to lbLinerId with offset 10 gives the same top as lbSeatNum, keeping this
		// caption on the second row.
		data.top = new FormAttachment(lbLinerId, 10);
		data.left = new FormAttachment(txtSeatNum, 10);
		lbSaleNum.setLayoutData(data);

		txtSaleNum = new CLabel(groupLiner, SWT.NONE);
		txtSaleNum.setFont(DriverFinal.GRID_FONT);
		txtSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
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
		// Aligned to the right edge of the first row's liner-type caption so this pair sits in
		// that column.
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
		// Aligned to the car-type caption's right edge, continuing the column layout of the first
		// row.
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
		// Aligned to the check-gate caption's right edge; this is the last second-row caption that
		// has a first-row counterpart.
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
		// The second row has six pairs against the first row's five, so this extra pair follows
		// the check-count value and reaches past the first row's last column.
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

		// Fixed sample values; they satisfy seats = sold + free + remaining (5 = 3 + 1 + 1) and
		// sold = checked + unchecked (3 = 0 + 3).
		txtLinerId.setText("5105");
		txtLinerTime.setText("15:30");
		txtLinerType.setText("加班");
		txtCargrade.setText("小型轿车");
		txtCheckName.setText("1检票口");
		txtSeatNum.setText("5");
		txtSaleNum.setText("3");
		txtFreeNum.setText("1");
		txtUnsaleNum.setText("1");
		txtCheckNum.setText("0");
		txtUncheckNum.setText("3");
		return composite;
	}

	/**
	 * 座位信息
	 * 
	 */
	private Composite createSeat() {
		// Builds the seat section with the same title and separator pattern as createLiner, then a
		// bordered area holding the seat bar.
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

		// 画分割线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbSeat, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		// 座位信息
		Composite groupSeat = new Composite(composite, SWT.BORDER);
		groupSeat.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupSeat.setLayoutData(formData);

		Composite compBar = new Composite(groupSeat, SWT.NONE);
		// FillLayout makes the single SeatBar child fill compBar, whose 10-pixel right and bottom
		// insets keep it off groupSeat's border.
		compBar.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		compBar.setLayoutData(formData);

		List<SeatInfo> seatInfos = new ArrayList<SeatInfo>();
		// Generates seventy records with ids "1" to "70" (i = 0 gives "1"), each with the same
		// state, station and fare type.
		for (int i = 0; i < 70; i++) {
			SeatInfo seatInfo = new SeatInfo();
			seatInfo.setSeatId(String.valueOf(i + 1));
			seatInfo.setSeatState("未售");
			seatInfo.setStationName("成都");
			seatInfo.setFaretypeName("免票");
			seatInfos.add(seatInfo);
		}

		// The bar is built directly inside compBar; keeping it in the field lets refreshMethod
		// reach it later.
		seatBar = new SeatBar(compBar, seatInfos, SWT.NONE);

		return composite;
	}

	/**
	 * 创建按钮
	 * 
	 */
	private Composite createButton() {
		// Buttons are laid out left to right with 10 pixels between them.
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

		// This module describes the refresh button and is handed to ButtonBar; it names
		// refreshMethod and carries this instance as its object.
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("班次查询");
		module.setRightName("刷 新");
		module.setModuleType("button");
		module.setModuleClass("refreshMethod");
		module.setObject(this);
		module.setModuleIcon("images/driver/refresh.png");

		ButtonBar btnRefresh = new ButtonBar(composite, module, SWT.NONE);

		RowData rowData = new RowData();
		// Each button is sized at 180 by 70 through its RowData.
		rowData.width = 180;
		rowData.height = 70;
		btnRefresh.setLayoutData(rowData);

		// A new ModuleInfo is created rather than reusing the first one, so the refresh button's
		// module keeps its own values; this one names DesktopUi as its class and sets no type or
		// object.
		module = new ModuleInfo();
		module.setModuleName("班次查询");
		module.setRightName("主 页");
		module.setModuleClass(DesktopUi.class.getName());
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
		// Gives the seat bar back the data it already holds, so it shows its current records
		// again; no new records are produced here.
		seatBar.setData(seatBar.getData());
	}
}
