/*
 * Declares a runtime-retained, field-only annotation that holds a display name, a key to compare
 * against, and two alternative string values.
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @desc excel 字段注解，用于给实体中的字段添加注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface IfElseFiled {

	// 字段显示名
	String name();

	// cell 针对某个字段做匹配 ==
	String ifKey();

	String ifValue();

	String elseValue();

}
