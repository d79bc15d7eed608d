/*
 * Defines the data record for one sales method (销售方式) in the epd_saletype table, with a getter and
 * setter for each field. The TableTag and FieldTag annotations pair each Java field name with a
 * column name and a Chinese label, and saletypeSeq is marked as the primary key. Every field
 * starts as an empty string or zero, so a fresh object returns non-null values until a setter
 * stores null.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 销售方式
 */
@TableTag(cName = "销售方式", eName = "EpdSaletype", tabName = "epd_saletype")
public class EpdSaletype implements Serializable{
	
	/**
	 * Fixed serialization version; change it only when a changed field layout must stop older
	 * serialized copies from loading.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The only field with pk = true, so it is the key that identifies a row.
	 */
	@FieldTag(cName = "销售方式序号", eName = "saletypeSeq", field = "saletype_seq", pk = true)
	private String saletypeSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	@FieldTag(cName = "售票方式", eName = "saleType", field = "sale_type")
	private String saleType = "";
	
	@FieldTag(cName = "付款模式", eName = "payMode", field = "pay_mode")
	private String payMode = "";
	
	@FieldTag(cName = "时间类型", eName = "timeType", field = "time_type")
	private String timeType = "";
	
	/**
	 * Boxed Integer that starts at 0 rather than null; setMinuteNum can still store null.
	 */
	@FieldTag(cName = "分钟数", eName = "minuteNum", field = "minute_num")
	private Integer minuteNum = 0;
	
	@FieldTag(cName = "备注", eName = "remark", field = "remark")
	private String remark = "";
	
	@FieldTag(cName = "修改时间", eName = "updateTime", field = "update_time")
	private String updateTime = "";
	
	/**
	 * This field and organizeName are the only two marked db=false, which sets them apart from the
	 * column-backed fields above.
	 */
	@FieldTag(cName = "销售规范", eName = "standard", field = "standard", db=false)
	private String standard = "";
	
	@FieldTag(cName = "机构名称", eName = "organizeName", field = "organize_name", db=false)
	private String organizeName = "";
	
	

	public String getSaletypeSeq() {
		return saletypeSeq;
	}

	public void setSaletypeSeq(String saletypeSeq) {
		this.saletypeSeq = saletypeSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public Integer getMinuteNum() {
		return minuteNum;
	}

	public void setMinuteNum(Integer minuteNum) {
		this.minuteNum = minuteNum;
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

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getOrganizeName() {
		return organizeName;
	}

	public void setOrganizeName(String organizeName) {
		this.organizeName = organizeName;
	}
	
	

}
