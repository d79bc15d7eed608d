/*
 * Holds one seat's state for a run as four text fields with plain getters and setters. Nothing
 * here checks that the values fit together.
 */
package com.elnenia.driver.model;

/**
 * One seat of a run, in CarInfo's style: every field starts as "".
 */
public class SeatInfo {
	// 座位号
	private String seatId="";
	public String getSeatId() {
		return this.seatId;
	}
	public void setSeatId(String seatId) {
		this.seatId=seatId;
	}
	// 座位状态
	private String seatState="";
	public String getSeatState() {
		return this.seatState;
	}
	/**
	 * Any string is accepted. The meaning of each state value is left to callers.
	 */
	public void setSeatState(String seatState) {
		this.seatState=seatState;
	}
	// 到站
	private String stationName="";
	public String getStationName() {
		return this.stationName;
	}
	public void setStationName(String stationName) {
		this.stationName=stationName;
	}
	// 票种
	private String faretypeName="";
	public String getFaretypeName() {
		return this.faretypeName;
	}
	/**
	 * Holds the display name of the fare type, not a code.
	 */
	public void setFaretypeName(String faretypeName) {
		this.faretypeName=faretypeName;
	}
}
