package com.melnoro.baseUtil.constant;

/**
 * 在系统中使用的相关分类信息列表
 *
 */
public class SystemCodeConstant {
	/**
	 * 收款系统平台编码
	 */
	public static String SYSTEM_CODE_COLL_PLAT = ""; 
}
