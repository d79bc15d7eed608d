/*
 * Builds the RFID detail screen for one driver. The constructor stacks a 50-pixel message label, a
 * detail area and a right-aligned button row in a FormLayout. createDriver fills the detail area
 * with a title, a separator, one row of the driver's name, sex, driving type and status, and an
 * RfidBar below it. That bar is fed with the cards that TransFinal.queryCards returns for the
 * driver's id number. createButton adds the back and home buttons, which are set up only through
 * ModuleInfo values.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.TransFinal;
import com.elnenia.driver.model.CardInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.RfidBar;
import com.elnenia.util.SWTResourceManager;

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
 * 司机卡明细信息.
 */
public class ManageDriverRfidUi extends Composite {
	
	// 界面操作结果显示
	private CLabel lbMessage;
	
	// 司机实体
	private DriverInfo driverInfo;
	
	/**
	 * The three areas are attached top to bottom, and each one refers to the control built before
	 * it. driverInfo is stored before createDriver runs because createDriver reads the driver's
	 * fields and id number from it.
	 */
	public ManageDriverRfidUi(ScrolledComposite scrolled, 
			                  DriverInfo driverInfo,
			                  int style) {
		super(scrolled, style);
		this.driverInfo = driverInfo;
		// INHERIT_DEFAULT makes child controls that set no background of their own draw with this
		// panel's detail background colour.
		this.setBackgroundMode(SWT.INHERIT_DEFAULT);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());
		
		// 操作结果
		lbMessage = new CLabel(this, SWT.LEFT);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		// The message starts 50 pixels in from the left, spans to the right edge and has a fixed
		// height of 50 pixels.
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请选择证件项注册RFID");
		
		// 明细界面
		final Composite detail = new Composite(this, style);
		detail.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// The area stops 69 pixels above the bottom and leaves that strip to the button row. The
		// button row is attached between this area's bottom and the panel's bottom.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		detail.setLayoutData(formData);
		
		// 司机信息
		Composite compDriver = createDriver(detail);
		formData = new FormData();
		// The driver block is attached on all four sides, so it fills the whole detail area.
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		compDriver.setLayoutData(formData);
		
		// 按钮项
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(detail, 0);
		formData.bottom = new FormAttachment(100);
		// There is no left attachment, so the button row keeps its preferred width and sits 35
		// pixels in from the right edge.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
		
	}
	
	/**
	 * Returns the outer composite without layout data; the caller attaches it. Every text shown
	 * here comes from driverInfo and from the card query, so the screen does not refresh after it
	 * is built.
	 */
	private Composite createDriver(Composite detail) {
		Composite composite = new Composite(detail, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		// 标题
		CLabel lbDriver = new CLabel(composite, SWT.NONE);
		lbDriver.setText("驾驶员RFID信息");
		lbDriver.setFont(DriverFinal.FORM_FONT);
		lbDriver.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// The negative offset lifts the title 3 pixels above the composite's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbDriver.setLayoutData(formData);
		
		// 添加分割线
		final Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbDriver, 1);
		formData.left = new FormAttachment(0, 10);
		// With a height of 0, only the border of this SWT.BORDER label is drawn, which gives a
		// horizontal rule inset 10 pixels on each side.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		// 司机信息列表
		Composite groupDriver = new Composite(composite, SWT.NONE);
		groupDriver.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 5);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		formData.bottom = new FormAttachment(100);
		groupDriver.setLayoutData(formData);
		
		Label lbDriverName = new Label(groupDriver, SWT.NONE);
		lbDriverName.setFont(DriverFinal.FORM_FONT);
		lbDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDriverName.setText("驾驶员姓名");
		formData = new FormData();
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 20);
		lbDriverName.setLayoutData(formData);
		
		Label txtDriverName = new Label(groupDriver, SWT.NONE);
		txtDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDriverName.setFont(DriverFinal.FORM_FONT);
		// SWT's Label.setText throws IllegalArgumentException for null, so the name, sex, driving
		// type and status returned by driverInfo must all be non-null.
		txtDriverName.setText(driverInfo.getDriverName());
		formData = new FormData();
		// Every caption and value is top-aligned with the name caption, so all four pairs share
		// one row. Each value is 200 pixels wide and the next caption starts 10 pixels after it.
		// For example, the sex caption begins at 20 + captionWidth + 10 + 200 + 10 from the
		// group's left edge.
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDriverName, 10);
		formData.width = 200;
		txtDriverName.setLayoutData(formData);
		
		Label lbSex = new Label(groupDriver, SWT.NONE);
		lbSex.setFont(DriverFinal.FORM_FONT);
		lbSex.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSex.setText("性别");
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(txtDriverName, 10);
		lbSex.setLayoutData(formData);
		
		Label txtSex = new Label(groupDriver, SWT.NONE);
		txtSex.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtSex.setFont(DriverFinal.FORM_FONT);
		txtSex.setText(driverInfo.getSex());
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbSex, 10);
		formData.width = 200;
		txtSex.setLayoutData(formData);
		
		Label lbDrivingType = new Label(groupDriver, SWT.NONE);
		lbDrivingType.setFont(DriverFinal.FORM_FONT);
		lbDrivingType.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDrivingType.setText("驾照类型");
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(txtSex, 10);
		lbDrivingType.setLayoutData(formData);
		
		Label txtDrivingType = new Label(groupDriver, SWT.NONE);
		txtDrivingType.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDrivingType.setFont(DriverFinal.FORM_FONT);
		txtDrivingType.setText(driverInfo.getDrivingType());
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDrivingType, 10);
		formData.width = 200;
		txtDrivingType.setLayoutData(formData);
		
		Label lbDriverStatus = new Label(groupDriver, SWT.NONE);
		lbDriverStatus.setFont(DriverFinal.FORM_FONT);
		lbDriverStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDriverStatus.setText("驾驶员状态");
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(txtDrivingType, 10);
		lbDriverStatus.setLayoutData(formData);
		
		Label txtDriverStatus = new Label(groupDriver, SWT.NONE);
		txtDriverStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDriverStatus.setFont(DriverFinal.FORM_FONT);
		txtDriverStatus.setText(driverInfo.getDriverStatus());
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDriverStatus, 10);
		formData.width = 200;
		txtDriverStatus.setLayoutData(formData);
		
		Composite compBar = new Composite(groupDriver, SWT.NONE);
		compBar.setLayout(new FillLayout());
		formData = new FormData();
		// The bar starts 10 pixels below the row and takes all the remaining height, with a
		// 10-pixel inset on the left, right and bottom. Its FillLayout stretches the RfidBar over
		// that space.
		formData.top = new FormAttachment(lbDriverName, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		compBar.setLayoutData(formData);
		
		// Cards are looked up with the type string "driver" and the driver's id number. The same
		// type string, the driver and the resulting list are then passed to the RfidBar.
		List<CardInfo> cardinfos = TransFinal.queryCards("driver", this.driverInfo.getIdNumber());
		// 展示ＲＦＩＤ
		new RfidBar(compBar, driverInfo, "driver", cardinfos, SWT.BORDER);

		return composite;		
	}
	
	/**
	 * Lays out two 180x70 buttons in a RowLayout with 10 pixels between them. Each ModuleInfo
	 * carries a shared module name, a caption, an icon path and, as module class, the fully
	 * qualified name of a screen class. Unlike the query button in ManageDriverUi, no module type
	 * or target object is set.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		
		// 初始化布局数据
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		// 返回
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("驾驶员RFID");
		module.setRightName("返 回");
		module.setModuleClass("com.elnenia.driver.ui.ManageRightUi");
		module.setModuleIcon("images/driver/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);

		// 主页
		module = new ModuleInfo();
		module.setModuleName("驾驶员RFID");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		
		// Returned without layout data; the constructor attaches it to the bottom right.
		return composite;
	}



}
