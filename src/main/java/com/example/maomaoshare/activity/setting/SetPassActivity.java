/*
 * Lets the user set a first payment password, change an existing one, or start recovering a
 * forgotten one. The caller's boolean "type" extra picks the mode once in initView. onClick checks
 * the input and posts through DataPresenter. The presenter answers in getData, fail or error,
 * using the request URL as the tag. Those callbacks switch on the same URL string to decide
 * whether to close the screen, open the forgot-password screen or offer phone binding.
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

@MView(R.layout.activity_set_pass)
public class SetPassActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_set_pass_oldpass)
    EditText mSetPassOldpass;
    @Bind(R.id.m_set_pass_one)
    EditText mSetPassOne;
    @Bind(R.id.m_set_pass_two)
    EditText mSetPassTwo;
    //全局化
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private CodeMsgBean mCodeMsgBean = null;
    private PwDialog mPwDialog = null;
    private Intent mIntent = null;
    //动态标题类型
    private String mTitle;
    //修改密码，传入true
    private boolean TYPE;
    @Bind(R.id.m_set_pass_all_linear)
    LinearLayout mSetPassAllLinear;

    /**
     * Overrides BaseActivity's hook to return the outermost container of this screen's layout.
     */
    @Override
    public View getRootView() {
        return mSetPassAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView uses bound views, so binding must already have happened by the time
        // super.onCreate returns.
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(this);
        //设置标题类型
        TYPE = getIntent().getBooleanExtra("type", false);
        // A missing extra reads as false, so an Intent without "type" opens in set mode with the
        // old-password field hidden.
        if (TYPE) {
            mTitle = "修改支付密码";
        } else {
            mSetPassOldpass.setVisibility(View.GONE);
            mTitle = "设置支付密码";
        }
        mActionbarTitle.setText(mTitle);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_set_pass_submit, R.id.m_set_pass_find_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_set_pass_submit:
                // Set mode checks two fields and change mode checks three. Each mIsEmpty call must
                // return true to continue, && stops at the first false, and break leaves the
                // switch without sending anything. Both new entries must then be exactly 6
                // characters long: "12345" has length 5, so the length toast shows and nothing is
                // posted.
                if (!TYPE) {
                    if (Util.mIsEmpty(this, mSetPassOne, "密码不能为空") && Util.mIsEmpty(this, mSetPassTwo, "密码不能为空")) {
                        if (Util.mGetText(mSetPassOne).length() != 6 || Util.mGetText(mSetPassTwo).length() != 6) {
                            ToastUtil.toast(mContext, "密码长度不等于6位！");
                            break;
                        }
                    } else break;
                } else {
                    if (Util.mIsEmpty(this, mSetPassOldpass, "密码不能为空") && Util.mIsEmpty(this, mSetPassOne, "密码不能为空")
                            && Util.mIsEmpty(this, mSetPassTwo, "密码不能为空")) {
                        if (Util.mGetText(mSetPassOne).length() != 6 || Util.mGetText(mSetPassTwo).length() != 6) {
                            ToastUtil.toast(mContext, "密码长度不等于6位！");
                            break;
                        }
                    } else break;
                }
                // The URL is also the tag that getData and fail compare against, so the strings
                // must stay identical. In set mode the old-password slot is sent as an empty
                // string.
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Usertwo/apipayPass", RequestParams.getSetPass(UserInfo.getMmtoken(mContext),
                        TYPE ? Util.mGetText(mSetPassOldpass) : "", Util.mGetText(mSetPassOne), Util.mGetText(mSetPassTwo)), true);
                break;
            case R.id.m_set_pass_find_pass:
                // Find-password first asks the server about phone binding. A success opens
                // ForgetPassActivity, and a failure leads to the bind-phone prompt in fail.
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // JsonUtil can throw IOException. It is only logged, and in that case the screen stays
        // open.
        try {
            switch (tag) {
                case "https://api.example/mobile.php?s=/Usertwo/apipayPass":
                    // Any successful reply to the submit shows the server's message and closes the
                    // screen, whatever that message says.
                    mCodeMsgBean = JsonUtil.toObjectByJson(allData, CodeMsgBean.class);
                    ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
                    finish();
                    break;
                case "https://api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    mIntent = new Intent(this, ForgetPassActivity.class);
                    startActivity(mIntent);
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
        // Only a find-password failure gets the dialog. Confirming opens BindingPhoneActivity with
        // this screen left underneath, and cancelling does nothing.
        if (tag.equals("https://api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile")) {
            mPwDialog.mShowQuit("您还没有绑定过手机号码，请先绑定手机号码!", "取消", "确定");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    mIntent = new Intent(SetPassActivity.this, BindingPhoneActivity.class);
                    startActivity(mIntent);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            // Every other failure, including a rejected submit, shows the server's message and
            // leaves the entered text in place.
            ToastUtil.toast(mContext, codeMsgBean.getMsg());
        }
    }

    @Override
    public void error(String msg, String tag) {
        // Network-level errors are toasted the same way for any tag.
        ToastUtil.toast(mContext, msg);
    }


}
