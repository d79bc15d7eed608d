/*
 * Holds one checkName string that is empty rather than null by default, in a Serializable bean
 * with a fixed version id.
 */
package com.elnenia.traffic.model;

import java.io.Serializable;

/**
 * 检票口
 */
public class EpdCheckgate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String checkName = "";

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}
}
