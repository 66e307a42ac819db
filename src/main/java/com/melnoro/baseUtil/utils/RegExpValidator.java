/*
 * Whole-string regex matching with a null guard. Pattern.matches compiles the regex on each call.
 */
package com.melnoro.baseUtil.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegExpValidator {

	/**
	 * input整体匹配regex时返回true，input为null时返回false
	 */
	public static boolean match(String regex, String input) {
		return input != null && Pattern.matches(regex, input);
	}
}
