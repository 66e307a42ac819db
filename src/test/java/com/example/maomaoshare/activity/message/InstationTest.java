/*
 * Covers the message entry points: the unread badge on the home screen, the instation screen's
 * latest message and its time, and the row that opens the system message list. It also checks how
 * the IM layer looks up user info, first from the app's local RongUser table and then from the
 * server for unknown users. A second test checks the empty state. shows() searches a view tree for
 * a given text, so the empty state can be found without knowing which view holds it.
 */
package com.example.maomaoshare.activity.message;

import android.widget.TextView;
import android.view.ViewGroup;
import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
import com.example.utils.dbutils.RongUser;
import com.example.maomaoshare.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import standin.AppServer;
import standin.MessageRoutes;

/** Jobs 1 and 4 (badge) of the messages: the home badge, the latest message, the row to the list; the empty state. */
@RunWith(RobolectricTestRunner.class)
public class InstationTest {

    @Test
    public void homeBadgeThenLatestMessageThenList() throws Exception {
        // The other user signs in first so the second signIn is the current session, while the
        // other user keeps a server record with its own nickname.
        AppServer.User other = signIn("13900139174");
        AppServer.User user = signIn("13900139171");
        // Two messages make the badge read "2"; the shareincome one is added last, so it is the
        // latest and the one the instation screen shows.
        MessageRoutes.addMessage(server(), user, "message_scan|13900139172扫描了您的二维码");
        MessageRoutes.addMessage(server(), user, "message_shareincome|" + "42|小店|12.5");
        Activity home = launch(MainActivity.class);
        assertTrue(homeLoaded(home));
        assertTrue(idleUntil(() -> home.findViewById(R.id.m_main_message_num).getVisibility() == View.VISIBLE, 10000));
        assertEquals("2", text(home, R.id.m_main_message_num));
        // the IM user info of the signed-in user comes from the app's local user table (SQLite)
        assertEquals(user.get("nickname"), RongUser.getUser(home, user.get("username")).getUser_name());
        assertEquals(user.get("nickname"), RongIM.getInstance().getUserInfo(user.get("username")).getName());
        // another user, not yet in that table: a placeholder under the asked id, then that user's own info
        String id = other.get("username");
        // The lookup answers at once with a placeholder under the asked id; the real nickname
        // arrives later and is then stored in the local table.
        assertEquals(id, RongIM.getInstance().getUserInfo(id).getUserId());
        assertTrue(idleUntil(() -> other.get("nickname").equals(RongIM.getInstance().getUserInfo(id).getName()), 10000));
        assertEquals(other.get("nickname"), RongUser.getUser(home, id).getUser_name());

        // Clears the intents started so far, so next() sees only the screen this click opens.
        forgetStarted(home);
        click(home, R.id.m_main_znxx);
        InstationActivity screen = next(home, InstationActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_instation_message_num).getVisibility());
        assertEquals("2", text(screen, R.id.m_instation_message_num));
        assertTrue(idleUntil(() -> text(screen, R.id.m_instation_content).equals("商家:小店 给予的收入 ￥12.5"), 10000));
        // Index 1 is the second message added, the latest one; the shown time is its w_time run
        // through TimeUtils.getTimeToSWXW.
        String time = MessageRoutes.messages(user).get(1).get("w_time");
        assertEquals(TimeUtils.getTimeToSWXW(time), text(screen, R.id.m_instation_time));

        click(screen, R.id.m_instation_systemlayout);
        next(screen, SystemMessagesActivity.class);
    }

    @Test
    public void noMessagesShowsEmptyState() throws Exception {
        signIn("13900139173");
        InstationActivity screen = launch(InstationActivity.class);
        // With no messages, the layout that holds the content leaves the view tree; the empty text
        // is then looked for anywhere on the screen.
        assertTrue(idleUntil(() -> screen.findViewById(R.id.m_instation_alllayout) == null, 10000));
        assertTrue(shows(screen.getWindow().getDecorView(), "暂无数据"));
    }

    /** Whether a TextView with this text is in the tree. */
    static boolean shows(View view, String text) {
        // Depth-first: a matching TextView ends the search at once, while other leaves return
        // false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
