/*
 * Checks that the real-name, phone-binding and account-number forms each catch empty or missing
 * input themselves. Every refusal shows its toast, and the server-side user record is left as it
 * was: no real name, no new mobile, and no SMS code for the new number.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.example.maomaoshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** The forms' own checks: each shows its message and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Test
    public void emptyOrMissingInputIsRefusedOnTheScreen() throws Exception {
        AppServer.User user = signIn("13900139221");

        // The real-name form is built with the "code" extra "2001" instead of being opened from
        // settings.
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class,
                new Intent().putExtra("code", "2001")).setup().get();
        click(realName, R.id.m_real_btn);
        assertTrue(toast("请输入身份证姓名"));
        type(realName, R.id.m_real_name, "王五");
        type(realName, R.id.m_real_sfz, "110101199001011234");
        type(realName, R.id.m_real_mobile, "13900139221");
        type(realName, R.id.m_real_yzm, "123456");
        click(realName, R.id.m_real_btn);
        // With every text field filled, the missing front ID picture is the next check to fail.
        assertTrue(toast("请上传身份证正面"));
        // Clearing the mobile makes the code request fail on the form.
        type(realName, R.id.m_real_mobile, "");
        click(realName, R.id.m_real_yzmbtn);
        assertTrue(toast("手机号码不能为空"));
        assertEquals("", user.get("realname"));

        BindingPhoneActivity phone = launch(BindingPhoneActivity.class);
        type(phone, R.id.m_bind_phone_edittext, "13900139222");
        // Submitting without requesting a code is refused, and the mobile on the server stays the
        // old one.
        click(phone, R.id.m_bind_phone_submit);
        assertTrue(toast("验证码不能为空"));
        assertEquals("13900139221", user.get("mobile"));

        UpdateNumberActivity update = launch(UpdateNumberActivity.class);
        type(update, R.id.m_update_number_edittext, user.get("username"));
        click(update, R.id.m_update_number_submit);
        // A number without a password is refused, and the screen stays open.
        assertTrue(toast("密码不能为空"));
        assertFalse(update.isFinishing());
        // No screen got as far as asking the server for an SMS code for the new number.
        assertFalse(server().smsCodes.containsKey("13900139222"));
    }
}
