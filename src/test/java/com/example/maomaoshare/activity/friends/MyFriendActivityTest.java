/*
 * Walks the linked-friends screen, starting from a home screen reached by registering through the
 * UI. One friend is linked through a simulated mutual scan in ScanActivity, and ten more through
 * the apiaddFriend route. One user is marked as recommended by setting tj_username on its server
 * record. The test then checks the tab counts, paging from ten to eleven rows, and switching
 * between the linked and recommended tabs. It also checks search by number and the pay, QR and
 * chat row actions.
 */
package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.friends.Friends.dialogClick;
import static com.example.maomaoshare.activity.friends.Friends.dialogText;
import static com.example.maomaoshare.activity.friends.Friends.link;
import static com.example.maomaoshare.activity.friends.Friends.rows;
import static com.example.maomaoshare.activity.friends.Friends.text;
import static com.example.maomaoshare.activity.friends.Friends.user;
import static com.example.maomaoshare.activity.friends.Friends.nextStarted;
import static com.example.maomaoshare.activity.friends.Friends.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.maomaoshare.activity.wallet.Wallets;
import com.example.maomaoshare.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

    @Test
    public void linkedAndRecommendedFriendsWithCountsSearchPagingAndRowActions() throws Exception {
        server();
        Activity home = register(launch(LoginActivity.class), "13700000501");
        assertTrue(homeLoaded(home));
        // Registration went through the screens, so the record is looked up on the server by
        // mobile to get its username and token.
        AppServer.User me = server().findUser("mobile", "13700000501");
        // a mutual scan: my scanner reads the friend's mutual-scan code
        AppServer.User scanned = user("13700000502");
        Wallets.notificationSound();
        ScanActivity scan = launch(ScanActivity.class);
        // The scanned code carries the friend's username after the '?'; the test waits for the
        // scan screen to finish before adding more links.
        scan.onScanQRCodeSuccess("https://shop-host.example/mobile.php?s=/QuickPay/_action/quickPayhsgl?" + scanned.get("username"));
        assertTrue(idleUntil(scan::isFinishing, 10000));
        // Numbers 13700000510 to 13700000519 each scan me, which together with the scanned friend
        // gives eleven linked users.
        for (int i = 0; i < 10; i++) {
            link(user("1370000051" + i), me);
        }
        AppServer.User recommended = user("13700000521");
        // Setting tj_username on the server record puts this user under the recommended tab; the
        // linked count stays at eleven.
        recommended.set("tj_username", me.get("username"));

        click(home, R.id.m_main_gldhy);
        MyFriendActivity friends = open(MyFriendActivity.class);
        View root = friends.getWindow().getDecorView();
        // The first page shows ten of the eleven, and its first row is the scanned friend, the
        // earliest link.
        ListView list = rows(root, R.id.m_friend_listview, 10);
        assertEquals("我关联的人数：11", text(root, R.id.m_friend_glr));
        View first = list.getChildAt(0);
        assertEquals(scanned.get("nickname"), text(first, R.id.m_friend_name));
        assertEquals("(编号 : " + scanned.get("username") + ")", text(first, R.id.m_friend_number));
        // Page two holds the one remaining friend, after which the footer says all data has
        // loaded.
        friends.onLoad();
        rows(root, R.id.m_friend_listview, 11);
        assertEquals("数据已全部加载", text(root, R.id.m_tv_more));

        // the other tab: users I recommended; back on the first tab all its pages show again
        click(friends, R.id.m_friend_tjr);
        list = rows(root, R.id.m_friend_listview, 1);
        assertEquals("我推荐的人数：1", text(root, R.id.m_friend_tjr));
        assertEquals(recommended.get("nickname"), text(list.getChildAt(0), R.id.m_friend_name));
        // Back on the linked tab, both pages (eleven rows) show again, not just the first page.
        click(friends, R.id.m_friend_glr);
        rows(root, R.id.m_friend_listview, 11);

        // search by number
        type(friends, R.id.m_friend_bianma, scanned.get("username"));
        click(friends, R.id.m_friend_search);
        list = rows(root, R.id.m_friend_listview, 1);
        assertEquals(scanned.get("nickname"), text(list.getChildAt(0), R.id.m_friend_name));

        // row actions: pay, QR, chat
        list.getChildAt(0).findViewById(R.id.m_friend_pay).performClick();
        Intent pay = nextStarted(5000);
        assertEquals(CheckOutActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(scanned.get("username"), pay.getStringExtra("username"));
        assertEquals("least_onef_value", pay.getStringExtra("least_key"));
        list.getChildAt(0).findViewById(R.id.m_friend_ewm).performClick();
        assertEquals(GetQRCodeActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        // Chat only shows an under-development hint, which the test closes with its sure button.
        list.getChildAt(0).findViewById(R.id.m_friend_chat).performClick();
        assertEquals("正在努力开发中,敬请期待...", dialogText());
        dialogClick(R.id.m_hint_sure);
    }
}
