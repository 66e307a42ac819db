/*
 * Checks that the discount screen from settings shows the current and default discount, refuses a
 * value outside 0 to 1 before sending, and saves 0.85 to the user's zhekou field on the server.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.DiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** The discount screen shows the discount in force and saves a new one. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {

    @Test
    public void showsDiscountSavesNewOneAndRefusesOutOfRange() throws Exception {
        AppServer.User user = signIn("13900139121");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_zksz);
        DiscountActivity discount = next(setting, DiscountActivity.class);
        // Both lines are filled from the server, so the current one is awaited.
        assertTrue(idleUntil(() -> text(discount, R.id.m_discount_now).equals("当前折扣: 0.9"), 10000));
        assertEquals("默认折扣: 0.9", text(discount, R.id.m_discount_default));

        type(discount, R.id.m_discount_edit, "1.5");
        click(discount, R.id.m_discount_submit);
        // 1.5 is refused on the form, and the user's zhekou stays empty.
        assertTrue(toast("请输入0到1之间的折扣"));
        assertEquals("", user.get("zhekou"));

        type(discount, R.id.m_discount_edit, "0.85");
        click(discount, R.id.m_discount_submit);
        // A value in range is saved, and the screen then shows it as the current discount.
        assertTrue(idleUntil(() -> text(discount, R.id.m_discount_now).equals("当前折扣: 0.85"), 10000));
        assertEquals("0.85", user.get("zhekou"));
        assertTrue(toast("设置成功"));
    }
}
