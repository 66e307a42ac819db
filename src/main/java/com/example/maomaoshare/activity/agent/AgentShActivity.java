/*
 * Shows the signed-in user's regional agent applications and, for an approved one, lets the user
 * set a login password. onCreate builds the presenter and dialog, then requests the list. Replies
 * come back through getData, fail or error with a tag, and getData and fail pick their branch by
 * comparing that tag to the request URLs. A successful list reply replaces mAgentList and builds a
 * fresh adapter whose rows each show one panel chosen by status. A successful password reply opens
 * PwDialog, whose confirm button goes to the login screen and whose cancel button reloads the
 * list.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AgentBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 注释: 区域代理审核结果界面
 */
@MView(R.layout.activity_ash)
public class AgentShActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_ash_listview)
    MyListView mAshListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_ash_listview_layout)
    LinearLayout mAshListviewLayout;
    @Bind(R.id.m_ash_scrollview)
    LoadMoreScrollView mAshScrollview;
    @Bind(R.id.m_ash_alllayout)
    LinearLayout mAshAlllayout;
    @Bind(R.id.m_ash_status_text)
    TextView mAshStatusText;//提示信息
    /**
     * Set in onCreate before any request, because initHttp and the row click handlers read the
     * token and show toasts through it.
     */
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private AgentBean mAgentBean = null;
    /**
     * Replaced, not filled, by each successful list reply; the adapter is built on whichever list
     * object is current when initAdapter runs.
     */
    private List<AgentBean.DataBean> mAgentList = new ArrayList<>();
    private CommonAdapter<AgentBean.DataBean> mCommonAdapter = null;
    //文字高亮
    private SpannableStringBuilder mSpannableStringBuilder = null;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        // Gives BaseActivity the scroll view, not the outer layout, as this screen's root view.
        return mAshScrollview;
    }


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        // initView must run first, because it creates the mDataPresenter that initHttp calls.
        initView();
        initHttp();//申请数据
    }

    private void initView() {
        mActionbarTitle.setText("区域代理审核结果");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The activity itself is the DataView, so request results come back to getData, fail and
        // error below.
        mDataPresenter = new DataPresenterImpl(this);
        //加载进度条
        mProgressBar.setVisibility(View.GONE);
        // Created once and reused; its listener is set here, before any reply can open it.
        mPwDialog = new PwDialog(this);
        mTvMore.setText("没有更多了");
        //设置密码alertdialog的跳转登陆界面点击事件
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                //点击确认去登陆
                Intent mIntent = new Intent(AgentShActivity.this, AgentLoginActivity.class);
                startActivity(mIntent);
                // finish removes this screen, so pressing back on the login screen does not return
                // to the result list.
                finish();
            }

            // Cancelling the success dialog re-requests the list, and the adapter is rebuilt when
            // that reply arrives.
            @Override
            public void onCancle() {
                //点击取消 重新 调用
                initHttp();//申请数据
            }
        });
    }

    //获取申请列表
    private void initHttp() {
        // Posts the user's token to the status endpoint. The same URL string is the case label in
        // getData and fail, so the two must stay identical.
        mDataPresenter.loadDataPost(this, "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis", RequestParams.getUserInfo(UserInfo.getMmtoken(mContext)), true);
    }

    //填充申请列表
    private void initAdapter() {
        // Each call creates a new adapter bound to the list object held at that moment; a later
        // reply that replaces mAgentList only shows after initAdapter runs again.
        mCommonAdapter = new CommonAdapter<AgentBean.DataBean>(mContext, mAgentList, R.layout.item_agentsh) {
            @Override
            public void convert(ViewHolder helper, AgentBean.DataBean item) {
                helper.setText(R.id.m_item_agentsh_address, "申请地区：" + item.getAgent_area());
                helper.setText(R.id.m_item_agentsh_time, "申请时间：" + TimeUtils.getStrTime(item.getC_time()));
                // An empty infos string gives the apology followed directly by the contact text.
                // Otherwise the reason comes first, followed by a comma and the contact text.
                helper.setText(R.id.m_item_agentsh_jj_text, "抱歉，" + (item.getInfos().isEmpty()?"详情咨询010-55501234":item.getInfos()+"，详情咨询010-55501234"));
                RelativeLayout mShzLayout = helper.getView(R.id.m_item_agentsh_zhong_lay);
                LinearLayout mShcgLayout = helper.getView(R.id.m_item_agentsh_cg_lay);
                RelativeLayout mShjjLayout = helper.getView(R.id.m_item_agentsh_jj_lay);
                //初始化
                mShzLayout.setVisibility(View.GONE);//审核中
                mShcgLayout.setVisibility(View.GONE);//审核成功
                mShjjLayout.setVisibility(View.GONE);//审核拒绝
                //审核中 0=待审核 2=正常 3=拒绝
                if (item.getStatus().equals("0")) {
                    //显示 审核中
                    mShzLayout.setVisibility(View.VISIBLE);
                } else if (item.getStatus().equals("2")) {
                    //显示审核成功
                    final TextView textView = helper.getView(R.id.m_item_agentsh_text);
                    final EditText mPass = helper.getView(R.id.m_item_agentsh_pass);
                    final EditText mNextPass = helper.getView(R.id.m_item_agentsh_next_pass);
                    mShcgLayout.setVisibility(View.VISIBLE);
                    //设置高亮文字
                    mSpannableStringBuilder = new SpannableStringBuilder("恭喜，您的审核已经通过，请 设置登陆密码 已登陆区域代理模块。");
                    // Indices 14 to 20, with the end exclusive, colour the six characters after
                    // the space at index 13. The end index falls on the next space. Only a colour
                    // span is set here.
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //为 textView 设置
                    textView.setText(mSpannableStringBuilder);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));
                    // The handler checks that both fields are non-empty and then that they match.
                    // Only then does it post this row's id and area with both passwords; the reply
                    // arrives in getData under the set-password URL.
                    Button mButton = helper.getView(R.id.m_item_agentsh_btn);
                    //设置密码
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //密码 是否输入
                            if (!mPass.getText().toString().isEmpty() && !mNextPass.getText().toString().isEmpty()) {
                                //验证密码是否一致
                                if (!mPass.getText().toString().equals(mNextPass.getText().toString())) {
                                    ToastUtil.toast(mContext, "两次密码不一致");
                                } else {
                                    //设置 登陆密码
                                    mDataPresenter.loadDataPost(AgentShActivity.this, "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatus"
                                            , RequestParams.agentSetPass(UserInfo.getMmtoken(mContext), item.getId(), Util.mGetText(mPass), Util.mGetText(mNextPass), item.getAgent_area())
                                            , true);
                                }
                            } else {
                                ToastUtil.toast(mContext, "密码不能为空");
                            }
                        }
                    });
                } else if (item.getStatus().equals("3")) {
                    //显示审核失败
                    mShjjLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // Setting the new adapter replaces whatever rows the previous adapter showed.
        mAshListview.setAdapter(mCommonAdapter);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // A switch on a String compares with equals, so a null tag would throw
            // NullPointerException here.
            switch (tag) {
                case "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis":
                    //获取申请结果列表成功
                    mAgentBean = JsonUtil.toObjectByJson(allData, AgentBean.class);
                    mAgentList = mAgentBean.getData();
                    mAshStatusText.setText("您的申请结果如下");
                    initAdapter();
                    break;
                case "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatus":
                    //设置登陆密码成功
                    mPwDialog.mShowQuit("登陆密码设置成功!", "取消", "去登陆");
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        switch (tag) {
            // A failed list request is shown as the user having no application: the status text
            // says so and BaseActivity's empty view is displayed.
            case "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis":
                //没有申请区域代理
                mAshStatusText.setText("您未申请区域代理");
                showEmptyView();
                break;
            case "https://api.shop.example/mobile.php?s=/MoneyLogtwo/apiagentStatus":
                // A failed password request only toasts the server message; the row keeps what the
                // user typed.
                ToastUtil.toast(mContext,codeMsgBean.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String msg, String tag) {
        // Errors from either request are only toasted; nothing is retried here.
        ToastUtil.toast(mContext, msg);
    }
}
