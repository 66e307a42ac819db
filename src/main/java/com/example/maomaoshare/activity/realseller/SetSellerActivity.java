/*
 * Edits a time-and-price rule for the record whose id comes in as an intent extra. initView fills
 * both fields from the "time" and "price" extras and creates the presenter. The confirm button
 * checks the input and posts the user token, the id, the time and the price through that
 * presenter, which answers through the DataView callbacks. getData reports success and closes the
 * screen, while fail and error report failure and keep it open.
 */
package com.example.maomaoshare.activity.realseller;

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
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_setseller)
public class SetSellerActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_setseller_time)
    EditText mSetsellerTime;
    @Bind(R.id.m_setseller_price)
    EditText mSetsellerPrice;
    @Bind(R.id.m_setseller_alllayout)
    LinearLayout mSetsellerAlllayout;

    private DataPresenter mDataPresenter = null;
    /**
     * These defaults are replaced in initView by the intent extras, which are null when the caller
     * left them out.
     */
    private String mId = "";
    private String mTime = "";
    private String mPrice = "";

    @Override
    public View getRootView() {
        return mSetsellerAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mActionbarTitle.setText("设置分润规则");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mId = getIntent().getStringExtra("id");
        mTime = getIntent().getStringExtra("time");
        mSetsellerTime.setText(mTime);
        mPrice = getIntent().getStringExtra("price");
        mSetsellerPrice.setText(mPrice);

        // The presenter must exist before the confirm button is pressed, and it reports back to
        // this activity as its DataView.
        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_setseller_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_setseller_btn:
                // The post goes out only when both Util.mIsEmpty checks return true; each check
                // carries its own toast text for its field.
                if (Util.mIsEmpty(this, mSetsellerTime, "设置时间不能为空")) {
                    if (Util.mIsEmpty(this, mSetsellerPrice, "设置金额不能为空")) {
                        // The minimum time is 10: "9" shows a toast and sends nothing, while "10"
                        // goes on to the post.
                        if (Integer.parseInt(mSetsellerTime.getText().toString()) < 10) {
                            ToastUtil.toast(this, "设置时间不得小于10");
                            return;
                        }
                        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/apistore_set",
                                RequestParams.setGuiZe(UserInfo.getMmtoken(this), mId, Util.mGetText(mSetsellerTime), Util.mGetText(mSetsellerPrice)), true);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        ToastUtil.toast(this, "设置成功");
        finish();
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(this, "设置失败");
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(this, "设置失败");
    }
}
