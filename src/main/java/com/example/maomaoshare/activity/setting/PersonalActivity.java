/*
 * Shows the user's real-name verification status and lets them open the verification screen,
 * toggle phone visibility or save a custom name. onCreate builds the presenter and loading helper,
 * then initHttp posts a status request. The presenter answers through the DataView callbacks,
 * passing the endpoint string as the tag, so getData can parse a RealNameBean and setView can fill
 * the labels by status code. Phone visibility and custom-name saves post to one shared update
 * endpoint that carries both values. onActivityResult reloads the status after RealNameActivity
 * returns, and a Handler shows a short fake save confirmation when the name has not changed.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * 个人资料
 */

@MView(R.layout.activity_personal)
public class PersonalActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_personal_mobile)
    TextView mPersonalMobile;
    @Bind(R.id.m_personal_status)
    TextView mPersonalStatus;
    @Bind(R.id.m_personal_title)
    TextView mPersonalTitle;
    @Bind(R.id.m_personal_name)
    TextView mPersonalName;
    @Bind(R.id.m_personal_status_two)
    TextView mPersonalStatusTwo;
    @Bind(R.id.m_personal_card)
    TextView mPersonalCard;
    @Bind(R.id.m_personal_zdync)
    EditText mPersonalZdync;
    @Bind(R.id.m_personal_scrollview)
    ScrollView mPersonalScrollview;
    @Bind(R.id.m_personal_to)
    TextView mPersonalTo;
    @Bind(R.id.m_personal_mobile_show)
    Button mPersonalMobileShow;

    /**
     * Set in onCreate and used for toasts and for reading the stored token.
     */
    private Context mContext = null;
    /**
     * Stays null until the first status response arrives; onClick checks it before any action that
     * reads the bean.
     */
    private RealNameBean mRealNameBean = null;//身份 状态
    private DataPresenter mDataPresenter = null;
    private Intent mIntent = null;
    private LoadingUtil mLoadingUtil = null;
    
    /**
     * The message what-code for the delayed dialog dismissal; handleMessage compares against it.
     */
    private int MSG_DISMISS_DIALOG = 0;
    /**
     * Pending visibility flag, "1" shown and "0" hidden, sent with every update request and
     * flipped before the server confirms it.
     */
    private String mMobileHidden = "1";//默认显示手机
    /**
     * The last value of mMobileHidden that the server holds.
     */
    private String mConfirmedMobileHidden = "1";

    @Override
    public View getRootView() {
        // Reports the scroll view as this screen's root view.
        return mPersonalScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before initHttp, which reads the token through this context.
        mContext = this;

        // initView has to run first because it creates the presenter that initHttp calls.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("资料修改");
        mDataPresenter = new DataPresenterImpl(this);
        mLoadingUtil = new LoadingUtil();

        StatusBarUtil.mColorStyle(this, R.color.color_000000);
    }

    private void initHttp() {
        // The endpoint string doubles as the callback tag, so getData and the failure handlers
        // compare against this same literal.
        mDataPresenter.loadDataPost(this, "https://share-app.example/mobile.php?s=/Usertwo/apiapproveinfo",
                RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
    }

    /**
     * Requires mRealNameBean and its data to be non-null; codes 2001 to 2004 each set both status
     * labels and the link text.
     */
    private void setView() {
        /**
         * 2001,"未申请(等待申请实名认证)"
         * 2002,"审核中(实名认证审核中)"
         * 2003,"审核完成(已完成实名认证)"
         * 2004,"审核失败(实名认证失败)"
         */
        if (mRealNameBean.getCode().equals("2001")) {
            mPersonalStatus.setText("(未申请实名认证)");
            mPersonalTitle.setText("未申请实名认证");

            mPersonalStatusTwo.setText("(未申请实名认证)");
            mPersonalTo.setText("申请实名认证");

        } else if (mRealNameBean.getCode().equals("2002")) {
            // While under review, the labels change and the custom-name field below stops taking
            // focus, so it cannot be edited.
            mPersonalStatus.setText("(实名认证审核中)");
            mPersonalTitle.setText("实名认证审核中");

            mPersonalStatusTwo.setText("(实名认证审核中)");
            mPersonalTo.setText("实名认证审核中");

            //自定义呢称不能使用
            mPersonalZdync.setFocusable(false);

        } else if (mRealNameBean.getCode().equals("2003")) {
            mPersonalStatus.setText("(已完成实名认证)");
            mPersonalTitle.setText("已完成实名认证");

            mPersonalStatusTwo.setText("(已完成实名认证)");
            mPersonalTo.setText("已完成实名认证");

            // Only completed verification fills in the real name, phone, id number and stored
            // custom name.
            mPersonalName.setText(mRealNameBean.getData().getTruename());//真实姓名
            mPersonalMobile.setText(mRealNameBean.getData().getMobile());//手机号
            //身份证号
            String mStr = mRealNameBean.getData().getCard_id();
            // The id must have at least 14 characters: an 18-character id keeps indices 0 to 5 and
            // 14 to 17, with eight stars standing in for the eight characters between.
            String mStrFront = mStr.substring(0, 6);
            String mStrAfter = mStr.substring(14, mStr.length());
            mPersonalCard.setText(mStrFront + "********" + mStrAfter);//身份证号
            mPersonalZdync.setText(mRealNameBean.getData().getMemo());//自定义名称

        } else if (mRealNameBean.getCode().equals("2004")) {
            //自定义呢称不能使用
            mPersonalZdync.setFocusable(false);

            mPersonalStatus.setText("(实名认证失败)");
            mPersonalTitle.setText("实名认证失败");

            mPersonalStatusTwo.setText("(实名认证失败)");
            mPersonalTo.setText("修改实名认证");
        }

        //判断隐藏手机是否显示:1显示 0隐藏
        if (mRealNameBean.getData().getIs_mobile_hidden().equals("0")) {
            // Both flags are set so that a later failed toggle rolls back to the server's value;
            // otherwise both keep their default "1".
            mMobileHidden = "0";//隐藏
            mConfirmedMobileHidden = "0";
            mPersonalMobileShow.setText("已隐藏");
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://share-app.example/mobile.php?s=/Usertwo/apiapproveinfo"://身份状态

                    // Parsing can throw IOException, which the catch below only prints, leaving
                    // the previous bean and labels in place.
                    mRealNameBean = JsonUtil.toObjectByJson(allData, RealNameBean.class);
                    setView();

                    break;
                case "https://share-app.example/mobile.php?s=/Usertwo/apiapprove"://设置隐藏手机

                    // A success makes the pending flag the confirmed one; the label follows the
                    // new value, and a name save gets the same relabel and toast.
                    mConfirmedMobileHidden = mMobileHidden;
                    if (mMobileHidden.equals("1")) {
                        mPersonalMobileShow.setText("已显示");
                    } else {
                        mPersonalMobileShow.setText("已隐藏");
                    }

                    ToastUtil.toast(mContext, "设置成功");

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
        // Shows the server's message; a failed visibility request restores mMobileHidden.
        if ("https://share-app.example/mobile.php?s=/Usertwo/apiapprove".equals(tag)) {
            // Undoes the optimistic flip made in onClick so the next toggle starts from the
            // server's state.
            mMobileHidden = mConfirmedMobileHidden;
        }
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        // Same rollback as fail, for errors that come only with a plain message rather than a
        // server code.
        if ("https://share-app.example/mobile.php?s=/Usertwo/apiapprove".equals(tag)) {
            mMobileHidden = mConfirmedMobileHidden;
        }
        ToastUtil.toast(mContext, msg);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_personal_title, R.id.m_personal_name,
            R.id.m_personal_card, R.id.m_personal_zdync, R.id.m_personal_mobile_show,
            R.id.m_personal_to, R.id.m_personal_btn})
    public void onClick(View view) {
        // Before the first status response, only back and the phone toggle act; every other branch
        // reads mRealNameBean.
        if (mRealNameBean == null && view.getId() != R.id.m_actionbar_back
                && view.getId() != R.id.m_personal_mobile_show) {
            return;
        }
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_personal_title://跳转
                mIntent = new Intent(this, RealNameActivity.class);
                mIntent.putExtra("bean", mRealNameBean);
                mIntent.putExtra("code", mRealNameBean.getCode());
                // The numeric status doubles as the request code, e.g. "2001" becomes 2001, which
                // onActivityResult checks.
                startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
                break;
            case R.id.m_personal_to://跳转
                mIntent = new Intent(this, RealNameActivity.class);
                mIntent.putExtra("bean", mRealNameBean);
                mIntent.putExtra("code", mRealNameBean.getCode());
                startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
                break;
            case R.id.m_personal_name://跳转
                // The name row opens the verification screen only while unapplied (2001) or failed
                // (2004).
                if (mRealNameBean.getCode().equals("2001") || mRealNameBean.getCode().equals("2004")) {
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
                }
                break;
            case R.id.m_personal_card://跳转
                if (mRealNameBean.getCode().equals("2001") || mRealNameBean.getCode().equals("2004")) {
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
                }
                break;
            case R.id.m_personal_mobile_show://隐藏显示
                // The flag flips before the request is sent; the button label changes only when
                // getData reports success.
                if (mMobileHidden.equals("1")) {
                    mMobileHidden = "0";//隐藏
                } else {
                    mMobileHidden = "1";//显示
                }
                mDataPresenter.loadDataPost(this, "https://share-app.example/mobile.php?s=/Usertwo/apiapprove",
                        RequestParams.updateBaiZhu(
                                UserInfo.getMmtoken(mContext),
                                Util.mGetText(mPersonalZdync),
                                mMobileHidden), true);
                break;
            case R.id.m_personal_zdync://跳转
                //只有是未认证、或者拒绝  才跳转
                if (mRealNameBean.getCode().equals("2001") || mRealNameBean.getCode().equals("2004")) {
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivityForResult(mIntent, Integer.parseInt(mRealNameBean.getCode()));
                }
                break;
            case R.id.m_personal_btn://保存
                // Saving the custom name requires completed verification (2003).
                if (!mRealNameBean.getCode().equals("2003")) {
                    ToastUtil.toast(mContext, "实名认证成功后才可以修改 自定义名称");
                    return;
                }

                //值相等不请求网络
                if (Util.mGetText(mPersonalZdync).equals(mRealNameBean.getData().getMemo())
                        && Util.mGetText(mPersonalZdync).equals(mRealNameBean.getData().getMemo())) {
                    // An unchanged name sends no request; a loading dialog shows for 2000 ms, then
                    // the handler dismisses it and toasts success.
                    mLoadingUtil.showDialog(mContext);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                    return;
                }

                // The current mMobileHidden goes along with the name so the saved visibility
                // setting is kept.
                mDataPresenter.loadDataPost(this, "https://share-app.example/mobile.php?s=/Usertwo/apiapprove",
                        RequestParams.updateBaiZhu(
                                UserInfo.getMmtoken(mContext),
                                Util.mGetText(mPersonalZdync),
                                mMobileHidden), true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only after launches made with code 2001 or 2004 and a result code of 0, the
        // value of Activity.RESULT_CANCELED.
        if (requestCode == Integer.parseInt("2001") || requestCode == Integer.parseInt("2004")) {
            if (resultCode == 0) {
                initHttp();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed dismissal so the handler cannot touch the dialog or toast after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        mLoadingUtil.dismissDialog();
        super.onDestroy();
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only the dismissal message is handled; it ends the fake save started by the
            // unchanged-name branch in onClick.
            if (MSG_DISMISS_DIALOG == msg.what) {
                mLoadingUtil.dismissDialog();
                ToastUtil.toast(mContext, "修改用户备注名称成功");
            }
        }
    };
}
