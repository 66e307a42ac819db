package com.melnoro.baseUtil.dao;

/**
 * dao
 *
 */
public interface BaseDao {
}
