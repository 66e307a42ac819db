/*
 * Loads conf/jarVars.properties as UTF-8 once, when the class is first used, and serves its values
 * by key through a shared static configuration.
 */
package com.melnoro.baseUtil.utils;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * 配置管理类
 */
public class PropertiesUtil {   
    public static final String PROPERTIES_FILE_NAME = "conf/jarVars.properties";
    
    public static PropertiesConfiguration prop = null;   
    static {
        // 初始化全局配置
        prop = new PropertiesConfiguration();
        try {
            prop.setEncoding("utf-8");
            prop.load(PROPERTIES_FILE_NAME);
        } catch (ConfigurationException e) {
            // A load failure aborts class initialisation, so every later use of this class fails
            // as well.
            throw new ExceptionInInitializerError(e);
        }
    }
    
    /**
     * 获取配置文件属性的值
     * @param key 属性名
     * @return 属性值
     */
    public static String get(String key) {
        return prop.getString(key);
    }
}
