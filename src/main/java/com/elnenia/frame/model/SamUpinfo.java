/*
 * Bean for one row of table sam_upinfo, whose FieldTag annotations tie the columns upinfo_seq,
 * level_seq and publish_type to the three fields, with upinfoSeq flagged pk. Every field defaults
 * to "", so a fresh instance reads as empty strings, not null.
 */
package com.elnenia.frame.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 升级信息
 */
@TableTag(cName = "升级信息", eName = "SamUpinfo", tabName = "sam_upinfo")
public class SamUpinfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The pk flag is set on this field alone, so it is the row's only key column.
	 */
	@FieldTag(cName = "升级信息序号", eName = "upinfoSeq", field = "upinfo_seq", pk = true)
	private String upinfoSeq = "";
	
	@FieldTag(cName = "等级编码", eName = "levelSeq", field = "level_seq")
	private String levelSeq = "";
	
	@FieldTag(cName = "终端类型", eName = "publishType", field = "publish_type")
	private String publishType = "";
	

	public String getUpinfoSeq() {
		return upinfoSeq;
	}

	public void setUpinfoSeq(String upinfoSeq) {
		this.upinfoSeq = upinfoSeq;
	}

	public String getLevelSeq() {
		return levelSeq;
	}

	public void setLevelSeq(String levelSeq) {
		this.levelSeq = levelSeq;
	}

	public String getPublishType() {
		return publishType;
	}

	public void setPublishType(String publishType) {
		this.publishType = publishType;
	}

}
