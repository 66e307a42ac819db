package com.example.maomaoshare;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.example.maomaoshare.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Back on the home screen: it closes the scan sheet first, then asks for a second press to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeBackKeyTest {

    private static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesTheScanSheetThenAsksForASecondPress() {
        server();
        Activity home = register(launch(LoginActivity.class), "13700137001");
        assertTrue(homeLoaded(home));
        View sheet = home.findViewById(R.id.m_main_t_layout);

        click(home, R.id.m_main_scan);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        back(home);
        assertEquals(View.GONE, sheet.getVisibility());

        // Home screens of earlier tests in this JVM are still subscribed to the bus: wait past their
        // 2 s window so that this press cannot count as their second one (which exits the process).
        idleFor(2100);
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
