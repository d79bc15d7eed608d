/*
 * Shared helper that keeps SQL text and bound parameters in step for this package's optional
 * filters.
 */
package com.service.traffic.dao;

import java.util.List;

/**
 * The optional filters of the custom queries: an empty or null value leaves its condition out.
 */
final class Filters {

	/** Appends " and " + condition (one ? for the value) when the value is given. */
	static void and(StringBuffer strSql, List<Object> params, String condition, String value) {
		// condition must contain exactly one ?, because exactly one value is added.
		if (value != null && !"".equals(value)) {
			strSql.append(" and ").append(condition);
			params.add(value);
		}
	}
}
