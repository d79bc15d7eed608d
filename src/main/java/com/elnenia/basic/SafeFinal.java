package com.elnenia.basic;

import java.util.ResourceBundle;

/**
 * Where the safety-check service (StationSafeServer) is, from service.properties.
 */
public class SafeFinal {

	// 服务命名空间
	public static String ServerNamespace = ResourceBundle.getBundle("service").getString("safe.namespace");
	// 服务地址
	public static String ServerAddres = ResourceBundle.getBundle("service").getString("safe.address");
}
