/*
 * Checks the post feed screen against posts seeded on the server. The first test registers through
 * the screens, links a friend, and publishes posts by the friend, a stranger and the user. The
 * feed must hold only the user's and the friend's posts; the test then likes a post, opens the
 * comment hint and deletes the user's own post. Other tests sign in directly and check full-screen
 * preview from the single image and from the grid, and paging by ten. Two refusals are checked
 * with direct posts. shownIndex and buttons read visible texts from a screen through collect.
 */
package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.http.params.RequestParams;
import com.lidong.photopicker.PhotoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DtActivityTest {

    @Test
    public void feedShowsMyAndFriendsPostsLikeCommentHintAndDeleteMine() throws Exception {
        server();
        Activity home = register(launch(LoginActivity.class), "13700000101");
        assertTrue(homeLoaded(home));
        // The registered user is read back from the server for its nickname, username and token.
        AppServer.User me = server().findUser("mobile", "13700000101");
        AppServer.User friend = user("13700000102");
        AppServer.User stranger = user("13700000103");
        link(me, friend);
        // The friend's post has two images, so its row's grid adapter must hold two entries.
        publish(friend, "朋友的动态", 2);
        // The stranger is not linked, so this post must not appear; the feed expects exactly two
        // rows.
        publish(stranger, "陌生人的动态", 1);
        publish(me, "我的动态", 1);

        click(home, R.id.m_main_xcsq);
        DtActivity dt = open(DtActivity.class);
        // The feed is newest first: the user's post, published last, is row 0, and the friend's is
        // row 1.
        ListView list = rows(dt.getWindow().getDecorView(), R.id.m_item_dt_content_listview, 2);
        View mine = list.getChildAt(0);
        View theirs = list.getChildAt(1);
        // The author line reads nickname(username).
        assertEquals(me.get("nickname") + "(" + me.get("username") + ")", text(mine, R.id.m_item_dt_content_name));
        assertEquals("我的动态", text(mine, R.id.m_item_dt_content_content));
        // A one-image post uses the big image view; only the viewer's own post shows the delete
        // control.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.m_item_dt_content_imageview).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.m_item_dt_content_delete).getVisibility());
        assertEquals("朋友的动态", text(theirs, R.id.m_item_dt_content_content));
        assertEquals(View.GONE, theirs.findViewById(R.id.m_item_dt_content_delete).getVisibility());
        assertEquals(2, ((GridView) theirs.findViewById(R.id.m_item_dt_content_gridview)).getAdapter().getCount());

        // like my post: its row shows my name
        mine.findViewById(R.id.m_item_dt_content_more).performClick();
        // The more button reveals the layout that holds the like action.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.m_item_dt_content_more_layout).getVisibility());
        mine.findViewById(R.id.m_item_dt_content_zan).performClick();
        // Row 0 is read again from the list instead of the held view, so the check also holds if
        // the list rebinds the row after the like.
        assertTrue(idleUntil(() -> me.get("nickname").equals(text(list.getChildAt(0), R.id.m_item_dt_content_zan_text))
                && list.getChildAt(0).findViewById(R.id.m_item_dt_content_zan_layout).getVisibility() == View.VISIBLE, 10000));

        // comment: only the hint
        list.getChildAt(1).findViewById(R.id.m_item_dt_content_pl).performClick();
        // The comment action only opens a hint dialog, closed below with its m_hint_sure button.
        assertEquals("正在努力开发中,敬请期待...", dialogText());
        dialogClick(R.id.m_hint_sure);

        // delete my post after confirming
        list.getChildAt(0).findViewById(R.id.m_item_dt_content_delete).performClick();
        assertEquals("确定删除这条动态?", dialogText());
        // Confirming the dialog sends the delete; the toast confirms the server's answer.
        dialogClick(R.id.m_pw_scan_quit_sure);
        assertTrue(idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After deletion the list refreshes to a single row, now the friend's post.
        rows(dt.getWindow().getDecorView(), R.id.m_item_dt_content_listview, 1);
        assertEquals("朋友的动态", text(list.getChildAt(0), R.id.m_item_dt_content_content));
        // the friend's post, now in the deleted post's row, shows no likes
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.m_item_dt_content_textlayout).getVisibility());
    }

    @Test
    public void imagesOpenFullScreenFromTheBigImageAndTheGrid() throws Exception {
        // signIn skips the registration screens, and launch opens the feed directly.
        AppServer.User me = signIn(user("13700000111"));
        publish(me, "三张", 3);
        publish(me, "一张", 1);
        // Newest first: row 0 is the one-image post and row 1 the three-image post.
        DtActivity dt = launch(DtActivity.class);
        ListView list = rows(dt.getWindow().getDecorView(), R.id.m_item_dt_content_listview, 2);

        // A single image opens the preview at 1/1.
        list.getChildAt(0).findViewById(R.id.m_item_dt_content_imageview).performClick();
        PhotoPreviewActivity big = open(PhotoPreviewActivity.class);
        assertEquals("1/1", shownIndex(big));

        GridView grid = (GridView) list.getChildAt(1).findViewById(R.id.m_item_dt_content_gridview);
        // The grid's children exist only after it is laid out, so the test waits until all three
        // are there.
        assertTrue(idleUntil(() -> grid.getChildCount() == 3, 5000));
        // Position 2 is the third photo, so the preview must read 3/3.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // peek leaves the intent queued for open to consume, while its photo list can still be
        // read here.
        Intent toPreview = shadowOf(dt).peekNextStartedActivity();
        PhotoPreviewActivity preview = open(PhotoPreviewActivity.class);
        assertEquals("3/3", shownIndex(preview));
        // the preview shows the served photos, without delete
        for (String path : toPreview.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS)) {
            // Each photo must be a served upload url whose path from /uploads/ on is a key in the
            // server's files map.
            assertTrue(path, path.startsWith("https://api.app-server.example/uploads/")
                    && server().files.containsKey(path.substring(path.indexOf("/uploads/"))));
        }
        // The preview opened from the feed shows no 删除 button.
        assertFalse(buttons(preview).contains("删除"));
    }

    /** The preview's "n/total" line. */
    static String shownIndex(Activity preview) {
        // Returns the first text in tree order that is digits, a slash and digits, or null when
        // none matches; "3/3" matches, but "3 / 3" does not.
        List<String> texts = new ArrayList<>();
        collect(preview.getWindow().getDecorView(), texts, false);
        for (String t : texts) {
            if (t.matches("\\d+/\\d+")) {
                return t;
            }
        }
        return null;
    }

    static List<String> buttons(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts, true);
        return texts;
    }

    private static void collect(View view, List<String> out, boolean buttons) {
        // Button extends TextView, so the flag selects either Button texts only or the texts of
        // other TextViews only.
        if (view instanceof TextView && (view instanceof Button) == buttons) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, buttons);
            }
        }
    }

    @Test
    public void feedPagesByTenAndTheLastPageSaysAllLoaded() throws Exception {
        AppServer.User me = signIn(user("13700000121"));
        // Twelve posts: the first page shows ten, and onLoad fetches the remaining two.
        for (int i = 0; i < 12; i++) {
            assertTrue(publish(me, "第" + i + "条", 1).contains("\"code\":200"));
        }
        DtActivity dt = launch(DtActivity.class);
        View root = dt.getWindow().getDecorView();
        rows(root, R.id.m_item_dt_content_listview, 10);
        // onLoad is called directly in place of the scroll that would reach it.
        dt.onLoad();
        ListView list = rows(root, R.id.m_item_dt_content_listview, 12);
        // Row 11 holds the oldest post, 第0条, because the feed is newest first.
        assertEquals("第0条", text(list.getChildAt(11), R.id.m_item_dt_content_content));
        assertEquals("数据已全部加载", text(root, R.id.m_tv_more));
    }

    @Test
    public void anEmptyPostIsRefusedAndOthersPostsCannotBeDeleted() throws Exception {
        AppServer.User me = user("13700000131");
        AppServer.User other = user("13700000132");
        // Empty text with one image is refused with code 100, and so is text with no image, so a
        // post needs both.
        assertTrue(publish(me, "", 1).contains("\"code\":100"));
        assertTrue(publish(me, "只有文字", 0).contains("\"code\":100"));
        publish(other, "别人的", 1);
        String id = firstPostId(other);
        // Deleting another user's post must be refused with that message, and the post must still
        // be first in its owner's list.
        String answer = post("https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apidelcircle",
                RequestParams.deleteDt(me.get("mmtoken"), id));
        assertTrue(answer, answer.contains("\"code\":100") && answer.contains("只能删除自己的动态"));
        assertEquals(id, firstPostId(other));
    }

    private static String firstPostId(AppServer.User user) throws Exception {
        // Reads lists[0].id from page 0 of the user's own post list.
        String answer = post("https://app-host.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList",
                RequestParams.getDt(user.get("mmtoken"), "0"));
        return JSON.parseObject(answer).getJSONArray("lists").getJSONObject(0).getString("id");
    }
}
