/*
 * Shows a payment receipt built from intent extras and leaves the flow when dismissed. initView
 * fills the name, type, order number and amount from the name, type, id and money extras. The time
 * shown is the current date in TimeUtils.YMDHMS format, not a value from the extras. The finish
 * button, and the back key when its timing check passes, call ManagerUtils.exit before finishing.
 */
package com.example.maomaoshare.activity.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
import com.example.utils.application.ManagerUtils;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_pay_finish)
public class PayFinishActivity extends BaseActivity{

    @Bind(R.id.m_actionbar_finish)
    TextView mActionbarFinish;
    @Bind(R.id.m_pay_finish_name)
    TextView mPayFinishName;
    @Bind(R.id.m_pay_finish_danhao)
    TextView mPayFinishDanhao;
    @Bind(R.id.m_pay_finish_time)
    TextView mPayFinishTime;
    @Bind(R.id.m_pay_finish_type)
    TextView mPayFinishType;
    @Bind(R.id.m_pay_finish_money)
    TextView mPayFinishMoney;
    @Bind(R.id.m_pay_finish_alllayout)
    LinearLayout mPayFinishAlllayout;
    private String mOrder_id="";
    private String mType="";
    private String mNickName="";
    private String mMoney="";
    /**
     * Reference time in milliseconds for the 2000 ms check in onKeyDown.
     */
    private long exitTime;
    @Override
    public View getRootView() {
        return mPayFinishAlllayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mOrder_id = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mNickName = getIntent().getStringExtra("name");
        mMoney = getIntent().getStringExtra("money");
        mPayFinishName.setText(mNickName);
        mPayFinishType.setText(mType);
        mPayFinishDanhao.setText(mOrder_id);
        mPayFinishTime.setText(TimeUtils.getDate(TimeUtils.YMDHMS));
        mPayFinishMoney.setText(mMoney);
    }

    @OnClick(R.id.m_actionbar_finish)
    public void onClick() {
        ManagerUtils.getInstance().exit();
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only a back key-down is handled here, and any other key goes to BaseActivity. The back
        // press is always consumed by returning true, so default back handling never runs. It
        // exits and finishes only when more than 2000 ms have passed since exitTime.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ManagerUtils.getInstance().exit();
                finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
