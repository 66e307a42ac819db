/*
 * Null-tolerant string checks.
 */
package com.melnoro.baseUtil.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * 非空且全为数字时返回true
	 */
	public static boolean isDigital(String str) {
		if (str == null || str.isEmpty()) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			// Only the ASCII digits 0 to 9 count, so signs, decimal points and full-width digits
			// return false.
			if (str.charAt(i) < '0' || str.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * null、空串或只含空白时返回true
	 */
	public static boolean isBlank(String str) {
		// trim removes only characters up to U+0020, so other Unicode spaces are not treated as
		// blank here.
		return str == null || str.trim().isEmpty();
	}
}
