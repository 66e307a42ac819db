/*
 * Drives the quick-pay flow under Robolectric against the app server the tests share. checkout
 * opens CheckOutActivity for a payee, and each test then types an amount, follows the started
 * PayOrderActivity and checks user fields on the server such as money and pay_password. Static
 * PAY_ANSWERS_PAID flags on WXAPIFactory and PayTask switch the payment answers from cancelled to
 * paid, and finally blocks reset them so later tests see cancelled again. The class also covers
 * the amount filter, resetting the payment password by SMS, and WebViewActivity loading its URL
 * extra.
 */
package com.example.maomaoshare.activity.pay;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.wallet.Wallets.clickDialog;
import static com.example.maomaoshare.activity.wallet.Wallets.dialog;
import static com.example.maomaoshare.activity.wallet.Wallets.dialogText;
import static com.example.maomaoshare.activity.wallet.Wallets.login;
import static com.example.maomaoshare.activity.wallet.Wallets.toast;
import static com.example.maomaoshare.activity.wallet.Wallets.typePassword;
import static com.example.maomaoshare.activity.wallet.Wallets.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.ForgetPassActivity;
import com.example.maomaoshare.activity.setting.SetPassActivity;
import com.example.utils.payutil.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Puts the payee's username, the share key and the minimum-amount key into the intent as
     * extras. It returns only once the payee's nickname is shown, so callers never type into a
     * screen whose payee lookup has not come back; the wait gives up after 10000 ms and fails the
     * assertion.
     */
    static CheckOutActivity checkout(AppServer.User payee, String skKey, String least) {
        Intent intent = new Intent(context(), CheckOutActivity.class)
                .putExtra("username", payee.get("username")).putExtra("sk_key", skKey).putExtra("least_key", least);
        CheckOutActivity pay = Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> payee.get("nickname").equals(text(pay, R.id.m_checkout_nickname)), 10000));
        return pay;
    }

    @Test
    public void quickPayByBalanceWithPasswordMovesMoneyAndReceiptClosesPayScreens() throws Exception {
        AppServer.User payee = user("13730000001");
        AppServer.User payer = login("13730000002");
        // The payer starts with 50, which gives 50 - 12.5 = 37.50 after the balance payment, while
        // the payee ends at 12.50.
        payer.set("money", "50");
        CheckOutActivity pay = checkout(payee, "", "least_onef_value");
        type(pay, R.id.m_checkout_edittext, "12.5");
        // performClick returns true only when a click listener ran, so this proves the order
        // request was sent with 12.5 before the amount is changed below.
        assertTrue(pay.findViewById(R.id.m_checkout_btn).performClick());
        // a new amount typed before the reply (the spinner put away with back) is not the order's
        dialog().onBackPressed();
        type(pay, R.id.m_checkout_edittext, "99");
        PayOrderActivity order = next(pay, PayOrderActivity.class);
        // Waiting for the balance to read 50 shows the order screen has loaded the payer's account
        // before the balance row is picked.
        assertTrue(idleUntil(() -> "50".equals(text(order, R.id.m_pay_order_ye_money)), 10000));
        assertEquals("12.5元", text(order, R.id.m_pay_order_pay_money));

        // Picking the balance row before pay is what makes the pay button open the password pad
        // instead of a third-party payment.
        click(order, R.id.m_pay_order_ye_relative);
        click(order, R.id.m_pay_order_topay_btn);
        View pad = order.findViewById(R.id.m_pay_order_pwd_view);
        assertEquals(View.VISIBLE, order.findViewById(R.id.m_pay_order_pwd_layout).getVisibility());
        typePassword(pad, "123456");
        // no payment password yet: 1001 offers to set one
        assertTrue(idleUntil(() -> dialogText(R.id.m_pw_setpass_hint).contains("设置支付密码"), 10000));
        clickDialog(R.id.m_pw_setpass_sure);
        assertEquals(SetPassActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // With a payment password now set, typing a different one must bring up the wrong-password
        // dialog and leave the balance at 50.
        payer.set("pay_password", "654321");
        click(order, R.id.m_pay_order_topay_btn);
        typePassword(pad, "123456");
        assertTrue(idleUntil(() -> "支付密码错误".equals(dialogText(R.id.m_pw_scan_quit_hint)), 10000));
        assertEquals("50", payer.get("money"));
        // The dialog's confirm button leads to ForgetPassActivity, and the payer's mobile travels
        // with it as an extra.
        clickDialog(R.id.m_pw_scan_quit_sure);
        assertTrue(idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null, 10000));
        Intent forgot = shadowOf(order).getNextStartedActivity();
        assertEquals(ForgetPassActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("13730000002", forgot.getStringExtra("mobile"));

        click(order, R.id.m_pay_order_topay_btn);
        typePassword(pad, "6543217"); // a 7th key on the full password
        // The first six keys, 654321, match the password, so the payment goes through and the
        // receipt opens.
        PayFinishActivity receipt = next(order, PayFinishActivity.class);
        // 50 - 12.5 is stored with two decimals as 37.50.
        assertEquals("37.50", payer.get("money"));
        // the 7th key sent no second payment (the server would refuse it as already paid)
        assertFalse("a second payment was sent", idleUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("12.50", payee.get("money"));
        assertEquals(payee.get("nickname"), text(receipt, R.id.m_pay_finish_name));
        // The receipt's order number is the order_id that PayOrderActivity received in its intent.
        assertEquals(order.getIntent().getStringExtra("order_id"), text(receipt, R.id.m_pay_finish_danhao));
        assertEquals("余额支付", text(receipt, R.id.m_pay_finish_type));
        // The receipt shows the amount as typed, 12.5, not in the two-decimal form the server
        // stores.
        assertEquals("12.5", text(receipt, R.id.m_pay_finish_money));
        click(receipt, R.id.m_actionbar_finish);
        // Closing the receipt also finishes the checkout screen opened at the start, so both pay
        // screens are gone.
        assertTrue(pay.isFinishing());
        assertTrue(receipt.isFinishing());
    }

    /** Opens WeChat's answer the way the WeChat app does: the app's <package>.wxapi.WXPayEntryActivity with the started intent. */
    private static WXPayEntryActivity wechatAnswer(PayOrderActivity order) {
        assertTrue(idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null, 10000));
        Intent answer = shadowOf(order).getNextStartedActivity();
        // The intent must name the entry class under the app's own package, while the activity
        // built from it is the WXPayEntryActivity class from the utils package.
        assertEquals("com.example.maomaoshare.wxapi.WXPayEntryActivity", answer.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
    }

    @Test
    public void wechatAlipayAndCreditPayAsTheCodeHasThem() throws Exception {
        AppServer.User payee = user("13730000031");
        login("13730000032");
        CheckOutActivity pay = checkout(payee, "", "least_onef_value");
        type(pay, R.id.m_checkout_edittext, "8");
        click(pay, R.id.m_checkout_btn);
        PayOrderActivity order = next(pay, PayOrderActivity.class);

        // WeChat (the default): the billing stand-in answers "cancelled"
        click(order, R.id.m_pay_order_topay_btn);
        // With the default cancelled answer, the entry screen shows the cancel toast and closes,
        // and the order screen stays open for another try.
        WXPayEntryActivity entry = wechatAnswer(order);
        assertTrue(toast("您已取消支付"));
        assertTrue(entry.isFinishing());
        assertTrue(!order.isFinishing());
        // Once the answer is paid, both the order and the checkout screens finish, and this case
        // checks no receipt. The finally block puts the flag back even when an assertion fails.
        WXAPIFactory.PAY_ANSWERS_PAID = true;
        try {
            click(order, R.id.m_pay_order_topay_btn);
            wechatAnswer(order);
            assertTrue(order.isFinishing());
            assertTrue(pay.isFinishing());
        } finally {
            WXAPIFactory.PAY_ANSWERS_PAID = false;
        }

        // Alipay: cancelled, then (test only) paid -> receipt
        PayOrderActivity alipay = next(checkoutAgain(payee), PayOrderActivity.class);
        // Picking the Alipay row before pay sends the payment through PayTask, whose first answer
        // is cancelled.
        click(alipay, R.id.m_pay_order_zfb_relative);
        click(alipay, R.id.m_pay_order_topay_btn);
        assertTrue(toast("您已取消支付"));
        PayTask.PAY_ANSWERS_PAID = true;
        try {
            click(alipay, R.id.m_pay_order_topay_btn);
            // A paid Alipay answer opens the receipt, and its payment type names Alipay.
            PayFinishActivity receipt = next(alipay, PayFinishActivity.class);
            assertEquals("支付宝支付", text(receipt, R.id.m_pay_finish_type));
        } finally {
            PayTask.PAY_ANSWERS_PAID = false;
        }

        // 信用分易付 only locks the method rows
        PayOrderActivity credit = next(checkoutAgain(payee), PayOrderActivity.class);
        // With the credit row picked, pay only makes the method rows unclickable; no activity is
        // started.
        click(credit, R.id.m_pay_order_xyf_relative);
        click(credit, R.id.m_pay_order_topay_btn);
        assertTrue(!credit.findViewById(R.id.m_pay_order_ye_relative).isClickable());
        assertNull(shadowOf(credit).getNextStartedActivity());
    }

    /**
     * Each call opens a fresh checkout with an amount of 8 and presses pay, so the caller can take
     * the started PayOrderActivity with next.
     */
    private static CheckOutActivity checkoutAgain(AppServer.User payee) {
        CheckOutActivity pay = checkout(payee, "", "least_onef_value");
        type(pay, R.id.m_checkout_edittext, "8");
        click(pay, R.id.m_checkout_btn);
        return pay;
    }

    @Test
    public void amountFilterAndMinimumsKeepBadAmountsFromTheServer() throws Exception {
        AppServer.User payee = user("13730000011");
        login("13730000012");
        CheckOutActivity pay = checkout(payee, "", "least_twoy_value");
        EditText amount = pay.findViewById(R.id.m_checkout_edittext);
        // Each setText goes through the field's input check. A refused text leaves the last
        // accepted value, so "05" after "0" leaves "0".
        amount.setText("0");
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        amount.setText("0.");
        amount.setText("0.5");
        // A second point, a lone point and a letter are each refused in turn, so the field keeps
        // showing 0.5.
        amount.setText("0.5.");
        assertEquals("0.5", amount.getText().toString());
        amount.setText(".");
        assertEquals("0.5", amount.getText().toString());
        amount.setText("0.5a");
        assertEquals("0.5", amount.getText().toString());

        // 0.5 passes the filter but falls below the minimum that the least_twoy_value key sets, so
        // pay only shows a toast.
        click(pay, R.id.m_checkout_btn);
        assertTrue(toast("付款金额不能小于2元"));
        amount.setText("");
        click(pay, R.id.m_checkout_btn);
        assertTrue(toast("输入金额不能为空"));
        // Neither the too-small amount nor the empty one started the order screen.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Under the least_onef_value key, 0.01 is accepted and the order screen opens.
        CheckOutActivity small = checkout(payee, "", "least_onef_value");
        type(small, R.id.m_checkout_edittext, "0.01");
        click(small, R.id.m_checkout_btn);
        next(small, PayOrderActivity.class);
    }

    @Test
    public void resettingPayPasswordBySms() throws Exception {
        AppServer.User me = login("13730000021");
        // The old password 111111 must survive both failed submits below.
        me.set("pay_password", "111111");
        Intent intent = new Intent(context(), ResettingPassActivity.class).putExtra("mobile", "13730000021");
        ResettingPassActivity reset = Robolectric.buildActivity(ResettingPassActivity.class, intent).setup().get();
        click(reset, R.id.m_rest_pass_yzmbtn);
        assertTrue(toast("验证码已发送"));
        type(reset, R.id.m_rest_pass_yzm, "000000");
        type(reset, R.id.m_rest_pass_one, "222222");
        type(reset, R.id.m_rest_pass_two, "222223");
        // The mismatch of the two new passwords is reported first, even though the code typed is
        // also wrong.
        click(reset, R.id.m_rest_pass_submit);
        assertTrue(toast("两次支付密码不同"));
        type(reset, R.id.m_rest_pass_two, "222222");
        click(reset, R.id.m_rest_pass_submit);
        assertTrue(toast("验证码错误"));
        assertEquals("111111", me.get("pay_password"));

        // The code the server recorded for this mobile when the SMS was sent is the only one it
        // accepts.
        type(reset, R.id.m_rest_pass_yzm, server().smsCodes.get("13730000021"));
        click(reset, R.id.m_rest_pass_submit);
        assertTrue(idleUntil(() -> "重置支付密码成功".equals(dialogText(R.id.m_hint_text)), 10000));
        assertEquals("222222", me.get("pay_password"));
        // Confirming the success dialog closes the reset screen.
        clickDialog(R.id.m_hint_sure);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void webViewLoadsItsUrl() {
        String url = "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPay/_action/quickPay/1";
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("url", url);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The URL extra is loaded into the WebView exactly as given.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.m_webview)).getLastLoadedUrl());
    }
}
