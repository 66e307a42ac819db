/*
 * Screen for resetting the payment password with an SMS code sent to the account's stored mobile
 * number. initView sets up the presenter, countdown and dialog and fills in the number. onClick
 * validates the inputs and posts either the code request or the reset request through
 * mDataPresenter. getData receives successful replies keyed by the request URL: it starts the
 * countdown after a code is sent and shows a confirmation dialog after a reset. fail and error
 * show the message as a toast. Unlike ForgetLoginActivity, the toolbar back and the dialog's
 * confirm simply call finish().
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.util.Map;

/**
 * 忘记支付密码
 */
@MView(R.layout.activity_forget_pass)
public class ForgetPassActivity extends BaseActivity implements DataView {

    /**
     * 控件部分
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_forget_pass_mobile)
    TextView mForgetPassMobile;
    @Bind(R.id.m_forget_pass_pass)
    EditText mForgetPassPass;
    @Bind(R.id.m_forget_pass_yzm)
    EditText mForgetPassYzm;
    @Bind(R.id.m_forget_pass_get_yzm)
    Button mForgetPassGetYzm;
    @Bind(R.id.m_forget_pass_alllayout)
    LinearLayout mForgetPassAlllayout;

    @Override
    public View getRootView() {
        return mForgetPassAlllayout;
    }

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private CountDownUtil mCountDownUtil = null;
    private PwDialog mPwDialog = null;

    /**
     * 生命周期部分
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown created in initView, so it no longer drives the button once the
        // screen closes.
        mCountDownUtil.cancel();
        super.onDestroy();
    }

    /**
     * 角色：初始化控件
     */
    private void initView() {
        //沉浸式状态栏
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        //初始化请求数据所在p
        mDataPresenter = new DataPresenterImpl(this);
        //设置标题
        mActionbarTitle.setText("支付密码找回");
        //设置用户手机号
        mForgetPassMobile.setText(UserInfo.getMobile(mContext));
        //倒计时工具
        mCountDownUtil = new CountDownUtil(60000L, 1000L, mForgetPassGetYzm);
        //弹框
        mPwDialog = new PwDialog(this);
    }

    /**
     * 角色：监听点击事件
     *
     * @param view
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_forget_pass_get_yzm, R.id.m_forget_pass_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回
                finish();
                break;
            case R.id.m_forget_pass_get_yzm://获取验证码
                // Even the prefilled number is checked for emptiness and format before the code
                // request is sent. The chain stops at the first check that returns false.
                if (Util.mIsEmpty(this, mForgetPassMobile, "手机号码不能为空")//判空
                        && Util.isMobileRight(this, Util.mGetText(mForgetPassMobile))//判断格式
                        ) {
                    //url、params发起请求
                    String url = "https://api.example/index.php?s=Publictwo/apisendVerify";
                    // 'bd' is the purpose sent with the code request here, where
                    // ForgetLoginActivity sends 'login' to the same endpoint.
                    Map<String, String> params = RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mForgetPassMobile));
                    mDataPresenter.loadDataPost(this, url, params, true);
                }
                break;
            case R.id.m_forget_pass_submit://提交
                // No length rule is applied to the new payment password; apart from being
                // non-empty, it is sent as typed.
                if (Util.mIsEmpty(this, mForgetPassMobile, "手机号码不能为空")//判空
                        && Util.isMobileRight(this, Util.mGetText(mForgetPassMobile))//判断格式
                        && Util.mIsEmpty(this, mForgetPassPass, "密码不能为空")//判空
                        && Util.mIsEmpty(this, mForgetPassYzm, "验证码不能为空")//判空
                        ) {
                    //url、params发起请求
                    String url = "https://api.example/mobile.php?s=/Usertwo/apizhPass";
                    Map<String, String> params = RequestParams.forgetPass(UserInfo.getMmtoken(mContext), Util.mGetText(mForgetPassMobile), Util.mGetText(mForgetPassPass), Util.mGetText(mForgetPassYzm));
                    mDataPresenter.loadDataPost(this, url, params, true);
                }
                break;
        }
    }

    /**
     * 角色：p层数据请求回调
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // Tags are compared with the URL literals used in onClick. The reset case uses a different
        // endpoint from ForgetLoginActivity, so these literals must change together with those in
        // onClick.
        switch (tag) {
            case "https://api.example/index.php?s=Publictwo/apisendVerify"://验证码已发送
                ToastUtil.toast(mContext, "验证码已发送");
                //验证码进入倒计时
                mForgetPassGetYzm.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://api.example/mobile.php?s=/Usertwo/apizhPass"://重置支付密码成功
                mPwDialog.mHint("重置支付密码成功!");
                // Confirming the success dialog closes the screen; cancelling leaves it open.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Server-side failures and errors both end as a toast of their message. The tag is
        // ignored, so the same toast appears whichever request failed.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }
}
