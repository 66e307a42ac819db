/*
 * Follows app start from StartPagerAcitivty across three launches in one test. The first launch
 * opens four guide pages whose start text is visible only on the last page and leads to
 * LoginActivity. The second launch goes straight to login, and after a registration the third
 * launch opens MainActivity. Each launch depends on what the earlier ones left behind, so their
 * order matters.
 */
package com.example.maomaoshare.welcome;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstStartShowsGuidePagesThenLoginAndLaterStartGoesStraightToLogin() {
        ViewPagerActivity guide = next(launch(StartPagerAcitivty.class), ViewPagerActivity.class);
        ViewPager pager = guide.findViewById(R.id.m_vp_viewpager);
        View start = guide.findViewById(R.id.m_vp_start_text);
        // There are four pages, so the indices run from 0 to 3 and 3 is the last page.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // idleFor(300) lets the page change settle before the visibility is read.
        idleFor(300);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        idleFor(300);
        assertEquals(View.VISIBLE, start.getVisibility());
        click(guide, R.id.m_vp_start_text);
        next(guide, LoginActivity.class);

        // A second start skips the guide that the first start already showed.
        LoginActivity login = next(launch(StartPagerAcitivty.class), LoginActivity.class);

        // once logged in, a later start opens the home screen
        assertTrue(homeLoaded(register(login, "13700009901")));
        next(launch(StartPagerAcitivty.class), MainActivity.class);
    }
}
