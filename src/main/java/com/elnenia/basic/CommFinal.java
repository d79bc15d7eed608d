package com.elnenia.basic;

/**
 * The client's shared identity and settings, filled at start-up.
 */
public class CommFinal {

	// 本机MAC
	public static String CLIENT_MAC = "";
	// 本机地址
	public static String CLIENT_ADDRESS = "";
}
