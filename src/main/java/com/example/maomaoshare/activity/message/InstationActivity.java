package com.example.maomaoshare.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.SystemBean;
import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@MView(R.layout.activity_instation)
public class InstationActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_instation_content)
    TextView mInstationContent;
    @Bind(R.id.m_instation_time)
    TextView mInstationTime;
    @Bind(R.id.m_instation_message_num)
    TextView mInstationMessageNum;
    @Bind(R.id.m_instation_alllayout)
    LinearLayout mInstationAlllayout;
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private SystemBean mSystemBean = null;
    private List<SystemBean.DataBean> mDataBeanList = new ArrayList<>();
    private String mTypeOne = "商家";
    private String mTypeTwo = "关联人";
    private String mTypeThree = "收款";
    private String mTypeFour = "付款";

    @Override
    public View getRootView() {
        return mInstationAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which reads the unread count through this context.
        mContext = InstationActivity.this;
        initView();
        // Runs after initView, because it uses the presenter that initView creates.
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("站内消息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // The unread count is stored as a string. Exactly "0" hides the badge, and any other value
        // is shown as it is.
        if (UserInfo.getUnReadMessage(mContext).equals("0")) {
            mInstationMessageNum.setVisibility(View.GONE);
            mInstationMessageNum.setText(UserInfo.getUnReadMessage(mContext));
        } else {
            mInstationMessageNum.setVisibility(View.VISIBLE);
            mInstationMessageNum.setText(UserInfo.getUnReadMessage(mContext));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only hides the badge once the count has become "0". A nonzero count is never re-shown or
        // refreshed here.
        if (UserInfo.getUnReadMessage(mContext).equals("0")) {
            mInstationMessageNum.setText(UserInfo.getUnReadMessage(mContext));
            mInstationMessageNum.setVisibility(View.GONE);
        }
    }

    private void initHttp() {
        // The case label in getData is this same URL string, so the two must change together.
        mDataPresenter.loadDataPost(this,
                "https://shop.example/mobile.php?s=/Msgtwo/apitalkTo",
                RequestParams.getMessage(UserInfo.getMmtoken(mContext), "0"),
                true);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://shop.example/mobile.php?s=/Msgtwo/apitalkTo":
                    mSystemBean = JsonUtil.toObjectByJson(allData, SystemBean.class);
                    mDataBeanList = mSystemBean.getData();
                    // Reversed in place, so setText reads the element that came last in the
                    // response.
                    Collections.reverse(mDataBeanList);
                    if (mDataBeanList.isEmpty()) { showEmptyView(); break; }
                    setText();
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
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

    private void setText() {
        // 第一项为消息类型，其余为显示用的数据
        List<String> mStringList = Util.mMessageType(mDataBeanList.get(0).getContent());
        String text = "";
        // Message types use different item positions. Income types show items 2 and 3. For
        // shoukuan, items ["", "A", "5.00"] give "A+￥5.00". The others show only item 1, and an
        // unknown type shows an empty string.
        if (mStringList.get(0).equals("message_shareincome")) {
            text = "商家:" + mStringList.get(2) + " 给予的收入" + " ￥" + mStringList.get(3);
        } else if (mStringList.get(0).equals("message_glr")) {
            text = "关联人:" + mStringList.get(2) + " 给予的收入" + " ￥" + mStringList.get(3);
        } else if (mStringList.get(0).equals("message_shoukuan")) {
            text = mStringList.get(1) + "+￥" + mStringList.get(2);
        } else if (mStringList.get(0).equals("message_payye")) {
            text = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_payshare")) {
            text = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_scan")) {
            text = mStringList.get(1);
        } else if (mStringList.get(0).equals("message_wxpay")) {
            text = mStringList.get(1);
        }
        mInstationContent.setText(text);
        mInstationTime.setText(TimeUtils.getTimeToSWXW(mDataBeanList.get(0).getW_time()));
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_instation_systemlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_instation_systemlayout:
                Intent intent = new Intent(this, SystemMessagesActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
