/*
 * Shows a paged list of share account records under three tabs for income, spending and totals.
 * initView sets up the tabs and the scroll view's load-more callback. Each tab click or load-more
 * call goes through initHttp, which posts the page number P and the type TYPE to the presenter.
 * The presenter answers through getData, fail or error. getData parses the reply, fills the
 * summary prices from the first page, appends each page to mDetailBeanAllList, and builds or
 * refreshes the adapter. A tab change must reset P and the list before its new request goes out.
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
import com.example.bean.AccountDetailBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.SegmentViewThree;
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

@MView(R.layout.activity_share_detail)
public class ShareDetailActivity extends BaseActivity implements DataView,LoadMoreScrollView.OnLoadMoreListener{

    /**
     * The layout's outer LinearLayout is handed back as the activity's root view.
     */
    @Override
    public View getRootView() {
        return mShareDetailLinearlayout;
    }
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_share_detail_segmentview)
    SegmentViewThree mFrecordSegmentview;
    @Bind(R.id.m_share_detail_all_scrollview)
    LoadMoreScrollView mFrecordAllScrollview;
    @Bind(R.id.m_share_detail_listview)
    MyListView mShareDetailListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_share_detail_linearlayout)
    LinearLayout mShareDetailLinearlayout;
    @Bind(R.id.m_share_detail_bt1)
    TextView mShareDetailBt1;
    @Bind(R.id.m_share_detail_price1)
    TextView mShareDetailPrice1;
    @Bind(R.id.m_share_detail_bt2)
    TextView mShareDetailBt2;
    @Bind(R.id.m_share_detail_price2)
    TextView mShareDetailPrice2;

    /**
     * Built by initAdapter on a non-empty first page over mDetailBeanAllList, so later pages only
     * need notifyDataSetChanged.
     */
    private CommonAdapter<AccountDetailBean.DataBean> mRecyclerCommAdapter = null;
    private AccountDetailBean mAccountDetailBean = null;
    /**
     * Holds only the most recent page's records and is replaced on every handled reply.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanList = new ArrayList<>();
    /**
     * All records received for the current tab, in page order. The adapter reads straight from
     * this list, so clearing it and notifying the adapter empties the shown rows.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanAllList = new ArrayList<>();

    private Context mContext = null;
    /**
     * Zero-based page index sent with each request. 0 marks a tab's first page, which is when the
     * summary prices are filled and the adapter is rebuilt.
     */
    private int P = 0;
    /**
     * Record type sent to the server and used to pick the summary prices. It holds "in", "out" or
     * "bt", one for each tab.
     */
    private String TYPE = "in";
    private DataPresenter mDataPresenter = null;
    /**
     * Requests sent and not yet answered. A reply that comes while a later request is still out
     * belongs to a tab left since, and is dropped.
     */
    private int mPending = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must come first because it creates mDataPresenter, which initHttp uses. The
        // first request loads page 0 of the "in" records.
        initView();
        initHttp();
    }

    private void initView(){
        mActionbarTitle.setText("财务记录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mFrecordAllScrollview.setOnLoadMoreListener(this);
        mFrecordSegmentview.setSegmentText("分享收入",0);
        mFrecordSegmentview.setSegmentText("分享支出",1);
        mFrecordSegmentview.setSegmentText("分享金额",2);
        mFrecordSegmentview.setOnSegmentViewClickListener(new SegmentViewThree.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Each case swaps the summary label, shows the second price row only for the
                // totals tab, and sets TYPE. It then resets P to 0 and clears the accumulated
                // list, notifying the adapter so the old tab's rows vanish before the new first
                // page is requested.
                switch (position){
                    case 0:
                        mShareDetailBt1.setText("总收入");
                        mShareDetailBt2.setVisibility(View.GONE);
                        mShareDetailPrice2.setVisibility(View.GONE);
                        TYPE = "in";
                        P = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                        initHttp();
                        break;
                    case 1:
                        mShareDetailBt1.setText("总支出");
                        mShareDetailBt2.setVisibility(View.GONE);
                        mShareDetailPrice2.setVisibility(View.GONE);
                        TYPE = "out";
                        P = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                        initHttp();
                        break;
                    case 2:
                        mShareDetailBt1.setText("累积分享");
                        mShareDetailBt2.setVisibility(View.VISIBLE);
                        mShareDetailPrice2.setVisibility(View.VISIBLE);
                        TYPE = "bt";
                        P = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                        initHttp();
                        break;
                }
            }
        });
    }


    private void initHttp(){
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Counted before the request goes out. Example: onCreate raises it to 1 and a tap on the
        // spending tab raises it to 2. The first reply to arrive lowers it to 1 and returns; the
        // second lowers it to 0 and is shown.
        mPending++;
        mDataPresenter.loadDataPost(this, "https://shop-api.example/mobile.php?s=/MoneyLogtwo/apiindex",
                RequestParams.getShareDetail(UserInfo.getMmtoken(mContext),TYPE,""+P),true);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // Uses the same countdown as fail and error, so any kind of reply uses up one pending
        // request.
        if (--mPending > 0) {
            return;
        }
        try {
            switch (tag){
                // Only replies tagged with the request address are handled. Any other tag falls
                // through and changes nothing.
                case "https://shop-api.example/mobile.php?s=/MoneyLogtwo/apiindex":
                    mFrecordAllScrollview.startLoadMore();
                    mAccountDetailBean = JsonUtil.toObjectByJson(allData,AccountDetailBean.class);
                    mDetailBeanList = mAccountDetailBean.getData();
                    // On the first page the summary price depends on TYPE. For "bt", both the
                    // total in and the second total are shown.
                    if (P == 0){
                        LogUtil.e("aaaa-"+mAccountDetailBean.getZongfx());
                        if (TYPE.equals("in")){
                            mShareDetailPrice1.setText(mAccountDetailBean.getTotal_in());
                        }else if (TYPE.equals("out")){
                            mShareDetailPrice1.setText(mAccountDetailBean.getTotal_out());
                        }else {
                            mShareDetailPrice1.setText(mAccountDetailBean.getTotal_in());
                            mShareDetailPrice2.setText(mAccountDetailBean.getZongfx());
                        }
                        // An empty first page shows the empty view and refreshes the existing
                        // adapter, which still points at the cleared list. No new adapter is
                        // built.
                        if (mDetailBeanList.size() < 1){//数据为空
                            showEmptyView();
                            if (mRecyclerCommAdapter != null) {
                                mRecyclerCommAdapter.notifyDataSetChanged();
                            }
                            mFrecordAllScrollview.endLoadMore();
                            break;
                        }
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        // Pages are taken to hold 30 records, and a shorter page means there is
                        // nothing more to fetch. Example: a page of 30 keeps loading open, while a
                        // page of 12 sets the footer to the finished text and calls endLoadMore.
                        if (mDetailBeanList.size() < 30){
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();

                        }
                        // Rebuilt on every non-empty first page, even when an adapter remains from
                        // an earlier tab, and attached to the list view.
                        initAdapter();
                    } else {
                        // Later pages append to the same list and rely on the adapter that the
                        // first page built.
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        if (mDetailBeanList.size() < 30){
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();

                        }
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            mProgressBar.setVisibility(View.GONE);
            showErrorView();
        }
    }

    @Override
    public void hideLoading(String tag) {
        // Shows the data view whenever the presenter signals that loading has ended, without
        // checking mPending.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        if (--mPending > 0) {
            return;
        }
        // A failed reply shows the error view only once it is the last one pending.
        showErrorView();
    }

    @Override
    public void error(String msg, String tag) {
        if (--mPending > 0) {
            return;
        }
        // Shows the message as a toast and leaves the list unchanged.
        ToastUtil.toast(mContext,msg);
    }



    private void initAdapter(){
        // Each row shows the record's remark, its amount, its time formatted by TimeUtils and its
        // other remark.
        mRecyclerCommAdapter = new CommonAdapter<AccountDetailBean.DataBean>(mContext, mDetailBeanAllList, R.layout.item_frecord) {
            @Override
            public void convert(ViewHolder holder, AccountDetailBean.DataBean item) {
                holder.setText(R.id.m_frecord_number,item.getRemark());
                holder.setText(R.id.m_frecord_money,item.getNumber());
                holder.setText(R.id.m_frecord_time, TimeUtils.getTimeToDayhmd(item.getW_time()));
                holder.setText(R.id.m_frecord_people,item.getOthe_remark());
            }
        };
        mShareDetailListview.setAdapter(mRecyclerCommAdapter);
    }

    /**
     * Called by the scroll view when more records are wanted. It moves to the next page and
     * requests it with the current TYPE.
     */
    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        LogUtil.e("上拉加载");
        mTvMore.setText("上拉加载");
        P++;
        initHttp();
    }

    /**
     * Bound by the binder to the back button, and closes the activity.
     */
    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }
}
