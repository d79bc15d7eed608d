package com.elnenia.basic;

import java.util.ResourceBundle;

/**
 * Where the station-data service (StationEpdServer) is, from service.properties.
 */
public class EpdFinal {

	// 服务命名空间
	public static String ServerNamespace = ResourceBundle.getBundle("service").getString("epd.namespace");
	// 服务地址
	public static String ServerAddres = ResourceBundle.getBundle("service").getString("epd.address");
}
