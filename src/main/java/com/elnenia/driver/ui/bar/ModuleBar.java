/*
 * Shows a table of module rows built the same way as LinerBar: a fixed header of four bordered
 * labels, then a child composite holding one ModuleItem per ModuleInfo, one per line. The
 * constructor builds the header and fills the rows through createContent, and setData clears and
 * rebuilds them. moduleItems tracks the current rows, and getData collects their infos back,
 * leaving out any that are null.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ModuleBar extends Composite{
	private Composite composite;
	
	private int gridHeight = 40;
	
	/**
	 * Kept in row order: createContent appends to it, clear empties it and getData reads it.
	 */
	private List<ModuleItem> moduleItems = new ArrayList<ModuleItem>();
	
	public ModuleBar(Composite parent, List<ModuleInfo> moduleInfos, int style) {
		super(parent, style);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setLayout(new FormLayout());
		
		//功能名称
		CLabel lbModuleName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleName.setText("功能名称");
		lbModuleName.setFont(DriverFinal.GRID_FONT);
		lbModuleName.setForeground(DriverFinal.FONT_COLOR_SYS);
		// Header widths are 220, 400, 500 and 135, and the one-pixel overlaps make the header 1252
		// pixels wide. Rows line up under these only if their cells use the same widths.
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 220;
		lbModuleName.setLayoutData(data);
		//功能图标		
		CLabel lbModuleIcon = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleIcon.setText("图标");
		lbModuleIcon.setFont(DriverFinal.GRID_FONT);
		lbModuleIcon.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// Offset -1 overlaps this label's border with the previous one, so shared borders are
		// drawn once.
		data.left =new FormAttachment(lbModuleName, -1);
		data.height = gridHeight;
		data.width = 400;
		lbModuleIcon.setLayoutData(data);
		//功能描述
		CLabel lbModuleDesc = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleDesc.setText("功能描述");
		lbModuleDesc.setFont(DriverFinal.GRID_FONT);
		lbModuleDesc.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbModuleIcon, -1);
		data.height = gridHeight;
		data.width = 500;
		lbModuleDesc.setLayoutData(data);
		//操作
		CLabel lbStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbStatus.setText("操作");
		lbStatus.setFont(DriverFinal.GRID_FONT);
		lbStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbModuleDesc, -1);
		data.height = gridHeight;
		data.width = 135;
		lbStatus.setLayoutData(data);
		
		
		
		// Must exist before createContent, since each ModuleItem is created as its child.
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
	
		createContent(moduleInfos);
		
		data = new FormData();
		// A top of 42 puts the rows just under the 40-pixel header, and the -5 on the left cancels
		// GridLayout's default margin so row cells align with the header.
		data.top =  new FormAttachment(0,42);
		data.left = new FormAttachment(0,-5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);
	}
	
	/**
	 * Creates one ModuleItem per info, numbered from 1. A null or empty list adds no rows and
	 * skips the relayout.
	 */
	private void createContent(List<ModuleInfo> moduleInfos ){
		//功能不为空时，初始化功能条目
		if(moduleInfos != null && moduleInfos.size() > 0){
			for (int i = 0; i < moduleInfos.size(); i ++){
				ModuleItem moduleItem = new ModuleItem(composite, i+1, moduleInfos.get(i));
				moduleItems.add(moduleItem);
				if (i == 0){
					//默认聚焦第一个功能的功能名称
					moduleItem.lbModuleName.forceFocus();
				}
			}
			// Positions rows added after the bar is already shown, as happens through setData.
			composite.layout(true);
		}else{
			return;
		}
	}
	
	/**
	 * Builds a new list on each call, skipping null infos; it is empty, never null, when there are
	 * no rows.
	 */
	public List getData(){
		List<ModuleInfo> moduleInfos = new ArrayList<ModuleInfo>();
		if(moduleItems != null && moduleItems.size() > 0){
			for (int i = 0; i < moduleItems.size(); i ++){
				ModuleItem moduleItem = moduleItems.get(i);
				if(moduleItem.getModuleInfo() != null){
					moduleInfos.add(moduleItem.getModuleInfo());
				}
			}
		}else{
			return moduleInfos;
		}
		return moduleInfos;
	}
	
	/**
	 * clear must come before createContent, or the old rows stay in moduleItems and show up in
	 * getData.
	 */
	public void setData(List<ModuleInfo> moduleInfos){
		this.clear();
		
		this.createContent(moduleInfos);
	}
	
	/**
	 * Nulls each row's info before disposing it. The rows then leave moduleItems.
	 */
	public void clear(){
		if(moduleItems != null && moduleItems.size() > 0){
			for (int i = 0; i < moduleItems.size(); i ++){
				// The info is nulled before disposal, so a row that has left the table reports no
				// info.
				moduleItems.get(i).setModuleInfo(null);
				moduleItems.get(i).dispose();
			}
			moduleItems.clear();
		}else{
			return;
		}
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Demo window with six ModuleInfo entries that all share one right name.
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());
		List<ModuleInfo> moduleInfos = new ArrayList<ModuleInfo>();
		for(int i = 0; i < 6; i++){
			ModuleInfo moduleInfo = new ModuleInfo();
			moduleInfo.setRightName("班次报班");
			moduleInfos.add(moduleInfo);
		}
		new ModuleBar(shell, moduleInfos, SWT.BORDER);
		
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

}
