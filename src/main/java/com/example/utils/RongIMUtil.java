/*
 * Connects to RongCloud IM with a token and refreshes its cached user profile. Connection results
 * are only logged, never passed back to the caller.
 */
package com.example.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 融云连接与用户信息
 */
public class RongIMUtil {

    /**
     * 用token连接融云；没有token时不连接
     */
    public static void connect(String token, Activity activity) {
        // A null or empty token skips the connect call entirely.
        if (TextUtils.isEmpty(token)) {
            LogUtil.e("融云token为空，不连接");
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtil.e("融云token错误");
            }

            @Override
            public void onSuccess(String userId) {
                LogUtil.e("融云连接成功:" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e("融云连接失败:" + errorCode);
            }
        });
    }

    /**
     * 刷新融云缓存的用户信息
     */
    public static void initFriend(String userId, String name, String portraitUrl) {
        // A null portrait URL is parsed as an empty string rather than passed to Uri.parse as
        // null.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, Uri.parse(portraitUrl == null ? "" : portraitUrl)));
    }
}
