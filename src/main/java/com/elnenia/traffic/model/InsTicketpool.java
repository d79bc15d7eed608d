/*
 * Maps an insurance ticket pool row of ins_ticketpool: key, organization, seller code, insurance
 * company, document name, start, end and current policy numbers, a state and an update time, all
 * as strings that start empty. ImpInsTicketpool returns lists of these, and its request map uses
 * organizeSeq, userCode and companySeq, the same names as the fields here.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 保险工单
 */
@TableTag(cName = "保险工单", eName = "InsTicketpool", tabName = "ins_ticketpool")
public class InsTicketpool implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only field marked pk.
	 */
	@FieldTag(cName = "工单序号", eName = "ticketpoolSeq", field = "ticketpool_seq", pk = true)
	private String ticketpoolSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	/**
	 * The seller's code. The same userCode is one of the three query arguments.
	 */
	@FieldTag(cName = "售票员编码", eName = "userCode", field = "user_code")
	private String userCode = "";
	
	/**
	 * The query in IInsTicketpool also takes a companySeq, where an empty string means there is no
	 * company limit.
	 */
	@FieldTag(cName = "保险公司序号", eName = "companySeq", field = "company_seq")
	private String companySeq = "";
	
	@FieldTag(cName = "票据名称", eName = "insuranceName", field = "insurance_name")
	private String insuranceName = "";
	
	/**
	 * Start, end and current numbers are strings, so leading zeros survive. A plain string
	 * comparison orders them as text, so "10" sorts before "9".
	 */
	@FieldTag(cName = "开始保单号", eName = "insuranceStart", field = "insurance_start")
	private String insuranceStart = "";
	
	@FieldTag(cName = "结束保单号", eName = "insuranceLimit", field = "insurance_limit")
	private String insuranceLimit = "";
	
	@FieldTag(cName = "当前保单号", eName = "insuranceCurrent", field = "insurance_current")
	private String insuranceCurrent = "";
	
	@FieldTag(cName = "状态", eName = "poolState", field = "pool_state")
	private String poolState = "";
	
	/**
	 * Stored as text rather than a date type.
	 */
	@FieldTag(cName = "修改时间", eName = "updateTime", field = "update_time")
	private String updateTime = "";
	

	public String getTicketpoolSeq() {
		return ticketpoolSeq;
	}

	public void setTicketpoolSeq(String ticketpoolSeq) {
		this.ticketpoolSeq = ticketpoolSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getCompanySeq() {
		return companySeq;
	}

	public void setCompanySeq(String companySeq) {
		this.companySeq = companySeq;
	}

	public String getInsuranceName() {
		return insuranceName;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public String getInsuranceStart() {
		return insuranceStart;
	}

	public void setInsuranceStart(String insuranceStart) {
		this.insuranceStart = insuranceStart;
	}

	public String getInsuranceLimit() {
		return insuranceLimit;
	}

	public void setInsuranceLimit(String insuranceLimit) {
		this.insuranceLimit = insuranceLimit;
	}

	public String getInsuranceCurrent() {
		return insuranceCurrent;
	}

	public void setInsuranceCurrent(String insuranceCurrent) {
		this.insuranceCurrent = insuranceCurrent;
	}

	public String getPoolState() {
		return poolState;
	}

	public void setPoolState(String poolState) {
		this.poolState = poolState;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
