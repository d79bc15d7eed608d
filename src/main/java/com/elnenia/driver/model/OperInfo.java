/*
 * Row type for the OperInfo table. The TableTag and FieldTag annotations name the table and map
 * each String field to its column, and each field has a matching getter and setter. operSeq is the
 * only field marked as primary key.
 */
package com.elnenia.driver.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

@TableTag(cName = "操作信息", eName = "OperInfo", tabName = "OperInfo")
public class OperInfo implements Serializable {

	/**
	 * A fixed serial version keeps serialized instances readable as long as the set of fields
	 * stays the same.
	 */
	private static final long serialVersionUID = 1L;

	// 操作序号
	@FieldTag(cName = "操作序号", eName = "operSeq", field = "operSeq", pk = true)
	private String operSeq = "";
	public String getOperSeq() {
		return this.operSeq;
	}
	public void setOperSeq(String operSeq) {
		this.operSeq=operSeq;
	}
	// 操作功能
	@FieldTag(cName = "操作功能", eName = "operModule", field = "operModule")
	private String operModule = "";
	public String getOperModule() {
		return this.operModule;
	}
	public void setOperModule(String operModule) {
		this.operModule=operModule;
	}
	// 操作权限
	@FieldTag(cName = "操作权限", eName = "operRight", field = "operRight")
	private String operRight = "";
	public String getOperRight() {
		return this.operRight;
	}
	public void setOperRight(String operRight) {
		this.operRight=operRight;
	}
	// 设备编号
	@FieldTag(cName = "设备编号", eName = "deviceCode", field = "deviceCode")
	private String deviceCode = "";
	public String getDeviceCode() {
		return this.deviceCode;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode=deviceCode;
	}
	// 操作时间
	@FieldTag(cName = "操作时间", eName = "operTime", field = "operTime")
	private String operTime = "";
	/**
	 * operTime is a String like every other field, so its format is whatever the caller stores;
	 * all fields default to an empty string, not null.
	 */
	public String getOperTime() {
		return this.operTime;
	}
	public void setOperTime(String operTime) {
		this.operTime=operTime;
	}
}
