/*
 * Maps a fare type row of epd_faretype to string fields, each FieldTag naming its column, with
 * faretypeSeq as the key. DropFaretype uses the same names: it shows faretypeCode and faretypeName
 * as columns and passes faretypeSeq and faretypeName as its two field names.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 票型
 */
@TableTag(cName = "票型", eName = "EpdFaretype", tabName = "epd_faretype")
public class EpdFaretype implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only field marked pk.
	 */
	@FieldTag(cName = "票型序号", eName = "faretypeSeq", field = "faretype_seq", pk = true)
	private String faretypeSeq = "";
	
	/**
	 * Scopes the fare type to one organization by sequence.
	 */
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	@FieldTag(cName = "票型编码", eName = "faretypeCode", field = "faretype_code")
	private String faretypeCode = "";
	
	@FieldTag(cName = "票型名称", eName = "faretypeName", field = "faretype_name")
	private String faretypeName = "";
	
	/**
	 * A status code held as a string, empty until set.
	 */
	@FieldTag(cName = "状态", eName = "faretypeStatus", field = "faretype_status")
	private String faretypeStatus = "";
	
	@FieldTag(cName = "备注", eName = "remark", field = "remark")
	private String remark = "";
	
	/**
	 * Held as a string, so comparing or sorting times depends on the text format that the writer
	 * used.
	 */
	@FieldTag(cName = "修改时间", eName = "updateTime", field = "update_time")
	private String updateTime = "";
	

	public String getFaretypeSeq() {
		return faretypeSeq;
	}

	public void setFaretypeSeq(String faretypeSeq) {
		this.faretypeSeq = faretypeSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getFaretypeCode() {
		return faretypeCode;
	}

	public void setFaretypeCode(String faretypeCode) {
		this.faretypeCode = faretypeCode;
	}

	public String getFaretypeName() {
		return faretypeName;
	}

	public void setFaretypeName(String faretypeName) {
		this.faretypeName = faretypeName;
	}

	public String getFaretypeStatus() {
		return faretypeStatus;
	}

	public void setFaretypeStatus(String faretypeStatus) {
		this.faretypeStatus = faretypeStatus;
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
