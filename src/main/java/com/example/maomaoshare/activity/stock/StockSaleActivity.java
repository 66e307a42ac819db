/*
 * Titles the screen and fills a MyListView with ten empty rows through a CommonAdapter whose
 * convert sets nothing. onCreate runs initView to set the title and then initHttp, which adds the
 * placeholder rows locally and attaches the adapter without making any request. Clicks on the back
 * view finish the activity. The remaining bound fields are neither read nor written in this class.
 */
package com.example.maomaoshare.activity.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_stocksale)
public class StockSaleActivity extends BaseActivity {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_stocksale_listview)
    MyListView mStocksaleListview;
    @Bind(R.id.m_stocksale_text)
    TextView mStocksaleText;
    @Bind(R.id.m_stocksale_salenum)
    EditText mStocksaleSalenum;
    @Bind(R.id.m_stocksale_kysl)
    TextView mStocksaleKysl;
    @Bind(R.id.m_stocksale_zhxj)
    TextView mStocksaleZhxj;
    @Bind(R.id.m_stocksale_hint)
    TextView mStocksaleHint;
    @Bind(R.id.m_stocksale_scrollview)
    MyScrollview mStocksaleScrollview;

    private CommonAdapter<String> mCommonAdapter = null;
    private List<String> mList = new ArrayList<>();
    private Context mContext = null;


    @Override
    public View getRootView() {
        // Returns null rather than a bound view.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        initView();
        initHttp();
    }


    private void initView() {
        mActionbarTitle.setText("股票出售");
    }

    /**
     * Rows are added before setAdapter so the adapter is built with all ten entries.
     */
    private void initHttp() {
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
        setAdapter();
    }

    private void setAdapter() {
        mCommonAdapter = new CommonAdapter<String>(mContext, mList, R.layout.item_stocksale) {
            @Override
            public void convert(ViewHolder helper, String item) {

            }
        };
        mStocksaleListview.setAdapter(mCommonAdapter);
    }


    /**
     * Both the back view and the sale button are routed to this method, and the switch chooses an
     * action by view id.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_stocksale_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;

        }
    }
}
