/*
 * Logs out from SettingActivity after signIn and a manual push-alias set. The quit row's confirm
 * dialog must lead to LoginActivity, empty the stored token and the saved alias, and stop push.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;
import standin.AppServer;

/** Logging out clears the stored user and the push alias, and shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void confirmLeadsToLoginWithTokenAndAliasCleared() throws Exception {
        AppServer.User user = signIn("13900139201");
        // signIn sets no alias, so the user id is set here, letting the test see it cleared.
        JPushInterface.setAlias(context(), user.id, null); // as the home screen does
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_quit);
        // The quit row only opens a confirm dialog; its sure button is what triggers the logout.
        clickInDialog(R.id.m_pw_scan_quit_sure);
        next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals("", UserInfo.getMmtoken(context()));
        assertEquals("", context().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(JPushInterface.isPushStopped(context()));
    }
}
