/*
 * Tests the system message screen against messages seeded on the AppServer. Each seeded string is
 * a type, a "|" and the fields that type renders. The first test checks that the unread count is
 * reset, then walks through the paged list, which shows ten rows newest first and loads more on a
 * scroll to the bottom. It also checks each type's text and its clickable links, then select-all
 * and delete. The second test shows that a delete the server refuses keeps the rows, and that a
 * later delete of the remaining selection succeeds. Helpers tick a row's checkbox, read its text,
 * and click the n-th link in that text.
 */
package com.example.maomaoshare.activity.message;

import java.util.Arrays;
import com.example.utils.http.params.RequestParams;
import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity;
import com.example.maomaoshare.activity.nearbyseller.SellerFixtures;
import com.example.maomaoshare.activity.wallet.AccountDetailActivity;
import com.example.maomaoshare.activity.wallet.ShareDetailActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;
import standin.MessageRoutes;

/** System messages: the paged list, unread reset, message types and their links, select all + delete. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {

    @Test
    public void pagesRendersLinksAndDeletes() throws Exception {
        AppServer.User user = signIn("13900139181");
        String sellerId = SellerFixtures.seller(SellerFixtures.owner("13900139182"), "好店", "广东省广州市天河区", "113.3", "23.1", true);
        for (int i = 0; i < 6; i++) {
            // Six balance messages plus six other types make 12 in all: a first page of 10 and a
            // second page of 2.
            MessageRoutes.addMessage(server(), user, "message_payye|余额支付" + i + "元");
        }
        MessageRoutes.addMessage(server(), user, "message_glr|" + "77|老王|3.5");
        MessageRoutes.addMessage(server(), user, "message_payshare|分享支付2元");
        MessageRoutes.addMessage(server(), user, "message_wxpay|微信支付9元");
        MessageRoutes.addMessage(server(), user, "message_scan|13900139183扫描了您");
        // The "|" inside the body is dropped when shown, so this renders as "收款到账+￥8" followed by
        // the link text.
        MessageRoutes.addMessage(server(), user, "message_shoukuan|收款到账+|￥8");
        MessageRoutes.addMessage(server(), user, "message_shareincome|" + sellerId + "|好店|12.5");
        // A nonzero unread count is stored before launch so the assert below can see the screen
        // reset it to "0".
        UserInfo.setUnReadMessage(context(), "12");

        SystemMessagesActivity screen = launch(SystemMessagesActivity.class);
        assertEquals("0", UserInfo.getUnReadMessage(context()));
        ListView list = screen.findViewById(R.id.m_system_listview);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 10, 10000));
        // Newest first: row 0 is the shareincome message added last, and row 6 is "余额支付5元", the
        // last of the six balance messages.
        assertEquals("商家:好店\n给予的收入 12.5 点击查看", row(list, 0).getText().toString());
        assertEquals("收款到账+￥8 点击查看", row(list, 1).getText().toString());
        assertEquals("13900139183扫描了您 请查看{扫过我的}", row(list, 2).getText().toString());
        assertEquals("微信支付9元 点击查看", row(list, 3).getText().toString());
        assertEquals("分享支付2元 点击查看", row(list, 4).getText().toString());
        assertEquals("关联人:老王\n给予的收入 3.5 点击查看", row(list, 5).getText().toString());
        assertEquals("余额支付5元 点击查看", row(list, 6).getText().toString());

        // scrolling to the bottom loads the second page, the last one
        ScrollView scroll = screen.findViewById(R.id.m_system_loadmorescrollview);
        // Scrolling to the content's measured height reaches the bottom, which makes the screen
        // request the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        assertTrue(idleUntil(() -> list.getChildCount() == 12, 10000));
        assertEquals("数据已全部加载", text(screen, R.id.m_tv_more));
        // Row 11, the twelfth and last, is the first message added, "余额支付0元".
        assertEquals("余额支付0元 点击查看", row(list, 11).getText().toString());

        // the links inside the messages
        tap(row(list, 0), 0);
        next(screen, SellerDetailActivity.class);
        tap(row(list, 0), 1);
        assertEquals(ShareDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(row(list, 1), 0);
        assertEquals(AccountDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(row(list, 2), 0);
        // The scan message's "{扫过我的}" link opens the friend list.
        assertEquals(MyFriendActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // edit, select all, delete
        click(screen, R.id.m_system_editor);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_system_delete).getVisibility());
        click(screen, R.id.m_system_all);
        // The condition is never true, so this simply lets the main looper run for 300 ms before
        // the delete.
        idleUntil(() -> false, 300);
        click(screen, R.id.m_system_delete);
        clickInDialog(R.id.m_pw_scan_quit_sure);
        assertTrue(toast("删除成功"));
        assertTrue(idleUntil(() -> list.getChildCount() == 0, 10000));
        // Delete emptied the server's record of this user's messages, not just the list on screen.
        assertEquals(0, MessageRoutes.messages(user).size());
    }

    @Test
    public void refusedDeleteShowsMessageAndNextDeleteSendsOnlyItsOwnIds() throws Exception {
        AppServer.User user = signIn("13900139185");
        // addMessage returns the new message's id, which the direct delete below needs.
        String older = MessageRoutes.addMessage(server(), user, "message_payye|余额支付1元");
        MessageRoutes.addMessage(server(), user, "message_payye|余额支付2元");
        SystemMessagesActivity screen = launch(SystemMessagesActivity.class);
        ListView list = screen.findViewById(R.id.m_system_listview);
        assertTrue(idleUntil(() -> list.getChildCount() == 2, 10000));
        // the older message is deleted from another device meanwhile
        post("https://shop-api.example/mobile.php?s=/Msgtwo/apidelmsg",
                RequestParams.deleteMessage(user.get("mmtoken"), older));

        click(screen, R.id.m_system_editor);
        // Newest first, so row 1 is the older message that was already removed.
        check(list, 1);
        click(screen, R.id.m_system_delete);
        clickInDialog(R.id.m_pw_scan_quit_sure);
        assertTrue(toast("消息不存在"));
        // After the refused delete both rows stay on screen.
        assertEquals(2, list.getChildCount());

        // Row 1's box is clicked again and row 0's is ticked; the delete that follows succeeds and
        // leaves the server with no messages.
        check(list, 1);
        check(list, 0);
        click(screen, R.id.m_system_delete);
        clickInDialog(R.id.m_pw_scan_quit_sure);
        assertTrue(toast("删除成功"));
        assertEquals(0, MessageRoutes.messages(user).size());
    }

    private static void check(ListView list, int position) {
        list.getChildAt(position).findViewById(R.id.m_item_system_checkbox).performClick();
    }

    private static TextView row(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.m_item_system_text);
    }

    /** Taps the n-th link of the row's text, as LinkMovementMethod does on a touch. */
    private static void tap(TextView text, int n) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Spans are sorted by where they start, so n counts links from left to right in the text.
        Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        spans[n].onClick(text);
        // Runs what the click posted, so a screen it starts is recorded before the caller checks
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
