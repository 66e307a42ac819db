/*
 * Opens the about screen from the login screen, then checks its four in-app rows and its one
 * external row. Each in-app row must open the web screen with the right title. That screen's
 * WebView must load exactly the url extra it was handed, and the url must end in the row's path.
 * The last row must start a view intent with a fixed address instead.
 */
package com.example.maomaoshare.activity.about;

import static com.example.maomaoshare.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about rows open their pages in-app or in the browser; the login screen's WeChat button opens the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void rowsOpenTheirPages() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.m_login_weixin);
        // next waits up to 10 s for a started screen and fails the test if the screen that opens
        // is of another class.
        AboutUsActivity about = next(login, AboutUsActivity.class);
        assertEquals("关于懋懋", text(about, R.id.m_actionbar_title));

        // The three arrays are parallel by index: index 2 pairs m_about_zsxy with 招商协议 and a url
        // ending in /zhuanti/hetong.html.
        int[] rows = {R.id.m_about_sybz, R.id.m_about_wtjd, R.id.m_about_zsxy, R.id.m_about_yhxz};
        String[] titles = {"使用帮助", "问题解答", "招商协议", "用户须知"};
        String[] pages = {"/id/6", "/id/9", "/zhuanti/hetong.html", "/id/10"};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            AboutUsWebActivity web = next(about, AboutUsWebActivity.class);
            assertEquals(titles[i], text(web, R.id.m_actionbar_title));
            String loaded = shadowOf((WebView) web.findViewById(R.id.m_about_us_webview_web)).getLastLoadedUrl();
            // Comparing with the intent's own url extra checks that the web screen loads what the
            // about screen passed it.
            assertEquals(web.getIntent().getStringExtra("url"), loaded);
            assertEquals(true, loaded.endsWith(pages[i]));
        }

        click(about, R.id.m_about_mmsp);
        // Read from the about screen's shadow, not through next, because startedScreen drops
        // intents for other packages, and a view intent has no app component.
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://maker.example/Mobile3/Tpl/bos/Public/player.html", browser.getDataString());
    }
}
