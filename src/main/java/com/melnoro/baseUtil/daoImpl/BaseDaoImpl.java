/*
 * Empty class implementing BaseDao; it declares no fields or methods.
 */
package com.melnoro.baseUtil.daoImpl;

import com.melnoro.baseUtil.dao.BaseDao;

public class BaseDaoImpl implements BaseDao{
}
