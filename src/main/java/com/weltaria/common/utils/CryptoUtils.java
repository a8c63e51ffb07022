/*
 * Hashes text with SHA-256 and returns the digest as lowercase hex.
 */
package com.weltaria.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录密码加密：SHA-256摘要的十六进制文本，服务器保存并比较同样的值
 */
public class CryptoUtils {
	public static String encrypt(String text) {
		try {
			// The text is encoded as UTF-8 before hashing; null text throws NullPointerException.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns negative bytes into 0 to 255, so each byte gives two hex
				// digits and the result is 64 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new AppRuntimeException(e.getMessage());
		} catch (UnsupportedEncodingException e) {
			throw new AppRuntimeException(e.getMessage());
		}
	}
}
