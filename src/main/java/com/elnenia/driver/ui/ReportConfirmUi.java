/*
 * Builds a confirmation panel inside a shell: a full-width heading, a bordered box of six value
 * labels for car, driver and liner fields, and a row of two buttons. The constructor lays out the
 * heading, calls createReport to create and assign the txt value labels, fills them from the
 * passed CarInfo, DriverInfo and LinerInfo, then adds the buttons from createButton. Each button's
 * ModuleInfo names confirmMethod or closeMethod as its module class and this panel as its object.
 * Both of those methods empty MainUi.shells and close the parent shell.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.LinerInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ReportConfirmUi extends Composite {
	private Shell parent;
	/**
	 * Initialised to this panel and handed to both button modules in createButton, so both modules
	 * carry the object that defines confirmMethod and closeMethod.
	 */
	private Object object = this;
	private Control control;
	private String methodName;
	private String rfidType;
	/**
	 * Value labels for the six fields; they stay null until createReport has run.
	 */
	private CLabel txtCarNumber;
	private CLabel txtDriverName;
	private CLabel txtLinerId;
	private CLabel txtLinerTime;
	private CLabel txtSaleNum;
	private CLabel txtCheckName;
	
	/**
	 * carInfo, driverInfo and linerInfo are dereferenced directly to fill the value labels, so a
	 * null for any of them throws NullPointerException while the panel is being built.
	 */
	public ReportConfirmUi(Shell parent,Object obj,Control control,String methodName,CarInfo carInfo,
			DriverInfo driverInfo,LinerInfo linerInfo,int style) {
		super(parent, style);
		this.parent = parent;
		this.control = control;
		this.methodName = methodName;
		setLayout(new FormLayout());
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes children such as the report box and the button row draw this panel's
		// background unless they set their own, as the heading label does.
		setBackgroundMode(SWT.INHERIT_FORCE);
		
		CLabel lbTitleName = new CLabel(this, SWT.CENTER);
		lbTitleName.setText("\u73ed\u6b21\u62a5\u73ed\u786e\u8ba4");
		lbTitleName.setBackground(DriverFinal.BACK_COLOR_TITLE);
		lbTitleName.setFont(DriverFinal.KEY_FONT);
		lbTitleName.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = 70;
		formData.right = new FormAttachment(100);
		lbTitleName.setLayoutData(formData);
		
		Composite composite = new Composite(this, SWT.BORDER);
		composite.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbTitleName,0);
		// Offsets of -2 and +2 push the box two pixels past each side of the panel, so its left
		// and right border lines fall outside the visible area while the top and bottom borders
		// stay.
		formData.left = new FormAttachment(0,-2);
		formData.right = new FormAttachment(100,2);
		formData.height = 135;
		composite.setLayoutData(formData);
		// Must come before the setText calls below, because this call is what assigns the txt
		// fields; calling setText first would throw NullPointerException.
		createReport(composite);
		// 填入传入的车辆、驾驶员和班次
		txtCarNumber.setText(carInfo.getCarNumber());
		txtDriverName.setText(driverInfo.getDriverName());
		txtLinerId.setText(linerInfo.getLinerId());
		txtLinerTime.setText(linerInfo.getLinerTime());
		txtSaleNum.setText(String.valueOf(linerInfo.getSaleNum()));
		txtCheckName.setText(linerInfo.getCheckName());
		
		Composite compButton = createButton();
		formData = new FormData();
		// Placed 10 pixels below the report box with its right edge 55 pixels in from the panel's
		// right; with no left attachment it takes its preferred width.
		formData.top = new FormAttachment(composite,10);
		formData.right = new FormAttachment(100,-55);
		formData.height = 76;
		compButton.setLayoutData(formData);
	}

	/**
	 * Lays out three rows of caption/value pairs in two columns inside the given composite and
	 * returns that same composite. Left-column captions right-align with lbCarNumber and
	 * right-column captions with lbDriverName, so captions of different lengths end at the same x;
	 * each value label is 180 pixels wide, 10 pixels right of its caption and top-aligned with it.
	 */
	private Composite createReport(Composite composite) {
		CLabel lbCarNumber = new CLabel(composite, SWT.NONE);
		lbCarNumber.setText("\u8f66\u724c\u53f7\u7801");
		lbCarNumber.setFont(DriverFinal.KEY_FONT);
		lbCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 15);
		formData.left = new FormAttachment(0, 20);
		lbCarNumber.setLayoutData(formData);
		
		txtCarNumber = new CLabel(composite, SWT.BORDER);
		txtCarNumber.setFont(DriverFinal.KEY_FONT);
		txtCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbCarNumber, 0, SWT.TOP);
		formData.left = new FormAttachment(lbCarNumber, 10);
		formData.width = 180;
		txtCarNumber.setLayoutData(formData);
		
		CLabel lbDriverName = new CLabel(composite, SWT.NONE);
		lbDriverName.setText("\u9a7e\u9a76\u5458");
		lbDriverName.setFont(DriverFinal.KEY_FONT);
		lbDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbCarNumber, 0, SWT.TOP);
		formData.left = new FormAttachment(txtCarNumber, 20);
		lbDriverName.setLayoutData(formData);
		
		txtDriverName = new CLabel(composite, SWT.BORDER);
		txtDriverName.setFont(DriverFinal.KEY_FONT);
		txtDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDriverName, 10);
		formData.width = 180;
		txtDriverName.setLayoutData(formData);

		CLabel lbLinerId = new CLabel(composite, SWT.NONE);
		lbLinerId.setText("\u73ed\u6b21\u53f7");
		lbLinerId.setFont(DriverFinal.KEY_FONT);
		lbLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		// Second row sits 10 pixels below lbCarNumber and matches its right edge, so txtLinerId
		// starts at the same x as txtCarNumber.
		formData.top = new FormAttachment(lbCarNumber,10);
		formData.right = new FormAttachment(lbCarNumber,0,SWT.RIGHT);
		lbLinerId.setLayoutData(formData);
		
		txtLinerId = new CLabel(composite, SWT.BORDER);
		txtLinerId.setFont(DriverFinal.KEY_FONT);
		txtLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData.left = new FormAttachment(lbLinerId, 10);
		formData.width = 180;
		txtLinerId.setLayoutData(formData);
		
		CLabel lbLinerTime = new CLabel(composite, SWT.NONE);
		lbLinerTime.setText("\u65f6\u95f4");
		lbLinerTime.setFont(DriverFinal.KEY_FONT);
		lbLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbCarNumber,10);
		// Right-aligned to lbDriverName rather than left-attached, so txtLinerTime lands directly
		// under txtDriverName.
		formData.right = new FormAttachment(lbDriverName,0,SWT.RIGHT);
		lbLinerTime.setLayoutData(formData);
		
		txtLinerTime = new CLabel(composite, SWT.BORDER);
		txtLinerTime.setFont(DriverFinal.KEY_FONT);
		txtLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbLinerTime, 0, SWT.TOP);
		formData.left = new FormAttachment(lbLinerTime, 10);
		formData.width = 180;
		txtLinerTime.setLayoutData(formData);
		
		CLabel lbSaleNum = new CLabel(composite, SWT.NONE);
		lbSaleNum.setText("\u552e\u7968\u6570\u91cf");
		lbSaleNum.setFont(DriverFinal.KEY_FONT);
		lbSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbLinerId,10);
		formData.right = new FormAttachment(lbCarNumber,0,SWT.RIGHT);
		lbSaleNum.setLayoutData(formData);
		
		txtSaleNum = new CLabel(composite, SWT.BORDER);
		txtSaleNum.setFont(DriverFinal.KEY_FONT);
		txtSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbSaleNum, 0, SWT.TOP);
		formData.left = new FormAttachment(lbSaleNum, 10);
		formData.width = 180;
		txtSaleNum.setLayoutData(formData);
		
		CLabel lbCheckName = new CLabel(composite, SWT.NONE);
		lbCheckName.setText("\u68c0\u7968\u53e3");
		lbCheckName.setFont(DriverFinal.KEY_FONT);
		lbCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbSaleNum, 0, SWT.TOP);
		formData.right = new FormAttachment(lbDriverName,0,SWT.RIGHT);
		lbCheckName.setLayoutData(formData);
		
		txtCheckName = new CLabel(composite, SWT.BORDER);
		txtCheckName.setFont(DriverFinal.KEY_FONT);
		txtCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbCheckName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbCheckName, 10);
		formData.width = 180;
		txtCheckName.setLayoutData(formData);
		
		return composite;
	}
	
	/**
	 * Builds a row of two 180 by 70 buttons spaced 10 pixels apart; both modules have type button
	 * and the object field as object, differing only in text, icon and the method named as module
	 * class.
	 */
	private Composite createButton(){
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		ModuleInfo module = new ModuleInfo();
		module.setRightName("\u786e \u8ba4");
		module.setModuleType("button");
		module.setModuleClass("confirmMethod");
		module.setObject(object);
		module.setModuleIcon("images/driver/confirm.png");
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnConfirm.setLayoutData(rowData);
		
		module = new ModuleInfo();
		module.setRightName("\u5173 \u95ed");
		module.setModuleType("button");
		module.setModuleClass("closeMethod");
		module.setObject(object);
		module.setModuleIcon("images/driver/close.png");
		ButtonBar btnClose = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnClose.setLayoutData(rowData);
		
		return composite;
	}
	
	/**
	 * Empties MainUi.shells and then closes the parent shell; the size check skips the loop when
	 * the collection is null or already empty.
	 */
	public void confirmMethod(){
		if(MainUi.shells != null && MainUi.shells.size() > 0){
			// Counting down means each remove(j) takes the current last element, so no index goes
			// out of range as the collection shrinks; a forward loop with remove(j) would skip
			// every other entry.
			for(int j=MainUi.shells.size()-1;j>=0;j--){
				MainUi.shells.remove(j);
			}
		}
		parent.close();
	}
	
	/**
	 * Same steps as confirmMethod, so either button ends the dialog the same way.
	 */
	public void closeMethod(){
		if(MainUi.shells != null && MainUi.shells.size() > 0){
			for(int j=MainUi.shells.size()-1;j>=0;j--){
				MainUi.shells.remove(j);
			}
		}
		parent.close();
	}
	
	/**
	 * Opens the panel alone in a 725 by 545 shell with null obj and control and freshly built
	 * model objects, then runs the SWT event loop until the shell is disposed.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(725, 545);
		shell.setText("SWT Application");
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		ReportConfirmUi confirmUi = new ReportConfirmUi(shell, null, null, "\u73ed\u6b21\u62a5\u73ed", new CarInfo(), new DriverInfo(), new LinerInfo(), SWT.NONE);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		confirmUi.setLayoutData(formData);
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
