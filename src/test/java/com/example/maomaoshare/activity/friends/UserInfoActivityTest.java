/*
 * Drives the friend-details screen under Robolectric against the AppServer test server. Each test
 * signs one user in, creates a second user and links them, then opens that friend from
 * MyFriendActivity's list and lands on UserInfoActivity. The first test checks the shown name,
 * number and phone, the dial intent, the big-header toggle, the remark request, both hint dialogs
 * and a full delete. It then hands the result back to the friend list. The second test checks how
 * a hidden phone number is shown. friendsOf reads the server's friend list, so the delete
 * assertions check server state rather than the screen.
 */
package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.friends.Friends.dialogClick;
import static com.example.maomaoshare.activity.friends.Friends.dialogText;
import static com.example.maomaoshare.activity.friends.Friends.link;
import static com.example.maomaoshare.activity.friends.Friends.rows;
import static com.example.maomaoshare.activity.friends.Friends.signIn;
import static com.example.maomaoshare.activity.friends.Friends.text;
import static com.example.maomaoshare.activity.friends.Friends.user;
import static com.example.maomaoshare.activity.friends.Friends.nextStarted;
import static com.example.maomaoshare.activity.friends.Friends.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.maomaoshare.R;
import com.example.utils.http.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void friendDetailsDialRemarkHintAndDelete() throws Exception {
        // The signed-in user owns the friend list; the friend is only created on the server and
        // never signed in.
        AppServer.User me = signIn(user("13700000601"));
        AppServer.User friend = user("13700000602");
        link(me, friend);
        MyFriendActivity friends = launch(MyFriendActivity.class);
        View root = friends.getWindow().getDecorView();
        rows(root, R.id.m_friend_listview, 1).getChildAt(0).findViewById(R.id.m_friend_info).performClick();
        // Peeking leaves the intent queued in Robolectric, so open() can still reach the started
        // screen; the captured intent is replayed at the end through receiveResult.
        Intent toInfo = shadowOf(friends).peekNextStartedActivityForResult().intent;
        UserInfoActivity info = open(UserInfoActivity.class);

        assertEquals(friend.get("nickname"), text(root(info), R.id.m_userinfo_name));
        assertEquals("系统编号：" + friend.get("username"), text(root(info), R.id.m_userinfo_bh));
        assertEquals("13700000602", text(root(info), R.id.m_userinfo_mobile));
        click(info, R.id.m_userinfo_bd_mobile);
        // The dial button starts an intent whose data is a tel: URI built from the shown number.
        assertEquals("tel:13700000602", nextStarted(5000).getData().toString());
        click(info, R.id.m_userinfo_header);
        assertEquals(View.VISIBLE, info.findViewById(R.id.m_userinfo_big_image_layout).getVisibility());
        click(info, R.id.m_userinfo_big_image_layout);
        assertEquals(View.GONE, info.findViewById(R.id.m_userinfo_big_image_layout).getVisibility());

        type(info, R.id.m_userinfo_bz_edittext, "老同学");
        click(info, R.id.m_userinfo_bz_bt);
        // The remark is saved by a request that finishes later, so the success hint is awaited for
        // up to 10 s instead of being read at once.
        assertTrue(idleUntil(() -> "设置好友备注成功!".equals(dialogText()), 10000));
        dialogClick(R.id.m_hint_sure);

        // a cancelled delete, then the "send message" hint: its OK deletes nothing
        click(info, R.id.m_userinfo_delete_friend);
        assertEquals("确定删除该好友?", dialogText());
        dialogClick(R.id.m_pw_scan_quit_cancle);
        click(info, R.id.m_userinfo_sendmessage);
        assertEquals("正在努力开发中,敬请期待...", dialogText());
        dialogClick(R.id.m_hint_sure);
        // Gives any request that a wrong button might have sent time to reach the server, so the
        // check below would catch a deletion.
        idleFor(300);
        assertTrue(friendsOf(me).contains(friend.id));

        click(info, R.id.m_userinfo_delete_friend);
        dialogClick(R.id.m_pw_scan_quit_sure);
        assertTrue(idleUntil(() -> "删除好友成功".equals(dialogText()), 10000));
        dialogClick(R.id.m_hint_sure);
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // A delete removes the link in both directions, so neither user lists the other any more.
        assertTrue(!friendsOf(me).contains(friend.id) && !friendsOf(friend).contains(me.id));

        // Returning RESULT_OK to the friend list makes it refresh, and its linked-count text drops
        // from one to 0.
        shadowOf(friends).receiveResult(toInfo, Activity.RESULT_OK, null);
        assertTrue(idleUntil(() -> "我关联的人数：0".equals(text(root, R.id.m_friend_glr)), 10000));
    }

    @Test
    public void aHiddenPhoneShowsAsHiddenWithoutDialing() throws Exception {
        AppServer.User me = signIn(user("13700000611"));
        AppServer.User friend = user("13700000612");
        // With this flag at "0", the asserts below expect the hidden-phone text and no dial
        // button.
        friend.set("is_mobile_hidden", "0");
        // Linked in the opposite order from the first test; the friend still shows up as the only
        // row of the signed-in user's list.
        link(friend, me);
        MyFriendActivity friends = launch(MyFriendActivity.class);
        rows(friends.getWindow().getDecorView(), R.id.m_friend_listview, 1).getChildAt(0)
                .findViewById(R.id.m_friend_info).performClick();
        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals("已隐藏手机号", text(root(info), R.id.m_userinfo_mobile));
        assertEquals(View.GONE, info.findViewById(R.id.m_userinfo_bd_mobile).getVisibility());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The uids on the user's linked-friends list, as the server lists them. */
    private static Set<String> friendsOf(AppServer.User user) throws Exception {
        Set<String> ids = new HashSet<>();
        String answer = post("https://app.example/mobile.php?s=/Baobiaotwo/apimysonList",
                RequestParams.getMyFriend(user.get("mmtoken"), "", "0"));
        // Each entry of the answer's "list" array carries a "uid"; a set is used because only
        // membership is checked.
        JSONArray list = JSON.parseObject(answer).getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.getJSONObject(i).getString("uid"));
        }
        return ids;
    }
}
