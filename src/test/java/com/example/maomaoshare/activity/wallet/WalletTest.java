/*
 * Robolectric tests drive the wallet screens end to end. Each test registers or logs in users,
 * seeds payments, withdrawals or bank cards by posting to AppServer routes, then opens or
 * navigates to a screen. It waits with idleUntil for replies before asserting texts, list row
 * counts, dialogs, toasts and started activities. Balances are set and read back on
 * AppServer.User, so the server's own record shows what a withdrawal took. scrollToEnd and
 * pickDate act as a finger on load-more lists and on the time selector dialog, whose wheels and
 * confirm button collect finds in the dialog's view tree.
 */
package com.example.maomaoshare.activity.wallet;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.wallet.Wallets.clickDialog;
import static com.example.maomaoshare.activity.wallet.Wallets.dialogText;
import static com.example.maomaoshare.activity.wallet.Wallets.login;
import static com.example.maomaoshare.activity.wallet.Wallets.pay;
import static com.example.maomaoshare.activity.wallet.Wallets.rows;
import static com.example.maomaoshare.activity.wallet.Wallets.toast;
import static com.example.maomaoshare.activity.wallet.Wallets.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.BindingPhoneActivity;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.maomaoshare.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Scrolls a load-more list to its end, as a finger would. */
    static void scrollToEnd(Activity screen, int scrollId) {
        // The caller passes the id of the ScrollView that wraps the list, not the list itself. The
        // view must have exactly one child, because only child 0 is measured against.
        ScrollView scroll = screen.findViewById(scrollId);
        // Before any measure pass, getMeasuredHeight of the child is 0 and the scroll below would
        // not move, so a fixed 720x1280 phone-sized measure and layout are forced first.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 720, 1280);
        // This asks for the child's full height, which is past the real maximum (child height
        // minus 1280). ScrollView clamps it to the bottom, which is the end the load-more logic
        // watches for.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
    }

    @Test
    public void homeOpensWalletWithBalanceShareIncomeFoldAndRecharge() throws Exception {
        // This account is made through the login screen, not Wallets.login, so the home screen
        // itself leads into the wallet.
        Activity home = register(launch(LoginActivity.class), "13710000001");
        assertTrue(homeLoaded(home));
        AppServer.User me = server().findUser("mobile", "13710000001");
        AppServer.User payer = user("13710000002");
        payer.set("money", "100");
        // The assertions expect the plain 12.5 payment to land in the balance shown as 12.50, and
        // the 3 payment marked "fx" to show as share income 3.00.
        pay(payer, me, "12.5", "money", "");
        pay(payer, me, "3", "money", "fx");

        click(home, R.id.m_main_qb);
        WalletActivity wallet = next(home, WalletActivity.class);
        // The balance comes from a server reply, so the test waits up to 10 s for it. The share
        // text is set together with it and is checked straight after.
        assertTrue(idleUntil(() -> "12.50".equals(text(wallet, R.id.m_wallet_account)), 10000));
        assertEquals("3.00", text(wallet, R.id.m_wallet_share));

        View rows = wallet.findViewById(R.id.m_wallet_txtwo_linear);
        // The withdraw tile folds its option rows: the first tap shows them, the second hides them
        // again.
        click(wallet, R.id.m_wallet_tixian);
        assertEquals(View.VISIBLE, rows.getVisibility());
        click(wallet, R.id.m_wallet_tixian);
        assertEquals(View.GONE, rows.getVisibility());

        click(wallet, R.id.m_wallet_chongzhi);
        // Recharge is not implemented, and tapping it only shows the under-development toast.
        assertTrue(toast("程序猿正在努力开发中..."));
    }

    @Test
    public void accountRecordsPageAndFilterByTab() throws Exception {
        AppServer.User me = login("13710000011");
        AppServer.User payer = user("13710000012");
        payer.set("money", "100");
        // 31 incoming payments plus the 1 outgoing payment below make 32 records. With 30 per
        // page, the first load shows 30 and one scroll to the end fetches the last 2.
        for (int i = 0; i < 31; i++) {
            pay(payer, me, "1", "money", "");
        }
        pay(me, payer, "2", "money", "");

        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_account_linear);
        AccountDetailActivity detail = next(wallet, AccountDetailActivity.class);
        assertTrue(idleUntil(() -> rows(detail, R.id.m_account_detail_recyclerview) == 30, 10000));
        scrollToEnd(detail, R.id.m_account_detail_all_scrollview);
        assertTrue(idleUntil(() -> rows(detail, R.id.m_account_detail_recyclerview) == 32, 10000));
        // Once a page comes back short, the footer switches to the all-loaded text instead of
        // offering more.
        assertEquals("数据已全部加载", text(detail, R.id.m_tv_more));

        ViewGroup tabs = detail.findViewById(R.id.m_account_detail_segmentview);
        // A tab left before its reply came adds nothing to the tab shown.
        assertTrue(tabs.getChildAt(1).performClick());
        // Tab 1 is tapped and tab 2 straight after, before tab 1's reply is handled. Only the one
        // outgoing record may then show, so a late reply for tab 1 must not be appended to tab 2's
        // list.
        assertTrue(tabs.getChildAt(2).performClick());
        assertTrue(idleUntil(() -> rows(detail, R.id.m_account_detail_recyclerview) == 1, 10000));
        View out = Wallets.row(detail, R.id.m_account_detail_recyclerview, 0);
        // The outgoing 2 shows with a minus sign and no decimals.
        assertEquals("-2", ((android.widget.TextView) out.findViewById(R.id.m_frecord_money)).getText().toString());
    }

    @Test
    public void shareRecordsShowTotalsPerTab() throws Exception {
        AppServer.User me = login("13710000021");
        AppServer.User payer = user("13710000022");
        payer.set("money", "100");
        pay(payer, me, "5", "money", "fx");
        pay(payer, me, "10", "money", "fx");
        pay(me, payer, "4", "coupon_money", "");

        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_share_linear);
        ShareDetailActivity share = next(wallet, ShareDetailActivity.class);
        // Two "fx" payments of 5 and 10 give 2 rows and the header total 15 on the first tab.
        assertTrue(idleUntil(() -> rows(share, R.id.m_share_detail_listview) == 2, 10000));
        assertEquals("15", text(share, R.id.m_share_detail_price1));

        ViewGroup tabs = share.findViewById(R.id.m_share_detail_segmentview);
        // The second tab lists what this user paid from coupon_money, here the single 4, and the
        // header total switches to it.
        assertTrue(tabs.getChildAt(1).performClick());
        assertTrue(idleUntil(() -> "4".equals(text(share, R.id.m_share_detail_price1)), 10000));
        assertEquals(1, rows(share, R.id.m_share_detail_listview));
        // A tab left before its reply came adds nothing to the tab shown.
        assertTrue(tabs.getChildAt(0).performClick());
        // Tapping tab 0 then tab 1 at once must leave tab 1's single row. Tab 0's two rows,
        // arriving late, must not be added.
        assertTrue(tabs.getChildAt(1).performClick());
        assertTrue(idleUntil(() -> rows(share, R.id.m_share_detail_listview) == 1, 10000));
    }

    @Test
    public void realNameGateLeadsToVerificationHintOrBankScreens() throws Exception {
        AppServer.User me = login("13710000031");
        WalletActivity wallet = launch(WalletActivity.class);
        // With no realname value set, the bank card tile shows a dialog asking for verification
        // first. Confirming it starts RealNameActivity.
        click(wallet, R.id.m_wallet_yinhangka);
        assertTrue(idleUntil(() -> "您还未进实名认证，实名认证后才能进行银行卡绑定!".equals(dialogText(R.id.m_pw_scan_quit_hint)), 10000));
        clickDialog(R.id.m_pw_scan_quit_sure);
        assertEquals(RealNameActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        // With realname 2002 the test expects a hint dialog instead of a bank screen.
        me.set("realname", "2002");
        click(wallet, R.id.m_wallet_yhktx);
        assertTrue(idleUntil(() -> dialogText(R.id.m_hint_text).equals("实名认证审核中，认证成功后才能进行银行卡提现!"), 10000));
        // getNextStartedActivity consumes each started intent, and the RealNameActivity intent was
        // already taken above. Null here means the hint dialog started no screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // With realname 2003 the gate passes, and both the bank card tile and the bank withdraw
        // tile open their screens.
        me.set("realname", "2003");
        click(wallet, R.id.m_wallet_yinhangka);
        next(wallet, BankListActivity.class);
        click(wallet, R.id.m_wallet_yhktx);
        next(wallet, BankTxActviity.class);
    }

    @Test
    public void bankWithdrawalChecksAmountTakesBalanceAndLeadsToRecords() throws Exception {
        AppServer.User me = login("13710000041");
        me.set("realname", "2003").set("truename", "李四").set("money", "100");
        String card = "https://app-server.example/mobile.php?s=/BankAccounttwo/apiadd";
        // The card is added through the same add-bank route and RequestParams builder the app
        // uses, so the withdraw screen finds it on the server.
        com.example.maomaoshare.AppTestSupport.post(card, com.example.utils.http.params.RequestParams.addBank(me.get("mmtoken"), "5", "招商银行深圳分行", "6225880012345678", "深圳"));

        BankTxActviity tx = launch(BankTxActviity.class);
        assertTrue(idleUntil(() -> "100.0".equals(text(tx, R.id.m_bank_tx_ke_balance)), 10000));
        // The card number is masked to its first 4 and last 4 digits: 6225880012345678 becomes
        // 6225*** ***5678.
        assertEquals("6225*** ***5678", text(tx, R.id.m_bank_tx_account));
        assertEquals("李四", text(tx, R.id.m_bank_tx_name));

        type(tx, R.id.m_bank_tx_money, "."); // a lone point is no amount yet
        // A lone point must not be parsed as a number, so the arrival field stays empty rather
        // than showing a value or failing.
        assertEquals("", text(tx, R.id.m_bank_tx_dzmoney));
        type(tx, R.id.m_bank_tx_money, "1");
        // 1 is below the 2 minimum, and the limit dialog shows without any request. 20001 then
        // exceeds the 20000 maximum the same way.
        click(tx, R.id.m_bank_tx_submit);
        assertEquals("提现不得大于20000元 或 小于2元，请重新输入！", dialogText(R.id.m_pw_scan_title));
        type(tx, R.id.m_bank_tx_money, "20001");
        click(tx, R.id.m_bank_tx_submit);
        assertEquals("提现不得大于20000元 或 小于2元，请重新输入！", dialogText(R.id.m_pw_scan_title));
        // Neither refused amount reached the server, so the balance is still 100.
        assertEquals("100", me.get("money"));

        type(tx, R.id.m_bank_tx_money, "50");
        // Typing 50 shows 49 as the amount that will arrive, 1 less than entered.
        assertEquals("49", text(tx, R.id.m_bank_tx_dzmoney));
        click(tx, R.id.m_bank_tx_submit);
        assertTrue(idleUntil(() -> "提现申请已提交，请等待审核".equals(dialogText(R.id.m_hint_text)), 10000));
        // The server took the full 50 typed, not the 49 that arrives, leaving 50.00 of 100.
        assertEquals("50.00", me.get("money"));
        clickDialog(R.id.m_hint_sure);
        // Confirming the submitted hint moves on to the withdrawal records.
        TxRecordActivity records = next(tx, TxRecordActivity.class);
        assertTrue(idleUntil(() -> rows(records, R.id.m_tx_record_listview) == 1, 10000));
        View row = Wallets.row(records, R.id.m_tx_record_listview, 0);
        assertEquals("49", ((android.widget.TextView) row.findViewById(R.id.m_tx_record_dz)).getText().toString());
        // The new withdrawal's status image is checked by the resource id its drawable was made
        // from, R.mipmap.zhong.
        assertEquals(R.mipmap.zhong, shadowOf(((ImageView) row.findViewById(R.id.m_tx_record_zt)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wechatWithdrawalVerifiesPhoneBySmsThenWithdraws() throws Exception {
        AppServer.User me = login("13710000051");
        me.set("money", "100");
        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_wxtx);
        YzMobileActivity yz = next(wallet, YzMobileActivity.class);
        // The verify screen loads and shows the logged-in user's mobile before a code can be asked
        // for.
        assertTrue(idleUntil(() -> "13710000051".equals(text(yz, R.id.m_yz_textview)), 10000));
        click(yz, R.id.m_yz_getyzm);
        // The code the server generated is read from its smsCodes map and typed back, as a user
        // would copy it from the SMS.
        assertTrue(idleUntil(() -> server().smsCodes.containsKey("13710000051"), 10000));
        type(yz, R.id.m_yz_yzm, server().smsCodes.get("13710000051"));
        click(yz, R.id.m_yz_submit);
        WxtxActivity wx = next(yz, WxtxActivity.class);
        assertTrue(idleUntil(() -> "100".equals(text(wx, R.id.m_wxtx_balance)), 10000));
        // Of a balance of 100 only 80 is withdrawable. At balance 20 (below) it is 0, so the first
        // 20 stays spend-only.
        assertEquals("80", text(wx, R.id.m_wxtx_ke_balance));

        type(wx, R.id.m_wxtx_money, ".");
        // A lone point counts as below the 2 minimum here, and 2001 is above the 2000 maximum.
        // Both get the limit dialog.
        click(wx, R.id.m_wxtx_submit);
        assertEquals("提现不得大于2000元 或 小于2元，请重新输入！", dialogText(R.id.m_pw_scan_title));
        type(wx, R.id.m_wxtx_money, "2001");
        click(wx, R.id.m_wxtx_submit);
        assertEquals("提现不得大于2000元 或 小于2元，请重新输入！", dialogText(R.id.m_pw_scan_title));
        type(wx, R.id.m_wxtx_money, "30");
        // This screen shows the amount received with one decimal: 30 typed shows 29.0.
        assertEquals("29.0", text(wx, R.id.m_wxtx_sj_money));
        click(wx, R.id.m_wxtx_submit);
        TxFinishActivity done = next(wx, TxFinishActivity.class);
        // The finish screen shows the amount typed (30, not 29) after the fullwidth currency sign,
        // and the server balance drops by the full 30.
        assertEquals("\uffe530", text(done, R.id.m_tx_finish_price));
        assertEquals("70.00", me.get("money"));

        me.set("money", "20");
        // This copy of the screen is launched directly, without SMS verification, to reach the
        // spend-only rule.
        WxtxActivity low = launch(WxtxActivity.class);
        assertTrue(idleUntil(() -> "20".equals(text(low, R.id.m_wxtx_balance)), 10000));
        assertEquals("0", text(low, R.id.m_wxtx_ke_balance));
        type(low, R.id.m_wxtx_money, "10");
        click(low, R.id.m_wxtx_submit);
        // With balance 20, even 10 is refused because nothing is withdrawable, and the balance is
        // unchanged.
        assertEquals("账户金额20元内(含20元)只可消费，不可提现!", dialogText(R.id.m_pw_scan_title));
        assertEquals("20", me.get("money"));
    }

    @Test
    public void wechatWithdrawalWithoutPhoneOffersBinding() throws Exception {
        AppServer.User me = login("13710000061");
        // An empty mobile makes the WeChat tile offer phone binding instead of SMS verification,
        // and confirming starts BindingPhoneActivity.
        me.set("mobile", "");
        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_wxtx);
        assertTrue(idleUntil(() -> dialogText(R.id.m_pw_scan_quit_hint).contains("绑定手机号码"), 10000));
        clickDialog(R.id.m_pw_scan_quit_sure);
        assertEquals(BindingPhoneActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalRecordsLoadTheNextPage() throws Exception {
        AppServer.User me = login("13710000071");
        me.set("realname", "2003").set("truename", "王五").set("money", "200");
        com.example.maomaoshare.AppTestSupport.post("https://app-server.example/mobile.php?s=/BankAccounttwo/apiadd",
                com.example.utils.http.params.RequestParams.addBank(me.get("mmtoken"), "1", "工行", "62220000111122223333", "北京"));
        // 61 withdrawals of 2 each (122 of the 200 balance) make two full pages of 30 and a third
        // page with 1 row.
        for (int i = 0; i < 61; i++) {
            com.example.maomaoshare.AppTestSupport.post("https://app-server.example/mobile.php?s=/TakeCashLogtwo/apiinsert",
                    com.example.utils.http.params.RequestParams.getTxBank(me.get("mmtoken"), "2", "" + i));
        }
        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_tx);
        TxRecordActivity records = next(wallet, TxRecordActivity.class);
        assertTrue(idleUntil(() -> rows(records, R.id.m_tx_record_listview) == 30, 10000));
        // Each scroll to the end fetches exactly one more page: 30, then 60, then 61.
        scrollToEnd(records, R.id.m_tx_record_scrollview);
        assertTrue(idleUntil(() -> rows(records, R.id.m_tx_record_listview) == 60, 10000));
        scrollToEnd(records, R.id.m_tx_record_scrollview);
        assertTrue(idleUntil(() -> rows(records, R.id.m_tx_record_listview) == 61, 10000));
        assertEquals("数据已全部加载", text(records, R.id.m_tv_more));
    }

    @Test
    public void collectionRecordsTotalsPagingAndKeywordSearch() throws Exception {
        AppServer.User me = login("13710000081");
        AppServer.User a = user("13710000082");
        AppServer.User b = user("13710000083");
        a.set("money", "100");
        b.set("money", "100");
        // 12 payments of 1 from a and one of 5 from b make 13 rows and a total of 17. The first
        // page shows 10 of them.
        for (int i = 0; i < 12; i++) {
            pay(a, me, "1", "money", "");
        }
        pay(b, me, "5", "money", "");
        WalletActivity wallet = launch(WalletActivity.class);
        click(wallet, R.id.m_wallet_zhjl);
        CollectionRecordActivity records = next(wallet, CollectionRecordActivity.class);
        assertTrue(idleUntil(() -> rows(records, R.id.m_collection_listview) == 10, 10000));
        assertEquals("17", text(records, R.id.m_collection_all_income));
        assertEquals("17元", text(records, R.id.m_collection_dy_income));
        assertEquals("0元", text(records, R.id.m_collection_sy_income));
        View first = Wallets.row(records, R.id.m_collection_listview, 0);
        // The first row is b's payment, which was made last. The payer reads as nickname followed
        // by username in parentheses.
        assertEquals(b.get("nickname") + "(" + b.get("username") + ")",
                ((android.widget.TextView) first.findViewById(R.id.m_item_collection_payer)).getText().toString());
        scrollToEnd(records, R.id.m_collection_all_scrollview);
        // The remaining 3 rows come from one scroll to the end.
        assertTrue(idleUntil(() -> rows(records, R.id.m_collection_listview) == 13, 10000));

        type(records, R.id.m_collection_bianma, b.get("username"));
        click(records, R.id.m_collection_search);
        // Searching b's username narrows both the total and the list to b's single 5.
        assertTrue(idleUntil(() -> "5".equals(text(records, R.id.m_collection_all_income)), 10000));
        assertEquals(1, rows(records, R.id.m_collection_listview));

        // dates through the time selector: an end before the start is refused, today..today lists today's
        String year = new java.text.SimpleDateFormat("yyyy", java.util.Locale.CHINA).format(new java.util.Date());
        // A zero delta just confirms the selector, so the start year shown is the current one.
        pickDate(records, R.id.m_collection_start_nian_relative, 0);
        assertEquals(year, text(records, R.id.m_collection_start_nian_text));
        // the rows shown before are gone: the list is told, so laying it out again (new frame, no re-measure) works
        records.findViewById(R.id.m_collection_listview).layout(0, 0, 720, 1280);
        pickDate(records, R.id.m_collection_end_ri_relative, -1);
        // The end year is moved back one year, so the end falls before the start.
        assertEquals(String.valueOf(Integer.parseInt(year) - 1), text(records, R.id.m_collection_end_nian_text));
        click(records, R.id.m_collection_search);
        // The search is refused with a toast, and no request is made.
        assertTrue(toast("起始时间不能晚于结束时间"));
        // After confirming from the end month tile with no year change and clearing the keyword,
        // the test expects the range to cover today, when all 17 were paid.
        pickDate(records, R.id.m_collection_end_yue_relative, 0);
        type(records, R.id.m_collection_bianma, "");
        click(records, R.id.m_collection_search);
        assertTrue(idleUntil(() -> "17".equals(text(records, R.id.m_collection_all_income)), 10000));
    }

    /** Opens the time selector from a date tile, moves its year wheel by yearDelta and confirms. */
    static void pickDate(Activity screen, int tileId, int yearDelta) {
        // The dialog is read as the latest dialog shown, so the tile click must be what opens it.
        click(screen, tileId);
        android.app.Dialog picker = Wallets.dialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        android.widget.Button[] ok = new android.widget.Button[1];
        // The wheels are collected in depth-first view order, and the first one found is taken as
        // the year wheel.
        collect(picker.getWindow().getDecorView(), wheels, ok);
        android.widget.NumberPicker years = wheels.get(0);
        if (yearDelta != 0) {
            int old = years.getValue();
            // NumberPicker.setValue does not notify its listener, so the dialog's change listener
            // is called by hand to make the selector see the new year.
            years.setValue(old + yearDelta);
            shadowOf(years).getOnValueChangeListener().onValueChange(years, old, old + yearDelta);
        }
        assertTrue(ok[0].performClick());
        // Work posted by the confirm handler runs only once the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void collect(View v, java.util.List<android.widget.NumberPicker> wheels, android.widget.Button[] ok) {
        if (v instanceof android.widget.NumberPicker) {
            wheels.add((android.widget.NumberPicker) v);
            // A NumberPicker's own children are not searched, so its inner buttons never count as
            // the confirm button.
            return;
        }
        // The confirm button is matched by its OK text. If several match, the last one visited
        // wins, and the one-element array carries it back out of the recursion.
        if (v instanceof android.widget.Button && "确定".contentEquals(((android.widget.Button) v).getText())) {
            ok[0] = (android.widget.Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, ok);
            }
        }
    }
}
