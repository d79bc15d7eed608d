/*
 * Holds one run's display data: text fields that start as "" and three seat counts that start at
 * 0. Every setter is independent, so no value is computed from another.
 */
package com.elnenia.driver.model;

/**
 * One run, in CarInfo's style: String fields start as "".
 */
public class LinerInfo {
	// 行序号
	private String linerSeq="";
	public String getLinerSeq() {
		return this.linerSeq;
	}
	public void setLinerSeq(String linerSeq) {
		this.linerSeq=linerSeq;
	}
	// 班次号
	private String linerId="";
	public String getLinerId() {
		return this.linerId;
	}
	public void setLinerId(String linerId) {
		this.linerId=linerId;
	}
	// 发车时间
	private String linerTime="";
	public String getLinerTime() {
		return this.linerTime;
	}
	public void setLinerTime(String linerTime) {
		this.linerTime=linerTime;
	}
	// 班次类型
	private String linerType="";
	public String getLinerType() {
		return this.linerType;
	}
	public void setLinerType(String linerType) {
		this.linerType=linerType;
	}
	// 车型
	private String cargrade="";
	public String getCargrade() {
		return this.cargrade;
	}
	/**
	 * Stored as given. Nothing here links it to a seat layout or seat count.
	 */
	public void setCargrade(String cargrade) {
		this.cargrade=cargrade;
	}
	// 检票口
	private String checkName="";
	public String getCheckName() {
		return this.checkName;
	}
	public void setCheckName(String checkName) {
		this.checkName=checkName;
	}
	// 座位数
	private int seatNum;
	public int getSeatNum() {
		return this.seatNum;
	}
	/**
	 * Nothing keeps freeNum equal to seatNum minus saleNum.
	 */
	public void setSeatNum(int seatNum) {
		this.seatNum=seatNum;
	}
	// 售票数
	private int saleNum;
	public int getSaleNum() {
		return this.saleNum;
	}
	/**
	 * A sale does not lower freeNum here. Callers must update both counts.
	 */
	public void setSaleNum(int saleNum) {
		this.saleNum=saleNum;
	}
	// 余票数
	private int freeNum;
	public int getFreeNum() {
		return this.freeNum;
	}
	/**
	 * For 45 seats and 12 sold, a caller must set 33 itself. Nothing stops the stored numbers from
	 * disagreeing.
	 */
	public void setFreeNum(int freeNum) {
		this.freeNum=freeNum;
	}
}
