/*
 * Exercises the account binding screens reached from settings. The binding screen first shows the
 * bound phone and system account from the server. The phone is then changed with an SMS code, and
 * finally the signed-in account is switched to another one by its number and password. Each step
 * is checked against the server's user record and against what UserInfo stores locally.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import com.example.maomaoshare.R;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Account binding: the bound phone and number, changing the phone by SMS, rebinding the system account. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void showsBindingChangesPhoneAndRebindsAccount() throws Exception {
        AppServer.User user = signIn("13900139161");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_zhanghao);
        BindingActivity binding = next(setting, BindingActivity.class);
        // The status line is filled from a server reply, so it is awaited.
        assertTrue(idleUntil(() -> text(binding, R.id.m_binding_status_textview).equals("当前已绑定:13900139161"), 10000));
        assertEquals("修改绑定", text(binding, R.id.m_binding_btn));
        assertEquals("已绑定系统账号: " + user.get("username"), text(binding, R.id.m_binding_status_wx_textview));

        click(binding, R.id.m_binding_btn);
        BindingPhoneActivity phone = next(binding, BindingPhoneActivity.class);
        assertEquals("修改手机号码", text(phone, R.id.m_actionbar_title));
        type(phone, R.id.m_bind_phone_edittext, "13900139162");
        click(phone, R.id.m_bind_phone_getyzm);
        // smsCode returns the code the server issued to the new number when it was requested.
        type(phone, R.id.m_bind_phone_yzm, smsCode("13900139162"));
        click(phone, R.id.m_bind_phone_submit);
        // On success both the server's record and the locally stored mobile hold the new number.
        assertTrue(toast("修改手机号码成功") && phone.isFinishing());
        assertEquals("13900139162", user.get("mobile"));
        assertEquals("13900139162", UserInfo.getMobile(context()));

        // another account of the user's, with a login password
        AppServer.User other = server().newUser().set("username", "700001").set("password", "pw7001");
        click(binding, R.id.m_binding_wx_btn);
        UpdateNumberActivity update = next(binding, UpdateNumberActivity.class);
        type(update, R.id.m_update_number_edittext, "700001");
        // A wrong password is refused with a toast, and the screen stays open.
        type(update, R.id.m_update_number_pass, "wrong1");
        click(update, R.id.m_update_number_submit);
        assertTrue(toast("系统编号或密码错误"));
        type(update, R.id.m_update_number_pass, "pw7001");
        click(update, R.id.m_update_number_submit);
        // Confirming the dialog switches the signed-in account and closes both screens.
        clickInDialog(R.id.m_pw_scan_sure);
        assertTrue(update.isFinishing());
        // The stored token now belongs to the other user, and the stored username is left empty.
        assertEquals(other.get("mmtoken"), UserInfo.getMmtoken(context()));
        assertEquals("", UserInfo.getUsername(context()));
        assertTrue(binding.isFinishing());
    }
}
