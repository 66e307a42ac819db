/*
 * Opens the personal-data screens from the settings hub for two users. A user whose AppServer
 * record holds realname "2003" lands on PersonalActivity, and a fresh user lands on
 * NoPersonalActivity. The first path checks the loaded fields and the masked card, toggles phone
 * hiding, saves a memo, then relaunches with a token the server does not know. The second path
 * saves a memo and checks that the hint starts RealNameActivity for a result.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.maomaoshare.R;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Personal data for a verified user (PersonalActivity) and an unverified one (NoPersonalActivity). */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Test
    public void verifiedUserSeesDataHidesPhoneAndSavesMemo() throws Exception {
        AppServer.User user = signIn("13900139111");
        // what a reviewer leaves after approving the user's application
        user.set("realname", "2003").set("truename", "张三").set("card_id", "110101199001011234")
                .set("realname_mobile", "13900139111").set("memo", "小张");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_geren);
        PersonalActivity personal = next(setting, PersonalActivity.class);
        assertTrue(idleUntil(() -> text(personal, R.id.m_personal_name).equals("张三"), 10000));
        // The card number shows its first six and last four characters around eight stars: 110101,
        // ********, 1234.
        assertEquals("110101********1234", text(personal, R.id.m_personal_card));
        assertEquals("13900139111", text(personal, R.id.m_personal_mobile));
        assertEquals("小张", text(personal, R.id.m_personal_zdync));
        assertEquals("(已完成实名认证)", text(personal, R.id.m_personal_status));

        click(personal, R.id.m_personal_mobile_show);
        assertTrue(idleUntil(() -> text(personal, R.id.m_personal_mobile_show).equals("已隐藏"), 10000));
        // Hiding the phone leaves "0" in is_mobile_hidden on this server, and the memo save below
        // must keep it at "0".
        assertEquals("0", user.get("is_mobile_hidden"));

        type(personal, R.id.m_personal_zdync, "老张");
        click(personal, R.id.m_personal_btn);
        assertTrue(toast("设置成功") && idleUntil(() -> user.get("memo").equals("老张"), 10000));
        assertEquals("0", user.get("is_mobile_hidden"));

        // a session the server no longer knows: the data does not load, and tapping a row does nothing
        UserInfo.setMmtoken(context(), "stale");
        PersonalActivity stale = launch(PersonalActivity.class);
        assertTrue(toast("请重新登录"));
        click(stale, R.id.m_personal_title);
        assertFalse(stale.isFinishing());
    }

    @Test
    public void unverifiedUserSavesMemoAndHintOpensRealName() throws Exception {
        AppServer.User user = signIn("13900139112");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_geren);
        NoPersonalActivity noPersonal = next(setting, NoPersonalActivity.class);
        assertEquals("您还未进行实名认证，点此可进行实名认证", text(noPersonal, R.id.m_nopersonal_hint));

        type(noPersonal, R.id.m_nopersonal_zdybz, "备注一");
        click(noPersonal, R.id.m_nopersonal_btn);
        assertTrue(toast("修改用户备注名称成功") && idleUntil(() -> user.get("memo").equals("备注一"), 10000));

        click(noPersonal, R.id.m_nopersonal_hint);
        // forResult also removes the entry from the plain started list, so later next() calls on
        // this screen are not misled.
        Intent toRealName = forResult(noPersonal).intent;
        assertEquals(RealNameActivity.class.getName(), toRealName.getComponent().getClassName());
        // Only the start is checked here; RealNameTest follows this intent into the form.
        assertEquals("2001", toRealName.getStringExtra("code"));
    }
}
