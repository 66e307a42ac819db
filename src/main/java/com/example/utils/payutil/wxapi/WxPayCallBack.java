/*
 * Callback with one method that takes an integer payment result.
 */
package com.example.utils.payutil.wxapi;

/**
 * 微信支付回调
 */
public interface WxPayCallBack {
    void wxPayCallBack(int payResult);
}
