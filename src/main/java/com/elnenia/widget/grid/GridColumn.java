/*
 * Describes one table column and turns a row object into that column's cell text. GridView uses
 * this text both for the table and for the Excel export. The value comes from a public no-argument
 * getter, found by reflection from the property name, and then optionally goes through the code
 * table.
 */
package com.elnenia.widget.grid;

/**
 * 表格列：标题、属性名（按名称读取 getter）、宽度；代码列带 {代码, 名称} 对照表，显示名称。
 */
public class GridColumn {

	private String caption;
	private String property;
	/**
	 * Each entry is {code, name}; null makes the column show the raw text.
	 */
	private String[][] codes;
	private int width;

	public GridColumn(String caption, String property, int width) {
		this(caption, property, null, width);
	}

	public GridColumn(String caption, String property, String[][] codes, int width) {
		this.caption = caption;
		this.property = property;
		this.codes = codes;
		this.width = width;
	}

	public String getCaption() {
		return caption;
	}

	public String getProperty() {
		return property;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * 行对象中本列的显示文字：属性值为空时为 ""；代码列查到代码时给出名称，查不到时给出代码本身。
	 */
	public String getText(Object row) {
		Object value;
		try {
			// Only the first letter is capitalised, so "organizeName" calls getOrganizeName; an
			// empty property or a missing getter ends up in the catch.
			value = row.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0))
					+ property.substring(1)).invoke(row);
		} catch (Exception e) {
			throw new IllegalArgumentException(row.getClass().getName() + " has no property " + property, e);
		}
		String text = value == null ? "" : value.toString();
		if (codes != null) {
			// The first matching code wins: with {{"1","启用"},{"0","停用"}}, a value of 1 shows 启用
			// and a value of 2 shows "2".
			for (String[] code : codes) {
				if (code[0].equals(text)) {
					return code[1];
				}
			}
		}
		return text;
	}
}
