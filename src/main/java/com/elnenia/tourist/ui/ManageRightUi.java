/*
 * Builds the administrator's function page: a message line at the top, a bordered grid of five
 * management entries, and a bottom strip with one button back to the desktop. The constructor
 * creates the three areas in order and chains them with FormAttachments, so the grid hangs below
 * the message label and the button strip hangs below the grid. Each entry is described by a
 * ModuleInfo holding an icon path, two captions and a fully qualified UI class name. That
 * ModuleInfo is handed to a RightBar, or to a ButtonBar for the home button.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.RightBar;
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

/**
 * 管理窗体
 *
 */
public class ManageRightUi extends Composite {
	/**
	 * Prompt line across the top; only the constructor writes it, with a fixed hint.
	 */
	private CLabel lbMessage;
	public ManageRightUi(ScrolledComposite scrolled,int style) {
		super(scrolled, style);
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		// 信息栏
		lbMessage = new CLabel(this,style);
		lbMessage.setFont(TouristFinal.FORM_FONT);
		lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		// Left inset of 50 px, stretched to the right edge, fixed 50 px height; the management
		// area below attaches to its bottom edge.
		formData.left = new FormAttachment(0,50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请选择要操作的功能");
		// 管理功能
		Composite compManage = createManage();
		compManage.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage,0);
		formData.left = new FormAttachment(0);
		// Stops 69 px above the bottom, leaving that band for the button strip created next, whose
		// top attaches to this composite's bottom and whose bottom is the page edge.
		formData.bottom = new FormAttachment(100,-69);
		formData.right = new FormAttachment(100);
		compManage.setLayoutData(formData);
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compManage,0);
		formData.bottom = new FormAttachment(100);
		// Only the right side is pinned (35 px in), so the strip takes its preferred width and
		// sits at the bottom-right.
		formData.right = new FormAttachment(100,-35);
		compButton.setLayoutData(formData);
	}
	// 创建管理界面
	private Composite createManage() {
		Composite composite = new Composite(this,SWT.NONE);
		composite.setLayout(new FormLayout());
		// ============================================= 功能信息
		// 提示信息
		CLabel lbLabel = new CLabel(composite,SWT.NONE);
		lbLabel.setText("管理功能信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// A negative offset lifts the header 3 px above the composite's top edge.
		formData.top = new FormAttachment(0,-3);
		formData.left = new FormAttachment(0,10);
		lbLabel.setLayoutData(formData);
		// 提示下线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLabel,1);
		formData.left = new FormAttachment(0,10);
		// With zero height only the SWT.BORDER outline of this empty label shows, which draws it
		// as a horizontal rule under the header.
		formData.height = 0;
		formData.right = new FormAttachment(100,-10);
		lbLine.setLayoutData(formData);
		// 管理功能
		Composite groupRight = new Composite(composite,SWT.BORDER);
		// Eight equal-width columns: the five entries below fill the first five cells of one row,
		// each asking for 150 px, so up to three more entries stay on that row and a ninth wraps
		// to a second row.
		groupRight.setLayout(new GridLayout(8,true));
		formData = new FormData();
		formData.top = new FormAttachment(lbLine,10);
		formData.left = new FormAttachment(0,10);
		formData.right = new FormAttachment(100,-10);
		formData.bottom = new FormAttachment(100,-10);
		groupRight.setLayoutData(formData);
		// 设置
		ModuleInfo module = new ModuleInfo();
		module.setModuleIcon("images/tourist/config.png");// 图片
		module.setModuleName("系统管理");// 上名称
		module.setRightName("系统设置");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.ManageConfigUi");// 类
		module.setCountDown(false);
		RightBar systemSet = new RightBar(groupRight,module,SWT.NONE);
				GridData gridData = new GridData();
				gridData.widthHint = 150;
				systemSet.setLayoutData(gridData);
		// 暂停
		module = new ModuleInfo();
		module.setModuleIcon("images/tourist/config.png");// 图片
		module.setModuleName("系统管理");// 上名称
		module.setRightName("暂停使用");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.PauseUi");// 类
		module.setCountDown(false);
		RightBar stopSet = new RightBar(groupRight,module,SWT.NONE);
			gridData = new GridData();
			gridData.widthHint = 150;
			stopSet.setLayoutData(gridData);
		// 票据设置
		module = new ModuleInfo();
		module.setModuleIcon("images/tourist/bill.png");// 图片
		module.setModuleName("系统管理");// 上名称
		module.setRightName("票据设置");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.ManageBillUi");// 类
		module.setCountDown(false);
		RightBar billSet = new RightBar(groupRight,module,SWT.NONE);
		gridData = new GridData();
			gridData.widthHint = 150;
			billSet.setLayoutData(gridData);
		// 交易查询
		module = new ModuleInfo();
		module.setModuleIcon("images/tourist/trans.png");// 图片
		module.setModuleName("系统管理");// 上名称
		module.setRightName("交易查询");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.QueryTransUi");// 类
		module.setCountDown(false);
		RightBar queryTrans = new RightBar(groupRight,module,SWT.NONE);
			gridData = new GridData();
			gridData.widthHint = 150;
			queryTrans.setLayoutData(gridData);
		// 查询日志
		module = new ModuleInfo();
		module.setModuleIcon("images/tourist/log.png");// 图片
		module.setModuleName("系统管理");// 上名称
		module.setRightName("操作日志");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.QueryOperUi");// 类
		module.setCountDown(false);
		RightBar queryLog = new RightBar(groupRight,module,SWT.NONE);
			gridData = new GridData();
			gridData.widthHint = 150;
			queryLog.setLayoutData(gridData);
		return composite;
	}
	// 创建按钮界面
	private Composite createButton() {
		Composite composite = new Composite(this,SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		// ============================================= 返回按钮
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("系统管理");// 上名称
		module.setRightName("主 页");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");// 类
		module.setModuleIcon("images/driver/home.png");// 图片
		ButtonBar btnMain = new ButtonBar(composite,module,SWT.NONE);
		RowData rowData = new RowData();
		// Fixed 180 by 70 px button, the same size as the buttons on the login page.
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		return composite;
	}

}
