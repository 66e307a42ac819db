// Stand-in for the WeChat SDK (billing stand-in): no WeChat here. A valid pay request is answered at once through
// the app's <package>.wxapi.WXPayEntryActivity, as WeChat does, with errCode -2 (user cancelled): nothing is paid.
// Only test code may set PAY_ANSWERS_PAID to have it answer 0 (paid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    /** For tests only: when true a pay request is answered "paid" (errCode 0) instead of "user cancelled" (-2). */
    public static boolean PAY_ANSWERS_PAID = false;

    static final String EXTRA_COMMAND = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final int COMMAND_PAY = 5;

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String mRegisteredAppId;

            @Override
            public boolean registerApp(String id) {
                mRegisteredAppId = id;
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || !req.checkArgs() || mRegisteredAppId == null) {
                    return false;
                }
                String pkg = context.getPackageName();
                Intent answer = new Intent()
                        .setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_COMMAND, COMMAND_PAY)
                        .putExtra(EXTRA_ERR_CODE, PAY_ANSWERS_PAID ? 0 : -2)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != COMMAND_PAY) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
