package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.example.maomaoshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyUserActivityTest {

    /** Nothing in the app opens this placeholder screen; started, it lists ten blank rows and ten more on load. */
    @Test
    public void placeholderListGrowsByTenOnLoad() {
        MyUserActivity users = launch(MyUserActivity.class);
        assertEquals("我推荐的VIP用户", text(users, R.id.m_actionbar_title));
        RecyclerView list = (RecyclerView) users.findViewById(R.id.m_user_recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        users.onLoad();
        // The rows come two seconds later, without holding the main thread meanwhile.
        assertEquals(10, list.getAdapter().getItemCount());
        idleFor(2100);
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
