/*
 * Walks the settings hub as reached from MainActivity: its title, the password row that folds its
 * sub-rows in and out, and the address row that only shows a toast. A table of view id and
 * expected activity class drives the rows that start screens, each read off Robolectric's started
 * queue in turn. Last, home's about row opens AboutUsWebActivity.
 */
package com.example.maomaoshare.activity.setting;

import com.example.maomaoshare.activity.about.AboutUsWebActivity;
import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.maomaoshare.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: the hub opened from home, each row, the password fold-out, the address hint. */
@RunWith(RobolectricTestRunner.class)
public class SettingHubTest {

    @Test
    public void hubFromHomeOpensEveryRow() throws Exception {
        String userId = signIn("13900139101").id;
        Activity home = launch(MainActivity.class);
        assertTrue(homeLoaded(home));
        // home sets the push alias to the user's id (JPush stand-in keeps it on the device)
        assertTrue(idleUntil(() -> userId.equals(home.getSharedPreferences("jpush_standin", 0).getString("alias", "")), 10000));
        // Drains what home started while loading, so next() below finds the settings screen.
        forgetStarted(home);
        click(home, R.id.m_main_sz);
        SettingActivity setting = next(home, SettingActivity.class);
        assertEquals("系统设置", text(setting, R.id.m_actionbar_title));

        View passRows = setting.findViewById(R.id.m_setting_pass_linear);
        assertEquals(View.GONE, passRows.getVisibility());
        click(setting, R.id.m_setting_mima);
        assertEquals(View.VISIBLE, passRows.getVisibility());
        click(setting, R.id.m_setting_mima);
        assertEquals(View.GONE, passRows.getVisibility());

        click(setting, R.id.m_setting_dizhi);
        assertTrue(toast("敬请期待..."));

        // Ids are kept as strings so each row fits one String[], and they are parsed back for the
        // click. The personal row expects NoPersonalActivity because this fresh user is
        // unverified.
        String[][] rows = {
                {"" + R.id.m_setting_zhanghao, BindingActivity.class.getName()},
                {"" + R.id.m_setting_zksz, DiscountActivity.class.getName()},
                {"" + R.id.m_setting_message, SetMessageActivity.class.getName()},
                {"" + R.id.m_setting_geren, NoPersonalActivity.class.getName()},
                {"" + R.id.m_setting_loginpass, SetLoginActivity.class.getName()},
                {"" + R.id.m_setting_zhifupass, SetPassActivity.class.getName()},
        };
        for (String[] row : rows) {
            click(setting, Integer.parseInt(row[0]));
            // The wait covers a screen started after the click returns. started only peeks, so the
            // entry is removed afterwards and each row's check sees only its own start.
            assertTrue(row[1], idleUntil(() -> started(setting) != null, 10000));
            assertEquals(row[1], started(setting));
            shadowOf(setting).getNextStartedActivity();
        }

        // the home's "about" row
        click(home, R.id.m_main_gymm);
        assertEquals("关于懋懋", text(
                next(home, AboutUsWebActivity.class), R.id.m_actionbar_title));
    }
}
