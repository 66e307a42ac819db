/*
 * Starts a payment through the payment SDK and reports the outcome through PayCallBack. pay builds
 * the order parameter string, runs the blocking payV2 call on a new thread, and posts the returned
 * resultStatus to a main-thread Handler, where it is mapped to a callback code. A missing result
 * or status becomes an empty string and is reported as code 1.
 */
package com.example.utils.payutil.alapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.example.utils.AllApk;
import com.example.utils.LogUtil;
import com.example.utils.payutil.payutil.PayCallBack;

import java.util.Map;

/**
 * 支付宝支付：拼好订单信息交给支付宝SDK（PayTask在子线程里），结果回到主线程，
 * 按resultStatus回调：9000成功→0，8000处理中→3，6001取消→2，其他→1。
 */
public class ALPayClass {

    /**
     * Lazily created shared instance; it holds no per-payment state.
     */
    private static ALPayClass mInstance = null;

    public static ALPayClass getInstance() {
        if (mInstance == null) {
            mInstance = new ALPayClass();
        }
        return mInstance;
    }

    /**
     * @param orderId   订单id（回传参数）
     * @param url       支付结果通知地址
     * @param orderNum  商户订单号
     * @param goodsInfo 商品描述
     * @param money     金额（元）
     */
    public void pay(final Activity activity, final PayCallBack payCallBack, String orderId, String url,
                    String orderNum, String goodsInfo, String money) {
        // Values are joined as given, without encoding. A null orderId becomes an empty passback
        // value, while any other null argument appears as the text null.
        final String orderInfo = "app_id=" + AllApk.ALI_APP_ID
                + "&out_trade_no=" + orderNum
                + "&subject=" + goodsInfo
                + "&body=" + goodsInfo
                + "&total_amount=" + money
                + "&notify_url=" + url
                + "&passback_params=" + (orderId == null ? "" : orderId);
        final AliPayCallback aliPayCallback = new AliPayCallback() {
            @Override
            public void aliPayCalledBack(String resultStatus) {
                LogUtil.e("支付宝支付结果:" + resultStatus);
                // status is never null here, so the string switch cannot throw.
                switch (resultStatus) {
                    case "9000":
                        payCallBack.payCallBack(0);
                        break;
                    case "8000":
                        payCallBack.payCallBack(3);
                        break;
                    case "6001":
                        payCallBack.payCallBack(2);
                        break;
                    default:
                        payCallBack.payCallBack(1);
                        break;
                }
            }
        };
        // Bound to the main looper, so the result callback runs on the UI thread even though the
        // payment runs in the background.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null map or a missing key collapses to an empty status, which falls to the
                // default branch and reports 1.
                final String status = result == null || result.get("resultStatus") == null ? "" : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        aliPayCallback.aliPayCalledBack(status);
                    }
                });
            }
        }).start();
    }
}
