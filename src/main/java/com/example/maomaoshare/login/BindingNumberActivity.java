/*
 * Account-binding screen reached with a token bean, an avatar URL and a nickname in its intent
 * extras. Two tabs switch between creating a new account and binding an existing one by system
 * number and password. Either button first requires its agreement checkbox to be checked. It then
 * posts the token data through the presenter, and the response comes back to getData with the URL
 * as its tag. A successful response stores the returned mmtoken, opens MainActivity and closes
 * this screen. Failures and errors are shown as toasts.
 */
package com.example.maomaoshare.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.LoginBean;
import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.utils.AllApk;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_binding_number)
public class BindingNumberActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_binding_create)
    TextView mBindingCreate;
    @Bind(R.id.m_binding_binding)
    TextView mBindingBinding;
    @Bind(R.id.m_binding_img)
    ImageView mBindingImg;
    @Bind(R.id.m_binding_name)
    TextView mBindingName;
    @Bind(R.id.m_binding_checkbox)
    CheckBox mBindingCheckbox;
    @Bind(R.id.m_binding_create_layout)
    LinearLayout mBindingCreateLayout;
    @Bind(R.id.m_binding_binding_bh)
    EditText mBindingBindingBh;
    @Bind(R.id.m_binding_binding_password)
    EditText mBindingBindingPassword;
    @Bind(R.id.m_binding_binding_checkbox)
    CheckBox mBindingBindingCheckbox;
    @Bind(R.id.m_binding_binding_xy)
    TextView mBindingBindingXy;
    @Bind(R.id.m_binding_binding_layout)
    LinearLayout mBindingBindingLayout;
    @Bind(R.id.m_binding_alllayout)
    LinearLayout mBindingAlllayout;
    /**
     * Read by both request branches of onClick for the union id, open id, access token and refresh
     * token.
     */
    private WeiXinLoginGetTokenBean mWeiTokenBean = null;
    private Context mContext = null;
    private String mImg;
    private String mNickname;
    /**
     * Holds the create-account response. mLoginBean below holds the bind response.
     */
    private LoginBean mWxLoginBean = null;
    private DataPresenter mDataPresenter = null;
    private LoginBean mLoginBean = null;
    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mBindingAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, which uses it to load the avatar.
        mContext = this;
        initView();
    }


    private void initView() {
        mActionbarTitle.setText("账号绑定");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Passing this as the DataView routes results to getData, fail and error.
        mDataPresenter = new DataPresenterImpl(this);
        // The starting intent must carry extras. getExtras returns null otherwise, and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        mWeiTokenBean = (WeiXinLoginGetTokenBean) bundle.getSerializable("bean");
        mImg = bundle.getString("img");
        mNickname = bundle.getString("name");
        ImageLoad.loadImgDefault(mContext, mBindingImg, mImg);
        mBindingName.setText("昵称：" + mNickname);
    }

    /**
     * These ids must match the listeners wired in the generated binder.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_binding_create, R.id.m_binding_binding, R.id.m_binding_create_btn, R.id.m_binding_binding_btn, R.id.m_binding_xy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_binding_create:
                change(true);
                break;
            case R.id.m_binding_binding:
                change(false);
                break;
            case R.id.m_binding_create_btn:
                if (mBindingCheckbox.isChecked()) {
                    // This URL string is also the tag that getData switches on, so the two must
                    // stay identical.
                    mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Indextwo/wxLogin", RequestParams.getWeiXLogin(mImg, mNickname, mWeiTokenBean.getUnionid(), mWeiTokenBean.getOpenid(), mWeiTokenBean.getAccess_token(), AllApk.WX_APP_ID, mWeiTokenBean.getRefresh_token()), true);
                } else
                    ToastUtil.toast(mContext, "请同意《懋懋科技》服务协议");
                break;
            case R.id.m_binding_binding_btn:
                // The checks run in order: system number, then password, then agreement. Each
                // later check runs only when the earlier call returns true.
                if (Util.mIsEmpty(this, mBindingBindingBh, "系统编号不能为空")) {
                    if (Util.mIsEmpty(this, mBindingBindingPassword, "密码不能为空")) {
                        if (mBindingBindingCheckbox.isChecked()) {
                            mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=SocialLogintwo/apibdUser", RequestParams.bindingOldUser(mImg, mNickname, mWeiTokenBean.getUnionid(), mWeiTokenBean.getOpenid(), mWeiTokenBean.getAccess_token(), mWeiTokenBean.getRefresh_token(), AllApk.WX_APP_ID, mBindingBindingBh.getText().toString(), mBindingBindingPassword.getText().toString()), true);
                        } else
                            ToastUtil.toast(mContext, "请同意《懋懋科技》服务协议");
                    }
                }
                break;
        }
    }


    /**
     * true shows the create panel, false shows the bind panel. The selected tab gets a white
     * background with dark gray text (51,51,51). The other tab gets a light gray background
     * (240,239,245) with blue text (53,78,239).
     */
    private void change(boolean b) {
        if (b) {
            mBindingCreate.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mBindingCreate.setTextColor(Color.argb(255, 51, 51, 51));
            mBindingBinding.setBackgroundColor(Color.argb(255, 240, 239, 245));
            mBindingBinding.setTextColor(Color.argb(255, 53, 78, 239));

            mBindingCreateLayout.setVisibility(View.VISIBLE);
            mBindingBindingLayout.setVisibility(View.GONE);
        } else {
            mBindingCreate.setBackgroundColor(Color.argb(255, 240, 239, 245));
            mBindingCreate.setTextColor(Color.argb(255, 53, 78, 239));
            mBindingBinding.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mBindingBinding.setTextColor(Color.argb(255, 51, 51, 51));

            mBindingCreateLayout.setVisibility(View.GONE);
            mBindingBindingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so no loading indicator is driven by the presenter's calls.
     */
    @Override
    public void showLoading(String tag) {

    }

    /**
     * A tag that matches neither URL is ignored. A JSON parse failure is only printed, and the
     * screen stays open.
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://api.example/mobile.php?s=/Indextwo/wxLogin": {
                    mWxLoginBean = JsonUtil.toObjectByJson(allData, LoginBean.class);
                    // The token is saved before MainActivity starts.
                    UserInfo.setMmtoken(mContext, mWxLoginBean.getMmtoken());
                    mIntent = new Intent(mContext, MainActivity.class);
                    startActivity(mIntent);
                    // Finishing removes this screen, so Back from MainActivity does not return
                    // here.
                    finish();
                    break;
                }
                case "https://api.example/mobile.php?s=SocialLogintwo/apibdUser": {
                    mLoginBean = JsonUtil.toObjectByJson(allData, LoginBean.class);
                    UserInfo.setMmtoken(mContext, mLoginBean.getMmtoken());
                    mIntent = new Intent(mContext, MainActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    /**
     * Shows the message from the server's code/message bean as a toast.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }
}
