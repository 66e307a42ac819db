/*
 * Shows a titled screen with a black status bar and a list of ten empty string rows. The rows come
 * from a CommonAdapter whose convert fills nothing, so each row appears exactly as item_stockinfo
 * lays it out. The back button only finishes the activity.
 */
package com.example.maomaoshare.activity.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_stockinfo)
public class StockInfoActivity extends BaseActivity {

    @Bind(R.id.m_stockinfo_listview)
    ListView mStockinfoListview;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    private List<String> mStrings = new ArrayList<>();
    private CommonAdapter<String> mCommonAdapter = null;
    private Context mContext = null;

    /**
     * Returns the bound list view as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mStockinfoListview;
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        initView();
    }

    private void initView() {
        mActionbarTitle.setText("股票详情");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Ten empty placeholders give the list ten rows. They are added before initAdapter, so the
        // adapter starts with all ten.
        for (int i = 0; i < 10; i++) {
            mStrings.add("");
        }
        initAdapter();
    }

    private void initAdapter() {
        // convert receives each row's holder and string but leaves the inflated row unchanged.
        mCommonAdapter = new CommonAdapter<String>(mContext, mStrings, R.layout.item_stockinfo) {
            @Override
            public void convert(ViewHolder helper, String item) {

            }
        };
        mStockinfoListview.setAdapter(mCommonAdapter);
    }



    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }
}
