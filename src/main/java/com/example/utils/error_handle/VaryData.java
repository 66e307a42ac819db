package com.example.utils.error_handle;

/**
 * 加载状态页面（加载中/空/错误）所对应列表的数据项类型
 */
public class VaryData {
}
