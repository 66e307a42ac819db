/*
 * Drives the login screen with one registered user. It types a password, uses the show/hide toggle
 * and ticks the remember box before logging in. It then relaunches the screen and expects both
 * fields refilled. Last, it logs in by SMS code, which lands on ForgetLoginActivity, and that
 * screen's back button leads to MainActivity. signIn creates the user on the in-process AppServer,
 * and clearPrefs runs before the first launch, so the form starts from fresh local storage.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Password login with "remember", show/hide password, SMS-code login to the reset screen, which goes home. */
@RunWith(RobolectricTestRunner.class)
public class LoginVariantsTest {

    @Test
    public void rememberedPasswordLoginAndSmsLoginToReset() throws Exception {
        AppServer.User user = signIn("13900139211");
        // The server record gets a known password, so the "abc123" typed below matches it at
        // login.
        user.set("password", "abc123");
        clearPrefs();

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.m_login_mobile_edittext, user.get("username"));
        type(login, R.id.m_login_mobile_pass, "abc123");
        EditText pass = login.findViewById(R.id.m_login_mobile_pass);
        click(login, R.id.m_login_show_pass);
        // The first tap on the eye toggle removes the password transformation so the text shows;
        // the second tap restores it.
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.m_login_show_pass);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((CheckBox) login.findViewById(R.id.m_login_checkbox)).setChecked(true);
        click(login, R.id.m_login_btn);
        // Home may start other screens while opening, so forgetStarted drains Robolectric's
        // started queues and later next() calls see only what a click starts.
        forgetStarted(next(login, MainActivity.class));

        // next start: the number and password come back
        UserInfo.setMmtoken(context(), "");
        LoginActivity again = launch(LoginActivity.class);
        assertEquals(user.get("username"), text(again, R.id.m_login_mobile_edittext));
        assertEquals("abc123", text(again, R.id.m_login_mobile_pass));

        // SMS-code login
        click(again, R.id.m_login_dxyzm);
        type(again, R.id.m_login_mobile_edittext, "13900139211");
        click(again, R.id.m_login_yzm_btn);
        type(again, R.id.m_login_yzm, smsCode("13900139211"));
        // Idling 1500 ms lets the send button's countdown run, after which its label ends with the
        // seconds-remaining suffix and it no longer takes clicks.
        idleFor(1500);
        assertTrue(text(again, R.id.m_login_yzm_btn).endsWith("秒后重新获取"));
        assertFalse(again.findViewById(R.id.m_login_yzm_btn).isClickable());
        click(again, R.id.m_login_btn);
        // A successful code login goes to ForgetLoginActivity, with the number carried over,
        // rather than to home.
        ForgetLoginActivity reset = next(again, ForgetLoginActivity.class);
        assertEquals("13900139211", text(reset, R.id.m_forget_login_mobile));
        click(reset, R.id.m_actionbar_back);
        next(reset, MainActivity.class);
        // Going back starts home and also finishes the reset screen itself.
        assertTrue(reset.isFinishing());
    }
}
