/*
 * Plain holder for one vehicle's display data (plate, seat number, vehicle type, route name and
 * status), each kept as a String with a getter and setter.
 */
package com.elnenia.driver.model;

/**
 * Every field starts as an empty string rather than null, so any getter can be read before its
 * setter is called.
 */
public class CarInfo {
	// 车牌
	private String carNumber="";
	public String getCarNumber() {
		return this.carNumber;
	}
	public void setCarNumber(String carNumber) {
		this.carNumber=carNumber;
	}
	// 座位号
	private String seatNumber="";
	public String getSeatNumber() {
		return this.seatNumber;
	}
	public void setSeatNumber(String seatNumber) {
		this.seatNumber=seatNumber;
	}
	// 车型
	private String cargrade="";
	public String getCargrade() {
		return this.cargrade;
	}
	public void setCargrade(String cargrade) {
		this.cargrade=cargrade;
	}
	// 线路名称
	private String routeName="";
	public String getRouteName() {
		return this.routeName;
	}
	public void setRouteName(String routeName) {
		this.routeName=routeName;
	}
	// 车辆状态
	private String carStatus="";
	public String getCarStatus() {
		return this.carStatus;
	}
	public void setCarStatus(String carStatus) {
		this.carStatus=carStatus;
	}
}
