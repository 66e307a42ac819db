/*
 * Tracks live activities in one shared map keyed by local class name; getInstance hands every
 * caller the same object, addActivity registers, destroy forgets an entry without closing it, and
 * exit closes all tracked activities and clears the map.
 */
package com.example.utils.application;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能：Activity管理类
 */
public class QuitManagerUtils extends Application {

    /**
     * 单例管理
     */
    private static QuitManagerUtils instance;
    /**
     * 管理Activity（activity退出管理）
     */
    private Map<String, Activity> mMap = new HashMap<String, Activity>();

    private QuitManagerUtils() {
    }

    /**
     * 单例模式获取唯一工具类对象
     */
    public static QuitManagerUtils getInstance() {
        if (instance == null) {
            // Built on the first call only, so later calls all share this one map.
            instance = new QuitManagerUtils();
        }
        return instance;
    }

    /**
     * 添加Activity
     *
     * @param activity 传入的Activity对象
     */
    public void addActivity(Activity activity) {
        // 以getLocalClassName作为键保存Activity
        mMap.put(activity.getLocalClassName(), activity);
    }

    /**
     * 关闭所有的Activity
     */
    public void exit() {
        if (mMap != null) {
            Iterator<Map.Entry<String, Activity>> iter = mMap
                    .entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Activity> entry = iter.next();
                String key = entry.getKey();
                // 拿到Activity对象
                Activity activity = mMap.get(key);
                // Activities already finishing are skipped so finish is not called on them again.
                if (activity != null && !activity.isFinishing()) {
                    // 调用finish方法
                    activity.finish();
                }
                // Iterator removal avoids ConcurrentModificationException while emptying the map
                // entry by entry.
                iter.remove();
            }
        }
    }

    /**
     * 从管理列表中移除指定的Activity（不会关闭它）
     *
     * @param activityName 需要移除的Activity名称
     */
    public void destroy(String activityName) {
        // Names that were never added are ignored.
        if (mMap.containsKey(activityName)) {
            mMap.remove(activityName);
        }
    }
}
