/*
 * Unchecked exception, so callers need not declare it.
 */
package com.elnenia.basic.exception;

/**
 * A system failure, such as settings that cannot be read. Unchecked.
 */
public class UserSystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UserSystemException(String message) {
		super(message);
	}
}
