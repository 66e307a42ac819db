/*
 * Checks whether a string looks like a mobile number: 11 characters, or 13 characters whose first
 * two are dropped before the pattern check.
 */
package com.melnoro.baseUtil.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneCheckUtil {
	
	/**
	 * 验证手机号合法性(非空，11或13位，第二位为[3,4,5,7,8])
	 * @param phoneNum
	 * @return
	 */
	public static boolean validateMobilePhoneNum(String phoneNum) {
		boolean result = false;
		if (!StringUtil.isBlank(phoneNum)
				&& (phoneNum.length() == 11 || phoneNum.length() == 13)) {
			String input = phoneNum;
			if (phoneNum.length() == 13) {
				input = phoneNum.substring(2);
			}
			// Only 11-character input reaches here, so the pattern needs a 1, then one of
			// 3/4/5/7/8, then nine digits; "13812345678" passes.
			Pattern pattern = Pattern.compile("^1[34578][0-9]\\d{4,8}$");
			Matcher isPhoneNum = pattern.matcher(input);
			if (isPhoneNum.matches()) {
				result = true;
			}
		}
		return result;
	}
}
