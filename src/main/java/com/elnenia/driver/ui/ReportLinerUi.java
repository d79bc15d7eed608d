/*
 * Builds a paged liner list inside a ScrolledComposite: a prompt label at the top, a bordered area
 * holding one LinerBar, and a row of three buttons at the bottom. createLiner fills linerinfos
 * with nine entries and hands the first page to the LinerBar. backMethod and nextMethod move
 * pageNo and pass the matching slice from page to linerBar.setData. The two paging buttons name
 * those methods as module class with this panel as object, while the third names a class and sets
 * no object.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.LinerInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.LinerBar;
import com.elnenia.util.SWTResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ReportLinerUi extends Composite {
	private CLabel lbMessage;
	
	private CarInfo carInfo;
	private DriverInfo driverInfo;
	
	/**
	 * Page slices are subList views of this list, so it must not be structurally changed while
	 * linerBar holds a page, or that view fails on its next use.
	 */
	private List<LinerInfo> linerinfos = new ArrayList<LinerInfo>();
	private LinerBar linerBar;
	// 当前页码和每页班次数
	private int pageNo = 1;
	/**
	 * pageNo is 1-based and limit is the page size; with the nine entries from createLiner, page 1
	 * covers indices 0 to 4 and page 2 covers indices 5 to 8.
	 */
	private int limit = 5;
	
	public ReportLinerUi(ScrolledComposite scrolled, CarInfo carInfo,DriverInfo driverInfo,int style) {
		super(scrolled, style);
		this.carInfo = carInfo;
		this.driverInfo = driverInfo;
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());
		
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("\u8bf7\u9009\u62e9\u73ed\u6b21\u62a5\u73ed");
		
		Composite compLiner = createLiner();
		compLiner.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage,0);
		formData.left = new FormAttachment(0);
		// The list area stops 69 pixels above the bottom, leaving that band for the button row
		// attached below it.
		formData.bottom = new FormAttachment(100,-69);
		formData.right = new FormAttachment(100);
		compLiner.setLayoutData(formData);
		
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compLiner,0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100,-35);
		compButton.setLayoutData(formData);
	}

	/**
	 * Creates a heading, a zero-height bordered Label that draws only as a horizontal rule, and a
	 * bordered group with a one-column grid holding the LinerBar. linerinfos must be filled before
	 * the LinerBar is created, because page(pageNo) slices it.
	 */
	private Composite createLiner() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbLiner = new CLabel(composite, SWT.NONE);
		lbLiner.setText("\u73ed\u6b21\u4fe1\u606f");
		lbLiner.setFont(DriverFinal.FORM_FONT);
		lbLiner.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0,-3);
		formData.left = new FormAttachment(0,10);
		lbLiner.setLayoutData(formData);
		
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLiner,1);
		formData.left = new FormAttachment(0,10);
		formData.height = 0;
		formData.right = new FormAttachment(100,-10);
		lbLine.setLayoutData(formData);
		
		Composite groupLiner = new Composite(composite, SWT.BORDER);
		groupLiner.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine,10);
		formData.left = new FormAttachment(0,10);
		formData.right = new FormAttachment(100,-10);
		formData.bottom = new FormAttachment(100,-10);
		groupLiner.setLayoutData(formData);

		Composite compLiner = new Composite(groupLiner, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, true);
		// Negative margins pull the LinerBar 5 pixels up and to the left, toward the group's
		// border.
		gridLayout.marginTop = -5;
		gridLayout.marginLeft = -5;
		compLiner.setLayout(gridLayout);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100,-10);
		formData.bottom = new FormAttachment(100,-10);
		compLiner.setLayoutData(formData);
		
		// Nine entries with sequence numbers 0 through 8 and otherwise identical fields.
		for(int i=0;i < 9 ;i++){
			LinerInfo linerinfo = new LinerInfo();
			linerinfo.setLinerSeq(String.valueOf(i));
			linerinfo.setLinerId("5105");
			linerinfo.setLinerTime("12:22");
			linerinfo.setLinerType("\u666e\u901a");
			linerinfo.setCargrade("\u5c0f\u578b\u6c7d\u8f66");
			linerinfo.setSeatNum(5);
			linerinfo.setSaleNum(2);
			linerinfo.setFreeNum(1);
			linerinfo.setCheckName("1\u68c0\u7968\u53e3");
			linerinfos.add(linerinfo);
		}
		
		linerBar = new LinerBar(compLiner, carInfo, driverInfo, page(pageNo), SWT.NONE);
		
		return composite;
	}
	
	/**
	 * Three 180 by 70 buttons spaced 10 pixels apart. The paging buttons carry this panel as
	 * object with backMethod or nextMethod as module class; the last one carries a fully qualified
	 * class name and sets neither type nor object.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("\u73ed\u6b21\u4fe1\u606f");
		module.setRightName("\u4e0a \u9875");
		module.setModuleType("button");
		module.setModuleClass("backMethod");
		module.setObject(this);
		module.setModuleIcon("images/driver/upward.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);

		module = new ModuleInfo();
		module.setModuleName("\u73ed\u6b21\u4fe1\u606f");
		module.setRightName("\u4e0b \u9875");
		module.setModuleType("button");
		module.setModuleClass("nextMethod");
		module.setObject(this);
		module.setModuleIcon("images/driver/next.png");
		ButtonBar btnNext = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnNext.setLayoutData(rowData);
		
		module = new ModuleInfo();
		module.setModuleName("\u73ed\u6b21\u4fe1\u606f");
		module.setRightName("\u4e3b \u9875");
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
	 * 上页
	 */
	public void backMethod() {
		// The guard keeps pageNo at 1 or more, and the pre-decrement changes pageNo before page
		// reads it: from page 2 it shows indices 0 to 4.
		if (pageNo > 1) {
			linerBar.setData(page(--pageNo));
		}
	}
	
	/**
	 * 下页
	 */
	public void nextMethod() {
		// Advances only while entries remain past the current page: with 9 entries, 1*5=5<9 moves
		// to page 2, but 2*5=10 is not below 9, so page 2 is the last and page never gets a start
		// index beyond the list size.
		if (pageNo * limit < linerinfos.size()) {
			linerBar.setData(page(++pageNo));
		}
	}
	
	/**
	 * 第page页的班次
	 */
	private List<LinerInfo> page(int page) {
		// Returns a view from (page-1)*limit up to page*limit, capped at the list size: page 2 of
		// 9 entries gives subList(5, 9), four entries, and an empty list gives subList(0, 0).
		return linerinfos.subList((page - 1) * limit, Math.min(page * limit, linerinfos.size()));
	}
}
