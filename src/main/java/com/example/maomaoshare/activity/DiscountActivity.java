/*
 * Shows the discount in force and the default, and posts a new discount after checking its range.
 * Both requests share one DataPresenter, and each answer reaches getData with a tag that is
 * matched against the URL constants to pick a branch. fail and error only toast the text they get;
 * the labels and the typed value stay as they were.
 */
package com.example.maomaoshare.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.ZkBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.http.url.Url;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * 折扣设置: shows the discount in force (API_GET_ZK) and saves a new one (API_SET_ZK), then
 * reloads so the saved value shows.
 */
@MView(R.layout.activity_discount)
public class DiscountActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_discount_now)
    TextView mDiscountNow;
    @Bind(R.id.m_discount_default)
    TextView mDiscountDefault;
    @Bind(R.id.m_discount_edit)
    EditText mDiscountEdit;
    @Bind(R.id.m_discount_alllayout)
    LinearLayout mDiscountAlllayout;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Last parsed API_GET_ZK reply. It is replaced on each reload and is null before the first
     * answer.
     */
    private ZkBean mZkBean = null;

    @Override
    public View getRootView() {
        return mDiscountAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView creates mDataPresenter, so it must run before initHttp or the load would throw
        // NullPointerException.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("折扣设置");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
    }

    private void initHttp() {
        // Runs from onCreate and again after each successful save; the answer returns under the
        // API_GET_ZK tag.
        mDataPresenter.loadDataPost(this, Url.API_GET_ZK, RequestParams.getZk(UserInfo.getMmtoken(mContext)), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_discount_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_discount_submit:
                if (Util.mIsEmpty(this, mDiscountEdit, "折扣不能为空")) {
                    double zhekou;
                    try {
                        zhekou = Double.parseDouble(Util.mGetText(mDiscountEdit));
                    } catch (NumberFormatException e) {
                        // Non-numeric text such as "abc" ends up as -1 here, which the range check
                        // then refuses with the same toast as an out-of-range value.
                        zhekou = -1;
                    }
                    //折扣在0到1之间
                    if (zhekou <= 0 || zhekou > 1) {
                        // Values at or below 0 or above 1 stop here: "0", "1.2" and "-0.5" are
                        // refused, while "0.8" and "1" go on.
                        ToastUtil.toast(mContext, "请输入0到1之间的折扣");
                        return;
                    }
                    // Sends the edit text as typed, not the parsed double, so "0.80" goes out as
                    // "0.80".
                    mDataPresenter.loadDataPost(this, Url.API_SET_ZK, RequestParams.setZk(UserInfo.getMmtoken(mContext), Util.mGetText(mDiscountEdit)), true);
                }
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            if (tag.equals(Url.API_GET_ZK)) {
                // If JsonUtil throws IOException, the two labels are not updated and the error is
                // only printed.
                mZkBean = JsonUtil.toObjectByJson(allData, ZkBean.class);
                mDiscountNow.setText("当前折扣: " + mZkBean.getSqzhekou());
                mDiscountDefault.setText("默认折扣: " + mZkBean.getDefautlzhekou());
            } else if (tag.equals(Url.API_SET_ZK)) {
                ToastUtil.toast(mContext, "设置成功");
                mDiscountEdit.setText("");
                // Requests API_GET_ZK again. Its answer comes back under the other tag, so this
                // reload does not repeat itself.
                initHttp();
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
}
