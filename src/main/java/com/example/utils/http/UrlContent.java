/*
 * Both base addresses end in "?", ready for a query string to be appended.
 */
package com.example.utils.http;

// 地址
public class UrlContent {
    public final static String URL = "https://shop.example/mobile.php?";
    public final static String URLONE = "https://shop.example/index.php?";
}
