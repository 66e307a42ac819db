package com.example.utils;

/**
 * 第三方应用的AppId
 */
public class AllApk {
    // 微信开放平台AppId
    public static String WX_APP_ID = "wx0000000000000000";
    // 支付宝开放平台AppId
    public static String ALI_APP_ID = "2016000000000000";
}
