/*
 * Wraps every service action in one shape. execute checks the token, parses the parameter as a
 * JSON object and lets the work fill the result map, then serialises the map as the reply. The
 * static helpers read typed values from the parsed parameter and turn results into JSON text for
 * the map.
 */
package com.service.traffic.action;

import com.elnenia.basic.exception.UserBusinessException;
import com.service.comm.JsonUtil;
import com.service.comm.SecurityFinal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

/**
 * What every service action does around its work: the security
 * certification, the parameter's JSON object, and the reply
 * {"ResultCode":"0"|"1","Message":"操作成功"|the refusal, payload...}.
 */
public abstract class BaseAction {

	/** An action's own work: reads the parameter and puts its payload into the result. */
	protected interface Work {
		/**
		 * The result holds only strings, which is why payloads go through json, jsonArray or
		 * String.valueOf first.
		 */
		void run(JSONObject parameter, Map<String, String> result) throws UserBusinessException;
	}

	protected static String execute(String security, String parameter, Work work) {
		Map<String, String> result = new HashMap<String, String>();
		// Success is the default, and the catch replaces both entries.
		result.put("ResultCode", "0");
		result.put("Message", "操作成功");
		try {
			//安全认证
			SecurityFinal.certification(security);
			// The parameter is parsed only after the token passes. Only UserBusinessException
			// becomes a ResultCode 1 reply; other exceptions, such as a parse failure, leave
			// execute.
			work.run(JSONObject.fromObject(parameter), result);
		} catch (UserBusinessException e) {
			result.put("ResultCode", "1");
			result.put("Message", e.getMessage());
		}
		return JSONObject.fromObject(result).toString();
	}

	/** A text argument; a null the client sent arrives as JSON null and is taken as empty. */
	protected static String text(Map parameter, String key) {
		Object value = parameter.get(key);
		return value == null || value instanceof JSONNull ? "" : value.toString();
	}

	protected static Object bean(Map parameter, String key, Class<?> clazz) {
		// The key must be present; its JSON object's text becomes a bean of clazz.
		return JsonUtil.convertObject(parameter.get(key).toString(), clazz);
	}

	protected static List list(Map parameter, String key, Object prototype) {
		return (List) JsonUtil.convertArray(parameter.get(key).toString(), prototype);
	}

	protected static Map<String, Object> config(Map parameter) {
		return JSONObject.fromObject(parameter.get("config"));
	}

	protected static String json(Object bean) {
		return JSONObject.fromObject(bean).toString();
	}

	protected static String jsonArray(List<?> beans) {
		return JSONArray.fromObject(beans).toString();
	}
}
