/*
 * Shows the approval message for a regional agent application and lets the user set a login
 * password for the area passed in through the intent. initView reads the area, builds the message
 * with a tappable phrase and creates the presenter. Tapping the phrase reveals the password form,
 * and the submit button posts both passwords. A success reply toasts and opens the login screen,
 * while fail and error only toast.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

/**
 * 注释: 区域代理申请成功界面，设置登陆密码，然后跳转登陆界面
 */
@MView(R.layout.activity_ash_result)
public class AgentShResultActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_ash_result_text)
    TextView mTextView;
    @Bind(R.id.m_ash_result_password)
    EditText mAshResultPassword;
    @Bind(R.id.m_ash_result_next_pass)
    EditText mAshResultNextPass;
    @Bind(R.id.m_ash_result_setting_layout)
    LinearLayout mAshResultSettingLayout;
    @Bind(R.id.m_ash_result_alllayout)
    LinearLayout mAshAlllayout;

    private SpannableStringBuilder mSpannableStringBuilder = null;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    //记录传递过来的地区
    private String mAddress = "";

    @Override
    public View getRootView() {
        return mAshAlllayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("申请结果");
        //接收地区
        mAddress = getIntent().getStringExtra("address");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mSpannableStringBuilder = new SpannableStringBuilder("恭喜，您的审核已经通过，请 设置登陆密码 已登陆区域代理模块。");
        // Indices 14 to 20, with the end exclusive, cover the six characters right after the space
        // at index 13. Both spans use the same range, so the blue phrase is also the tappable one.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new TextClick(), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为 textview 设置超链接
        mTextView.setText(mSpannableStringBuilder);
        // LinkMovementMethod routes touches on the text to TextClick; without it the ClickableSpan
        // would receive no clicks.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setHighlightColor(ContextCompat.getColor(this, R.color.color_00ffffff));
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // Every success reply is handled the same way, whatever its tag, because this screen sends
        // only the set-password request. No finish is called, so this activity stays on the back
        // stack below the login screen.
        ToastUtil.toast(mContext, "设置成功");
        //跳转 登陆界面
        Intent mIntent = new Intent(this, AgentLoginActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_ash_result_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_ash_result_btn:
                LogUtil.e("地区"+mAddress);
                //验证密码是否为空
                if (Util.mIsEmpty(this, mAshResultPassword, "密码不能为空") && Util.mIsEmpty(this, mAshResultNextPass, "密码不能为空")) {
                    mDataPresenter.loadDataPost(this
                            , "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatus"
                            , RequestParams.agentSetPass(UserInfo.getMmtoken(mContext), ""
                            , Util.mGetText(mAshResultPassword)
                            , Util.mGetText(mAshResultNextPass)
                            , mAddress)
                            , true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reveals the hidden password form when the highlighted phrase is tapped. updateDrawState is
     * left empty, so the framework's default link colour and underline are not applied and the
     * blue from the ForegroundColorSpan remains.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            mAshResultSettingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

}
