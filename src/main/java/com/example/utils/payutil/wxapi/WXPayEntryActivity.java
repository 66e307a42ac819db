/*
 * Activity that receives payment responses through the IWXAPI SDK. It creates an API object for
 * AllApk.WX_APP_ID, which handles the launching intent and delivers results to onResp. onResp
 * turns the SDK error code into a PayCallBack code, reports it through the callback held by the
 * shared WxPayClass, and then closes the activity.
 */
package com.example.utils.payutil.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.utils.AllApk;
import com.example.utils.LogUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private Context context;

    private IWXAPI api;

    private static final String TAG = "微信支付回调";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        api = WXAPIFactory.createWXAPI(this, AllApk.WX_APP_ID);
        // handleIntent dispatches to onReq or onResp on this object; api is kept so that
        // onNewIntent can reuse it.
        api.handleIntent(getIntent(), this);

        LogUtil.e(TAG + "0");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running activity is relaunched, the new intent replaces the stored one and is
        // handled by the same api.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }


    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e(TAG + "1");
        int resultCode = resp.errCode;
        // Maps errCode 0 to 0, -1 to 1 and -2 to 2; for example, a response with -2 calls
        // payCallBack(2). Any other code reports nothing.
        switch (resultCode) {
            case 0://支付成功
                LogUtil.e("支付成功");
                // When no callback is set on WxPayClass, the result is only logged.
                if (WxPayClass.getInstance().callBack != null) {
                    WxPayClass.getInstance().callBack.payCallBack(0);
                }
                break;
            case -1://支付异常
                LogUtil.e("支付异常");
                if (WxPayClass.getInstance().callBack != null) {
                    WxPayClass.getInstance().callBack.payCallBack(1);
                }
                break;
            case -2://用户返回
                LogUtil.e("用户返回");
                if (WxPayClass.getInstance().callBack != null) {
                    WxPayClass.getInstance().callBack.payCallBack(2);
                }
                break;
            default:

                break;
        }
        // Runs after every response, including unmatched codes.
        finish();
    }


}
