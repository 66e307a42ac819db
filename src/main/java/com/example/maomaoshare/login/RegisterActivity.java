/*
 * Phone-number registration screen. The get-code button asks the server to send a verification
 * code, and the submit button sends phone, code and password to the register endpoint. Both
 * requests go through DataPresenterImpl, which reports back through the DataView callbacks with
 * the request URL as the tag. getData tells the replies apart by matching that tag against the
 * same URL strings used in onClick. A successful code request starts mCountDownUtil on the
 * get-code button, and a successful registration stores the returned token, sets RESULT_OK and
 * closes the screen.
 */
package com.example.maomaoshare.login;

import android.app.Activity;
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
import com.example.bean.LoginBean;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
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
 * 注册界面
 */
@MView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_register_edittext)
    EditText mRegisterEdittext;
    @Bind(R.id.m_register_yzm)
    EditText mRegisterYzm;
    @Bind(R.id.m_register_getyzm)
    Button mRegisterGetyzm;
    @Bind(R.id.m_register_pass)
    EditText mRegisterPass;
    @Bind(R.id.m_register_all_linear)
    LinearLayout mRegisterAllLinear;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private CountDownUtil mCountDownUtil = null;

    @Override
    public View getRootView()
    {
        return mRegisterAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView reads the bound views mActionbarTitle and mRegisterGetyzm, so it runs after
        // super.onCreate and they must already be set by then.
        initView();
    }

    private void initView()
    {
        mActionbarTitle.setText("注册手机号");
        mDataPresenter = new DataPresenterImpl(this);
        // The countdown is built with 60000L, 1000L and the get-code button, but it is started
        // only in getData once the send-code reply arrives.
        mCountDownUtil = new CountDownUtil(60000L,1000L,mRegisterGetyzm);
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
    }

    @Override
    public void showLoading(String tag)
    {

    }

    @Override
    public void getData(String allData, String tag)
    {
        try{
            switch (tag)
            {
                // The tag is the URL passed to loadDataPost in onClick, so these case labels must
                // match those strings exactly; a tag that matches neither case is ignored.
                case "https://api.sharing.example/index.php?s=Publictwo/apisendVerify":
                    ToastUtil.toast(mContext,"验证码已发送");
                    // Clicks on the get-code button are disabled only when this reply arrives, not
                    // when the button is tapped.
                    mRegisterGetyzm.setClickable(false);
                    mCountDownUtil.start();
                    break;
                case "https://api.sharing.example/mobile.php?s=/Indextwo/apiregister":
                    LoginBean mLoginBean = JsonUtil.toObjectByJson(allData,LoginBean.class);
                    UserInfo.setMmtoken(mContext,mLoginBean.getMmtoken());//保存token
                    ToastUtil.toast(this,"登录成功");
                    // RESULT_OK is set before finish so that an activity which started this one
                    // for a result receives it.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }catch (IOException e)
        {
            // An IOException thrown in either branch ends here with a registration-failed toast,
            // and no other state is changed.
            ToastUtil.toast(mContext,"注册失败");
        }

    }

    @Override
    protected void onDestroy() {
        // cancel runs before super.onDestroy so that a countdown started in getData stops together
        // with the activity.
        mCountDownUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void hideLoading(String tag)
    {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag)
    {
        // Server-side failures show the message carried by CodeMsgBean; error shows the text it is
        // given. Neither callback makes the get-code button clickable again.
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag)
    {
        ToastUtil.toast(mContext,msg);
    }


    @OnClick({R.id.m_actionbar_back,R.id.m_register_getyzm,R.id.m_register_submit})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_register_getyzm:
                String phone = "";
                // The request is sent only when Util.mIsEmpty returns true for the phone field;
                // the third argument is the message text passed for that field.
                if(Util.mIsEmpty(this,mRegisterEdittext,"手机号码不能为空"))
                {
                    phone = Util.mGetText(mRegisterEdittext);
                    mDataPresenter.loadDataPost(this,"https://api.sharing.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm("","reg",phone),true);
                }
                break;
            case R.id.m_register_submit:
                String phone2,yzm;
                // Submit needs the phone and then the code to pass mIsEmpty, checked in that
                // order; the password text is passed as it is to RequestParams.getRegisterMobile.
                if(Util.mIsEmpty(this,mRegisterEdittext,"手机号码不能为空"))
                {
                    if(Util.mIsEmpty(this,mRegisterYzm,"验证码不能为空"))
                    {
                        phone2 = Util.mGetText(mRegisterEdittext);
                        yzm = Util.mGetText(mRegisterYzm);
                        mDataPresenter.loadDataPost(this,"https://api.sharing.example/mobile.php?s=/Indextwo/apiregister", RequestParams.getRegisterMobile(phone2,yzm,Util.mGetText(mRegisterPass)),true);
                    }
                }
                break;
        }
    }

}
