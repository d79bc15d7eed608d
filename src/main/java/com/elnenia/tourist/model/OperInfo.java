/*
 * Serializable bean for one operation record, tied by the TableTag and FieldTag annotations to the
 * OperInfo table and its columns, with operSeq flagged as the key. It holds only string fields
 * with plain getters and setters.
 */
package com.elnenia.tourist.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 操作信息
 */
@TableTag(cName="操作信息",tabName="OperInfo",eName="OperInfo")
public class OperInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** 操作序号 **/
	@FieldTag(pk=true,cName="操作序号", eName="operSeq", field="operSeq")
	private String operSeq = "";	
	/** 操作功能  **/
	@FieldTag(cName="操作功能", eName="operModule", field="operModule")
	private String operModule="";	
	/** 操作权限   **/ 
	@FieldTag(cName="操作权限", eName="operRight", field="operRight")
	private String operRight="";   
	/**  设备编号 **/
	@FieldTag(cName="设备编号", eName="deviceCode", field="deviceCode")
	private String deviceCode="";  
	/** 操作时间 **/
	@FieldTag(cName="操作时间", eName="operTime", field="operTime")
	private String operTime="";    
	
	
	/**
	 * Getters return the stored value as is; because every field starts as an empty string, a
	 * fresh instance yields "" until the matching setter runs, and setters store null unchanged.
	 */
	public String getOperSeq() {
		return operSeq;
	}
	public void setOperSeq(String operSeq) {
		this.operSeq = operSeq;
	}
	public String getOperModule() {
		return operModule;
	}
	public void setOperModule(String operModule) {
		this.operModule = operModule;
	}
	public String getOperRight() {
		return operRight;
	}
	public void setOperRight(String operRight) {
		this.operRight = operRight;
	}
	public String getDeviceCode() {
		return deviceCode;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	public String getOperTime() {
		return operTime;
	}
	public void setOperTime(String operTime) {
		this.operTime = operTime;
	}
	
}
