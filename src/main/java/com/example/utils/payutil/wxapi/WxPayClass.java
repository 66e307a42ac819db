/*
 * Starts an in-app payment. startWxPay builds form parameters (token from UserInfo, a price or
 * order ids, and a fixed pay type), and order posts them through OkHttpUtil. On success the
 * response JSON is parsed into a WxBean and handed to mWxPay, which fills a PayReq and sends it
 * through the SDK's IWXAPI. Each failure before the SDK accepts the request reports 1 to the
 * PayCallBack: a parse error, a server error code, a network error, or sendReq returning false.
 * The callBack field is set before any request, so a later receiver of the payment result can
 * reach the same callback through the shared instance.
 */
package com.example.utils.payutil.wxapi;

import android.app.Activity;
import android.content.Context;

import com.example.bean.WxBean;
import com.example.utils.AllApk;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.payutil.payutil.PayCallBack;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付：把服务器下单返回的参数（WxBean）交给微信SDK。支付结果由WXPayEntryActivity收到，
 * 再通过callBack回调（0成功，1异常，2取消）。
 */
public class WxPayClass {

    /** 微信下单接口 */
    private static final String WX_ORDER_URL = "https://shop.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm";

    /**
     * The single shared instance is created on the first getInstance call. callBack lives on this
     * instance, so a second payment started before the first finishes replaces the stored
     * callback.
     */
    private static WxPayClass mInstance = null;

    /** 当前支付的回调，WXPayEntryActivity收到结果时调用 */
    public PayCallBack callBack;

    public static WxPayClass getInstance() {
        if (mInstance == null) {
            mInstance = new WxPayClass();
        }
        return mInstance;
    }

    /**
     * 用下单参数调起微信支付
     */
    public void mWxPay(Context context, WxBean wxBean, PayCallBack payCallBack) {
        // Stored first, so the instance holds the callback even when this method is called
        // directly rather than through order.
        this.callBack = payCallBack;
        // The SDK API is created and registered with the app id from AllApk on every call. The
        // PayReq below takes its appId from the server's WxBean instead.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AllApk.WX_APP_ID);
        api.registerApp(AllApk.WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = wxBean.getAppid();
        req.partnerId = wxBean.getPartnerid();
        req.prepayId = wxBean.getPrepayid();
        req.packageValue = wxBean.getPackage();
        req.nonceStr = wxBean.getNoncestr();
        req.timeStamp = wxBean.getTimestamp();
        req.sign = wxBean.getSign();
        // A false result means the SDK did not accept the request, so code 1 is reported here. On
        // true this method reports nothing, and the result arrives later through callBack.
        if (!api.sendReq(req)) {
            LogUtil.e("微信支付请求发送失败");
            ToastUtil.toast(context, "微信支付失败");
            payCallBack.payCallBack(1);
        }
    }

    /**
     * 按金额向url下单，再调起微信支付
     */
    public void startWxPay(Activity activity, PayCallBack payCallBack, String money, String url) {
        // Amount-based order: the caller chooses the url, and price carries money exactly as
        // given, with no formatting or checking here.
        Map<String, String> params = new HashMap<>();
        params.put("mmtoken", UserInfo.getMmtoken(activity));
        params.put("price", money);
        params.put("pay_types", "APIwxapppay");
        order(activity, payCallBack, url, params);
    }

    /**
     * 按订单号下单，再调起微信支付
     */
    public void startWxPay(Activity activity, PayCallBack payCallBack, String orderId) {
        // Order-id-based order, which always posts to WX_ORDER_URL.
        Map<String, String> params = new HashMap<>();
        params.put("mmtoken", UserInfo.getMmtoken(activity));
        params.put("ids", orderId);
        params.put("pay_types", "APIwxapppay");
        order(activity, payCallBack, WX_ORDER_URL, params);
    }

    /**
     * Shared by both startWxPay overloads. It posts params to url and sends each OkHttpUtil
     * outcome either on to mWxPay or to code 1.
     */
    private void order(final Activity activity, final PayCallBack payCallBack, String url, Map<String, String> params) {
        this.callBack = payCallBack;
        new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String data) {
                try {
                    // An IOException from JsonUtil on a malformed body becomes code 1. Exceptions
                    // of other types are not caught here.
                    mWxPay(activity, JsonUtil.toObjectByJson(data, WxBean.class), payCallBack);
                } catch (IOException e) {
                    e.printStackTrace();
                    payCallBack.payCallBack(1);
                }
            }

            @Override
            public void failCode(CodeMsgBean data) {
                // For a server-side error code, its message is shown and the payment is reported
                // as failed.
                ToastUtil.toast(activity, data.getMsg());
                payCallBack.payCallBack(1);
            }

            @Override
            public void error(String data) {
                ToastUtil.toast(activity, data);
                payCallBack.payCallBack(1);
            }
        }).post(url, params, true);
    }
}
