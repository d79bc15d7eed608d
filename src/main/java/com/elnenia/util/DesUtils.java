/*
 * Encrypts and decrypts text with DES, using UTF-8 for the text and Base64 for the ciphertext. The
 * key comes from des.key in the service resource bundle. Both ciphers are built once per instance
 * and reused by every call. A missing bundle, a bad key or bad ciphertext becomes
 * IllegalStateException.
 */
package com.elnenia.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ResourceBundle;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (Base64 text) with the key that client and service share (des.key in service.properties).
 * Null stays null.
 */
public class DesUtils {
	private Cipher encrypt;
	private Cipher decrypt;

	public DesUtils() {
		try {
			// DESKeySpec takes the first 8 bytes of the key and throws when there are fewer.
			byte[] key = ResourceBundle.getBundle("service").getString("des.key").getBytes(StandardCharsets.UTF_8);
			javax.crypto.SecretKey secret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
			// ECB with PKCS5 padding needs no IV, so equal texts give equal output and the other
			// side decrypts with the key alone.
			encrypt = Cipher.getInstance("DES/ECB/PKCS5Padding");
			encrypt.init(Cipher.ENCRYPT_MODE, secret);
			decrypt = Cipher.getInstance("DES/ECB/PKCS5Padding");
			decrypt.init(Cipher.DECRYPT_MODE, secret);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// 加密
	public String getEncString(String text) {
		if (text == null)
			return null;
		try {
			// doFinal resets the cipher for the next call; a 5-byte text pads to one 8-byte block,
			// which is 12 Base64 characters.
			return Base64.getEncoder().encodeToString(encrypt.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// 解密
	public String getDesString(String cipherText) {
		if (cipherText == null)
			return null;
		try {
			// Invalid Base64 or bad padding after decryption throws and is wrapped.
			return new String(decrypt.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
