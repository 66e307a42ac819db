/*
 * Follows real-name verification end to end. A fresh user opens RealNameActivity from the
 * NoPersonalActivity hint, fills the form, requests an SMS code and picks both ID photos. The
 * submit must store realname "2002", the card id and the uploaded images on the AppServer user.
 * The test then sets realname to "2004" and "2003" by hand and checks that the hint, the form's
 * status text and its locking follow. Each time, RealNameActivity is built by Robolectric from the
 * captured for-result intent.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.nearbyseller.SellerFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.AppServer;

/** Real-name verification submitted with both ID photos, then the pending, refused and verified states. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void submitThenPendingRefusedVerified() throws Exception {
        AppServer.User user = signIn("13900139191");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_geren);
        NoPersonalActivity noPersonal = next(setting, NoPersonalActivity.class);
        click(noPersonal, R.id.m_nopersonal_hint);
        ShadowActivity.IntentForResult toRealName = forResult(noPersonal);
        // The starting screen only records the intent, so the form activity is built from it by
        // hand.
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, toRealName.intent).setup().get();

        type(realName, R.id.m_real_name, "李四");
        type(realName, R.id.m_real_sfz, "44010619900101123X");
        type(realName, R.id.m_real_mobile, "13900139191");
        // The code is requested first; smsCode then waits for the server to hold one for this
        // number.
        click(realName, R.id.m_real_yzmbtn);
        type(realName, R.id.m_real_yzm, smsCode("13900139191"));
        pickPhoto(realName, R.id.m_real_zm, "front");
        pickPhoto(realName, R.id.m_real_bm, "back");
        click(realName, R.id.m_real_btn);
        clickInDialog(R.id.m_hint_sure);
        assertTrue(realName.isFinishing());
        assertEquals("2002", user.get("realname"));
        assertEquals("44010619900101123X", user.get("card_id"));
        // img_arr is a comma-joined list of uploaded file names, and each must exist under
        // /uploads/ in the server's files.
        for (String name : user.get("img_arr").split(",")) {
            assertTrue(server().files.containsKey("/uploads/" + name));
        }

        // the screen that opened it reloads on RESULT_OK
        shadowOf(noPersonal).receiveResult(toRealName.intent, shadowOf(realName).getResultCode(), null);
        // The reload is a server round trip, so the test waits up to 10 s for the pending hint.
        assertTrue(idleUntil(() -> text(noPersonal, R.id.m_nopersonal_hint).equals("实名认证审核中，请耐心等待"), 10000));
        click(noPersonal, R.id.m_nopersonal_hint);
        RealNameActivity pending = Robolectric.buildActivity(RealNameActivity.class, forResult(noPersonal).intent).setup().get();
        // In the pending state the reopened form shows the submitted card id.
        assertEquals("申请已经提交! 请耐心等待!", text(pending, R.id.m_real_jd));
        assertEquals("44010619900101123X", text(pending, R.id.m_real_sfz));

        // a reviewer refuses it: the form comes back filled in
        user.set("realname", "2004");
        click(setting, R.id.m_setting_geren);
        NoPersonalActivity refused = next(setting, NoPersonalActivity.class);
        assertEquals("实名认证审核失败，点次重新认证", text(refused, R.id.m_nopersonal_hint));
        click(refused, R.id.m_nopersonal_hint);
        RealNameActivity again = Robolectric.buildActivity(RealNameActivity.class,
                forResult(refused).intent).setup().get();
        assertEquals("审核失败", text(again, R.id.m_real_jd));
        // The refused form comes back with the name submitted earlier.
        assertEquals("李四", text(again, R.id.m_real_name));

        // a reviewer approves it: everything is locked
        user.set("realname", "2003");
        click(setting, R.id.m_setting_geren);
        PersonalActivity personal = next(setting, PersonalActivity.class);
        // A verified user reaches PersonalActivity, whose title row opens the form for a result.
        assertTrue(idleUntil(() -> text(personal, R.id.m_personal_title).equals("已完成实名认证"), 10000));
        click(personal, R.id.m_personal_title);
        RealNameActivity verified = Robolectric.buildActivity(RealNameActivity.class,
                forResult(personal).intent).setup().get();
        assertEquals("已通过", text(verified, R.id.m_real_btn));
        assertEquals(View.GONE, verified.findViewById(R.id.m_real_yzm_layout).getVisibility());
        // Locked means the button takes no clicks and the fields take no focus, so nothing can be
        // resubmitted.
        assertFalse(verified.findViewById(R.id.m_real_btn).isClickable());
        assertFalse(verified.findViewById(R.id.m_real_name).isFocusable());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() throws Exception {
        AppServer.User user = signIn("13900139192");
        // Built straight from an intent carrying code "2001", without the hub, and no code is
        // requested from the server.
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class,
                new Intent().putExtra("code", "2001")).setup().get();
        type(realName, R.id.m_real_name, "赵六");
        type(realName, R.id.m_real_sfz, "440106199001011230");
        type(realName, R.id.m_real_mobile, "13900139192");
        // A code the server never issued makes it answer with its own error message, which the
        // form shows as a toast.
        type(realName, R.id.m_real_yzm, "000000");
        pickPhoto(realName, R.id.m_real_zm, "front");
        pickPhoto(realName, R.id.m_real_bm, "back");
        click(realName, R.id.m_real_btn);
        assertTrue(toast("验证码错误"));
        assertFalse(realName.isFinishing());
        // The refused submission changed nothing: realname is still empty and the form stays open.
        assertEquals("", user.get("realname"));
    }

    /** Taps the photo, and answers the image selector with a picked file. */
    private static void pickPhoto(Activity realName, int photo, String name) throws Exception {
        // Each photo tap starts the image selector for a result with request code 1002. The reply
        // is RESULT_OK with a one-path list under select_result, pointing at the file from
        // SellerFixtures.png(name).
        click(realName, photo);
        ShadowActivity.IntentForResult picker = forResult(realName);
        assertEquals(1002, picker.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(SellerFixtures.png(name).getAbsolutePath());
        shadowOf(realName).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}
