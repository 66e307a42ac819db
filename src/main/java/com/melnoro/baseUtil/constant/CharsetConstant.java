package com.melnoro.baseUtil.constant;

/**
 * 字符集编码
 *
 */
public class CharsetConstant {
	/**
	 * 默认字符集编码（UTF-8）
	 */
	final public static String DEFAULT_ENCODING = "UTF-8";
	/**
	 * GBK字符集编码
	 */
	final public static String GBK_ENCODING = "";
	
}
