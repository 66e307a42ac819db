/*
 * Stores the user's fields as strings in the "userinfo" SharedPreferences file through two private
 * helpers. get returns "" for a missing key and set writes "" for null, so read values are never
 * null. Writes use apply: they reach disk asynchronously, but later reads in the same process see
 * them at once. clearAll wipes only that file; the first-launch flag lives in a separate
 * "appstate" file and survives it. The QR helpers only build strings from a fixed base URL and
 * need no context.
 */
package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息，保存在SharedPreferences中。取值时没有保存过的返回""，不返回null。clearAll清除用户信息。
 */
public class UserInfo {

    private static final String NAME = "userinfo";
    private static final String APP_STATE = "appstate";
    /**
     * Base of both QR payloads; it already holds a "?" query, so more parameters are joined with
     * "&".
     */
    private static final String QR_URL = "https://shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPay/_action/quickPay";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    private static void set(Context context, String key, String value) {
        sp(context).edit().putString(key, value == null ? "" : value).apply();
    }

    public static void clearAll(Context context) {
        // Removes every key in "userinfo", after which getUnReadMessage reads "0" and the others
        // read "".
        sp(context).edit().clear().apply();
    }

    /**
     * 是否第一次启动。存在单独的文件里，clearAll（退出登录）不清除它。
     */
    public static boolean getIsFirst(Context context) {
        // Defaults to true when never written, so a fresh install counts as a first launch.
        return context.getSharedPreferences(APP_STATE, Context.MODE_PRIVATE).getBoolean("isfirst", true);
    }

    public static void setIsFirst(Context context, boolean isFirst) {
        context.getSharedPreferences(APP_STATE, Context.MODE_PRIVATE).edit().putBoolean("isfirst", isFirst).apply();
    }

    /**
     * Each getter and setter below reads or writes one fixed key; renaming a key would hide values
     * already saved under the old name.
     */
    public static String getMmtoken(Context context) { return get(context, "mmtoken"); }

    public static void setMmtoken(Context context, String value) { set(context, "mmtoken", value); }

    public static String getNumber(Context context) { return get(context, "number"); }

    public static void setNumber(Context context, String value) { set(context, "number", value); }

    public static String getPass(Context context) { return get(context, "pass"); }

    public static void setPass(Context context, String value) { set(context, "pass", value); }

    public static String getMobile(Context context) { return get(context, "mobile"); }

    public static void setMobile(Context context, String value) { set(context, "mobile", value); }

    public static String getUsername(Context context) { return get(context, "username"); }

    public static void setUsername(Context context, String value) { set(context, "username", value); }

    public static String getUserid(Context context) { return get(context, "userid"); }

    public static void setUserid(Context context, String value) { set(context, "userid", value); }

    public static void setNickname(Context context, String value) { set(context, "nickname", value); }

    public static String getHeader(Context context) { return get(context, "header"); }

    public static void setHeader(Context context, String value) { set(context, "header", value); }

    public static String getVoice(Context context) { return get(context, "voice"); }

    public static void setVoice(Context context, String value) { set(context, "voice", value); }

    public static String getPush(Context context) { return get(context, "push"); }

    public static void setPush(Context context, String value) { set(context, "push", value); }

    /**
     * 未读消息数，没有保存过时为"0"
     */
    public static String getUnReadMessage(Context context) {
        // Reads directly with a "0" default instead of going through get, so a missing count is
        // "0", not "".
        return sp(context).getString("unread", "0");
    }

    public static void setUnReadMessage(Context context, String value) { set(context, "unread", value); }

    public static String getRongToken(Context context) { return get(context, "rongtoken"); }

    /**
     * "经度-纬度"
     */
    public static String getLonLat(Context context) { return get(context, "lonlat"); }

    public static void setLonLat(Context context, String value) { set(context, "lonlat", value); }

    /**
     * "省-市-区"
     */
    public static String getAddress(Context context) { return get(context, "address"); }

    public static void setAddress(Context context, String value) { set(context, "address", value); }

    /**
     * Stores under "qrcode"; getQRCode below builds its string and does not read this key.
     */
    public static void setQRCode(Context context, String value) { set(context, "qrcode", value); }

    /**
     * 收款二维码内容：收款地址 + "/" + 用户名（ScanActivity取最后一个"/"后的用户名）
     */
    public static String getQRCode(String username) {
        // Example: "abc" gives QR_URL + "/abc"; the username is appended as it is.
        return QR_URL + "/" + username;
    }

    /**
     * 分享二维码内容：带tj_name（推荐人用户名）和fxje（ScanActivity取两者之间的用户名）
     */
    public static String getShareQRCode(String username) {
        // Example: "abc" gives QR_URL + "&tj_name=abc&fxje", where fxje carries no value.
        return QR_URL + "&tj_name=" + username + "&fxje";
    }
}
