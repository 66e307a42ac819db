/*
 * Robolectric test of the app's push receiver. It sends JPush-style broadcasts through push() and
 * checks what the NotificationManager shadow, the TextToSpeech shadow and the started-activity
 * queue show afterwards. UserInfo voice and push flags are set first and changed between messages,
 * so the order of calls in the test matters.
 */
package com.example.maomaoshare.jpush;

import static com.example.maomaoshare.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.example.maomaoshare.activity.message.SystemMessagesActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Custom push messages become notifications (income also spoken), and an opened notification shows the system messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void incomeIsShownAndSpokenOthersFollowThePushSwitch() {
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        // Voice is on and push is off. The income message below must still produce a notification.
        UserInfo.setVoice(context(), "1");
        UserInfo.setPush(context(), "0");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "老板，懋懋来钱啦！message_shoukuan|收款到账|￥8");
        Notification income = shadowOf(notifications).getAllNotifications().get(0);
        // The message fields are split on "|", and the notification text joins the second and
        // third fields: 收款到账 and ￥8.
        assertEquals("收款到账￥8", String.valueOf(income.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(SystemMessagesActivity.class.getName(),
                shadowOf(income.contentIntent).getSavedIntent().getComponent().getClassName());
        // the device's speech engine finishes starting up, then reads the pending text
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speech is only produced once the engine reports SUCCESS from onInit. The whole raw
        // message, not just the joined fields, is what gets spoken.
        speech.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals("老板，懋懋来钱啦！message_shoukuan|收款到账|￥8", speech.getLastSpokenText());

        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "message_scan|13900139231扫描了您");
        // With push off, a scan message adds no notification, so the count stays at the single
        // income one.
        assertEquals(1, shadowOf(notifications).size());
        UserInfo.setPush(context(), "1");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "message_scan|13900139231扫描了您");
        assertEquals(2, shadowOf(notifications).size());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessagesActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the notification starts exactly one screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Delivers a JPush broadcast to the app's receiver, as the SDK does. */
    private static void push(String action, String message) {
        // The category and package are both the app's own package name, so the broadcast reaches
        // the app's receiver.
        Intent intent = new Intent(action).addCategory(context().getPackageName()).setPackage(context().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message);
        context().sendBroadcast(intent);
        // The receiver runs on the main looper, so it is idled before the test reads the results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
