/*
 * Lists the friends the user has scanned with, page by page, optionally filtered by the text in
 * the number field. Each request posts the user's token, the search text and the page counter P.
 * getData appends the returned rows to one accumulated list that the adapter shows, and on page 0
 * it also shows the total count. Scrolling to the bottom raises P and asks for the next page, the
 * search button clears the list and starts again from page 0, and a failed page rolls P back so
 * the same page is asked for next time.
 */
package com.example.maomaoshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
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

@MView(R.layout.activity_ta_pay)
public class TAPayActivity extends BaseActivity implements LoadMoreScrollView.OnLoadMoreListener, DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_ta_pay_all_people)
    TextView mTaPayAllPeople;
    @Bind(R.id.m_ta_pay_bianma)
    EditText mTaPayBianma;
    @Bind(R.id.m_ta_pay_listview)
    MyListView mTaPayListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_ta_pay_all_scrollview)
    LoadMoreScrollView mTaPayAllScrollview;
    @Bind(R.id.m_collection_AllLayout)
    LinearLayout mCollectionAlllayout;

    /**
     * Built by initAdapter on mMyListBeanAllList, the only list passed to it.
     */
    private CommonAdapter<MyFriendBean.ListBean> mRecyclerCommAdapter = null;

    /**
     * Holds only the rows of the latest reply; mMyListBeanAllList keeps every loaded row and is
     * the list that is shown.
     */
    private List<MyFriendBean.ListBean> mMyListBeanList = new ArrayList<>();
    private List<MyFriendBean.ListBean> mMyListBeanAllList = new ArrayList<>();

    private Context mContext = null;

    private MyFriendBean mMyFriendBean = null;

    private DataPresenter mDataPresenter;

    /**
     * Zero-based page index sent with each request; 0 also tells getData to show the total and
     * rebuild the adapter.
     */
    private int P = 0;
    @Override
    public View getRootView() {
        return mCollectionAlllayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        initView();
        // The first request goes out with P at 0 and whatever the search field holds at start.
        initHttp();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mActionbarTitle.setText("我互扫过的朋友");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mTaPayAllScrollview.setOnLoadMoreListener(this);

    }

    /**
     * Sends the search text and the current P. The search button first goes back to page 0.
     */
    private void initHttp(){
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://shop-host.example/mobile.php?s=/Baobiaotwo/apimysonList",
                RequestParams.getMyFriend(UserInfo.getMmtoken(mContext),Util.mGetText(mTaPayBianma),P+""),
                true);
    }

    private void initAdapter() {
        // The adapter is built on mMyListBeanAllList itself, so appending to that list and calling
        // notifyDataSetChanged shows new rows without a new adapter.
        mRecyclerCommAdapter = new CommonAdapter<MyFriendBean.ListBean>(mContext, mMyListBeanAllList, R.layout.item_myfriend) {
            @Override
            public void convert(ViewHolder holder, final MyFriendBean.ListBean item) {
                holder.setImageByUrl(R.id.m_friend_header, item.getHead_logo(), mContext);
                holder.setText(R.id.m_friend_name, item.getNickname());
                holder.setText(R.id.m_friend_time, TimeUtils.getTimeToDayhmd(item.getCreate_time()));
                // Every row's QR button opens GetQRCodeActivity with no extras, whichever friend
                // the row shows.
                holder.getView(R.id.m_friend_ewm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GetQRCodeActivity.class);
                        startActivity(intent);
                    }
                });
                TextView ta = (TextView)holder.getView(R.id.m_friend_huiyaun);
                holder.setText(R.id.m_friend_number, "编号 : " + item.getUsername());
                // The member badge is shown whenever the friend has a non-null rank and hidden
                // otherwise.
                if(item.getRank()!=null){
                ta.setVisibility(View.VISIBLE);
                } else {
                ta.setVisibility(View.GONE);
                }
            }
        };
        mTaPayListview.setAdapter(mRecyclerCommAdapter);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_friend_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_friend_search:
                // A search shows only its matches, from the first page.
                mMyListBeanAllList.clear();
                if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                P = 0;
                initHttp();
                break;
        }
    }

    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        P++;
        initHttp();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            mTaPayAllScrollview.startLoadMore();
            mMyFriendBean = JsonUtil.toObjectByJson(allData,MyFriendBean.class);
            mMyListBeanList = mMyFriendBean.getList();
            // On the first page, the total is shown. The list is filled and the adapter created
            // when the page has rows. Otherwise the empty view is shown.
            if (P == 0) {
                setView();
                // has_more false marks the end of the list; the footer then reads as fully loaded.
                if (!mMyFriendBean.isHas_more()) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mTaPayAllScrollview.endLoadMore();
                }
                // An empty first page shows the empty view and refreshes any old adapter, which
                // after a search holds the cleared list.
                if (mMyListBeanList.size() < 1) {
                    showEmptyView();
                    if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                } else {
                    // A new adapter is built for each non-empty first page; the list is empty
                    // beforehand, either cleared by the search button or not yet filled after
                    // onCreate.
                    mMyListBeanAllList.addAll(mMyListBeanList);
                    initAdapter();
                }
            } else {
                mMyListBeanAllList.addAll(mMyListBeanList);
                if (!mMyFriendBean.isHas_more()) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mTaPayAllScrollview.endLoadMore();
                }
                // The adapter is still null here when page 0 had no rows, so one is made on the
                // first later page.
                if (mRecyclerCommAdapter == null) {
                    initAdapter();
                } else {
                    mRecyclerCommAdapter.notifyDataSetChanged();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Stepping P back keeps the next onLoad on the page that failed; page 0 is never taken
            // below zero.
            if (P > 0) P--;
            ToastUtil.toast(mContext, "数据解析失败");
        }

    }

    @Override
    public void hideLoading(String tag) {
        // Each finished request switches the screen back to the data view, undoing an empty view
        // from an earlier page 0.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Same rollback as a parse failure; the rows already loaded are left as they were.
        if (P > 0) P--;
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String tag) {
        if (P > 0) P--;
        ToastUtil.toast(mContext, error);
    }

    private void setView() {
        // The total comes from zongshu in a first-page reply and is not refreshed by later pages.
        mTaPayAllPeople.setText(mMyFriendBean.getZongshu());
    }
}
