/*
 * Handles JPush broadcasts by their action. It logs registration, notification-arrival, rich-push
 * and connection events, and opens the system messages screen when a pushed notification is
 * tapped. It turns custom messages into local notifications. For a custom message, onReceive uses
 * its fixed prefix to choose between posting it always (and possibly speaking it) and posting it
 * only when the push setting is "1". notification then builds the text from the list
 * Util.mMessageType returns and posts it under the id mPos. Any exception in onReceive is logged,
 * not thrown.
 */
package com.example.maomaoshare.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.message.SystemMessagesActivity;
import com.example.utils.LogUtil;
import com.example.utils.SpeechCompound;
import com.example.utils.UserInfo;
import com.example.utils.Util;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives JPush broadcasts and shows custom messages as notifications.
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Notification id for the next custom message. While this receiver instance lives, messages
     * get ids 0, 1, 2 and so on, so one does not replace another.
     */
    private int mPos = 0;
    /**
     * Vibration pattern in milliseconds, in Android's wait/vibrate order: wait 0, vibrate 1000,
     * pause 500, vibrate 1000.
     */
    long[] vibrates = {0, 1000, 500, 1000};
    private Intent resultIntent = null;
    /**
     * Fixed request code for the notification's PendingIntent. Combined with FLAG_UPDATE_CURRENT,
     * every posted notification shares one PendingIntent.
     */
    private final int REQUEST_CODE = 2817;
    private SpeechCompound mSpeechCompound;

    /**
     * Picks one branch by comparing the action with the JPush action strings. Actions that match
     * none of them are only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Built anew on every broadcast, before the action is checked.
            mSpeechCompound = new SpeechCompound(context);
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.e("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // If the message extra is absent, str is null. The startsWith below then throws
                // and the catch at the end only logs it, so nothing is posted.
                String str = bundle.getString("cn.jpush.android.MESSAGE");
                // income messages are always shown and may be read aloud
                if (str.startsWith("老板，懋懋来钱啦！")) {
                    notification(context, str);
                    // Speech runs after the notification is posted, and only when the voice
                    // setting equals "1".
                    if (UserInfo.getVoice(context).equals("1")) {
                        mSpeechCompound.speaking(str);
                    }
                }

                // This runs for custom messages other than income ones, which were already posted
                // above. It posts under the same id mPos.
                if (!str.startsWith("老板，懋懋来钱啦！") && UserInfo.getPush(context).equals("1")) {
                    notification(context, str);
                }
                // One notify per message; mPos goes up once per message.
                mPos++;
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.e("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 用户点击打开了通知");
                Intent i = new Intent(context, SystemMessagesActivity.class);  //自定义打开的界面
                // All push extras are copied so the opened screen receives them.
                i.putExtras(bundle);
                // NEW_TASK is needed to start an activity from a receiver's non-activity context.
                // CLEAR_TOP brings back an existing instance of the screen and closes the
                // activities above it instead of stacking another.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtil.e("[MyReceiver] onReceive error: " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Reads each known key with its own typed getter because the values are not all strings.
        // The key1 to key4 labels show which branch wrote a line. An EXTRA of {"a":1} adds one
        // key3 line ending in "[a - 1]". An empty EXTRA is skipped, and bad JSON only logs.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey1:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey2:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.e("This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey3:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey4:" + key + ", value:" + bundle.getString(key));
            }
        }

        return sb.toString();
    }

    /**
     * Chooses the body text by the list's first element. Income types use elements 2 and 3,
     * message_shoukuan joins elements 1 and 2, four types use element 1 alone, and message_other
     * uses the raw message. Any other type leaves the text empty. For example, [message_glr, x, S,
     * 5.00] gives text with S and 5.00.
     */
    private void notification(Context context, String str) {
        List<String> mStringList = Util.mMessageType(str);
        String strs = "";
        if (mStringList.get(0).equals("message_shareincome")) {
            strs = "商家:" + mStringList.get(2) + " 给予的收入 " + mStringList.get(3);
        } else if (mStringList.get(0).equals("message_glr")) {
            strs = "关联人:" + mStringList.get(2) + " 给予的收入 " + mStringList.get(3);
        } else if (mStringList.get(0).equals("message_shoukuan")) {
            strs = mStringList.get(1) + mStringList.get(2);
        } else if (mStringList.get(0).equals("message_payye")) {
            strs = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_payshare")) {
            strs = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_scan")) {
            strs = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_wxpay")) {
            strs = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_other")) {
            strs = str;
        }
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context);
        notificationCompat.setContentTitle("懋懋分享");
        notificationCompat.setContentText(strs);
        notificationCompat.setSmallIcon(R.mipmap.logo);
        Notification notification = notificationCompat.build();
        notification.vibrate = vibrates;
        // Plain assignment replaces any flags the builder set, leaving only auto-cancel, so a tap
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Unlike the intent built for NOTIFICATION_OPENED, this one carries no extras.
        Intent intent = new Intent(context, SystemMessagesActivity.class);
        PendingIntent pi = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pi;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(mPos, notification);

    }
}
