/*
 * Holds one public static, non-final string that any code can reassign at runtime.
 */
package com.melnoro.baseUtil.constant;

/**
 * 交易插件管理
 *
 */
public class TradepParamConstant {
	public static String TRADEPPARAMSRVTYPE = ""; 
}
