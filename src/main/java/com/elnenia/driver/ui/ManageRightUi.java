/*
 * Builds the management menu screen that fills the main scrolled area: a prompt label across the
 * top, a bordered panel of seven RightBar entries in the middle and a button row in a fixed strip
 * at the bottom. The constructor creates the three parts in order and chains their FormData so
 * each part hangs below the one before it. Each entry is described by its own ModuleInfo carrying
 * an icon path, module name, right name and class name. What happens when an entry or button is
 * used is left to RightBar and ButtonBar.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.RightBar;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ManageRightUi extends Composite {
	private CLabel lbMessage;

	public ManageRightUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		// INHERIT_FORCE makes every child draw on this composite's background colour, so the
		// labels and bars below need no background of their own.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());

		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		// The prompt label is indented 50 px from the left, pinned to the top edge and given a
		// fixed 50 px height; the panel below is attached to its bottom.
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请选择要操作的功能");

		Composite compRight = createRight();
		compRight.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// The panel stops 69 px above the bottom edge, and that strip holds the button row, whose
		// top is attached to this panel.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compRight.setLayoutData(formData);

		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compRight, 0);
		formData.bottom = new FormAttachment(100);
		// With no left attachment, the button row takes its preferred width and sits 35 px in from
		// the right edge.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}

	/**
	 * Returns a composite holding a title label, a thin rule and a bordered grid of menu entries;
	 * the constructor positions the returned composite.
	 */
	private Composite createRight() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		CLabel lbRight = new CLabel(composite, SWT.NONE);
		lbRight.setText("管理功能信息");
		lbRight.setFont(DriverFinal.FORM_FONT);
		lbRight.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// The -3 offset lifts the title 3 px above the composite's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbRight.setLayoutData(formData);

		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbRight, 1);
		formData.left = new FormAttachment(0, 10);
		// A zero height leaves only the label's border visible, so it draws as a horizontal rule 1
		// px under the title, inset 10 px on both sides.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		Composite groupRight = new Composite(composite, SWT.BORDER);
		// Eight columns of equal width: the seven entries below fill one row, and the eighth
		// column stays empty.
		groupRight.setLayout(new GridLayout(8, true));
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupRight.setLayoutData(formData);

		// Every entry gets a new ModuleInfo, so no two bars are handed the same settings object.
		ModuleInfo module = new ModuleInfo();
		module.setModuleIcon("images/driver/config.png");
		module.setModuleName("系统管理");
		module.setRightName("系统设置");
		module.setModuleClass("com.elnenia.driver.ui.ManageConfigUi");
		RightBar systemSet = new RightBar(groupRight, module, SWT.NONE);
		GridData gridData = new GridData();
		gridData.widthHint = 150;
		systemSet.setLayoutData(gridData);

		module = new ModuleInfo();
		module.setModuleIcon("images/driver/pause.png");
		module.setModuleName("系统管理");
		module.setRightName("暂停使用");
		module.setModuleClass("com.elnenia.driver.ui.PauseUi");
		// Only this entry calls setCountDown(false); the others keep whatever default ModuleInfo
		// has.
		module.setCountDown(false);
		RightBar stopSet = new RightBar(groupRight, module, SWT.NONE);
		gridData = new GridData();
		gridData.widthHint = 150;
		stopSet.setLayoutData(gridData);

		module = new ModuleInfo();
		module.setModuleIcon("images/driver/car.png");
		module.setModuleName("系统管理");
		module.setRightName("车辆注册");
		module.setModuleClass("com.elnenia.driver.ui.ManageCarUi");
		RightBar carSet = new RightBar(groupRight, module, SWT.NONE);
		gridData = new GridData();
		gridData.widthHint = 150;
		carSet.setLayoutData(gridData);

		module = new ModuleInfo();
		module.setModuleIcon("images/driver/driver.png");
		module.setModuleName("系统管理");
		module.setRightName("驾驶员注册");
		module.setModuleClass("com.elnenia.driver.ui.ManageDriverUi");
		RightBar driverSet = new RightBar(groupRight, module, SWT.NONE);
		gridData = new GridData();
		gridData.widthHint = 150;
		driverSet.setLayoutData(gridData);

		module = new ModuleInfo();
		module.setModuleIcon("images/driver/bill.png");
		module.setModuleName("系统管理");
		module.setRightName("票据设置");
		module.setModuleClass("com.elnenia.driver.ui.ManageBillUi");
		RightBar billSet = new RightBar(groupRight, module, SWT.NONE);
		gridData = new GridData();
		gridData.widthHint = 150;
		billSet.setLayoutData(gridData);

		module = new ModuleInfo();
		module.setModuleIcon("images/driver/trans.png");
		module.setModuleName("系统管理");
		module.setRightName("交易查询");
		module.setModuleClass("com.elnenia.driver.ui.ManageBillUi");
		RightBar queryTrans = new RightBar(groupRight, module, SWT.NONE);
		gridData = new GridData();
		gridData.widthHint = 150;
		queryTrans.setLayoutData(gridData);

		module = new ModuleInfo();
		module.setModuleIcon("images/driver/log.png");
		module.setModuleName("系统管理");
		module.setRightName("操作日志");
		module.setModuleClass("com.elnenia.driver.ui.ManageBillUi");
		RightBar queryLog = new RightBar(groupRight, module, SWT.NONE);
		gridData = new GridData();
		gridData.widthHint = 150;
		queryLog.setLayoutData(gridData);
		return composite;
	}

	/**
	 * Builds the bottom row. RowLayout places children left to right with 10 px between them, and
	 * here it holds a single ButtonBar.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

		ModuleInfo module = new ModuleInfo();
		module.setModuleName("系统管理");
		module.setRightName("主页");
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		// The button is fixed at 180 by 70 px, whatever its content.
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);

		return composite;
	}

}
