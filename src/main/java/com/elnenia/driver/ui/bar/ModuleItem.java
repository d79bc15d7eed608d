/*
 * Shows one module as a row of four bordered labels: name, icon, description and an enable/disable
 * status cell. The constructor builds the labels first and only then fills them from the
 * ModuleInfo, so createContent must run before any setText. Clicking the status cell flips the
 * status string in the caller's ModuleInfo between "1" and "0" and relabels the cell to match, so
 * the row edits that same object in place. Hovering over the status cell turns its text red.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * 功能模块信息展示 单元
 */
public class ModuleItem extends Composite {

	public CLabel lbModuleName;
	private CLabel lbModuleIcon;
	private CLabel lbModuleDesc;
	private CLabel lbStatus;

	/**
	 * Pixel height shared by every cell, so all four labels line up in one 40-pixel row.
	 */
	private int gridHeight = 40;
	private ModuleInfo moduleInfo; // 功能模块信息

	/**
	 * With a null moduleInfo the row is still built, but every label stays empty.
	 */
	public ModuleItem(Composite parent, int index, ModuleInfo moduleInfo) {
		super(parent, SWT.NONE);

		this.moduleInfo = moduleInfo;

		createContent();
		if (moduleInfo != null) {
			lbModuleName.setText(moduleInfo.getRightName());
			lbModuleIcon.setText(String.valueOf(moduleInfo.getModuleIcon()));
			lbModuleDesc.setText(String.valueOf(moduleInfo.getModuleDesc()));
			// Any status other than exactly "1", including null, is shown as 停用.
			if ("1".equals(moduleInfo.getStatus())) {
				lbStatus.setText("启用");
			} else {
				lbStatus.setText("停用");
			}
			
		}
	}

	private void createContent() {
		this.setLayout(new FormLayout());

		// 功能名称
		lbModuleName = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbModuleName.setToolTipText("功能名称");
		lbModuleName.setFont(DriverFinal.GRID_FONT);
		lbModuleName.setForeground(DriverFinal.FONT_COLOR_SYS);

		// Name and icon cells are disabled. The status cell stays enabled, and its mouse listeners
		// need that to fire.
		lbModuleName.setEnabled(false);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = this.gridHeight;
		formData.width = 220;
		lbModuleName.setLayoutData(formData);

		// 图标
		lbModuleIcon = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbModuleIcon.setToolTipText("图标");
		lbModuleIcon.setEnabled(false);
		lbModuleIcon.setFont(DriverFinal.GRID_FONT);
		lbModuleIcon.setForeground(DriverFinal.FONT_COLOR_SYS);

		formData = new FormData();
		formData.top = new FormAttachment(0);
		// Each cell attaches to the previous cell's right edge with offset -1, so neighbouring
		// borders overlap by one pixel instead of doubling. Widths 220+400+500+135 minus three
		// overlaps give a row 1252 pixels wide.
		formData.left = new FormAttachment(lbModuleName, -1);
		formData.height = this.gridHeight;
		formData.width = 400;
		lbModuleIcon.setLayoutData(formData);

		// 功能描述
		lbModuleDesc = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbModuleDesc.setToolTipText("功能描述");
		lbModuleDesc.setFont(DriverFinal.GRID_FONT);
		lbModuleDesc.setForeground(DriverFinal.FONT_COLOR_SYS);

		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbModuleIcon, -1);
		formData.height = this.gridHeight;
		formData.width = 500;
		lbModuleDesc.setLayoutData(formData);

		// 状态
		lbStatus = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbStatus.setToolTipText("操作");
		lbStatus.setFont(DriverFinal.GRID_FONT);
		lbStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbStatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		lbStatus.setImage(SWTResourceManager.getImage("images/tourist/click.png"));

		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbModuleDesc, -1);
		formData.height = this.gridHeight;
		formData.width = 135;
		lbStatus.setLayoutData(formData);
		lbStatus.addMouseTrackListener(mouseTrackAdapter(lbStatus));
		// 切换启用/停用状态
		lbStatus.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				// Toggles on each press: "1" becomes "0" and shows 停用, and anything else becomes
				// "1" and shows 启用. The new value is written into moduleInfo at once.
				if ("1".equals(moduleInfo.getStatus())) {
					lbStatus.setText("停用");
					moduleInfo.setStatus("0");
				} else {
					lbStatus.setText("启用");
					moduleInfo.setStatus("1");
				}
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
		// On entry the text turns red. On exit it returns to FONT_COLOR_SYS, the color
		// createContent set, so the label ends where it started.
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

	public ModuleInfo getModuleInfo() {
		return moduleInfo;
	}

	/**
	 * Replacing moduleInfo does not refresh the labels, but later status clicks act on the new
	 * object.
	 */
	public void setModuleInfo(ModuleInfo moduleInfo) {
		this.moduleInfo = moduleInfo;
	}

}
