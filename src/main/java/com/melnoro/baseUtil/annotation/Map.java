package com.melnoro.baseUtil.annotation;

/**
 * 
 * @desc excel 字段注解中枚举映射信息
 */
public @interface Map {
	/**
	 * Key side of one entry in EnumFiled.keyValueMap.
	 */
	String k();

	/**
	 * Value that the key maps to.
	 */
	String v();
}
