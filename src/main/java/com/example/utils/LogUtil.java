/*
 * Writes each message to the error log under one fixed tag; String.valueOf turns null into "null".
 */
package com.example.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG = "maomaoshare";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
