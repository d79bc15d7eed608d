/*
 * Holds a parking space's code, name and checkName as strings that default to empty. Unlike the
 * tagged models, it has no TableTag or FieldTag annotations.
 */
package com.elnenia.traffic.model;

import java.io.Serializable;

/**
 * 停车位
 */
public class EpdParking implements Serializable {

	private static final long serialVersionUID = 1L;

	private String parkingCode = "";

	private String parkingName = "";

	/**
	 * Uses the same field name as EpdCheckgate's only field.
	 */
	private String checkName = "";

	public String getParkingCode() {
		return parkingCode;
	}

	public void setParkingCode(String parkingCode) {
		this.parkingCode = parkingCode;
	}

	public String getParkingName() {
		return parkingName;
	}

	public void setParkingName(String parkingName) {
		this.parkingName = parkingName;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}
}
