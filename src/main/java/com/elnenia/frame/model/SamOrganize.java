/*
 * Maps one row of sam_organize through TableTag and FieldTag for BaseDao, with organizeSeq as the
 * key. CommFinal.organize holds the current station in this form, and initConfig sends its
 * organizeSeq with write operations. ImpSamOrganize.update carries keygen and organizeKey changes.
 * All fields start as "".
 */
package com.elnenia.frame.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 机构
 */
@TableTag(cName = "机构", eName = "SamOrganize", tabName = "sam_organize")
public class SamOrganize implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as "", so BaseDao.insert generates a 32-hex key unless one is set first. update uses
	 * it in the where clause.
	 */
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq", pk = true)
	private String organizeSeq = "";
	
	@FieldTag(cName = "机构名称", eName = "organizeName", field = "organize_name")
	private String organizeName = "";
	
	/**
	 * queryByType filters on this value, and DropOrganize asks for type "1" to list stations.
	 */
	@FieldTag(cName = "机构类型", eName = "organizeType", field = "organize_type")
	private String organizeType = "";
	
	@FieldTag(cName = "注册机", eName = "keygen", field = "keygen")
	private String keygen = "";
	
	@FieldTag(cName = "注册码", eName = "organizeKey", field = "organize_key")
	private String organizeKey = "";
	
	/**
	 * Kept as text. Nothing here fills or formats it on update.
	 */
	@FieldTag(cName = "修改时间", eName = "updateTime", field = "update_time")
	private String updateTime = "";
	

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getOrganizeName() {
		return organizeName;
	}

	public void setOrganizeName(String organizeName) {
		this.organizeName = organizeName;
	}

	public String getOrganizeType() {
		return organizeType;
	}

	public void setOrganizeType(String organizeType) {
		this.organizeType = organizeType;
	}

	public String getKeygen() {
		return keygen;
	}

	public void setKeygen(String keygen) {
		this.keygen = keygen;
	}

	public String getOrganizeKey() {
		return organizeKey;
	}

	public void setOrganizeKey(String organizeKey) {
		this.organizeKey = organizeKey;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
