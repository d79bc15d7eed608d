/*
 * Maps a deal organize (配载站) row of epd_dealorganize: a key, the organization it belongs to, its
 * name and service address, six yes/no sharing flags, a status, a remark and an update time. Every
 * value is a string that starts empty, and each FieldTag ties a field to the column named in its
 * field attribute.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 配载站
 */
@TableTag(cName = "配载站", eName = "EpdDealorganize", tabName = "epd_dealorganize")
public class EpdDealorganize implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only field marked pk, so it identifies the row.
	 */
	@FieldTag(cName = "配载站序号", eName = "dealorganizeSeq", field = "dealorganize_seq", pk = true)
	private String dealorganizeSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	@FieldTag(cName = "配载站名称", eName = "organizeName", field = "organize_name")
	private String organizeName = "";
	
	/**
	 * Kept as a plain string, and nothing in this class checks its form.
	 */
	@FieldTag(cName = "服务地址", eName = "organizeUrl", field = "organize_url")
	private String organizeUrl = "";
	
	/**
	 * Stored as a code string. TraffFinal.ARR_SENDCAR lists "0" (否) and "1" (是) for this send-car
	 * choice, and the next two fields pair with ARR_SENDDRIVER and ARR_SENDSAFE in the same way.
	 */
	@FieldTag(cName = "共享车辆信息", eName = "sendCar", field = "send_car")
	private String sendCar = "";
	
	@FieldTag(cName = "共享驾驶员信息", eName = "sendDriver", field = "send_driver")
	private String sendDriver = "";
	
	@FieldTag(cName = "共享安检信息", eName = "sendSafe", field = "send_safe")
	private String sendSafe = "";
	
	/**
	 * The three receive flags mirror the send flags. They pair with ARR_RECEIVECAR,
	 * ARR_RECEIVEDRIVER and ARR_RECEIVESAFE, which all share one yes/no array.
	 */
	@FieldTag(cName = "接收车辆信息", eName = "receiveCar", field = "receive_car")
	private String receiveCar = "";
	
	@FieldTag(cName = "接收驾驶员信息", eName = "receiveDriver", field = "receive_driver")
	private String receiveDriver = "";
	
	@FieldTag(cName = "接收安检信息", eName = "receiveSafe", field = "receive_safe")
	private String receiveSafe = "";
	
	/**
	 * Takes codes from TraffFinal.ARR_DEAL_STATUS, where "0" is 停用 and "1" is 正常. The empty
	 * default matches neither code.
	 */
	@FieldTag(cName = "状态", eName = "dealStatus", field = "deal_status")
	private String dealStatus = "";
	
	@FieldTag(cName = "备注", eName = "remark", field = "remark")
	private String remark = "";
	
	/**
	 * Held as a string rather than a date type, so any formatting or parsing happens outside this
	 * class.
	 */
	@FieldTag(cName = "修改时间", eName = "updateTime", field = "update_time")
	private String updateTime = "";
	

	public String getDealorganizeSeq() {
		return dealorganizeSeq;
	}

	public void setDealorganizeSeq(String dealorganizeSeq) {
		this.dealorganizeSeq = dealorganizeSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getOrganizeName() {
		return organizeName;
	}

	public void setOrganizeName(String organizeName) {
		this.organizeName = organizeName;
	}

	public String getOrganizeUrl() {
		return organizeUrl;
	}

	public void setOrganizeUrl(String organizeUrl) {
		this.organizeUrl = organizeUrl;
	}

	public String getSendCar() {
		return sendCar;
	}

	public void setSendCar(String sendCar) {
		this.sendCar = sendCar;
	}

	public String getSendDriver() {
		return sendDriver;
	}

	public void setSendDriver(String sendDriver) {
		this.sendDriver = sendDriver;
	}

	public String getSendSafe() {
		return sendSafe;
	}

	public void setSendSafe(String sendSafe) {
		this.sendSafe = sendSafe;
	}

	public String getReceiveCar() {
		return receiveCar;
	}

	public void setReceiveCar(String receiveCar) {
		this.receiveCar = receiveCar;
	}

	public String getReceiveDriver() {
		return receiveDriver;
	}

	public void setReceiveDriver(String receiveDriver) {
		this.receiveDriver = receiveDriver;
	}

	public String getReceiveSafe() {
		return receiveSafe;
	}

	public void setReceiveSafe(String receiveSafe) {
		this.receiveSafe = receiveSafe;
	}

	public String getDealStatus() {
		return dealStatus;
	}

	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
