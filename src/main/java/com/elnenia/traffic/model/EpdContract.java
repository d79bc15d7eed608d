/*
 * Maps a contract row of epd_contract to four string fields, each tied to a column by FieldTag,
 * with contractSeq as the key. Every field starts as an empty string, so getters return "" until
 * something is set.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 合同
 */
@TableTag(cName = "合同", eName = "EpdContract", tabName = "epd_contract")
public class EpdContract implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only field here marked pk, so it alone identifies the row.
	 */
	@FieldTag(cName = "合同序号", eName = "contractSeq", field = "contract_seq", pk = true)
	private String contractSeq = "";
	
	/**
	 * Links the contract to an organization by sequence, using the same organizeSeq name found on
	 * the other mapped models.
	 */
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	@FieldTag(cName = "合同编号", eName = "contractCode", field = "contract_code")
	private String contractCode = "";
	
	@FieldTag(cName = "合同名称", eName = "contractName", field = "contract_name")
	private String contractName = "";
	

	public String getContractSeq() {
		return contractSeq;
	}

	public void setContractSeq(String contractSeq) {
		this.contractSeq = contractSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

}
