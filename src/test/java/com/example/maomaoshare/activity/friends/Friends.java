package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.UserInfo;
import com.example.utils.http.params.RequestParams;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import standin.AppServer;

/** Test steps shared by the friends and agent tests: users made through the stand-in's routes, dialogs, rows. */
public final class Friends {
    private Friends() {
    }

    /** Registers a number through the SMS-code and register routes (as the register screen does). */
    public static AppServer.User user(String mobile) throws Exception {
        server();
        Map<String, String> sms = new HashMap<>();
        sms.put("type", "reg");
        sms.put("mobile", mobile);
        post("https://api.example/mobile.php?s=/Publictwo/apisendVerify", sms);
        Map<String, String> reg = new HashMap<>();
        reg.put("mobile", mobile);
        reg.put("verify", server().smsCodes.get(mobile));
        post("https://api.example/mobile.php?s=/Indextwo/apiregister", reg);
        return server().findUser("mobile", mobile);
    }

    /** Stores the signed-in user as home does after apiuserinfo. */
    public static AppServer.User signIn(AppServer.User user) {
        UserInfo.setMmtoken(context(), user.get("mmtoken"));
        UserInfo.setUsername(context(), user.get("username"));
        UserInfo.setNickname(context(), user.get("nickname"));
        UserInfo.setHeader(context(), user.get("head_logo"));
        return user;
    }

    /** The mutual-scan link, with the route and parameters ScanActivity sends. */
    public static String link(AppServer.User scanner, AppServer.User scanned) throws Exception {
        return post("https://shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend",
                RequestParams.hsQrcode(scanner.get("mmtoken"), scanned.get("username")));
    }

    /** Publishes a post with n photos, with the multipart form PublishDtActivity sends. */
    public static String publish(AppServer.User user, String content, int photos) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mmtoken", user.get("mmtoken")).addFormDataPart("content", content);
        for (int i = 0; i < photos; i++) {
            form.addFormDataPart("arrimg" + i, "p" + i + ".jpg",
                    RequestBody.create(MediaType.parse("image/png"), ("photo " + i + " of " + content).getBytes("UTF-8")));
        }
        Request request = new Request.Builder().url("https://app-host.example/mobile.php?s=/Circlefriendstwo/apiaddcircle")
                .post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * The next screen started, skipping the permission request home sends (Robolectric keeps one queue of
     * started intents for the whole app, so it may come before the screen a step opens); null if none comes.
     */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return found[0];
    }

    /** Opens the next started screen, which must be of this class (created, started, resumed). */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = nextStarted(10000);
        assertTrue("no screen started", intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the list to show n rows (laid out) and returns it. */
    public static ListView rows(View screenView, int listId, int n) {
        assertTrue("rows: expected " + n, idleUntil(() -> {
            ListView list = (ListView) screenView.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == n && list.getChildCount() == n;
        }, 10000));
        return (ListView) screenView.findViewById(listId);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the showing PwDialog hint (pw_hint) or question (pw_quit_layout), or null. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        View hint = d.findViewById(R.id.m_hint_text);
        View quit = d.findViewById(R.id.m_pw_scan_quit_hint);
        return hint != null ? text(d.getWindow().getDecorView(), R.id.m_hint_text)
                : quit != null ? text(d.getWindow().getDecorView(), R.id.m_pw_scan_quit_hint) : null;
    }

    /** Clicks a button of the showing dialog. */
    public static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        assertTrue(d.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
