/*
 * Tests the login password flow from settings. A user with no password first sets one, then
 * changes it with the old password, then resets it by SMS code from the forgot-password screen.
 * Each step is checked in the user's password on the server. A second test checks the set and
 * forgot forms' own rules, which stop before anything is sent.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.example.maomaoshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Login password set, changed, and reset by SMS; the form rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    @Test
    public void setThenChangeThenResetBySms() throws Exception {
        AppServer.User user = signIn("13900139151");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_loginpass);
        SetLoginActivity set = next(setting, SetLoginActivity.class);
        // With no password yet the screen is titled for setting one; once a password exists the
        // same button opens it titled for changing, with an old-password field.
        assertEquals("设置登录密码", text(set, R.id.m_actionbar_title));
        assertEquals(user.get("username"), text(set, R.id.m_set_username));
        type(set, R.id.m_set_newone, "abc123");
        type(set, R.id.m_set_newtwo, "abc123");
        click(set, R.id.m_set_submit);
        assertTrue(toast("设置成功") && set.isFinishing());
        assertEquals("abc123", user.get("password"));

        click(setting, R.id.m_setting_loginpass);
        SetLoginActivity change = next(setting, SetLoginActivity.class);
        assertEquals("修改登录密码", text(change, R.id.m_actionbar_title));
        type(change, R.id.m_set_oldpass, "abc123");
        type(change, R.id.m_set_newone, "xyz789");
        type(change, R.id.m_set_newtwo, "xyz789");
        click(change, R.id.m_set_submit);
        assertTrue(toast("修改成功") && change.isFinishing());
        assertEquals("xyz789", user.get("password"));

        // The change screen links to the forgot-password screen, which comes prefilled with the
        // bound mobile.
        click(change, R.id.m_set_pass);
        ForgetLoginActivity forget = next(change, ForgetLoginActivity.class);
        assertEquals("13900139151", text(forget, R.id.m_forget_login_mobile));
        click(forget, R.id.m_forget_login_get_yzm);
        type(forget, R.id.m_forget_login_yzm, smsCode("13900139151"));
        type(forget, R.id.m_forget_login_pass, "newpw1");
        click(forget, R.id.m_forget_login_submit);
        // Confirming the dialog finishes the screen without starting another one.
        clickInDialog(R.id.m_hint_sure);
        assertTrue(forget.isFinishing());
        assertEquals(null, shadowOf(forget).peekNextStartedActivity());
        assertEquals("newpw1", user.get("password"));
    }

    @Test
    public void formRulesStopBeforeSending() throws Exception {
        AppServer.User user = signIn("13900139152");
        SetLoginActivity set = launch(SetLoginActivity.class);
        // Five characters is one short of the six-character minimum.
        type(set, R.id.m_set_newone, "abc12");
        type(set, R.id.m_set_newtwo, "abc12");
        click(set, R.id.m_set_submit);
        assertTrue(toast("密码长度不能少于6位！"));
        // With the confirm field empty the message is about emptiness instead, so the empty check
        // comes before the length check.
        type(set, R.id.m_set_newtwo, "");
        click(set, R.id.m_set_submit);
        assertTrue(toast("密码不能为空"));
        assertEquals("", user.get("password"));
        assertFalse(set.isFinishing());

        ForgetLoginActivity forget = launch(ForgetLoginActivity.class);
        // Ten digits is refused as a wrongly formatted phone number before any code is requested.
        type(forget, R.id.m_forget_login_mobile, "1390013915");
        click(forget, R.id.m_forget_login_get_yzm);
        assertTrue(toast("手机号码格式不正确"));
    }
}
