package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @desc 配置值注解，value为"${KEY}"，由MyValueHelp从/conf/*.properties中取值后赋给字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MyValue {

	// 配置项，如 "${PWD_RSA_KEY_PASS}"
	String value();
}
