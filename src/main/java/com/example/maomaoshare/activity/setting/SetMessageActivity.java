/*
 * Lets the user toggle voice and push message settings and saves them on the server. Values stored
 * in UserInfo, "1" or "0", seed both the switches and the mVoice and mPush fields. The switch
 * listeners keep those fields in step with the UI, and the finish view posts them. Only a
 * successful reply writes them back to UserInfo and closes the screen.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UISwitchButton;
import com.example.utils.UserInfo;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

/**
 * Describe： 消息设置
 */
@MView(R.layout.activity_setmessage)
public class SetMessageActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_finish)
    TextView mActionbarFinish;
    @Bind(R.id.m_setmessage_yybutton)
    UISwitchButton mSetmessageYybutton;
    @Bind(R.id.m_setmessage_fxbutton)
    UISwitchButton mSetmessageFxbutton;
    @Bind(R.id.m_setmessage_alllayout)
    LinearLayout mSetmessageAlllayout;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * "1" means on and "0" means off. initView replaces these defaults with the stored values
     * before anything reads them.
     */
    private String mVoice = "1";
    private String mPush = "1";

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public View getRootView() {
        return mSetmessageAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("消息设置");
        // Makes the finish view visible, since it is the only way to save.
        mActionbarFinish.setVisibility(View.VISIBLE);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mVoice = UserInfo.getVoice(mContext);
        mPush = UserInfo.getPush(mContext);
        // Only "0" unchecks a switch. Any other stored value leaves the switch as the layout set
        // it, while mVoice keeps that raw value until the switch is toggled.
        if (mVoice.equals("0")) {
            mSetmessageYybutton.setChecked(false);
        }
        if (mPush.equals("0")) {
            mSetmessageFxbutton.setChecked(false);
        }

        // The listeners are attached after the stored state is applied, so the setChecked calls
        // above cannot reach them.
        mSetmessageYybutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mVoice = "1";
                } else {
                    mVoice = "0";
                }
            }
        });
        mSetmessageFxbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPush = "1";
                } else {
                    mPush = "0";
                }
            }
        });

    }

    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_finish:
                // Sends the token and the current mVoice and mPush, even when no switch was
                // touched.
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Indextwo/apisetuppush",
                        RequestParams.setMessage(UserInfo.getMmtoken(mContext), mVoice, mPush), true);
                break;
        }
    }


    @Override
    public void getData(String allData, String tag) {
        // The new values are saved locally only after the server accepts them. Backing out or a
        // failed post therefore leaves UserInfo unchanged. Neither the reply body nor the tag is
        // read.
        ToastUtil.toast(mContext, "设置成功");
        UserInfo.setVoice(mContext, mVoice);
        UserInfo.setPush(mContext, mPush);
        finish();
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // On failure the screen stays open with the switches as edited, so finish can be pressed
        // again.
        ToastUtil.toast(mContext, "设置失败");
    }

    @Override
    public void error(String msg, String tag) {
        // Errors show the same fixed text as failures, and the error message itself is not
        // displayed.
        ToastUtil.toast(mContext, "设置失败");
    }

}
