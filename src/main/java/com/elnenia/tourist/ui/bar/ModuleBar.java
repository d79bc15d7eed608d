/*
 * Renders a settings table: a header row with four fixed-width column titles, and below it a
 * one-column grid with a ModuleItem row for each ModuleInfo. The rows are kept in moduleItems so
 * that getData can return their module infos in order. setData disposes the current rows and
 * empties the list, then builds new rows from the given data. After the first row is created, its
 * name label takes keyboard focus.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;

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

/**
 * 标题: 模块显示面板条<br>
 * 说明: 系统设置中使用<br>
 */
public class ModuleBar extends Composite {

	/**
	 * 内容容器对象
	 */
	private Composite composite;

	/**
	 * 单元格高度
	 */
	private int gridHeight = 40;

	/**
	 * 模块数据,基于{@link ModuleItem}集合
	 */
	private List<ModuleItem> moduleItems = new ArrayList<ModuleItem>();

	/**
	 * Header cells are 40px high (gridHeight). They are chained left to right, each overlapping
	 * the previous one by 1px.
	 */
	public ModuleBar(final Composite parent,
			final List<ModuleInfo> moduleInfos, int rightStyle) {

		super(parent, rightStyle);

		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		setLayout(new FormLayout());

		// 功能名称
		CLabel lbModuleName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleName.setText("功能名称");
		lbModuleName.setFont(TouristFinal.GRID_FONT);
		lbModuleName.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 220;
		lbModuleName.setLayoutData(data);

		// 图标
		CLabel lbModuleIcon = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleIcon.setText("图标");
		lbModuleIcon.setFont(TouristFinal.GRID_FONT);
		lbModuleIcon.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// The -1 offset makes adjacent cell borders overlap into a single line. The header spans 0
		// to 220, 219 to 619, 618 to 1118 and 1117 to 1252px.
		data.left = new FormAttachment(lbModuleName, -1);
		data.height = gridHeight;
		data.width = 400;
		lbModuleIcon.setLayoutData(data);

		// 功能模块描述
		CLabel lbModuleDesc = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleDesc.setText("功能描述");
		lbModuleDesc.setFont(TouristFinal.GRID_FONT);
		lbModuleDesc.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbModuleIcon, -1);
		data.height = gridHeight;
		data.width = 500;
		lbModuleDesc.setLayoutData(data);

		// 操作
		CLabel lbStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbStatus.setText("操作");
		lbStatus.setFont(TouristFinal.GRID_FONT);
		lbStatus.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbModuleDesc, -1);
		data.height = gridHeight;
		data.width = 135;
		lbStatus.setLayoutData(data);

		composite = new Composite(this, SWT.NONE);
		// A single column, so each ModuleItem takes a full row.
		composite.setLayout(new GridLayout(1, false));
		createContent(moduleInfos);
		data = new FormData();
		// A top of 42 is the 40px header height plus 2px, so the rows start just below the header.
		// The -5 left offset pulls them 5px past the left edge.
		data.top = new FormAttachment(0, 42);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		composite.setLayoutData(data);
	}

	/**
	 * 创建内容
	 * 
	 * @param moduleInfos
	 */
	private void createContent(List<ModuleInfo> moduleInfos) {

		// A null or empty list creates no rows and skips the layout call.
		if (moduleInfos == null || moduleInfos.size() <= 0) {

		} else {
			for (int i = 0; i < moduleInfos.size(); i++) {
				// Rows receive a 1-based index, so the first module gets 1.
				ModuleItem moduleItem = new ModuleItem(composite, i + 1,
						moduleInfos.get(i));
				moduleItems.add(moduleItem);
				// Only the first row's name label, read through ModuleItem's lbModuleName field,
				// takes keyboard focus.
				if (i == 0) {
					moduleItem.lbModuleName.forceFocus();
				}
			}
			// layout(true) positions the rows just created.
			composite.layout(true);
		}
	}

	/**
	 * 获取所有模块数据
	 * 
	 * @return 返回所有模块数据的集合
	 */
	@Override
	public List getData() {
		// Always returns a new list, empty when there are no rows, and skips rows whose info has
		// been nulled.
		List<ModuleInfo> moduleInfos = new ArrayList<ModuleInfo>();
		if (moduleItems == null || moduleItems.size() <= 0) {
			return moduleInfos;
		} else {
			for (int i = 0; i < moduleItems.size(); i++) {

				ModuleItem moduleItem = moduleItems.get(i);
				if (moduleItem.getModuleInfo() != null) {
					moduleInfos.add(moduleItem.getModuleInfo());
				}
			}
			return moduleInfos;
		}
	}

	/**
	 * 更新为新的数据
	 * 
	 * @param moduleInfos
	 */
	public void setData(final List<ModuleInfo> moduleInfos) {
		// clear runs first, so the old rows are disposed and the list is emptied before the new
		// rows are added.
		clear();
		createContent(moduleInfos);
	}

	/**
	 * 清除模块数据
	 */
	public void clear() {

		if (moduleItems == null || moduleItems.size() <= 0) {

		} else {
			for (int i = 0; i < moduleItems.size(); i++) {
				// Each row's info is nulled before it is disposed. Emptying the list afterwards
				// keeps getData from returning the old data and lets createContent start from an
				// empty list.
				moduleItems.get(i).setModuleInfo(null);
				moduleItems.get(i).dispose();
			}
			moduleItems.clear();
		}
	}

	/**
	 * The demo fills the shell with six identical rows named "班次报班".
	 */
	public static void main(String[] args) {
		final Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());

		List<ModuleInfo> moduleInfos = new ArrayList<ModuleInfo>();

		for (int i = 0; i < 6; i++) {
			ModuleInfo moduleInfo = new ModuleInfo();
			moduleInfo.setRightName("班次报班");
			moduleInfos.add(moduleInfo);
		}

		new ModuleBar(shell, moduleInfos, SWT.BORDER);

		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
