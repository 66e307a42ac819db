/*
 * Lets the user enter an amount and place a quick-pay order for another user. onCreate registers
 * the activity with ManagerUtils, reads the username, sk_key and least_key extras, and posts a
 * user-info request, whose reply fills the avatar and nickname and is kept in mUserInfoBean. The
 * submit button checks the amount against a minimum chosen by least_key, then posts the order with
 * the user id, username, token, amount and sk_key. Both replies arrive in getData, told apart by
 * the request URL passed as tag, and a successful order opens PayOrderActivity.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.CheckOutBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_checkout)
public class CheckOutActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_checkout_header)
    ImageView mCheckoutHeader;
    @Bind(R.id.m_checkout_nickname)
    TextView mCheckoutNickname;
    @Bind(R.id.m_checkout_hint)
    TextView mCheckoutHint;
    @Bind(R.id.m_checkout_edittext)
    EditText mCheckoutEditText;
    @Bind(R.id.m_checkout_all_linear)
    LinearLayout mCheckoutAllLinear;
    private DataPresenter mDataPresenter = null;
    private String mUsername;
    /**
     * Holds the last amount text that passed the input filter, and a rejected edit is undone by
     * restoring it.
     */
    private String mStr = "";
    private CheckOutBean mCheckOutBean = null;
    private UserInfoBean mUserInfoBean = null;
    private String mType;
    /**
     * Selects the minimum rule: least_onef_value is checked against 0.01 in onClick and any other
     * value against 2, while only least_twoy_value also changes the hint texts.
     */
    private String mLeast;
    private Context mContext;
    private String mMoney;


    @Override
    public View getRootView() {
        return mCheckoutAllLinear;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("快速支付");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mUsername = getIntent().getStringExtra("username");
        mType = getIntent().getStringExtra("sk_key");
        mLeast = getIntent().getStringExtra("least_key");
        // equals is called on the extra, so least_key must be present in the starting intent;
        // other values keep the layout's own hint texts.
        if (mLeast.equals("least_twoy_value")) {
            mCheckoutEditText.setHint("最低付款2元");
            mCheckoutHint.setText("限制说明：单笔金额最大付款5万元，最小2元");
        }

        /**
         * 带有小数点的数字输入
         */
        mCheckoutEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int offset = str.length();
                // Each accepted edit is copied to mStr and each rejected one is undone with
                // setText(mStr). That setText runs afterTextChanged again with the accepted text,
                // which passes and leaves mStr unchanged.
                if (offset >= 1) {
                    // 禁止以.开头，禁止以0开头且后面不是.
                    if ((str.substring(0, 1).equals("0") && str.length() >= 2 &&
                            !str.substring(1, 2).equals(".")) || str.substring(0, 1).equals(".")) {
                        // Rejects a leading dot and a leading zero not followed by a dot: "0" and
                        // "0.5" pass, while "05" and ".5" are undone.
                        mCheckoutEditText.setText(mStr);
                    } // 禁止输入除了数字以和 . 以外的东西
                    else if (Util.strigType(str.substring(offset - 1, offset)) == 2
                            || Util.strigType(str.substring(offset - 1, offset)) == 3
                            || (!str.substring(offset - 1, offset).equals(".")
                            && Util.strigType(str.substring(offset - 1, offset)) != 1)
                            // 禁止输入超过一个小数点，金额不能超过Integer.MAX_VALUE
                            || (str.substring(offset - 1, offset).equals(".")
                            && Util.occurTimes(str, ".") > 1) || (Double
                            .valueOf(str) > Integer.MAX_VALUE)) {
                        // Only the newest character is typed with Util.strigType: types 2 and 3
                        // are refused and any non-dot must be type 1. The short-circuit order
                        // matters, because Double.valueOf is reached only after the character and
                        // dot-count tests pass, and a value above Integer.MAX_VALUE is then undone
                        // too.
                        mCheckoutEditText.setText(mStr);
                    } else {
                        mStr = str;
                    }

                    // After a revert or an accepted edit the cursor is placed at the end of the
                    // accepted text instead of wherever setText left it.
                    mCheckoutEditText.setSelection(mStr.length());
                }
            }
        });


    }

    private void initHttp() {
        // The request URL doubles as the tag that getData switches on, so the two strings must
        // stay identical.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getOtherUserInfo(mUsername), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_checkout_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_checkout_btn:
                if (mLeast.equals("least_onef_value")) {
                    if (Util.mIsEmpty(this, mCheckoutEditText, "输入金额不能为空")){
                        String str = Util.mGetText(mCheckoutEditText);
                        // A trailing dot is only stripped on this tap, with no submit: "3."
                        // becomes "3" and a second tap then validates and sends it.
                        if (str.substring(str.length()-1, str.length()).equals(".")) {
                            mCheckoutEditText.setText(str.substring(0, str.length()-1));
                       }else {
                            // With a minimum of 0.01, "0" and "0.00" are refused with a toast
                            // while "0.01" goes on to toHttp.
                            if (Double.valueOf(str) < 0.01) {
                                ToastUtil.toast(mContext, "付款金额不能小于0.01元");
                            }else {
                                toHttp();
                            }
                        }
                    }
                } else {
                    if (Util.mIsEmpty(this, mCheckoutEditText, "输入金额不能为空")){
                        String str = Util.mGetText(mCheckoutEditText);
                       if (str.substring(str.length()-1, str.length()).equals(".")) {
                            mCheckoutEditText.setText(str.substring(0, str.length()-1));
                       }else {
                            // Any least_key other than least_onef_value lands here with a minimum
                            // of 2, so "1.99" is refused and "2" is submitted.
                            if (Float.valueOf(str) < 2) {
                                ToastUtil.toast(mContext, "付款金额不能小于2元");
                            }else {
                                toHttp();
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Depends on mUserInfoBean from the user-info response. Submitting before that response
     * arrives requests the user info again instead of submitting.
     */
    private void toHttp() {
        if (mUserInfoBean == null) {
            initHttp();
            return;
        }
        // mMoney is overwritten on each submit, so it always holds the amount of the latest order
        // request.
        mMoney = Util.mGetText(mCheckoutEditText);
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd", RequestParams.getCheckOut(mUserInfoBean.getData().getId(),
                mUsername, UserInfo.getMmtoken(mContext), mMoney, mType), true);

    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // Replies are routed by tag, which is the URL the request was posted with, and an
            // unknown tag is ignored.
            switch (tag) {
                case "https://shop.example/mobile.php?s=/Indextwo/apiuserinfo":
                    // The parsed reply is kept because toHttp and the hand-off to the next screen
                    // both read the user id and nickname from it.
                    mUserInfoBean = JsonUtil.toObjectByJson(allData, UserInfoBean.class);
                    ImageLoad.loadImgDefault(mContext, mCheckoutHeader, mUserInfoBean.getData().getHead_logo());
                    mCheckoutNickname.setText(mUserInfoBean.getData().getNickname());
                    break;
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd":
                    mCheckOutBean = JsonUtil.toObjectByJson(allData, CheckOutBean.class);
                    ToastUtil.toast(mContext, "提交订单成功");
                    // Starts PayOrderActivity with the order number, the submitted amount, and the
                    // other user's nickname, username and id, and leaves this activity on the
                    // stack.
                    Intent mIntent = new Intent(CheckOutActivity.this, PayOrderActivity.class);
                    mIntent.putExtra("order_id", mCheckOutBean.getOrder_no());
                    // The amount is the one that was sent with the order.
                    mIntent.putExtra("money", mMoney);
                    mIntent.putExtra("name", mUserInfoBean.getData().getNickname());
                    mIntent.putExtra("username", mUsername);
                    mIntent.putExtra("userid", mUserInfoBean.getData().getId());
                    startActivity(mIntent);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // fail and error only toast the message, with no retry, and mUserInfoBean stays as it was.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }



    @Override
    public void error(String error, String tag) {
        ToastUtil.toast(mContext, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the local class name to ManagerUtils.destroy, pairing with the addActivity
        // registration made in onCreate.
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
