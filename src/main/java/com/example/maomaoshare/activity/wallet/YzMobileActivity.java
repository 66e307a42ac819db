/*
 * Confirms the user's bound phone number with an SMS code before opening the withdrawal screen. In
 * onCreate, initView creates the presenter, then initHttp posts a query whose reply fills
 * mYzTextview with the bound number. The get-code button posts that number to the send-verify
 * endpoint, and submit posts the typed code with the same number. getData tells replies apart by
 * exact URL: the send-code reply is toasted, and a successful submit opens WxtxActivity and closes
 * this screen. Failures and errors arrive through fail and error and are shown as toasts.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BindingPhoneBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * 微信提现 验证手机
 */

@MView(R.layout.activity_yz_mobile)
public class YzMobileActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_yz_textview)
    TextView mYzTextview;
    @Bind(R.id.m_yz_yzm)
    EditText mYzYzm;
    @Bind(R.id.m_yz_all_linear)
    LinearLayout mYzAllLinear;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Holds the bound-phone reply and stays null until that reply arrives.
     */
    private BindingPhoneBean mBindingPhoneBean = null;

    @Override
    public View getRootView() {
        // The outer linear layout serves as this screen's root view.
        return mYzAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView creates the presenter that initHttp needs, so this order must be kept.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("手机号码验证");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
    }

    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_yz_getyzm, R.id.m_yz_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_yz_getyzm:
                // The code request sends whatever mYzTextview shows, which the startup reply
                // fills. The "bd" argument is passed unchanged to RequestParams.getSmrzYzm.
                if (Util.mIsEmpty(this, mYzTextview, "手机号码不能为空")) {
                    mDataPresenter.loadDataPost(this, "https://service.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mYzTextview)), true);
                }
                break;
            case R.id.m_yz_submit:
                // Submit sends the typed code together with the displayed number. As with
                // get-code, the request runs only when Util.mIsEmpty returns true.
                if (Util.mIsEmpty(this, mYzYzm, "验证码不能为空")) {
                    mDataPresenter.loadDataPost(this, "https://service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd", RequestParams.getTxBefore(UserInfo.getMmtoken(mContext), Util.mGetText(mYzYzm), Util.mGetText(mYzTextview)), true);
                }
                break;
        }
    }

    @Override
    public void showLoading(String loadingUrl) {

    }

    @Override
    public void getData(String allData, String url) {
        Intent mIntent;
        try {
            // There is no default branch, so a reply for any other URL is ignored.
            switch (url) {
                case "https://service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    mBindingPhoneBean = JsonUtil.toObjectByJson(allData, BindingPhoneBean.class);
                    mYzTextview.setText(mBindingPhoneBean.getMobile());
                    break;
                case "https://service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd":
                    // Success opens the withdrawal screen and finishes this one, so going back
                    // from there does not return here.
                    mIntent = new Intent(this, WxtxActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
                case "https://service.example/index.php?s=Publictwo/apisendVerify":
                    // The send-code reply is parsed only to show its message.
                    CodeMsgBean codeMsgBean = JsonUtil.toObjectByJson(allData, CodeMsgBean.class);
                    ToastUtil.toast(mContext, codeMsgBean.getMsg());
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A reply that cannot be parsed leaves the screen unchanged and shows a toast.
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }
}
