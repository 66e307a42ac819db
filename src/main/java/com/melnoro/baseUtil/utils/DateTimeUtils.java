/*
 * Small date helpers. Formatting builds a new SimpleDateFormat on each call, so no formatter
 * instance is shared between threads.
 */
package com.melnoro.baseUtil.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具
 */
public class DateTimeUtils {

	/**
	 * 按pattern格式化日期，如 yyyyMMddHHmmssSSS
	 */
	public static String getDateTimeToString(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 当前时间
	 */
	public static Date getNowDate() {
		return new Date();
	}
}
