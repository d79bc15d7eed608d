/*
 * Holds one certificate's fields as text. It is a plain getter and setter pair per field with no
 * checks or derived values, so a setter stores exactly what it is given, null included.
 */
package com.elnenia.driver.model;

/**
 * One certificate of a vehicle or driver, in CarInfo's style: every field starts as "".
 */
public class CardInfo {
	// 行序号
	private String cardinfoSeq="";
	public String getCardinfoSeq() {
		return this.cardinfoSeq;
	}
	public void setCardinfoSeq(String cardinfoSeq) {
		this.cardinfoSeq=cardinfoSeq;
	}
	// 证件编码
	private String cardCode="";
	public String getCardCode() {
		return this.cardCode;
	}
	public void setCardCode(String cardCode) {
		this.cardCode=cardCode;
	}
	// 证件名称
	private String cardName="";
	public String getCardName() {
		return this.cardName;
	}
	public void setCardName(String cardName) {
		this.cardName=cardName;
	}
	// 有效期止(yyyy-MM-dd)
	private String endDate="";
	public String getEndDate() {
		return this.endDate;
	}
	/**
	 * Nothing here checks the yyyy-MM-dd form, so code that compares or parses this text depends
	 * on callers keeping it.
	 */
	public void setEndDate(String endDate) {
		this.endDate=endDate;
	}
	// RFID
	private String cardRfid="";
	public String getCardRfid() {
		return this.cardRfid;
	}
	/**
	 * Stored as plain text, so leading zeros in the tag value are kept.
	 */
	public void setCardRfid(String cardRfid) {
		this.cardRfid=cardRfid;
	}
	// 证件状态
	private String cardStatus="";
	public String getCardStatus() {
		return this.cardStatus;
	}
	/**
	 * The meaning of each status value is not set here. Any string is accepted.
	 */
	public void setCardStatus(String cardStatus) {
		this.cardStatus=cardStatus;
	}
}
