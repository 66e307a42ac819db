package com.example.maomaoshare.activity.setting;

import android.os.Looper;
import android.content.Intent;
import org.robolectric.shadows.ShadowActivity;
import java.util.Map;
import java.util.LinkedHashMap;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.server;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.utils.UserInfo;
import com.example.utils.http.params.RequestParams;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.AppServer;

/** Signed-in users and dialog/toast steps shared by the setting and message tests. */
public final class SettingFixtures {
    private SettingFixtures() {
    }

    /**
     * Registers the number on the stand-in (SMS code + register route, as RegisterActivity does)
     * and stores what the login and home screens keep for a signed-in user.
     */
    public static AppServer.User signIn(String mobile) throws IOException {
        server();
        String answer = post("https://api.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm("", "reg", mobile));
        assertTrue(answer, answer.contains("\"code\":200"));
        post("https://api.example/mobile.php?s=/Indextwo/apiregister", map("mobile", mobile, "verify", server().smsCodes.get(mobile)));
        AppServer.User user = server().findUser("mobile", mobile);
        UserInfo.setMmtoken(context(), user.get("mmtoken"));
        UserInfo.setUserid(context(), user.id);
        UserInfo.setUsername(context(), user.get("username"));
        UserInfo.setMobile(context(), mobile);
        UserInfo.setVoice(context(), user.get("voice"));
        UserInfo.setPush(context(), user.get("push"));
        return user;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Waits for a toast with this text. */
    public static boolean toast(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Waits for a dialog (PwDialog) showing the view id, and clicks it. */
    public static void clickInDialog(int id) {
        assertTrue("no dialog with the button", idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }, 10000));
        View button = ShadowDialog.getLatestDialog().findViewById(id);
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the SMS code the stand-in printed for the number. */
    public static String smsCode(String mobile) {
        assertTrue("no SMS code sent", idleUntil(() -> server().smsCodes.containsKey(mobile), 10000));
        return server().smsCodes.get(mobile);
    }

    /** The screen the activity started for a result (taken off both of Robolectric's started lists). */
    public static ShadowActivity.IntentForResult forResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertTrue("nothing started for a result", started != null);
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    /** Forgets every screen started so far (e.g. the permission request home makes), so the next one read is the one a click starts. */
    public static void forgetStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            shadowOf(any).getNextStartedActivityForResult();
        }
    }

    /** Class of the screen the activity started last, or null. */
    public static String started(Activity from) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
