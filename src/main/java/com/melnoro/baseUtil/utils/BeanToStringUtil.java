/*
 * Joins a bean's field values into one string by calling each declared field's getter through
 * reflection, putting the separator before every value.
 */
package com.melnoro.baseUtil.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BeanToStringUtil {

    /**
     * Only fields declared on the object's own class are read, not inherited ones; with fields
     * a=1, b=2 and seq "," the result is ",1,2".
     */
    public static String getBeanStrWithSeq(Object ojb,String seq) {
    String str = "";
    Class c = ojb.getClass();
    Field[] fields = c.getDeclaredFields();
    for (int j = 0; j < fields.length; j++) {
        str += seq;
        str +=  getValueByName(fields[j].getName(),ojb).toString();
    }
    return str;
}
    /**
     * 根据属性名拼接get方法
     * 再执行get方法，来获取属性值，获取失败或为null时返回空字符串
     */
    private static String getValueByName(String fieldName1, Object obj1) {
        // 将属性首字符大写，方便拼接get方法
        String fierstLetter1 = fieldName1.substring(0, 1).toUpperCase();
        // 获取get方法
        String getter1 = "get" + fierstLetter1 + fieldName1.substring(1);
        String value = "";
        try {
            // getMethod finds only public no-argument getters, so a missing getter or any thrown
            // exception leaves value as "".
            Method method1 = obj1.getClass().getMethod(getter1);//获取obj1所在类的get方法
            Object invoke = method1.invoke(obj1);//相当于调用实例obj1的get方法

            if (invoke == null)
                return value;

            value = invoke.toString();

        } catch (Exception e) {
        }
        return value;
    }
}
