/*
 * Performs the token check that BaseAction.execute runs before every action's work.
 */
package com.service.comm;

import com.elnenia.basic.exception.UserBusinessException;

/**
 * Checks the security token a client sends with each service call (built by ServiceClient).
 */
public class SecurityFinal {

	/** Refuses a missing token or one that is not code|timestamp|ip|mac with a numeric timestamp. */
	public static void certification(String security) throws UserBusinessException {
		// The -1 limit keeps trailing empty fields, so "c|12|x|" still has four parts; "c|12a|x|y"
		// fails on the timestamp.
		String[] parts = security == null ? new String[0] : security.split("\\|", -1);
		if (parts.length != 4 || !parts[1].matches("\\d+"))
			throw new UserBusinessException("安全认证失败");
	}
}
