package com.example.utils.payutil.payutil;

public interface PayCallBack {
    /**
     * code is 0, 1 or 2 as listed below; WXPayEntryActivity sends no other value.
     */
    void payCallBack(int code);

    // 0 支付成功
    // 1 支付异常
    // 2 用户取消
}
