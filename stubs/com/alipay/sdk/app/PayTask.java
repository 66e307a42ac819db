// Stand-in for the Alipay SDK's PayTask (billing stand-in): no Alipay here, so every payment answers resultStatus
// 6001 (user cancelled): nothing is paid. Only test code may set PAY_ANSWERS_PAID to have it answer 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** For tests only: when true a payment answers 9000 (paid) instead of 6001 (user cancelled). */
    public static boolean PAY_ANSWERS_PAID = false;

    public PayTask(Activity activity) {
    }

    /** Runs on the caller's (worker) thread, as the SDK's does; an empty order answers 4000 (order failed). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
        } else if (PAY_ANSWERS_PAID) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
