/*
 * Bean for one row of table sam_upblob, mapped to columns by its TableTag and FieldTag
 * annotations, with upblobSeq marked as the primary key. Both fields start as empty strings, so
 * the getters return "" rather than null until a setter stores null.
 */
package com.elnenia.frame.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 升级文件
 */
@TableTag(cName = "升级文件", eName = "SamUpblob", tabName = "sam_upblob")
public class SamUpblob implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@FieldTag(cName = "升级文件序号", eName = "upblobSeq", field = "upblob_seq", pk = true)
	private String upblobSeq = "";
	
	@FieldTag(cName = "升级序号", eName = "upgradeSeq", field = "upgrade_seq")
	private String upgradeSeq = "";
	

	public String getUpblobSeq() {
		return upblobSeq;
	}

	public void setUpblobSeq(String upblobSeq) {
		this.upblobSeq = upblobSeq;
	}

	public String getUpgradeSeq() {
		return upgradeSeq;
	}

	public void setUpgradeSeq(String upgradeSeq) {
		this.upgradeSeq = upgradeSeq;
	}

}
