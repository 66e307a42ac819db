/*
 * Lets the user bind or change the account's phone number with an SMS code. The get-code button
 * posts the typed number to the verification endpoint, and on success a 60-second countdown runs
 * on that button. Submit posts the code and the number; on success the number is saved to UserInfo
 * and the screen closes. Responses come back through the DataView callbacks, which tell requests
 * apart by their URL tag, and the title from the launching intent is reused in the success
 * message.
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
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_bind_phone)
public class BindingPhoneActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_bind_phone_edittext)
    EditText mBindPhoneEdittext;
    @Bind(R.id.m_bind_phone_yzm)
    EditText mBindPhoneYzm;
    @Bind(R.id.m_bind_phone_getyzm)
    Button mBindPhoneGetYzm;
    @Bind(R.id.m_bind_phone_all_linear)
    LinearLayout mBindPhoneAllLinear;

    private Context mContext;
    private DataPresenter mDataPresenter = null ;
    private CountDownUtil mCountDownUtil = null ;
    /**
     * Holds the screen title from the intent extra, which is also the prefix of the success toast.
     * For example, "修改手机号码" gives "修改手机号码成功".
     */
    private String mTitle = "";


    @Override
    public View getRootView() {
        return mBindPhoneAllLinear;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this ;
        initView() ;
    }


    private void initView() {
        mTitle = getIntent().getStringExtra("title");
        if (mTitle == null) mTitle = "绑定手机号码"; // the "bind your phone first" dialogs open it without a title
        mActionbarTitle.setText(mTitle);
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // Set to 60000 ms in total with a 1000 ms step. It drives the get-code button, which
        // getData disables before starting it.
        mCountDownUtil = new CountDownUtil(60000L,1000L,mBindPhoneGetYzm);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bind_phone_getyzm, R.id.m_bind_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_bind_phone_getyzm:
                // The request goes out only when mIsEmpty returns true. The string argument is the
                // prompt for an empty number field.
                if(Util.mIsEmpty(this,mBindPhoneEdittext,"手机号码不能为空")){
                    mDataPresenter.loadDataPost(this, "https://app-service.example/index.php?s=Publictwo/apisendVerify",
                            RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd",Util.mGetText(mBindPhoneEdittext)), true);
                }
                break;
            case R.id.m_bind_phone_submit:
                // The && short-circuits, so when the number check returns false the code-field
                // check is not run.
                if(Util.mIsEmpty(this,mBindPhoneEdittext,"手机号码不能为空")&&
                        Util.mIsEmpty(this,mBindPhoneYzm, "验证码不能为空")){
                    mDataPresenter.loadDataPost(this, "https://app-service.example/mobile.php?s=/Socialtwo/apimobileApprove",
                            RequestParams.getBindingPhone(UserInfo.getMmtoken(mContext),
                                    Util.mGetText(mBindPhoneYzm),Util.mGetText(mBindPhoneEdittext)),true);
                }
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        switch (tag) {
            case "https://app-service.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext,"验证码已发送");
                // Stops the button from requesting another code while the countdown started next
                // is running.
                mBindPhoneGetYzm.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://app-service.example/mobile.php?s=/Socialtwo/apimobileApprove":
                ToastUtil.toast(mContext,mTitle+"成功");
                // Saves the number as it reads in the field when the response arrives, not a value
                // returned by the server.
                UserInfo.setMobile(mContext,Util.mGetText(mBindPhoneEdittext));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown started in getData before teardown. It was created in initView
        // during onCreate, so it is not null here.
        mCountDownUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Server-side rejections show the server's message. The countdown is not started and the
        // screen stays open.
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext,msg);
    }

}
