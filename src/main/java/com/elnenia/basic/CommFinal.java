/*
 * Holds the client's identity and settings as mutable statics that start-up code overwrites.
 * initConfig reads them at call time, so its map reflects whatever is set at that moment.
 */
package com.elnenia.basic;

import com.elnenia.frame.model.SamOrganize;
import com.elnenia.frame.model.SamUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's shared identity and settings, filled at start-up.
 */
public class CommFinal {

	// 本机MAC
	public static String CLIENT_MAC = "";
	// 本机地址
	public static String CLIENT_ADDRESS = "";
	// 当前机构（车站）
	public static SamOrganize organize = new SamOrganize();
	// 当前用户
	public static SamUser user = new SamUser();

	/**
	 * 写操作携带的操作人信息。
	 */
	public static Map<String, Object> initConfig() {
		// Builds a new map on every call. A call made before start-up fills the statics gets the
		// empty initial values, such as "" for ip and mac.
		Map<String, Object> config = new HashMap<String, Object>();
		config.put("organizeSeq", organize.getOrganizeSeq());
		config.put("userCode", user.getUserCode());
		config.put("userName", user.getUserName());
		config.put("ip", CLIENT_ADDRESS);
		config.put("mac", CLIENT_MAC);
		return config;
	}

	// 访问方式：1 同一应用中直接调用业务类，2 通过服务访问
	public static int CONNECT_MODE = 1;
}
