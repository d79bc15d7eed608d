/*
 * Holds one driver's details as text fields with plain getters and setters, and no validation or
 * derived values. A setter stores what it is given, null included.
 */
package com.elnenia.driver.model;

/**
 * One driver's details, in CarInfo's style: every field starts as "".
 */
public class DriverInfo {
	// 行序号
	private String driverSeq="";
	public String getDriverSeq() {
		return this.driverSeq;
	}
	public void setDriverSeq(String driverSeq) {
		this.driverSeq=driverSeq;
	}
	// 姓名
	private String driverName="";
	public String getDriverName() {
		return this.driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName=driverName;
	}
	// 性别
	private String sex="";
	public String getSex() {
		return this.sex;
	}
	public void setSex(String sex) {
		this.sex=sex;
	}
	// 身份证号
	private String idNumber="";
	public String getIdNumber() {
		return this.idNumber;
	}
	/**
	 * Kept as text, so leading zeros are not lost.
	 */
	public void setIdNumber(String idNumber) {
		this.idNumber=idNumber;
	}
	// 准驾车型
	private String drivingType="";
	public String getDrivingType() {
		return this.drivingType;
	}
	/**
	 * Stored as one string. Nothing here splits or checks the vehicle classes it lists.
	 */
	public void setDrivingType(String drivingType) {
		this.drivingType=drivingType;
	}
	// 状态
	private String driverStatus="";
	public String getDriverStatus() {
		return this.driverStatus;
	}
	/**
	 * Any string is accepted. The meaning of each status value is left to callers.
	 */
	public void setDriverStatus(String driverStatus) {
		this.driverStatus=driverStatus;
	}
}
