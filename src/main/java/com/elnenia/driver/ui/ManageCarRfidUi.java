/*
 * Shows one vehicle's plate, seat count, type and route from the CarInfo passed to the
 * constructor. Below them sits an RfidBar built from the cards that TransFinal.queryCards returns
 * for that plate under the "car" type. The constructor stores carInfo first, then stacks a message
 * label, a detail area filled by createCar, and a bar with back and home entries. Nothing is
 * edited here: carInfo is read once during construction.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.TransFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.CardInfo;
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
 * 车辆RFID信息
 */
public class ManageCarRfidUi extends Composite {

	/**
	 * Top status line; only its initial prompt is set in this class.
	 */
	private CLabel lbMessage;
	/**
	 * Read only by createCar during construction, so it must be non-null, and so must its four
	 * shown fields, because SWT Label.setText rejects null with IllegalArgumentException.
	 */
	private CarInfo carInfo;

	/**
	 * 默认构造函数
	 */
	public ManageCarRfidUi(ScrolledComposite scrolled,CarInfo carInfo, int style) {
		super(scrolled, style);
		// Must be assigned before createCar is called below, which reads it.
		this.carInfo = carInfo;
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
		//提示信息
		lbMessage = new CLabel(this,SWT.LEFT);
		lbMessage.setFont(DriverFinal.FORM_FONT);//设置字体
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left =new FormAttachment(0, 50);
		formData.top =new FormAttachment(0, 0);
		formData.height = 50;
		formData.right =new FormAttachment(100, 0);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请选择证件项注册RFID");
		
		//建立卡信息区域
		Composite detail = new Composite(this, style);
		detail.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0, 0);
		// Leaves a 69-pixel strip at the bottom; the button bar's top is attached to this area's
		// bottom edge.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100, 0);
		detail.setLayoutData(formData);
		
		//车辆信息
		Composite compCar = createCar(detail);
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(0, 0);
		formData.bottom = new FormAttachment(100, 0);
		formData.right = new FormAttachment(100, 0);
		// All four edges sit on the parent's bounds, so the car area fills detail entirely.
		compCar.setLayoutData(formData);
				
		//建立按钮栏
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(detail, 0);
		formData.bottom = new FormAttachment(100, 0);
		// With no left attachment, the bar keeps its preferred width and sits 35 pixels in from
		// the right.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}

	/**
	 * 建立车辆信息区域
	 * @param detail
	 * @return
	 */
	private Composite createCar(Composite detail) {
		//车辆信息
		Composite composite = new Composite(detail, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbCar = new CLabel(composite, SWT.NONE);
		lbCar.setText("车辆RFID信息");
		lbCar.setFont(DriverFinal.FORM_FONT);
		lbCar.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// The -3 offset lifts the heading slightly above the top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbCar.setLayoutData(formData);
		
		//分隔线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbCar, 1);
		formData.left = new FormAttachment(0, 10);
		// A zero-height bordered label draws as a thin horizontal rule between the 10-pixel
		// margins.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupCar = new Composite(composite, SWT.NONE);
		groupCar.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 5);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		groupCar.setLayoutData(formData);
		
		Label lbCarNumber = new Label(groupCar, SWT.NONE);
		lbCarNumber.setFont(DriverFinal.FORM_FONT);
		lbCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbCarNumber.setText("车牌号码");
		formData = new FormData();
		formData.top =new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 20);
		lbCarNumber.setLayoutData(formData);
		
		Label txtCarNumber = new Label(groupCar,SWT.NONE);
        txtCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
        txtCarNumber.setFont(DriverFinal.FORM_FONT);
		formData = new FormData();
		// Every label and value in this row takes its top from lbCarNumber's top, so they line up,
		// and each one's left edge chains 10 px after the item before it.
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(lbCarNumber, 10);
		// Value labels get a fixed 200-pixel width, so long text is clipped rather than pushing
		// the next pair to the right.
		formData.width = 200;
		txtCarNumber.setLayoutData(formData);
		
		Label lbSeatNum = new Label(groupCar, SWT.NONE);
		lbSeatNum.setFont(DriverFinal.FORM_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSeatNum.setText("座位数");
		formData = new FormData();
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(txtCarNumber, 10);
		lbSeatNum.setLayoutData(formData);
		
		Label txtSeatNum = new Label(groupCar,SWT.NONE);
        txtSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
        txtSeatNum.setFont(DriverFinal.FORM_FONT);
		formData = new FormData();
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(lbSeatNum, 10);
		formData.width = 200;
		txtSeatNum.setLayoutData(formData);
		
		Label lbCargrade = new Label(groupCar, SWT.NONE);
		lbCargrade.setFont(DriverFinal.FORM_FONT);
		lbCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbCargrade.setText("车型");
		formData = new FormData();
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(txtSeatNum, 10);
		lbCargrade.setLayoutData(formData);
		
		Label txtCargrade = new Label(groupCar,SWT.NONE);
        txtCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
        txtCargrade.setFont(DriverFinal.FORM_FONT);
		formData = new FormData();
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(lbCargrade, 10);
		formData.width = 200;
		txtCargrade.setLayoutData(formData);
		
		Label lbRouteName = new Label(groupCar, SWT.NONE);
		lbRouteName.setFont(DriverFinal.FORM_FONT);
		lbRouteName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbRouteName.setText("经营线路");
		formData = new FormData();
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(txtCargrade, 10);
		lbRouteName.setLayoutData(formData);
		
		Label txtRouteName = new Label(groupCar,SWT.NONE);
        txtRouteName.setForeground(DriverFinal.FONT_COLOR_SYS);
        txtRouteName.setFont(DriverFinal.FORM_FONT);
		formData = new FormData();
		formData.top =new FormAttachment(lbCarNumber, 0,SWT.TOP);
		formData.left = new FormAttachment(lbRouteName, 10);
		formData.width = 200;
		txtRouteName.setLayoutData(formData);
		

		//展示卡列表
		Composite compBar = new Composite(groupCar, SWT.NONE);
		compBar.setLayout(new FillLayout());
		formData = new FormData();
		// Sits 10 px below the row and fills the rest of groupCar; FillLayout stretches its only
		// child, the RfidBar, over the whole area.
		formData.top = new FormAttachment(lbCarNumber, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		compBar.setLayoutData(formData);
		
		//显示信息
		txtCarNumber.setText(carInfo.getCarNumber());
		txtSeatNum.setText(carInfo.getSeatNumber());
		txtCargrade.setText(carInfo.getCargrade());
		txtRouteName.setText(carInfo.getRouteName());
		
		//查询卡信息
		List<CardInfo> cardinfos = TransFinal.queryCards("car", carInfo.getCarNumber());
		// No reference is kept; creating the widget with compBar as parent is enough to place it
		// there.
		new RfidBar(compBar, carInfo, "car", cardinfos, SWT.BORDER);
		
		return composite;
	}
	
	/**
	 * 建立按钮区域
	 * @return
	 */
	private Composite createButton(){
		Composite composite = new Composite(this, SWT.NONE);
		
		RowLayout rowLayout = new RowLayout();
        rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		//返回按钮
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("车辆RFID");//父模块中文名称
		module.setRightName("返 回");//模块中文名称
		module.setModuleClass("com.elnenia.driver.ui.ManageRightUi");//UI处理类
		module.setModuleIcon("images/driver/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);
		
		//主页按钮
		module = new ModuleInfo();
		module.setModuleName("车辆RFID");//父模块中文名称
		module.setRightName("主 页");//模块中文名称
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");//UI处理类
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		
		return composite;
	}
	
}
