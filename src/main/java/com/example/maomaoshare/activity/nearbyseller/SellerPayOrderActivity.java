/*
 * Shows an order detail screen whose views are bound into the annotated fields. onCreate sets the
 * action bar title through initView, and tapping the back button closes the activity.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;

@MView(R.layout.activity_seller_porder)
public class SellerPayOrderActivity extends BaseActivity {

    /**
     * Reports the scroll view holding the order content as the root view.
     */
    @Override
    public View getRootView() {
        return mSporderScroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so that the annotated fields are already set when initView
        // uses them.
        initView();
    }

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_sporder_addimg)
    ImageView mSporderAddimg;
    @Bind(R.id.m_sporder_name)
    TextView mSporderName;
    @Bind(R.id.m_sporder_mobile)
    TextView mSporderMobile;
    @Bind(R.id.m_sporder_dm)
    TextView mSporderDm;
    @Bind(R.id.m_sporder_listview)
    ListView mSporderListview;
    @Bind(R.id.m_sporder_bz)
    TextView mSporderBz;
    @Bind(R.id.m_sporder_scroll)
    ScrollView mSporderScroll;
    @Bind(R.id.m_sporder_price)
    TextView mSporderPrice;

    private void initView() {
        mActionbarTitle.setText("订单详情");
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_sporder_addlayout, R.id.m_sporder_bz, R.id.m_sporder_tjdd})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes this activity and returns to the previous screen.
            case R.id.m_actionbar_back://返回
                finish();
                break;
        }
    }
}
