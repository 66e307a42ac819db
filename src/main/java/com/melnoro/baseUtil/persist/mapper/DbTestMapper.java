/*
 * MyBatis mapper whose one query selects the constant 1 as a String.
 */
package com.melnoro.baseUtil.persist.mapper;

import org.apache.ibatis.annotations.Select;

public interface DbTestMapper {
    
    @Select("select 1 from dual")
    String dbStatusTest();
    

}
