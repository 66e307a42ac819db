/*
 * Shows a list of recommended users inside a load-more scroll view. onCreate styles the title bar
 * and status bar and registers this activity as the scroll view's load-more listener. It then
 * fills mStringList with ten empty rows and hands that list to a RecyclerCommAdapter on the
 * recycler view. Each onLoad callback appends ten more entries to that same list after a delay and
 * refreshes the adapter. The back button finishes the activity.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.adapter.recyclerviewadapter.RecyclerCommAdapter;
import com.example.utils.adapter.recyclerviewadapter.RecyclerHolder;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_myuser)
public class MyUserActivity extends BaseActivity implements LoadMoreScrollView.OnLoadMoreListener {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_user_all_people)
    TextView mUserAllPeople;
    @Bind(R.id.m_user_ready_money)
    TextView mUserReadyMoney;
    @Bind(R.id.m_user_share_money)
    TextView mUserShareMoney;
    @Bind(R.id.m_user_bianma)
    EditText mUserBianma;
    @Bind(R.id.m_user_recyclerview)
    FamiliarRecyclerView mUserRecyclerview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_user_all_scrollview)
    LoadMoreScrollView mUserAllScrollview;
    private RecyclerCommAdapter<String> mRecyclerCommAdapter = null;
    private List<String> mStringList = new ArrayList<>();
    private Context mContext = null;

    @Override
    public View getRootView() {
        // Hands BaseActivity the outer scroll view as this screen's root view.
        return mUserAllScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initHttp dereference bound view fields, so the views must be bound before
        // these two calls.
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();

    }

    private void initView() {
        mActionbarTitle.setText("我推荐的VIP用户");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // From here on the scroll view may call onLoad; mRecyclerCommAdapter is only created later
        // in initHttp, but onLoad reads it only inside a two-second delayed task.
        mUserAllScrollview.setOnLoadMoreListener(this);
    }

    private void initHttp() {
        for (int i = 0; i < 10; i++) {
            mStringList.add("");
        }
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is built over mStringList itself, which is the list onLoad appends to before
        // calling notifyDataSetChanged.
        mRecyclerCommAdapter = new RecyclerCommAdapter<String>(mContext, mStringList,
                R.layout.item_myfriend) {
            @Override
            public void convert(RecyclerHolder holder, String item) {

            }
        };
        mUserRecyclerview.setAdapter(mRecyclerCommAdapter);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_user_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_user_search:

                break;
        }
    }

    /**
     * Called by LoadMoreScrollView. Each call appends ten more rows two seconds later, so the count
     * goes 10, 20, 30 and so on. The wait is posted, so the main thread is not held.
     */
    @Override
    public void onLoad() {
        mUserAllScrollview.startLoadMore();
        mUserAllScrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 10; i++) {
                    mStringList.add("");
                }
                mRecyclerCommAdapter.notifyDataSetChanged();
            }
        }, 2000);
    }
}
