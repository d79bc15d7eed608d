/*
 * Checked exception whose message is meant for display to the user.
 */
package com.elnenia.basic.exception;

/**
 * A business rule refused the request; the message is shown to the user.
 */
public class UserBusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserBusinessException(String message) {
		super(message);
	}
}
