/*
 * Maps a ticket pool row of its_ticketpool: key, organization, seller code and name, a ticket
 * category and name, start, end and current ticket numbers, a state and an update time, all
 * strings that start empty. Its layout parallels InsTicketpool, but it adds userName and category
 * and names the numbers ticket instead of insurance.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 车票工单
 */
@TableTag(cName = "车票工单", eName = "ItsTicketpool", tabName = "its_ticketpool")
public class ItsTicketpool implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only field marked pk.
	 */
	@FieldTag(cName = "工单序号", eName = "ticketpoolSeq", field = "ticketpool_seq", pk = true)
	private String ticketpoolSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	/**
	 * The seller is kept both by code and by name, so the name travels with the row. Nothing in
	 * this class keeps the two in step.
	 */
	@FieldTag(cName = "售票员编码", eName = "userCode", field = "user_code")
	private String userCode = "";
	
	@FieldTag(cName = "售票员", eName = "userName", field = "user_name")
	private String userName = "";
	
	/**
	 * A category code held as text, separate from ticketName, which is the document's name.
	 */
	@FieldTag(cName = "票据类别", eName = "category", field = "category")
	private String category = "";
	
	@FieldTag(cName = "票据名称", eName = "ticketName", field = "ticket_name")
	private String ticketName = "";
	
	/**
	 * As strings, ticket numbers keep leading zeros, such as "000120", and compare as text. For
	 * example, "099" sorts before "100" only because both have three digits.
	 */
	@FieldTag(cName = "开始票号", eName = "ticketStart", field = "ticket_start")
	private String ticketStart = "";
	
	@FieldTag(cName = "结束票号", eName = "ticketLimit", field = "ticket_limit")
	private String ticketLimit = "";
	
	@FieldTag(cName = "当前票号", eName = "ticketCurrent", field = "ticket_current")
	private String ticketCurrent = "";
	
	/**
	 * State and update time are plain strings, like every other field here.
	 */
	@FieldTag(cName = "状态", eName = "poolState", field = "pool_state")
	private String poolState = "";
	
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public String getTicketStart() {
		return ticketStart;
	}

	public void setTicketStart(String ticketStart) {
		this.ticketStart = ticketStart;
	}

	public String getTicketLimit() {
		return ticketLimit;
	}

	public void setTicketLimit(String ticketLimit) {
		this.ticketLimit = ticketLimit;
	}

	public String getTicketCurrent() {
		return ticketCurrent;
	}

	public void setTicketCurrent(String ticketCurrent) {
		this.ticketCurrent = ticketCurrent;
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
