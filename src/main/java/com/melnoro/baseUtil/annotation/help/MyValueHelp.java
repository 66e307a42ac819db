/*
 * Spring post-processor that runs before each bean's init callbacks. It fills fields marked
 * @MyValue and declared on the bean's own class with the value ConfigDataService returns for the
 * annotation's key. Fields that are already non-null are left as they are.
 */
package com.melnoro.baseUtil.annotation.help;

import com.melnoro.baseUtil.annotation.MyValue;
import com.melnoro.baseUtil.service.ConfigDataService;
import com.melnoro.baseUtil.utils.ReflectUtils;

import java.lang.reflect.Field;

import javax.annotation.Resource;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Component;

/**
 * 
 * @desc @MyValue 注解的帮助类，用于初始化被注解的field
 */
@Component
public class MyValueHelp implements BeanPostProcessor {

	@Resource
	private ConfigDataService configDataService;

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
		Class<?> cls = bean.getClass();
		// getDeclaredFields covers only the bean's concrete class, so annotated fields inherited
		// from superclasses are not filled.
		for (Field field : cls.getDeclaredFields()) {
			if (field.isAnnotationPresent(MyValue.class)) {
				wiring(bean, field);
			}
		}
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		// do nothing
		return bean;
	}

	public void wiring(Object object, Field field) {
		Object fieldObj = ReflectUtils.getFieldValue(object, field.getName());
		// A value already present wins over configuration. The setter is given String.class, so
		// annotated fields are expected to be String.
		if (fieldObj == null) {// 当前字段为空时进行赋值
			// 从配置文件中读取配置信息进行赋值
			MyValue annotation = field.getAnnotation(MyValue.class);
			String key = annotation.value();
			String propValue = configDataService.getValueByAnnotation(key);
			ReflectUtils.setFieldValue(object, field.getName(), String.class, propValue);
		}

	}

}
