/*
 * Reads and writes fields by name through reflection, searching the object's class first and then
 * each superclass.
 */
package com.melnoro.baseUtil.utils;

import java.lang.reflect.Field;

/**
 * 反射工具：读写对象的字段（含私有字段及父类字段）
 */
public class ReflectUtils {

	/**
	 * 读取字段值
	 */
	public static Object getFieldValue(Object obj, String fieldName) {
		Field field = getField(obj.getClass(), fieldName);
		try {
			return field.get(obj);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("无法读取字段" + fieldName, e);
		}
	}

	/**
	 * 设置字段值，value须为type类型
	 */
	public static void setFieldValue(Object obj, String fieldName, Class<?> type, Object value) {
		Field field = getField(obj.getClass(), fieldName);
		try {
			// type.cast throws ClassCastException before the write when value is not an instance
			// of type. A null value passes the cast.
			field.set(obj, type.cast(value));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("无法设置字段" + fieldName, e);
		}
	}

	private static Field getField(Class<?> cls, String fieldName) {
		// The nearest declaration wins, so a subclass field hides one of the same name further up.
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(fieldName);
				// Opens private and protected fields for the get and set calls.
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// 继续查找父类
			}
		}
		// Reached only after Object has been checked without a match.
		throw new IllegalArgumentException(cls.getName() + "没有字段" + fieldName);
	}
}
