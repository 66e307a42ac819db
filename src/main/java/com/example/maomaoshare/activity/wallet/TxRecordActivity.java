/*
 * Shows the user's withdrawal records as a paged list that grows each time the user pulls up.
 * onCreate sets up the title, the presenter and the load-more listener, and initHttp then posts a
 * request for page P. The presenter answers through the DataView callbacks. getData appends each
 * page to mLogsBeanAllList and stops paging when a page holds fewer than 30 rows. onLoad advances
 * P, and onLoadFailed steps it back, so a failed page is requested again on the next pull-up.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.TxRecordBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：提现记录
 */
@MView(R.layout.activity_tx_record)
public class TxRecordActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener{

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_tx_record_listview)
    MyListView mTxRecordListview;
    @Bind(R.id.m_tx_record_scrollview)
    LoadMoreScrollView mTxRecordScrollview;
    @Bind(R.id.m_tx_record_linearlayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Holds only the most recent parsed response; the rows themselves are kept in the two lists
     * below.
     */
    private TxRecordBean mTxRecordBean = null;
    private CommonAdapter<TxRecordBean.LogsBean> mCommonAdapter = null;
    /**
     * Rows of the latest page only; each response replaces this list rather than adding to it.
     */
    private List<TxRecordBean.LogsBean> mLogsBeanList = new ArrayList<>();
    /**
     * Every row loaded so far, in page order. The adapter is built over this list, and later pages
     * are appended to it before notifyDataSetChanged.
     */
    private List<TxRecordBean.LogsBean> mLogsBeanAllList = new ArrayList<>();
    /**
     * Page index sent with each request, starting at 0 for the first page.
     */
    private int P = 0;
    @Override
    public View getRootView() {
        return mLinearLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        // initView must run first, because initHttp uses the presenter that initView creates.
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("提现记录");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mTxRecordScrollview.setOnLoadMoreListener(this);
    }

    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The token and the page number P go as text parameters. The result comes back later
        // through getData, fail or error.
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/TakeCashLogtwo/apiindex",
                RequestParams.getTxJl(UserInfo.getMmtoken(mContext), P+""), true);
    }

    @Override
    public void showLoading(String flag) {

    }

    @Override
    public void getData(String data, String flag) {
        try {
            // Load-more is re-armed on every response; a short page switches it off below.
            mTxRecordScrollview.startLoadMore();
            // A parse IOException is routed to onLoadFailed, the same path as a network failure.
            mTxRecordBean = JsonUtil.toObjectByJson(data, TxRecordBean.class);
            mLogsBeanList = mTxRecordBean.getLogs();
            if (P == 0){
                if(mLogsBeanList.size()<1){
                    // An empty first page shows the empty view and switches paging off. The
                    // adapter may not exist yet, hence the null check.
                    showEmptyView();
                    mTxRecordScrollview.endLoadMore();
                    if (mCommonAdapter != null) {
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }else {
                    mLogsBeanAllList.addAll(mLogsBeanList);
                    // For example, 30 rows leave load-more armed for another page, while 12 rows
                    // mark the list as fully loaded and switch paging off.
                    if (mLogsBeanList.size()<30){
                        mProgressBar.setVisibility(View.GONE);
                        mTvMore.setText("数据已全部加载");
                        mTxRecordScrollview.endLoadMore();
                    }
                    // The adapter is created only here, after the first page that has rows.
                    initAdapter();
                }
            }else {
                // Later pages are appended to the accumulated list, and the existing adapter is
                // then told to redraw.
                mLogsBeanAllList.addAll(mLogsBeanList);
                if (mLogsBeanList.size()<30){
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mTxRecordScrollview.endLoadMore();
                }
                mCommonAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
            onLoadFailed("数据解析失败");
        }
    }

    @Override
    public void hideLoading(String flag) {
        // Swaps the loading state for the data view once the presenter finishes.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean netBean, String flag) {
        // Server-reported failures and transport errors both end in onLoadFailed, using the
        // message each one supplies.
        onLoadFailed(netBean.getMsg());
    }

    @Override
    public void error(String msg, String flag) {
        onLoadFailed(msg);
    }

    /**
     * For example, a failure at P=3 sets P to 2 and keeps the rows on screen, and the next pull-up
     * asks for page 3 again.
     */
    private void onLoadFailed(String msg) {
        mProgressBar.setVisibility(View.GONE);
        if (P > 0) {
            // Step back so the next pull-up requests the same page again, and keep loaded rows.
            P--;
            mTvMore.setText("上拉加载");
            mTxRecordScrollview.startLoadMore();
        } else {
            // Nothing has loaded yet, so the error view takes the place of the list.
            showErrorView();
        }
        ToastUtil.toast(mContext, msg);
    }

    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<TxRecordBean.LogsBean>(mContext,mLogsBeanAllList,
                R.layout.item_tx_record) {
            @Override
            public void convert(ViewHolder helper, TxRecordBean.LogsBean item) {
                helper.setText(R.id.m_tx_record_time, TimeUtils.getTimeToDayhmd(item.getW_time()));
                helper.setText(R.id.m_tx_record_tx, item.getNumber());
                helper.setText(R.id.m_tx_record_sxf, item.getPoundage());
                helper.setText(R.id.m_tx_record_dz, item.getMoney());
                helper.setText(R.id.m_tx_record_bz, item.getRemark());
                helper.setText(R.id.m_tx_record_fk, item.getAdmin_desc());
                // Status "0" shows the zhong icon, "1" shows guo, and any other value shows jujue.
                helper.setImageResource(R.id.m_tx_record_zt, item.getStatus()
                        .equals("0") ? R.mipmap.zhong : (item.getStatus()
                        .equals("1") ? R.mipmap.guo: R.mipmap.jujue));
            }
        };
        mTxRecordListview.setAdapter(mCommonAdapter);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoad() {
        // The progress bar is hidden here, but initHttp shows it again straight away and switches
        // the label to the loading text.
        mProgressBar.setVisibility(View.GONE);
        LogUtil.e("上拉加载");
        mTvMore.setText("上拉加载");

        // P is advanced before the request so that initHttp asks for the next page; onLoadFailed
        // undoes this if the request fails.
        P++;
        initHttp();
    }
}
