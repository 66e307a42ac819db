/*
 * Screen for resetting the payment password: the user asks for an SMS code for the mobile number
 * passed in the intent, types it, enters the new password twice and submits. onClick checks the
 * input and posts requests through DataPresenterImpl. Replies come back to getData, fail or error,
 * and getData tells the two requests apart by comparing TAG with their URLs. A code reply starts a
 * 60-second resend countdown on the button, and a reset reply shows a dialog whose confirm button
 * closes the screen. initView writes to the @Bind fields, so they must be bound before it runs.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 实现功能: 重置支付密码
 */
@MView(R.layout.activity_resttingpass)
public class ResettingPassActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_rest_pass_mobile)
    TextView mRestPassMobile;
    @Bind(R.id.m_rest_pass_yzmbtn)
    Button mRestPassYzmbtn;
    @Bind(R.id.m_rest_pass_yzm)
    EditText mRestPassYzm;
    @Bind(R.id.m_rest_pass_one)
    EditText mRestPassOne;
    @Bind(R.id.m_rest_pass_two)
    EditText mRestPassTwo;
    @Bind(R.id.m_rest_pass_all_linear)
    LinearLayout mRestPassAllLinear;

    /**
     * Holds this activity once onCreate sets it, and is used for toasts and the token lookup.
     */
    private Context mContext=null;

    private CountDownUtil mCountDownUtil=null;
    private DataPresenter mDataPresenter=null;
    private PwDialog mPwDialog=null;

    @Override
    public View getRootView() {
        // The outermost linear layout serves as the screen's root view.
        return mRestPassAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext=this;
        initView();
    }

    private void initView() {
        StatusBarUtil.mScreenStyle(this, R.color.color_000000);
        this.mPwDialog=new PwDialog(this);
        mActionbarTitle.setText("重置支付密码");
        // The number comes from the "mobile" intent extra and is shown read-only in a TextView.
        mRestPassMobile.setText(getIntent().getStringExtra("mobile"));
        this.mDataPresenter=new DataPresenterImpl(this);
        // 60000 ms total with a 1000 ms tick gives 60 ticks on the code button; it is started only
        // after a successful send reply.
        this.mCountDownUtil=new CountDownUtil(60000L,1000L,mRestPassYzmbtn);
    }

    @OnClick({R.id.m_actionbar_back,R.id.m_rest_pass_yzmbtn,R.id.m_rest_pass_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_rest_pass_yzmbtn:
                //发送短信
                if (Util.mIsEmpty(this,mRestPassMobile,"手机号码不能为空")&&Util.isMobileRight(this,Util.mGetText(mRestPassMobile))) {
                    // The fixed "bd" argument and the user token go with the number; the URL also
                    // appears as a case label in getData.
                    this.mDataPresenter.loadDataPost(this, "https://shop.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mRestPassMobile)), true);
                }
                break;
            case R.id.m_rest_pass_submit:
                //提交
                if (Util.mIsEmpty(this,mRestPassMobile,"手机号码不能为空")&&Util.mIsEmpty(this,mRestPassYzm,"验证码不能为空")&&Util.mIsEmpty(this,mRestPassOne,"密码不能为空")&&Util.mIsEmpty(this,mRestPassTwo,"密码不能为空")) {
                    // Length is checked before equality, so "12345" typed twice is still rejected,
                    // because 5 < 6.
                    if (mRestPassOne.getText().length()<6||mRestPassTwo.getText().length()<6) {
                        ToastUtil.toast(mContext,"密码不能少于6位");
                        return;
                    }
                    // Only matching entries are posted, with the token, the number, the new
                    // password and the code, in the order resettingpass takes them.
                    if (Util.mGetText(mRestPassOne).equals(Util.mGetText(mRestPassTwo))) {
                        //保存
                        this.mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Usertwo/apizhPass", RequestParams.resettingpass(UserInfo.getMmtoken(mContext),Util.mGetText(mRestPassMobile),Util.mGetText(mRestPassOne),Util.mGetText(mRestPassYzm)), true);
                    }else {
                        ToastUtil.toast(mContext,"两次支付密码不同");
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(String TAG) {}

    @Override
    public void getData(String mData, String TAG) {
        // The case labels must stay identical to the URLs used in onClick; a TAG that matches
        // neither is ignored.
        switch (TAG) {
            case "https://shop.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(this.mContext,"验证码已发送");
                // Blocks another send while the countdown runs.
                this.mRestPassYzmbtn.setClickable(false);
                this.mCountDownUtil.start();
                break;
            case "https://shop.example/mobile.php?s=/Usertwo/apizhPass":
                mPwDialog.mHint("重置支付密码成功");
                // The listener is set right after the hint; confirming finishes the activity, and
                // cancelling leaves the user on the screen.
                this.mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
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
    public void hideLoading(String TAG) {}

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView ran, and cancelling stops the ticks
        // from updating the button after the activity is gone.
        if (this.mCountDownUtil!=null) {
            this.mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String TAG) {
        // Both failure paths only toast the text, leaving the input and the button state as they
        // were.
        ToastUtil.toast(this.mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String errorReason, String TAG) {
        ToastUtil.toast(this.mContext,errorReason);
    }
}
