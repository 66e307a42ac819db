/*
 * Routes a payment to one of two payment classes by its type string and passes along the caller's
 * PayCallBack.
 */
package com.example.utils.payutil.payutil;

import android.app.Activity;

import com.example.utils.payutil.alapi.ALPayClass;
import com.example.utils.payutil.wxapi.WxPayClass;

/**
 * 支付管理类
 */
public class PayUtil {

    private static PayUtil mInstance = null;

    public static PayUtil getInstance() {
        // Created on the first call; the public constructor also assigns mInstance, so a later new
        // PayUtil() replaces the shared instance.
        if (mInstance == null) {
            mInstance = new PayUtil();
        }
        return mInstance;
    }

    public PayUtil() {
        mInstance = this;
    }


    /**
     * 支付
     */
    public void startPay(String type, Activity context, String orderId, PayCallBack payCallBack, String url, String money, String orderNum, String goodsInfo) {
        // type must not be null, because a switch on a null String throws NullPointerException;
        // any other value starts no payment and no callback is made.
        switch (type) {
            case "ZFB":
                ALPayClass.getInstance().pay(context, payCallBack, orderId, url, orderNum, goodsInfo, money); //支付宝支付
                break;
            case "app":
                // An orderId of null or "" selects the overload that takes money and url;
                // otherwise only orderId is passed.
                if (orderId == null || "".equals(orderId)) {
                    WxPayClass.getInstance().startWxPay(context, payCallBack, money, url);     //微信支付
                } else {
                    WxPayClass.getInstance().startWxPay(context, payCallBack, orderId); //微信支付
                }
                break;
        }
    }


}
