/*
 * Screen for resetting the login password with an SMS code. initView sets up the presenter,
 * prefills the stored mobile number and prepares the countdown and dialog. onClick validates the
 * form and sends one of two POST requests through mDataPresenter. Replies arrive in getData,
 * matched by the same URL literals: the code request starts the countdown and the reset request
 * shows a success dialog, while fail and error only toast the message. Toolbar back, the hardware
 * back key and the dialog's confirm all leave through back(), which depends on the launch extra
 * read in initView.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.MainActivity;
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
 * 忘记登录密码
 */
@MView(R.layout.activity_forget_login)
public class ForgetLoginActivity extends BaseActivity implements DataView {

    /**
     * 控件部分
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_forget_login_mobile)
    EditText mForgetLoginMobile;
    @Bind(R.id.m_forget_login_pass)
    EditText mForgetLoginPass;
    @Bind(R.id.m_forget_login_yzm)
    EditText mForgetLoginYzm;
    @Bind(R.id.m_forget_login_get_yzm)
    Button mForgetLoginGetYzm;
    @Bind(R.id.m_forget_login_alllayout)
    LinearLayout mForgetLoginAlllayout;

    @Override
    public View getRootView() {
        // Returns the outer layout bound by the view binder, overriding BaseActivity's
        // getRootView.
        return mForgetLoginAlllayout;
    }

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private CountDownUtil mCountDownUtil = null;
    private PwDialog mPwDialog = null;

    /**
     * 生命周期部分
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mContext is set before initView because initView reads the stored mobile number and
        // token through it.
        initView();
    }

    /**
     * 角色：初始化控件
     */
    private String mType;
    private void initView() {
        //沉浸式状态栏
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        //初始化请求数据所在p
        mDataPresenter = new DataPresenterImpl(this);
        //设置标题
        mActionbarTitle.setText("重置登录密码");
        //接收来源类型，决定返回时的去向
        mType= getIntent().getStringExtra("key_one");
        //设置用户手机号
        if (!UserInfo.getMobile(mContext).equals("")){
            mForgetLoginMobile.setText(UserInfo.getMobile(mContext));
            mForgetLoginMobile.setFocusable(false);
            mForgetLoginMobile.setClickable(false);
        }
        //倒计时工具
        mCountDownUtil = new CountDownUtil(60000L, 1000L, mForgetLoginGetYzm);
        //弹框
        mPwDialog = new PwDialog(this);
    }

    /**
     * 角色：监听点击事件
     * @param view
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_forget_login_get_yzm, R.id.m_forget_login_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回
                back();
                break;
            case R.id.m_forget_login_get_yzm://获取验证码
                // The checks short-circuit left to right: the format check runs only after the
                // empty check passes, and the request is sent only if both return true.
                if (Util.mIsEmpty(this, mForgetLoginMobile, "手机号码不能为空")//判空
                        && Util.isMobileRight(this, Util.mGetText(mForgetLoginMobile))//判断格式
                        ){
                    //url、params发起请求
                    String url = "https://api.example/index.php?s=Publictwo/apisendVerify";
                    // 'login' is the purpose sent with the code request; ForgetPassActivity sends
                    // 'bd' to the same endpoint.
                    Map<String, String> params = RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "login", Util.mGetText(mForgetLoginMobile));
                    mDataPresenter.loadDataPost(this, url, params, true);
                }
                break;
            case R.id.m_forget_login_submit://提交
                if (Util.mIsEmpty(this, mForgetLoginMobile, "手机号码不能为空")//判空
                        && Util.isMobileRight(this, Util.mGetText(mForgetLoginMobile))//判断格式
                        && Util.mIsEmpty(this, mForgetLoginPass, "密码不能为空")//判空
                        && Util.mIsEmpty(this, mForgetLoginYzm, "验证码不能为空")//判空
                        ) {
                    // Only a minimum of 6 characters is enforced here. A 5-character password
                    // shows the toast and sends nothing, while a 13-character one is sent.
                    if (Util.mGetText(mForgetLoginPass).length() >= 6) {
                        //url、params发起请求
                        String url = "https://api.example/mobile.php?s=/Indextwo/apigetPass";
                        Map<String, String> params = RequestParams.forgetLoginPass(UserInfo.getMmtoken(mContext), Util.mGetText(mForgetLoginMobile), Util.mGetText(mForgetLoginPass), Util.mGetText(mForgetLoginYzm));
                        mDataPresenter.loadDataPost(this, url, params, true);
                    } else {//提示
                        ToastUtil.toast(mContext, "请输入6-12位登录密码!");
                    }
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
        // Cases must match the URL literals used in onClick character for character; any other tag
        // is ignored.
        switch (tag) {
            case "https://api.example/index.php?s=Publictwo/apisendVerify"://验证码已发送
                ToastUtil.toast(mContext,"验证码已发送");
                //验证码进入倒计时
                mForgetLoginGetYzm.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://api.example/mobile.php?s=/Indextwo/apigetPass"://密码重置成功
                mPwDialog.mHint("重置登录密码成功!");
                // The dialog's confirm leaves through back(), so it follows the same launch extra
                // as the back buttons. Cancel does nothing.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        back();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown created in initView before teardown, so it stops driving the
        // button once the screen closes.
        mCountDownUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext,msg);
    }

    /**
     * 角色：返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through back() and super.onKeyDown is skipped for it, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 角色：返回事件
     */
    private void back(){
        // When the launch extra equals this marker, MainActivity is started before finishing. For
        // any other value the screen just closes.
        if (mType.equals("value_onex_VALUE_ONE_TWO")){
            Intent mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent);
            finish();
        }else {
            finish();
        }
    }
}
