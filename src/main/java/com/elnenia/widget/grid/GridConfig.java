/*
 * Holds the settings GridView.CreateTabel reads once when it builds the table: whether rows get
 * check boxes, whether the page bar is shown, and the columns in display order.
 */
package com.elnenia.widget.grid;

import com.elnenia.frame.model.SamModuleRight;

import java.util.List;

/**
 * 表格配置：复选列、分页栏、列；模块权限与模块对象随配置保存。
 */
public class GridConfig {

	private boolean check = false;
	private boolean showPage = true;
	/**
	 * Must be set before CreateTabel, which iterates it; its order gives the table's column
	 * indexes.
	 */
	private List<GridColumn> columns;
	private List<SamModuleRight> rightBos;
	private Object obj;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public boolean isShowPage() {
		return showPage;
	}

	public void setShowPage(boolean showPage) {
		this.showPage = showPage;
	}

	public List<GridColumn> getColumns() {
		return columns;
	}

	public void setColumns(List<GridColumn> columns) {
		this.columns = columns;
	}

	public void setRightBos(List<SamModuleRight> rightBos) {
		this.rightBos = rightBos;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
