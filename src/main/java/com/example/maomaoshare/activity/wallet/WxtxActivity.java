/*
 * Shows the user's wallet balance and submits a withdrawal request. In onCreate, initView builds
 * the dialog and presenter, then initHttp asks the presenter to post a wallet query. The presenter
 * reports back through the DataView callbacks, and getData tells the two replies apart by
 * comparing the URL with the exact strings used when posting. The wallet reply fills the balance
 * fields through setText. The submit button checks the amount and balance before posting the
 * withdrawal, and a successful reply opens TxFinishActivity with the amount and closes this
 * screen.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.WalletBean;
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

@MView(R.layout.activity_wxtx)
public class WxtxActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_wxtx_balance)
    TextView mWxtxBalance;
    @Bind(R.id.m_wxtx_ke_balance)
    TextView mWxtxKeBalance;
    @Bind(R.id.m_wxtx_sj_money)
    TextView mWxtxSjMoney;
    @Bind(R.id.m_wxtx_money)
    EditText mWxtxMoney;
    @Bind(R.id.m_wxtx_beizhu)
    EditText mWxtxBeizhu;
    @Bind(R.id.m_wxtx_all_linear)
    LinearLayout mWxtxAllLinear;
    @Bind(R.id.m_wxtx_all_scroll)
    ScrollView mScrollView;

    /**
     * Filled from the wallet reply and null until that reply arrives.
     */
    private WalletBean mWalletBean = null;
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private PwDialog mPwDialog = null;
    /**
     * Fee subtracted from the entered amount for the preview; it is set back to 1.0 on every edit.
     */
    private float mMoney;

    @Override
    public View getRootView() {
        // Returns the scroll view bound from the layout as this screen's root view.
        return mScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run before initHttp, because initHttp uses the presenter that initView
        // creates.
        initView();
        initHttp();
    }


    private void initView() {
        mActionbarTitle.setText("微信提现");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mPwDialog = new PwDialog(this);
        mDataPresenter = new DataPresenterImpl(this);
        mWxtxMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is skipped, so clearing the amount leaves the last preview figure
                // shown.
                if (!"".equals(editable.toString())) {
                    try {
                        float flo = Float.parseFloat(editable.toString());
                        mMoney = (float) 1.0;
                        // The preview is the typed amount minus 1.0 as a float: typing 10 shows
                        // 9.0, and typing 0.5 shows -0.5.
                        mWxtxSjMoney.setText(flo - mMoney + "");
                    } catch (NumberFormatException e) {
                        // Incomplete input such as "." leaves the previous figure in place.
                    }
                }

            }
        });
    }

    private void initHttp() {
        // The user token from UserInfo goes into the wallet parameters. This URL must stay
        // identical to the case label in getData, or the reply falls through unhandled.
        mDataPresenter.loadDataPost(this, "https://service.example/mobile.php?s=/Indextwo/apipurse", RequestParams.getWallet(UserInfo.getMmtoken(mContext)), true);
    }

    @Override
    public void showLoading(String loadingUrl) {

    }

    @Override
    public void getData(String allData, String url) {
        try {
            // Replies are routed by exact URL match, and any other URL reaches default and is
            // dropped.
            switch (url) {
                case "https://service.example/mobile.php?s=/Indextwo/apipurse":
                    mWalletBean = JsonUtil.toObjectByJson(allData, WalletBean.class);
                    setText();
                    break;
                case "https://service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert":
                    // Reached after the withdrawal post succeeds. The amount is read from the
                    // field again here, so it carries whatever text is there when the reply
                    // arrives.
                    Intent intent = new Intent(this, TxFinishActivity.class);
                    intent.putExtra("price",Util.mGetText(mWxtxMoney));
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.fillInStackTrace();
            // A wallet reply that fails to parse is reported with a toast instead of propagating.
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }

    private void setText() {
        mWxtxBalance.setText(mWalletBean.getData().getMoney());
        // The available balance is the total minus 20, shown as "0" when that is negative. A total
        // of 35 gives "15.0", passed through Util.offLing, and a total of 12 gives "0".
        String ss = Double.valueOf(mWalletBean.getData().getMoney()) - 20 < 0 ? "0" : Util.offLing(String.valueOf(Double.valueOf(mWalletBean.getData().getMoney()) - 20));
        mWxtxKeBalance.setText(ss);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_wxtx_submit, R.id.m_wxtx_tx_jl})
    public void onClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_wxtx_submit:
                // The request path runs only when Util.mIsEmpty returns true; the string passed
                // with it is the empty-amount message.
                if (Util.mIsEmpty(this, mWxtxMoney, "提现金额不能为空")) {
                    // The lone-dot check comes first, so Double.valueOf never sees ".". Amounts
                    // from 2 to 2000 inclusive pass: 1.99 and 2000.01 get the dialog, while 2 and
                    // 2000 go on.
                    if (".".equals(Util.mGetText(mWxtxMoney)) || Double.valueOf(Util.mGetText(mWxtxMoney)) < 2 || Double.valueOf(Util.mGetText(mWxtxMoney)) > 2000) {
                        mPwDialog.mShowScan("提现不得大于2000元 或 小于2元，请重新输入！");
                    } else if (Double.valueOf(Util.mGetText(mWxtxBalance)) <= 20) {
                        mPwDialog.mShowScan("账户金额20元内(含20元)只可消费，不可提现!");
                    } else {
                        // The reply comes back through getData, which opens the finish screen.
                        mDataPresenter.loadDataPost(this, "https://service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert", RequestParams.getTxWx(UserInfo.getMmtoken(mContext), Util.mGetText(mWxtxMoney)), true);
                    }
                }
                break;
            case R.id.m_wxtx_tx_jl:
                mIntent = new Intent(this, TxRecordActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
