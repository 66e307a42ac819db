package com.example.maomaoshare.activity.wallet;

import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.server;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.utils.UserInfo;
import com.example.utils.http.params.RequestParams;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.AppServer;

/** Shared steps of the wallet and pay tests: users made through the server's own routes, dialogs, the pay-password pad. */
public final class Wallets {
    public static final String API = "https://app-server.example/mobile.php?s=";

    private Wallets() {
    }

    /** Registers a user through the SMS-code routes (as the register screen does). */
    public static AppServer.User user(String mobile) throws Exception {
        server();
        Map<String, String> sms = new HashMap<>();
        sms.put("type", "reg");
        sms.put("mobile", mobile);
        post(API + "/Publictwo/apisendVerify", sms);
        post(API + "/Indextwo/apiregister", RequestParams.getRegisterMobile(mobile, server().smsCodes.get(mobile), ""));
        return server().findUser("mobile", mobile);
    }

    /** A user as the app holds it once logged in (what MainFragement stores from apiuserinfo). */
    public static AppServer.User login(String mobile) throws Exception {
        AppServer.User u = user(mobile);
        UserInfo.setMmtoken(context(), u.get("mmtoken"));
        UserInfo.setUsername(context(), u.get("username"));
        UserInfo.setUserid(context(), u.id);
        UserInfo.setMobile(context(), mobile);
        UserInfo.setNickname(context(), u.get("nickname"));
        return u;
    }

    /** A quick-pay order paid from the payer's balance (money) or share income (coupon_money), through the app's routes. */
    public static String pay(AppServer.User payer, AppServer.User payee, String price, String account, String fxje) throws Exception {
        payer.set("pay_password", "123456");
        String order = JSON.parseObject(post(API + "/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd",
                RequestParams.getCheckOut(payee.id, payee.get("username"), payer.get("mmtoken"), price, fxje))).getString("order_no");
        String answer = post(API + "/PayOrdertwo/apiconfirm", RequestParams.getXytTopay(payer.get("mmtoken"), price, order, account, "123456"));
        assertTrue(answer, answer.contains("\"code\":200"));
        return order;
    }

    /** The device's notification sound (the scan and QR screens play it): set as a phone has it. */
    public static void notificationSound() {
        android.net.Uri sound = android.net.Uri.parse("file:///system/media/audio/notifications/pixiedust.ogg");
        android.media.RingtoneManager.setActualDefaultRingtoneUri(context(), android.media.RingtoneManager.TYPE_NOTIFICATION, sound);
        for (android.net.Uri uri : new android.net.Uri[]{sound, android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(context(), uri),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view of the latest dialog, "" while no such dialog shows. */
    public static String dialogText(int id) {
        TextView view = dialog() == null ? null : (TextView) dialog().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    public static void clickDialog(int id) {
        assertTrue(dialog().findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static boolean toast(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    public static int rows(Activity screen, int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter() == null ? 0
                : ((ListView) screen.findViewById(listId)).getAdapter().getCount();
    }

    /** The row view of a list (built by its adapter). */
    public static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** Types digits on the pay-password pad (PasswordView's own buttons). */
    public static void typePassword(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            Button key = find(pad, String.valueOf(c));
            assertTrue(key.performClick());
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Button find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
