/*
 * Shows area-agent recruitment information loaded from the server and links to the apply, login
 * and AgentShActivity screens. onCreate sets up the title and presenter in initView and then posts
 * the request in initHttp. The reply arrives in getData, which parses it into an AgentHomeBean and
 * fills the text and image views. Server failures and request errors appear only as toasts.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AgentHomeBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * @description :区域代理首页
 */

@MView(R.layout.activity_ahome)
public class AgentHomeActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_ahome_scrollview)
    ScrollView mAhomeScrollview;
    @Bind(R.id.m_ahome_title1)
    TextView mAhomeTitle1;
    @Bind(R.id.m_ahome_content1)
    TextView mAhomeContent1;
    @Bind(R.id.m_ahome_title2)
    TextView mAhomeTitle2;
    @Bind(R.id.m_ahome_content3)
    TextView mAhomeContent3;
    @Bind(R.id.m_ahome_content4)
    TextView mAhomeContent4;
    @Bind(R.id.m_ahome_content5)
    TextView mAhomeContent5;
    @Bind(R.id.m_ahome_content6)
    TextView mAhomeContent6;
    @Bind(R.id.m_ahome_img1)
    ImageView mAhomeImg1;
    @Bind(R.id.m_ahome_content7)
    TextView mAhomeContent7;
    @Bind(R.id.m_ahome_img2)
    ImageView mAhomeImg2;

    @Override
    public View getRootView() {
        return mAhomeScrollview;
    }

    private Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must come first because initHttp calls mDataPresenter, which is null until
        // initView assigns it.
        initView();
        initHttp();
    }

    private void initHttp() {
        // The request is posted with null parameters, so only the endpoint selects what comes
        // back.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentis", null, true);
    }

    private DataPresenter mDataPresenter = null;

    private void initView() {
        mActionbarTitle.setText("区域招商信息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
    }

    private Intent mIntent = null;

    @OnClick({R.id.m_actionbar_back, R.id.m_ahome_register, R.id.m_ahome_login, R.id.m_ahome_zt})
    public void onClick(View view) {
        // Register opens AgentApplyActivity, login opens AgentLoginActivity and m_ahome_zt opens
        // AgentShActivity. None of them finish this screen, so back returns here.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_ahome_register:
                Intent intent = new Intent(this, AgentApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.m_ahome_login:
                mIntent = new Intent(this, AgentLoginActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_ahome_zt:
                mIntent = new Intent(this, AgentShActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    private AgentHomeBean mAgentHomeBean = null;

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // Parsing runs before any setText, so if it throws IOException the catch shows a toast
            // and every view keeps its layout content.
            mAgentHomeBean = JsonUtil.toObjectByJson(allData, AgentHomeBean.class);
            mAhomeTitle1.setText(mAgentHomeBean.getData1());
            // Several bean fields are joined with newlines into one view; for example data2 "A"
            // and data3 "B" show as two lines, "A" then "B".
            mAhomeContent1.setText(mAgentHomeBean.getData2() + "\n" + mAgentHomeBean.getData3());
            // The numbered bean fields map to views in this order: data4 to content3, data6 to
            // content4, data7 to content5 and data8 to content6.
            mAhomeContent3.setText(mAgentHomeBean.getData4());
            mAhomeContent4.setText(mAgentHomeBean.getData6());
            mAhomeContent5.setText(mAgentHomeBean.getData7());
            mAhomeContent6.setText(mAgentHomeBean.getData8());

            // data12 and data13 are passed to ImageLoad as the sources for the two image views.
            ImageLoad.loadImgDefault(mContext, mAhomeImg1, mAgentHomeBean.getData12());

            mAhomeContent7.setText(mAgentHomeBean.getData9() + "\n" + mAgentHomeBean.getData10() + "\n" + mAgentHomeBean.getData11());

            ImageLoad.loadImgDefault(mContext, mAhomeImg2, mAgentHomeBean.getData13());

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
        // fail carries the server's code and message, and only the message is shown.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String value, String tag) {
        ToastUtil.toast(mContext, value);
    }
}
