/*
 * Drives the regional agent flow against the test server, plus two shorter failure paths. The long
 * test first registers through the screens, applies for a district, and has the application
 * approved through FriendRoutes. It then sets the login password on the status row and seeds an
 * approved seller in that district with eleven wallet payments. Finally it logs in, checks the
 * dashboard totals and orders, and changes the password, confirming the change over HTTP. The
 * other tests start from a signed-in user and prepare state with direct posts, then check a
 * rejected application's reason and a refused login.
 */
package com.example.maomaoshare.activity.agent;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.friends.Friends.dialogClick;
import static com.example.maomaoshare.activity.friends.Friends.dialogText;
import static com.example.maomaoshare.activity.friends.Friends.rows;
import static com.example.maomaoshare.activity.friends.Friends.signIn;
import static com.example.maomaoshare.activity.friends.Friends.user;
import static com.example.maomaoshare.activity.friends.Friends.nextStarted;
import static com.example.maomaoshare.activity.friends.Friends.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.nearbyseller.SellerFixtures;
import com.example.maomaoshare.activity.wallet.Wallets;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.http.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppServer;
import standin.FriendRoutes;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    @Test
    public void recruitingPageApplyStatusApprovedPasswordLoginDashboardAndChangePassword() throws Exception {
        server();
        // Each test uses its own phone numbers, because the server is started once per JVM and
        // keeps users from earlier tests.
        Activity home = register(launch(LoginActivity.class), "13700000701");
        assertTrue(homeLoaded(home));
        // The server record supplies the id that FriendRoutes lists applications by, and the
        // mmtoken for the direct posts.
        AppServer.User me = server().findUser("mobile", "13700000701");
        click(home, R.id.m_main_dlsxx);
        AgentHomeActivity agentHome = open(AgentHomeActivity.class);
        // The recruiting text arrives from the server on OkHttp's threads, so the main looper is
        // idled until it shows.
        assertTrue(idleUntil(() -> "区域代理招商".equals(text(agentHome, R.id.m_ahome_title1)), 10000));
        assertEquals("联系我们\n电话：010-55501234\n工作时间：9:00-18:00", text(agentHome, R.id.m_ahome_content7));

        // apply: a bad phone is refused on the screen, nothing is sent
        click(agentHome, R.id.m_ahome_register);
        AgentApplyActivity apply = open(AgentApplyActivity.class);
        type(apply, R.id.m_argister_aname, "张三");
        // Ten digits: the screen must refuse this itself, which is why no application exists on
        // the server afterwards.
        type(apply, R.id.m_argister_aphone, "1380013800");
        // Wheel positions 1, 1, 2 select 广东省-深圳市-南山区 in the picker's data, as the next assertion
        // checks.
        Pick.area(apply, R.id.m_aregister_aaddress_lay, 1, 1, 2);
        assertEquals("广东省-深圳市-南山区", text(apply, R.id.m_aregister_aaddress));
        click(apply, R.id.m_aregister_btn);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(FriendRoutes.applications(me.id).isEmpty());
        type(apply, R.id.m_argister_aphone, "13800138000");
        click(apply, R.id.m_aregister_btn);
        AgentShActivity status = open(AgentShActivity.class);
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        // The status list holds one row, for the single application just sent.
        ListView list = rows(status.getWindow().getDecorView(), R.id.m_ash_listview, 1);
        assertEquals("申请地区：广东省-深圳市-南山区", Pick.text(list.getChildAt(0), R.id.m_item_agentsh_address));
        // While unreviewed, the row shows its m_item_agentsh_zhong_lay block.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.m_item_agentsh_zhong_lay).getVisibility());

        // the back office approves; the status screen shows the set-password form
        List<String> ids = FriendRoutes.applications(me.id);
        // Approval happens on the server only, so the open status screen stays stale until it is
        // opened again from the agent home.
        assertTrue(FriendRoutes.review(ids.get(0), true, ""));
        // Reopening from the agent home fetches the status again, now approved, which shows the
        // m_item_agentsh_cg_lay password form.
        click(agentHome, R.id.m_ahome_zt);
        status = open(AgentShActivity.class);
        list = rows(status.getWindow().getDecorView(), R.id.m_ash_listview, 1);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_item_agentsh_cg_lay).getVisibility());
        // The password fields live inside the list row, so they are filled through Pick with the
        // row as root.
        Pick.type(row, R.id.m_item_agentsh_pass, "agent123");
        Pick.type(row, R.id.m_item_agentsh_next_pass, "agent124");
        // No looper idle follows, so the mismatch toast is set during the click itself, and no
        // request is made.
        row.findViewById(R.id.m_item_agentsh_btn).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // No dialog may appear for the mismatch; the success dialog only comes after the server
        // answers.
        assertNull(dialogText());
        Pick.type(row, R.id.m_item_agentsh_next_pass, "agent123");
        row.findViewById(R.id.m_item_agentsh_btn).performClick();
        assertTrue(idleUntil(() -> "登陆密码设置成功!".equals(dialogText()), 10000));
        dialogClick(R.id.m_pw_scan_quit_sure);
        AgentLoginActivity login = open(AgentLoginActivity.class);

        // the region: an approved seller there, paid 11 times
        AppServer.User owner = SellerFixtures.owner("13700000702");
        // The seller is in the same district as the application and is approved, so its payments
        // count for this agent.
        SellerFixtures.seller(owner, "南山小店", "广东省-深圳市-南山区", "113.93", "22.53", true);
        // The payer gets 200.00 so that eleven payments of 12.50 (137.50 in all) can be paid from
        // money.
        AppServer.User payer = user("13700000703").set("money", "200.00");
        String order = null;
        // order keeps the id of the last payment, which the dashboard must list first.
        for (int i = 0; i < 11; i++) {
            order = Wallets.pay(payer, owner, "12.50", "money", "");
        }

        // Login selects the same district as the application, by the same wheel positions 1, 1, 2.
        Pick.area(login, R.id.m_alogin_aaddress_lay, 1, 1, 2);
        type(login, R.id.m_alogin_pass, "agent123");
        click(login, R.id.m_alogin_btn);
        // Eleven payments of 12.50 give 137.50, which both income fields must show.
        AgentMainActivity dashboard = open(AgentMainActivity.class);
        assertEquals("代理地区：广东省-深圳市-南山区", text(dashboard, R.id.m_amain_address));
        assertEquals("1", text(dashboard, R.id.m_amain_yhzs));
        assertEquals("137.50", text(dashboard, R.id.m_amain_ljsy));
        assertEquals("137.50", text(dashboard, R.id.m_amain_dysy));
        // All eleven orders arrive with the login, newest first, so row 0 is the last payment.
        View orderRow = rows(dashboard.getWindow().getDecorView(), R.id.m_amain_listview, 11).getChildAt(0);
        assertEquals(order, Pick.text(orderRow, R.id.m_amain_orderid));
        assertEquals("付款人：(" + payer.get("username") + ")", Pick.text(orderRow, R.id.m_amain_payperson));
        // the login brought every order: scrolling to the bottom loads none again
        ScrollView scroll = dashboard.findViewById(R.id.m_amain_listview_loadmore);
        // Scrolling to the content's measured height reaches the bottom and triggers the load-more
        // check; idleFor lets any request finish.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        idleFor(1000);
        // Still eleven rows after the scroll: nothing was appended, and the footer reports
        // everything loaded.
        rows(dashboard.getWindow().getDecorView(), R.id.m_amain_listview, 11);
        assertEquals("数据已全部加载", text(dashboard, R.id.m_tv_more));

        click(dashboard, R.id.m_amain_setting);
        AgentUpdatePassActivity change = open(AgentUpdatePassActivity.class);
        assertEquals("代理区域：广东省-深圳市-南山区", text(change, R.id.m_upass_address));
        type(change, R.id.m_upass_old_pass, "agent123");
        type(change, R.id.m_upass_new_pass, "agent456");
        type(change, R.id.m_upass_new_next_pass, "agent456");
        click(change, R.id.m_upass_btn);
        assertTrue(idleUntil(change::isFinishing, 10000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A direct login with agent456 answering code 200 shows that the change reached the
        // server, not just the screen.
        String answer = post("https://shop.example/mobile.php?s=/MoneyLogtwo/apiagent",
                RequestParams.agentLogin(me.get("mmtoken"), "agent456", "广东省-深圳市-南山区"));
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    @Test
    public void noApplicationThenARejectedOneShowsItsReason() throws Exception {
        AppServer.User me = signIn(user("13700000711"));
        // A fresh user with no application: the status screen shows only its m_ash_status_text
        // message.
        AgentShActivity status = launch(AgentShActivity.class);
        assertTrue(idleUntil(() -> "您未申请区域代理".equals(text(status, R.id.m_ash_status_text)), 10000));

        post("https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentApply",
                RequestParams.agentSq(me.get("mmtoken"), "李四", "13800138001", "北京市-北京市-海淀区"));
        assertTrue(FriendRoutes.review(FriendRoutes.applications(me.id).get(0), false, "资料不全"));
        // A new instance is launched so that the rejected application is fetched. The reason
        // passed to review appears inside the row's message, between the fixed text and the phone
        // number.
        AgentShActivity again = launch(AgentShActivity.class);
        View row = rows(again.getWindow().getDecorView(), R.id.m_ash_listview, 1).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_item_agentsh_jj_lay).getVisibility());
        assertEquals("抱歉，资料不全，详情咨询010-55501234", Pick.text(row, R.id.m_item_agentsh_jj_text));
    }

    @Test
    public void loginWithAWrongPasswordShowsTheMessageAndStays() throws Exception {
        AppServer.User me = signIn(user("13700000721"));
        post("https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentApply",
                RequestParams.agentSq(me.get("mmtoken"), "王五", "13800138002", "北京市-北京市-东城区"));
        String id = FriendRoutes.applications(me.id).get(0);
        FriendRoutes.review(id, true, "");
        // The password is set by posting to apiagentStatus directly, leaving only the login screen
        // for this test to drive.
        post("https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatus",
                RequestParams.agentSetPass(me.get("mmtoken"), id, "agent123", "agent123", "北京市-北京市-东城区"));
        AgentLoginActivity login = launch(AgentLoginActivity.class);
        // Pressing login with no area chosen is refused on the screen before any request is made.
        click(login, R.id.m_alogin_btn);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // Any area passes the empty check; the test asserts only the password message that
        // follows.
        Pick.area(login, R.id.m_alogin_aaddress_lay, 0, 0, 0);
        type(login, R.id.m_alogin_pass, "agent999");
        click(login, R.id.m_alogin_btn);
        assertTrue(idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No screen may start after the refusal.
        assertNull(nextStarted(300));
    }
}
