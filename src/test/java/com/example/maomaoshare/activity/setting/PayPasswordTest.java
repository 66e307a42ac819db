/*
 * Covers SetPassActivity through the setting hub in two modes. The first visit sets a payment
 * password with the old-password field hidden. The next visit changes it and needs the old one,
 * and its find-password link reaches ForgetPassActivity for an SMS reset. Every step is checked
 * against the pay_password field of the same AppServer user. A user with an empty mobile is sent
 * to BindingPhoneActivity instead, and the form rules must leave the stored password untouched.
 */
package com.example.maomaoshare.activity.setting;

import org.robolectric.Robolectric;
import android.content.Intent;
import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.view.View;

import com.example.maomaoshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Payment password set, changed, reset by SMS; the "bind your phone first" branch; the form rules. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Test
    public void setThenChangeThenResetBySms() throws Exception {
        AppServer.User user = signIn("13900139141");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_zhifupass);
        SetPassActivity set = next(setting, SetPassActivity.class);
        assertEquals("设置支付密码", text(set, R.id.m_actionbar_title));
        // No password is stored yet, so the screen opens in set mode and hides the old-password
        // field.
        assertEquals(View.GONE, set.findViewById(R.id.m_set_pass_oldpass).getVisibility());
        type(set, R.id.m_set_pass_one, "123456");
        type(set, R.id.m_set_pass_two, "123456");
        click(set, R.id.m_set_pass_submit);
        assertTrue(toast("设置支付密码成功") && set.isFinishing());
        assertEquals("123456", user.get("pay_password"));

        click(setting, R.id.m_setting_zhifupass);
        // With a password now stored, the same row opens change mode, as the title shows.
        SetPassActivity change = next(setting, SetPassActivity.class);
        assertEquals("修改支付密码", text(change, R.id.m_actionbar_title));
        type(change, R.id.m_set_pass_oldpass, "111111");
        type(change, R.id.m_set_pass_one, "654321");
        type(change, R.id.m_set_pass_two, "654321");
        click(change, R.id.m_set_pass_submit);
        // A wrong old password is refused; the new-password fields keep their text, so only the
        // old one is retyped.
        assertTrue(toast("原支付密码错误"));
        type(change, R.id.m_set_pass_oldpass, "123456");
        click(change, R.id.m_set_pass_submit);
        assertTrue(toast("修改支付密码成功") && change.isFinishing());
        assertEquals("654321", user.get("pay_password"));

        // The change screen is finishing but its view still takes the click; the find-password
        // link opens ForgetPassActivity with the bound number shown.
        click(change, R.id.m_set_pass_find_pass);
        ForgetPassActivity forget = next(change, ForgetPassActivity.class);
        assertEquals("13900139141", text(forget, R.id.m_forget_pass_mobile));
        click(forget, R.id.m_forget_pass_get_yzm);
        type(forget, R.id.m_forget_pass_yzm, smsCode("13900139141"));
        // smsCode waits up to 10 s for the server to hold a code. After it, the sent toast must
        // appear and the send button must stop taking clicks.
        assertTrue(toast("验证码已发送"));
        assertFalse(forget.findViewById(R.id.m_forget_pass_get_yzm).isClickable());
        type(forget, R.id.m_forget_pass_pass, "246810");
        click(forget, R.id.m_forget_pass_submit);
        // The reset completes only once the hint dialog's sure button is clicked, which closes the
        // screen.
        clickInDialog(R.id.m_hint_sure);
        assertTrue(forget.isFinishing());
        assertEquals("246810", user.get("pay_password"));
    }

    @Test
    public void noBoundPhoneOffersBinding() throws Exception {
        AppServer.User user = signIn("13900139142");
        // An empty mobile makes the find-password link open the bind-phone confirm dialog instead
        // of the SMS reset.
        user.set("mobile", "");
        SetPassActivity set = launch(SetPassActivity.class);
        click(set, R.id.m_set_pass_find_pass);
        clickInDialog(R.id.m_pw_scan_quit_sure);
        BindingPhoneActivity phone = next(set, BindingPhoneActivity.class);
        type(phone, R.id.m_bind_phone_edittext, "13900139144");
        click(phone, R.id.m_bind_phone_getyzm);
        type(phone, R.id.m_bind_phone_yzm, smsCode("13900139144"));
        click(phone, R.id.m_bind_phone_submit);
        // Binding goes through a server request, so the test waits up to 10 s for the screen to
        // finish before reading the stored mobile.
        assertTrue(idleUntil(phone::isFinishing, 10000));
        assertEquals("13900139144", user.get("mobile"));
        assertEquals("绑定手机号码", text(phone, R.id.m_actionbar_title));
        assertTrue(toast("绑定手机号码成功"));
    }

    @Test
    public void formRulesStopBeforeSending() throws Exception {
        AppServer.User user = signIn("13900139143");
        SetPassActivity set = launch(SetPassActivity.class);
        // Five equal digits in both fields trigger the length rule.
        type(set, R.id.m_set_pass_one, "12345");
        type(set, R.id.m_set_pass_two, "12345");
        click(set, R.id.m_set_pass_submit);
        assertTrue(toast("密码长度不等于6位！"));
        // With the first field emptied, the empty-field message shows even though the second field
        // still holds five digits.
        type(set, R.id.m_set_pass_one, "");
        click(set, R.id.m_set_pass_submit);
        assertTrue(toast("密码不能为空"));
        type(set, R.id.m_set_pass_one, "123456");
        // Six digits each but different trigger the mismatch rule.
        type(set, R.id.m_set_pass_two, "123457");
        click(set, R.id.m_set_pass_submit);
        assertTrue(toast("两次输入的密码不一致"));
        // None of the three refusals reached the server, so the stored field is still empty and
        // the screen stays open.
        assertEquals("", user.get("pay_password"));
        assertFalse(set.isFinishing());

        user.set("pay_password", "123456");
        // The boolean "type" extra set to true opens the screen straight into change mode, without
        // going through the hub.
        Intent changeMode = new Intent(context(), SetPassActivity.class).putExtra("type", true);
        SetPassActivity change = Robolectric.buildActivity(SetPassActivity.class, changeMode).setup().get();
        type(change, R.id.m_set_pass_one, "654321");
        type(change, R.id.m_set_pass_two, "654321");
        click(change, R.id.m_set_pass_submit);
        // In change mode, an old-password field left blank is refused with the empty-field
        // message.
        assertTrue(toast("密码不能为空"));
        // A condition that is never true makes idleUntil just idle for 300 ms, so any stray
        // request would land before the password is checked as unchanged.
        idleUntil(() -> false, 300);
        assertEquals("123456", user.get("pay_password"));
    }
}
