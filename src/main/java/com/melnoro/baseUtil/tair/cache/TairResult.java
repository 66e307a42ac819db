/*
 * Holds one Serializable value as a Spring Cache.ValueWrapper; get returns the last value put, or
 * null before any put.
 */
package com.melnoro.baseUtil.tair.cache;

import java.io.Serializable;

import org.springframework.cache.Cache;

public class TairResult<T extends Serializable> implements Cache.ValueWrapper {


    private T result;

    private int time;

    private int version;

    @Override
    public Object get() {
        return result;
    }


    public void put(T res) {
        this.result = res;
    }
}
