/*
 * Turns service-call arguments into one JSON object string using json-lib's JSONObject.
 */
package com.elnenia.util;

import java.util.Map;

import net.sf.json.JSONObject;

/**
 * Packs a service call's arguments.
 */
public class MapUtil {

	/** The map as JSON object text (beans, lists and maps inside it included). */
	public static String packageParameter(Map<String, Object> map) {
		return JSONObject.fromObject(map).toString();
	}
}
