/*
 * Builds random alphanumeric strings from a shared SecureRandom.
 */
package com.melnoro.baseUtil.utils;

import java.security.SecureRandom;

/**
 * 随机串工具
 */
public class RandomUtil {

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	/**
	 * 生成len位由字母和数字组成的随机串
	 */
	public static String genRandomString(int len) {
		StringBuilder sb = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			// Each character is picked uniformly from the 62 in CHARS. A len of 0 gives an empty
			// string, and a negative len throws from the StringBuilder constructor.
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
