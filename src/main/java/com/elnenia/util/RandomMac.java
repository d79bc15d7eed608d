/*
 * Builds a random MAC-shaped text from SecureRandom.
 */
package com.elnenia.util;

import java.security.SecureRandom;

/**
 * 随机的 MAC 地址形式的串（注册机码）。
 */
public class RandomMac {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 6 个随机字节，各为两位大写十六进制，以 separator 相连（"" 为不分隔）。
	 */
	public static String getMacAddrWithFormat(String separator) {
		StringBuilder mac = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			// nextInt(256) gives 0 to 255, which %02X pads to two digits, so 10 becomes 0A; six
			// bytes joined by ":" make 17 characters, or 12 with "".
			mac.append(i == 0 ? "" : separator).append(String.format("%02X", RANDOM.nextInt(256)));
		}
		return mac.toString();
	}
}
