/*
 * Keeps one shared instance, created on the first getInstance call and returned by every later
 * call, along with a constant mode string.
 */
package com.example.utils.payutil.unionpay;

import android.content.Context;

/**
 * 银联支付
 */

public class UnionPayClass {
    private static UnionPayClass mInstance = null;

    public static UnionPayClass getInstance() {
        if (mInstance == null) {
            mInstance = new UnionPayClass();
        }
        return mInstance;
    }

    private final static String mMode = "01";


    public void startUnionPay(Context context, String data) {


    }


}
