package com.melnoro.baseUtil.service;

/**
 * Description: 基础服务接口用于多态时的实现类标识<br>
 */
public interface BaseService{
    
}
