package com.melnoro.baseUtil.utils;

/**
 * 正则验证
 *
 */
public class Verify {
	/** 电话正则表达式*/
	public static final String PHONE_PATTERN = "";
	
	/**中文字符*/
	public static final String CHINESE_PATTERN = "[\u4e00-\u9fa5]";
}
