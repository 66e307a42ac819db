/*
 * Drives the own-posts screen end to end. It registers two users, links them, and fills the server
 * with one friend post and eleven of the signed-in user's posts. It then reaches MyDtActivity from
 * the feed header and checks the first page of ten rows, the day and month fields, and
 * single-photo versus grid rows. It also checks the eleventh row after onLoad with its end-of-list
 * text, and deletion through the confirm dialog. Each wait goes through rows or idleUntil, because
 * the lists fill only after their requests answer.
 */
package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.activity.friends.Friends.dialogClick;
import static com.example.maomaoshare.activity.friends.Friends.dialogText;
import static com.example.maomaoshare.activity.friends.Friends.link;
import static com.example.maomaoshare.activity.friends.Friends.publish;
import static com.example.maomaoshare.activity.friends.Friends.rows;
import static com.example.maomaoshare.activity.friends.Friends.signIn;
import static com.example.maomaoshare.activity.friends.Friends.text;
import static com.example.maomaoshare.activity.friends.Friends.user;
import static com.example.maomaoshare.activity.friends.Friends.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyDtActivityTest {

    @Test
    public void myPostsFromTheFeedHeaderArePagedAndDeletable() throws Exception {
        // Only this user's token and names are stored locally; the friend below is registered on
        // the server but never signed in.
        AppServer.User me = signIn(user("13700000201"));
        AppServer.User friend = user("13700000202");
        // The friend scans me, which links the two accounts before any post is made.
        link(friend, me);
        publish(friend, "朋友的", 1);
        // Posts 0 to 10 alternate photo counts through i % 2 + 1: even i gets one photo and odd i
        // gets two, so post 10 has one photo and post 9 has two.
        for (int i = 0; i < 11; i++) {
            publish(me, "我的第" + i + "条", i % 2 + 1);
        }
        DtActivity dt = launch(DtActivity.class);
        // Twelve posts exist, so a count of exactly ten means the feed shows a first page of ten.
        rows(dt.getWindow().getDecorView(), R.id.m_item_dt_content_listview, 10);
        dt.getWindow().getDecorView().findViewById(R.id.m_item_dt_heder_img).performClick();
        MyDtActivity mine = open(MyDtActivity.class);
        View root = mine.getWindow().getDecorView();
        ListView list = rows(root, R.id.m_item_dt_content_listview, 10);
        View first = list.getChildAt(0);
        // Newest first: post 10 was published last and heads the list.
        assertEquals("我的第10条", text(first, R.id.m_item_mydt_content_content));
        // The current time is given in seconds, as the formatter is called here, so the day and
        // month match only if the posts were stamped on the same day as this moment.
        String time = TimeUtils.getTimeToDayhmd(String.valueOf(System.currentTimeMillis() / 1000));
        // "MM-dd HH:mm": the day in the large 日 view, the month in the small 月 view
        assertEquals(time.substring(time.indexOf("-") + 1, time.indexOf(" ")), text(first, R.id.m_item_mydt_content_ri));
        assertEquals(time.substring(0, time.indexOf("-")), text(first, R.id.m_item_mydt_content_yue));
        // Post 10 has one photo, so its row uses the single image view; row 1 is post 9 with two
        // photos, so it uses the grid.
        assertEquals(View.VISIBLE, first.findViewById(R.id.m_item_mydt_content_imageview).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.m_item_mydt_content_gridview).getVisibility());

        // The next page holds only post 0, so the count grows from ten to eleven and the footer
        // reports that there is no more.
        mine.onLoad();
        rows(root, R.id.m_item_dt_content_listview, 11);
        assertEquals("没有更多了", text(root, R.id.m_tv_more));

        // Row 0 (post 10) is deleted through the confirm dialog, and the test waits for the
        // success toast before counting rows again.
        list.getChildAt(0).findViewById(R.id.m_item_mydt_content_delete).performClick();
        assertEquals("确定删除这条动态?", dialogText());
        dialogClick(R.id.m_pw_scan_quit_sure);
        assertTrue(idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Ten of the eleven own posts remain, with post 9 now first.
        rows(root, R.id.m_item_dt_content_listview, 10);
        assertEquals("我的第9条", text(list.getChildAt(0), R.id.m_item_mydt_content_content));
    }
}
