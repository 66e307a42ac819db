/*
 * Opens external map apps or a web route planner through ACTION_VIEW intents. Each intent is built
 * from a base URI plus query parameters. Every entry point goes through start, which catches
 * ActivityNotFoundException and shows a toast when no installed app can handle the URI.
 */
package com.example.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 调起第三方地图导航
 */
public class MapUtils {

    /**
     * 用uri加参数打开地图应用（如高德 androidamap://viewMap）
     */
    public static void toMap(Context context, String uri, HashMap<String, String> params) {
        Uri.Builder builder = Uri.parse(uri).buildUpon();
        // Uri.Builder encodes each entry as a query parameter. HashMap order is not fixed, so
        // parameter order can vary between calls. params must not be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets a Context that is not an Activity start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /**
     * 百度地图标出位置
     */
    public static void selectBaidu(Activity activity, String lat, String lng, String address) {
        Uri uri = Uri.parse("baidumap://map/marker").buildUpon()
                .appendQueryParameter("location", lat + "," + lng)
                .appendQueryParameter("title", address)
                .appendQueryParameter("content", address)
                .build();
        start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 腾讯地图网页版路线规划（从当前位置到目的地）
     */
    public static void selectTencentWeb(Activity activity, double fromLat, double fromLng, String fromName,
                                        double toLat, double toLng, String toName) {
        Uri uri = Uri.parse("https://apis.map.qq.com/uri/v1/routeplan").buildUpon()
                .appendQueryParameter("type", "drive")
                .appendQueryParameter("from", fromName)
                .appendQueryParameter("fromcoord", fromLat + "," + fromLng)
                .appendQueryParameter("to", toName)
                .appendQueryParameter("tocoord", toLat + "," + toLng)
                .build();
        start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without this catch, a missing handler would throw out of the caller.
            ToastUtil.toast(context, "没有可以打开地图的应用");
        }
    }
}
