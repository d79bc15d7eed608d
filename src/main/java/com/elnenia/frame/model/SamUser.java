/*
 * Bean for one row of table sam_user. It holds a user's sequence key, an organize sequence, a code
 * and a name, and FieldTag ties each to a column. All four fields default to "", so the getters
 * never return null unless a setter is given null.
 */
package com.elnenia.frame.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 用户
 */
@TableTag(cName = "用户", eName = "SamUser", tabName = "sam_user")
public class SamUser implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@FieldTag(cName = "用户序号", eName = "userSeq", field = "user_seq", pk = true)
	private String userSeq = "";
	
	/**
	 * The annotation gives only the column name, and nothing here ties organizeSeq to another
	 * table's key.
	 */
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	@FieldTag(cName = "用户编码", eName = "userCode", field = "user_code")
	private String userCode = "";
	
	@FieldTag(cName = "用户名称", eName = "userName", field = "user_name")
	private String userName = "";
	

	public String getUserSeq() {
		return userSeq;
	}

	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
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
