/*
 * Shows the amount of a finished withdrawal, taken from the "price" intent extra, with the action
 * bar's back view hidden. The button below the amount closes the screen.
 */
package com.example.maomaoshare.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

@MView(R.layout.activity_tx_finish)
public class TxFinishActivity extends BaseActivity {
    @Override
    public View getRootView() {
        return mTxFinishAlllayout;
    }

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_tx_finish_alllayout)
    LinearLayout mTxFinishAlllayout;
    @Bind(R.id.m_tx_finish_price)
    TextView mTxFinishPrice;
    @Bind(R.id.m_actionbar_back)
    AutoLinearLayout mActionbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        mActionbarTitle.setText("提现详情");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Hidden here, so the finish button's onClick is the on-screen control that closes the
        // activity.
        mActionbarBack.setVisibility(View.GONE);
        // If the "price" extra is missing, string concatenation puts the word null after the fixed
        // leading character.
        mTxFinishPrice.setText("\uffe5" + getIntent().getStringExtra("price"));
    }

    @OnClick(R.id.m_tx_finish_btn)
    public void onClick() {
        finish();
    }
}
