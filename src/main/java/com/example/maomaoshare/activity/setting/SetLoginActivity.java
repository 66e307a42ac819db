/*
 * Sets or changes the login password, and the screen's mode comes from the boolean "type" extra.
 * When it is true, the old-password field is shown, checked and sent. When it is false, that field
 * is hidden and an empty string is sent in its place. onClick validates the input and posts
 * through DataPresenter, and replies come back through getData, fail or error, told apart by their
 * tag. A second button asks whether a phone number is bound. Success leads to ForgetLoginActivity,
 * and failure offers a dialog that leads to BindingPhoneActivity.
 */
package com.example.maomaoshare.activity.setting;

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
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * 设置 / 修改登录密码
 */
@MView(R.layout.activity_set_login)
public class SetLoginActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_set_username)
    TextView mLoginUsername;
    @Bind(R.id.m_set_oldpass)
    EditText mLoginOldpass;
    @Bind(R.id.m_set_newone)
    EditText mLoginNewone;
    @Bind(R.id.m_set_newtwo)
    EditText mLoginNewtwo;
    @Bind(R.id.m_set_alllayout)
    LinearLayout mLoginAlllayout;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private CodeMsgBean mCodeMsgBean = null;
    private PwDialog mPwDialog = null;

    @Override
    public void showLoading(String tag) {

    }

    /**
     * mTitle and TYPE are set once in initView. TYPE then decides, for the life of the screen,
     * whether the old password is shown, validated and sent.
     */
    private String mTitle;
    private boolean TYPE;

    /**
     * Returns the bound outer layout, which is null until the views have been bound.
     */
    @Override
    public View getRootView() {
        return mLoginAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads the bound views right away, so they must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        mContext = this;
        initView();
    }

    private void initView() {
        mLoginUsername.setText(UserInfo.getUsername(mContext));
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // A missing "type" extra counts as false, which gives set mode with the old-password field
        // hidden.
        TYPE = getIntent().getBooleanExtra("type", false);
        mPwDialog = new PwDialog(this);
        if (TYPE) {
            mTitle = "修改登录密码";
        } else {
            // GONE also frees the field's space. In this mode the field is never read.
            mLoginOldpass.setVisibility(View.GONE);
            mTitle = "设置登录密码";
        }
        mActionbarTitle.setText(mTitle);
    }

    /**
     * Each ID listed here needs a matching listener in the binder, since the binder's listeners
     * are what call this method.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_set_submit, R.id.m_set_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_set_submit:
                // Every Util.mIsEmpty call must return true for the checks to go on, and any false
                // result returns with nothing posted. Both new passwords then need at least 6
                // characters: "abc12" has 5, so it shows the length toast and stops.
                if (!TYPE) {
                    if (Util.mIsEmpty(this, mLoginNewone, "密码不能为空") && Util.mIsEmpty(this, mLoginNewtwo, "密码不能为空")) {
                        if (Util.mGetText(mLoginNewone).length() < 6 || Util.mGetText(mLoginNewtwo).length() < 6) {
                            ToastUtil.toast(mContext, "密码长度不能少于6位！");
                            return;
                        }
                    } else return;
                } else {
                    // The same checks run with the old password tested first. Only the two new
                    // passwords are held to the 6-character minimum.
                    if (Util.mIsEmpty(this, mLoginOldpass, "密码不能为空") && Util.mIsEmpty(this, mLoginNewone, "密码不能为空") && Util.mIsEmpty(this, mLoginNewtwo, "密码不能为空")) {
                        if (Util.mGetText(mLoginNewone).length() < 6 || Util.mGetText(mLoginNewtwo).length() < 6) {
                            ToastUtil.toast(mContext, "密码长度不能少于6位！");
                            return;
                        }
                    } else return;

                }

                // In set mode the old-password argument is the empty string, because the hidden
                // field is never read. The login token comes from UserInfo.getMmtoken.
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Usertwo/apipassSet", RequestParams.getSetLogin(UserInfo.getMmtoken(mContext), (TYPE ? Util.mGetText(mLoginOldpass) : ""), Util.mGetText(mLoginNewone), Util.mGetText(mLoginNewtwo)), true);
                break;
            case R.id.m_set_pass:
                // The result of this phone check arrives in getData on success, or in fail
                // otherwise, where the dialog is handled.
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;

        }
    }


    @Override
    public void getData(String allData, String tag) {
        try {
            // The cases match strings identical to the URLs posted in onClick. Changing one
            // without the other sends the reply to default, where it is ignored.
            switch (tag) {
                case "https://api.example/mobile.php?s=/Usertwo/apipassSet":
                    // The server message is toasted and the screen closed whatever that message
                    // says. An IOException from parsing skips both and leaves the screen open.
                    mCodeMsgBean = JsonUtil.toObjectByJson(allData, CodeMsgBean.class);
                    ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
                    finish();
                    break;
                case "https://api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    //已绑定手机号 进入 找回登录密码
                    Intent mIntent = new Intent(this, ForgetLoginActivity.class);
                    mIntent.putExtra("key_one", "value_one_two");
                    startActivity(mIntent);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading(String tag) {

    }


    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Only a failed phone check shows this dialog. The confirm choice opens
        // BindingPhoneActivity, and cancel does nothing here.
        if (tag.equals("https://api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile")) {
            mPwDialog.mShowQuit("您还没有绑定过手机号码，请先绑定手机号码!", "取消", "确定");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    Intent mIntent = new Intent(SetLoginActivity.this, BindingPhoneActivity.class);
                    startActivity(mIntent);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            // Any other failure, including a rejected password submit, toasts the server message.
            // The entered text stays in place for another try.
            ToastUtil.toast(mContext, codeMsgBean.getMsg());
        }
    }

    @Override
    public void error(String msg, String tag) {
        // Transport-level errors show the message as given, whichever request raised them.
        ToastUtil.toast(mContext, msg);
    }

}
