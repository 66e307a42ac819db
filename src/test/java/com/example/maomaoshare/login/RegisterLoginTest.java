/*
 * Registers a new mobile number through LoginActivity, checks the home screen it lands on, and
 * then logs in by password on a fresh LoginActivity, first with a wrong password and then with a
 * right one. The login password is set by posting to the set-login-password route with the token
 * stored at registration. clearPrefs() runs between registration and login so the second login has
 * to go through the login form. Each test uses its own mobile number, so the two registrations
 * never reuse a user.
 */
package com.example.maomaoshare.login;

import static com.example.maomaoshare.AppTestSupport.clearPrefs;
import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.startedScreen;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.utils.UserInfo;
import com.example.utils.http.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {

    @Test
    public void registerShowsHomeThenPasswordLoginChecksThePassword() throws Exception {
        server();
        String mobile = "13900139001";
        Activity home = register(launch(LoginActivity.class), mobile);
        assertTrue(homeLoaded(home));
        // The user is read back from the server by mobile, so the screen is compared with what the
        // server stored rather than with values the test chose.
        AppServer.User user = server().findUser("mobile", mobile);
        assertEquals(user.get("username"), text(home, R.id.m_main_username));
        // The home screen shows the mobile wrapped in parentheses, for example "(13900139001)".
        assertEquals("(" + mobile + ")", text(home, R.id.m_main_mobile));

        // a login password, through the route and parameters of the set-login-password screen
        String answer = post("https://api.example/mobile.php?s=/Usertwo/apipassSet",
                RequestParams.getSetLogin(UserInfo.getMmtoken(home), "", "abc123", "abc123"));
        // Success is judged by the raw JSON containing "code":200; the whole answer is the
        // assertion message, so a failing reply is printed.
        assertTrue(answer, answer.contains("\"code\":200"));

        // Stored preferences are cleared so nothing kept from the registration carries over into
        // the password login.
        clearPrefs();
        LoginActivity login = launch(LoginActivity.class);
        // This test logs in with the username, while the second test logs in with the mobile, so
        // the form is checked with both.
        type(login, R.id.m_login_mobile_edittext, user.get("username"));
        // abc124 differs from the password abc123 only in its last character.
        type(login, R.id.m_login_mobile_pass, "abc124");
        click(login, R.id.m_login_btn);
        // The test waits up to 10000 ms for the toast "密码错误". A rejected login must neither start
        // another screen nor finish the login activity.
        assertTrue(idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(startedScreen());
        assertFalse(login.isFinishing());

        // The retry happens on the same LoginActivity with the password that was set.
        type(login, R.id.m_login_mobile_pass, "abc123");
        click(login, R.id.m_login_btn);
        home = next(login, MainActivity.class);
        assertTrue(homeLoaded(home));
        assertEquals(user.get("nickname"), text(home, R.id.m_main_name));
        assertEquals(user.get("username"), text(home, R.id.m_main_username));
        assertEquals("(" + mobile + ")", text(home, R.id.m_main_mobile));
    }

    @Test
    public void passwordTypedAtRegistrationLogsIn() {
        // This test uses a mobile that differs from the first test's, so its registration creates
        // a separate user.
        String mobile = "13900139002";
        // The third argument is the password typed during registration; no set-password request
        // follows, so that password alone must allow the login.
        register(launch(LoginActivity.class), mobile, "reg456");
        clearPrefs();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.m_login_mobile_edittext, mobile);
        type(login, R.id.m_login_mobile_pass, "reg456");
        click(login, R.id.m_login_btn);
        assertTrue(homeLoaded(next(login, MainActivity.class)));
    }
}
