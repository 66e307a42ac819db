/*
 * Contract for reading configuration by plain key or ${key} placeholder, and flux intervals per
 * transaction code.
 */
package com.melnoro.baseUtil.service;

public interface ConfigDataService{

    /**
     * 根据全渠道交易号获取流量间隔
     * 如果未找到配置，返回默认值
     */
    public int getFluxInterval(String tranCode);
    
    /**
     * 获取变量值
     */
    public String getValueByKey(String key);
    
    /**
     * 根据注解获取变量值
     */
    public String getValueByAnnotation(String key);
}
