/*
 * Formats server Unix timestamps in seconds into date strings under the China locale, and offers
 * small helpers on strings that are already formatted. format is the shared path for the timestamp
 * methods. Input that is not all digits after trimming comes back unchanged, and null comes back
 * as "", so text that is already formatted passes through. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.example.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具类。服务器的时间（w_time、create_time等）为Unix时间戳（秒）；不是数字时原样返回。
 */
public class TimeUtils {

    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YEAR_MONTH_RI = "yyyy-MM-dd";

    private static String format(String timestamp, String pattern) {
        // E.g. " 120 " is trimmed and formatted, while "12:30" is returned as it is.
        if (timestamp == null || !timestamp.trim().matches("\\d+")) {
            return timestamp == null ? "" : timestamp;
        }
        long seconds = Long.parseLong(timestamp.trim());
        // Seconds times 1000 gives milliseconds, shown in the device's default time zone. A digit
        // string beyond the long range makes parseLong throw.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 当前时间，按pattern格式化
     */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm" 取 "yyyy-MM-dd"
     */
    public static String getYmd(String time) {
        // Keeps the first 10 characters; shorter strings are returned whole, and null throws.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * "yyyy-MM-dd HH:mm" 拆成 [年, 月, 日, ...]
     */
    public static List<String> getDateList(String time) {
        List<String> list = new ArrayList<>();
        // Splits on runs of '-', whitespace or ':', e.g. "12-05 08:30" gives [12, 05, 08, 30].
        for (String s : time.trim().split("[-\\s:]+")) {
            list.add(s);
        }
        return list;
    }

    /**
     * 开始时间是否晚于结束时间（有一个为空或格式不对时为false）
     */
    public static boolean getTimeDifference(String start, String end, String pattern) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Compares parsed milliseconds, so equal times give false.
            return format.parse(start).getTime() > format.parse(end).getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 时间戳 → "MM-dd HH:mm" (MyDtActivity splits it on its '-' and ' ')
     */
    public static String getTimeToDayhmd(String timestamp) {
        return format(timestamp, "MM-dd HH:mm");
    }

    /**
     * 时间戳 → "yyyy-MM-dd 上午/下午 hh:mm"
     */
    public static String getTimeToSWXW(String timestamp) {
        // "a" inserts the AM/PM marker in Chinese under Locale.CHINA, and hh is the 12-hour clock.
        return format(timestamp, "yyyy-MM-dd a hh:mm");
    }

    /**
     * 时间戳 → "yyyy-MM-dd"
     */
    public static String getStrTime(String timestamp) {
        return format(timestamp, YEAR_MONTH_RI);
    }

    /**
     * 当前Unix时间戳（秒）
     */
    public static String getTimeStamp() {
        // Integer division drops the milliseconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
