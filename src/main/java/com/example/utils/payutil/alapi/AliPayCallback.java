/*
 * Callback with one method that receives a payment result as a string.
 */
package com.example.utils.payutil.alapi;

/**
 * 支付宝回调
 */
public interface AliPayCallback {
    void aliPayCalledBack(String resultInfo);
}
