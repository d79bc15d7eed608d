/*
 * Maps a safety check result row of epd_saferesult with a key, organization, check type and check
 * item. Each is a string that starts empty and is tied to a column by FieldTag.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 安全检查结果
 */
@TableTag(cName = "安全检查结果", eName = "EpdSaferesult", tabName = "epd_saferesult")
public class EpdSaferesult implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Marked pk, so it is the row's identifier.
	 */
	@FieldTag(cName = "安全检查结果序号", eName = "saferesultSeq", field = "saferesult_seq", pk = true)
	private String saferesultSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	/**
	 * Carries the type and item as text, with field and column names equal to those on
	 * EpdSafeitem.
	 */
	@FieldTag(cName = "检查类型", eName = "safeType", field = "safe_type")
	private String safeType = "";
	
	@FieldTag(cName = "检查项目", eName = "safeItem", field = "safe_item")
	private String safeItem = "";
	

	public String getSaferesultSeq() {
		return saferesultSeq;
	}

	public void setSaferesultSeq(String saferesultSeq) {
		this.saferesultSeq = saferesultSeq;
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

}
