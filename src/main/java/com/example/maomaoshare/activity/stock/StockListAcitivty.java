/*
 * Shows a titled list screen with a black status bar and ten empty rows, supplied by a
 * CommonAdapter that fills nothing in each row. Tapping any row starts StockInfoActivity with a
 * bare intent. The back button finishes this screen.
 */
package com.example.maomaoshare.activity.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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

@MView(R.layout.activity_stocklist)
public class StockListAcitivty extends BaseActivity {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_stock_list_list)
    ListView mStockListList;
    @Bind(R.id.m_stock_list_linearlayout)
    LinearLayout mStockListLiearLayout;

    private List<String> mStrings = new ArrayList<>();
    private CommonAdapter<String> mCommonAdapter = null;
    private Context mContext = null;


    /**
     * Returns the bound outer layout as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mStockListLiearLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        initView();

    }

    private void initView() {
        mActionbarTitle.setText("懋懋股票");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Ten empty placeholders give the list ten rows before the adapter is built.
        for (int i = 0; i < 10; i++) {
            mStrings.add("");
        }
        initAdapter();
    }

    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<String>(mContext, mStrings, R.layout.item_stock) {
            @Override
            public void convert(ViewHolder helper, String item) {

            }
        };
        mStockListList.setAdapter(mCommonAdapter);
        // Every row acts the same way: position and id are ignored and the intent carries no
        // extras, so StockInfoActivity cannot tell which row was tapped.
        mStockListList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StockInfoActivity.class);
                startActivity(intent);
            }
        });
    }




    @OnClick(R.id.m_actionbar_back)
    public void onClick(View view) {
        // The switch has a single case because only the back view is routed to this method.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }
}
