/*
 * Maps a safety check item row of epd_safeitem: key, organization, check type, item and check
 * code. All are strings that start empty and are tied to columns by FieldTag.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 安全检查项目
 */
@TableTag(cName = "安全检查项目", eName = "EpdSafeitem", tabName = "epd_safeitem")
public class EpdSafeitem implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only pk field.
	 */
	@FieldTag(cName = "安全检查项目序号", eName = "safeitemSeq", field = "safeitem_seq", pk = true)
	private String safeitemSeq = "";
	
	/**
	 * Scopes the item to an organization by sequence.
	 */
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	/**
	 * safeType and safeItem share their field and column names with the matching fields of
	 * EpdSaferesult.
	 */
	@FieldTag(cName = "检查类型", eName = "safeType", field = "safe_type")
	private String safeType = "";
	
	@FieldTag(cName = "检查项目", eName = "safeItem", field = "safe_item")
	private String safeItem = "";
	
	/**
	 * EpdSaferesult has no counterpart to this field.
	 */
	@FieldTag(cName = "检查编号", eName = "checkCode", field = "check_code")
	private String checkCode = "";
	

	public String getSafeitemSeq() {
		return safeitemSeq;
	}

	public void setSafeitemSeq(String safeitemSeq) {
		this.safeitemSeq = safeitemSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getSafeType() {
		return safeType;
	}

	public void setSafeType(String safeType) {
		this.safeType = safeType;
	}

	public String getSafeItem() {
		return safeItem;
	}

	public void setSafeItem(String safeItem) {
		this.safeItem = safeItem;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

}
