/*
 * Converts JSON text into beans with json-lib, giving a list for an array or a single bean for an
 * object.
 */
package com.service.comm;

import java.util.ArrayList;
import java.util.Collection;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Turns JSON text back into beans.
 */
public class JsonUtil {

	/** The beans of a JSON array, each of the prototype's class; empty text gives an empty list. */
	public static Collection<?> convertArray(String json, Object prototype) {
		// Whitespace-only text also gives an empty list.
		if (json == null || "".equals(json.trim()))
			return new ArrayList<Object>();
		// The prototype is used only for its class.
		return JSONArray.toCollection(JSONArray.fromObject(json), prototype.getClass());
	}

	/** The bean of a JSON object, of the given class. */
	public static Object convertObject(String json, Class<?> clazz) {
		return JSONObject.toBean(JSONObject.fromObject(json), clazz);
	}
}
