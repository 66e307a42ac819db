/*
 * Keeps one shared map of open activities keyed by local class name so they can be finished
 * together: activities register through addActivity, destroy drops one from tracking, and exit
 * finishes every tracked one and empties the map.
 */
package com.example.utils.application;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能：自定义Activity管理工具类
 */
public class ManagerUtils extends Application {

    private static ManagerUtils instance;
    // 管理Activity（activity退出管理）
    private Map<String, Activity> mMap = new HashMap<String, Activity>();

    private ManagerUtils() {
    }

    /**
     * 单例模式获取唯一工具类对象
     */
    public static ManagerUtils getInstance() {
        if (instance == null) {
            instance = new ManagerUtils();
        }
        return instance;
    }

    /**
     * 添加Activity
     *
     * @param activity 需要管理的Activity
     */
    public void addActivity(Activity activity) {
        // A second activity of the same class overwrites the earlier entry, so exit finishes only
        // the latest one registered.
        mMap.put(activity.getLocalClassName(), activity);// 以getLocalClassName作为键保存Activity
    }

    /**
     * 关闭所有的Activity
     */
    public void exit() {
        if (mMap != null) {
            Iterator<Map.Entry<String, Activity>> iter = mMap
                    .entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Activity> entry = (Map.Entry<String, Activity>) iter
                        .next();
                String key = entry.getKey();
                Activity activity = mMap.get(key);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                // Removing through the iterator keeps the loop valid while the map shrinks; after
                // the loop the map is empty.
                iter.remove();
            }
        }
    }

    /**
     * 从管理列表中移除指定的Activity（不会关闭它）
     *
     * @param activityName Activity的键名
     */
    public void destroy(String activityName) {
        // Only untracks the activity; an unknown name changes nothing.
        if (mMap.containsKey(activityName)) {
            mMap.remove(activityName);
        }
    }
}
