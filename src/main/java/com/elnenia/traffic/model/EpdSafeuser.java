/*
 * Maps a safety check staff row of epd_safeuser: key, organization, user code and user name, with
 * safeuserSeq as the key. All are strings that start empty and are tied to columns by FieldTag.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 安全检查人员
 */
@TableTag(cName = "安全检查人员", eName = "EpdSafeuser", tabName = "epd_safeuser")
public class EpdSafeuser implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@FieldTag(cName = "安全检查人员序号", eName = "safeuserSeq", field = "safeuser_seq", pk = true)
	private String safeuserSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	/**
	 * userCode and userName reuse the names that ItsTicketpool uses for the seller, but here they
	 * name a safety check person.
	 */
	@FieldTag(cName = "人员编号", eName = "userCode", field = "user_code")
	private String userCode = "";
	
	@FieldTag(cName = "人员姓名", eName = "userName", field = "user_name")
	private String userName = "";
	

	public String getSafeuserSeq() {
		return safeuserSeq;
	}

	public void setSafeuserSeq(String safeuserSeq) {
		this.safeuserSeq = safeuserSeq;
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

}
