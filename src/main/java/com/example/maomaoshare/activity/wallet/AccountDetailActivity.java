/*
 * Shows a paged list of money records with three tabs (all, income, outgoing) and fetches the next
 * page when the scroll view asks for more. onCreate labels the tabs from the "type" extra and
 * sends the first request. A tab tap or a load-more sets the filter and page counter, then
 * initHttp posts through the presenter. Replies arrive in getData, fail or error, which share a
 * pending counter so only the latest reply is handled. Each page is appended to the displayed
 * list, and its size decides whether more pages remain.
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

@MView(R.layout.activity_account_detail)
public class AccountDetailActivity extends BaseActivity implements LoadMoreScrollView.OnLoadMoreListener, DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_account_detail_segmentview)
    SegmentViewThree mFrecordSegmentview;
    @Bind(R.id.m_account_detail_all_scrollview)
    LoadMoreScrollView mFrecordAllScrollview;
    @Bind(R.id.m_account_detail_recyclerview)
    MyListView mFamiliarRecyclerView;
    /**
     * Built by initAdapter on each first-page reply and null until the first one arrives, which is
     * why the tab handler and the empty-page branch check for null before notifying.
     */
    private CommonAdapter<AccountDetailBean.DataBean> mRecyclerCommAdapter = null;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_account_detail_all_linear)
    LinearLayout mAccountDetailAllLinear;

    private AccountDetailBean mAccountDetailBean = null;
    /**
     * Holds only the most recent page; mDetailBeanAllList collects every page and is the list the
     * adapter displays.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanList = new ArrayList<>();
    private List<AccountDetailBean.DataBean> mDetailBeanAllList = new ArrayList<>();
    private Context mContext = null;
    /**
     * Page index sent with each request; 0 is the first page, onLoad raises it, and a failed later
     * page lowers it again.
     */
    private int P = 0;
    /**
     * Filter sent to the server: empty for all records, "in" for income, "out" for outgoing.
     */
    private String TYPE = "";

    @Override
    public View getRootView() {
        return mAccountDetailAllLinear;
    }

    private DataPresenter mDataPresenter = null;
    /**
     * Taken from the "type" extra; "all_money" selects the all-funds tab labels and any other
     * value the account labels. The value is also sent with every request.
     */
    private String mDetailType = "";
    /**
     * Requests sent and not yet answered. A reply that comes while a later request is still out
     * belongs to a tab left since, and is dropped.
     */
    private int mPending = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        //加载数据
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("财务记录");
        //初始化修改状态栏颜色方法
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mDetailType = getIntent().getStringExtra("type");
        if (mDetailType.equals("all_money")) {
            mFrecordSegmentview.setSegmentText("所有记录", 0);
            mFrecordSegmentview.setSegmentText("所有收入", 1);
            mFrecordSegmentview.setSegmentText("所有支出", 2);
        } else {
            mFrecordSegmentview.setSegmentText("账户记录", 0);
            mFrecordSegmentview.setSegmentText("账户收入", 1);
            mFrecordSegmentview.setSegmentText("账户支出", 2);
        }
        mFrecordAllScrollview.setOnLoadMoreListener(this);
        mFrecordSegmentview.setOnSegmentViewClickListener(new SegmentViewThree.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Each tab resets to page 0 and clears the shown list before requesting. The
                // adapter is notified at once so the old rows disappear while the new filter
                // loads.
                switch (position) {
                    case 0:
                        TYPE = "";
                        P = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                        initHttp();
                        break;
                    case 1:
                        TYPE = "in";
                        P = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                        initHttp();
                        break;
                    case 2:
                        TYPE = "out";
                        P = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) mRecyclerCommAdapter.notifyDataSetChanged();
                        initHttp();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the loading footer and counts the request as pending before posting it with the token,
     * filter, page and detail type. getData then matches the reply's tag against the same URL.
     */
    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mPending++;
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/MoneyLogtwo/apiindex", RequestParams.getAccountDetail(
                UserInfo.getMmtoken(mContext), TYPE, P + "", mDetailType), true);
    }

    //初始化适配器
    private void initAdapter() {
        // The adapter wraps mDetailBeanAllList itself, so later addAll or clear calls appear after
        // notifyDataSetChanged without creating a new adapter.
        mRecyclerCommAdapter = new CommonAdapter<AccountDetailBean.DataBean>(mContext, mDetailBeanAllList, R.layout.item_frecord) {
            @Override
            public void convert(ViewHolder holder, AccountDetailBean.DataBean item) {
                //数据展示
                holder.setText(R.id.m_frecord_number, item.getRemark());
                holder.setText(R.id.m_frecord_money, item.getNumber());
                holder.setText(R.id.m_frecord_time, TimeUtils.getTimeToDayhmd(item.getW_time()));
                holder.setText(R.id.m_frecord_people, item.getOthe_remark());
            }
        };
        mFamiliarRecyclerView.setAdapter(mRecyclerCommAdapter);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // Example: tab 0 is sent (pending 1), then tab 2 is tapped (pending 2). The first reply
        // drops pending to 1 and is ignored; the second drops it to 0 and is shown.
        if (--mPending > 0) {
            return;
        }
        try {
            switch (tag) {
                case "https://app.example/mobile.php?s=/MoneyLogtwo/apiindex"://返回的数据
                    // Re-enables load-more first; a short page below turns it off again.
                    mFrecordAllScrollview.startLoadMore();
                    mAccountDetailBean = JsonUtil.toObjectByJson(allData, AccountDetailBean.class);
                    mDetailBeanList = mAccountDetailBean.getData();
                    LogUtil.e("数据大小：" + mDetailBeanList.size());
                    // A page-0 reply builds a fresh adapter. Later pages append to the existing
                    // one, which an earlier page-0 reply must have created.
                    if (P == 0) {
                        // An empty first page shows the empty view, stops load-more and refreshes
                        // the already cleared list, skipping the adapter build.
                        if (mDetailBeanList.size() < 1) {
                            showEmptyView();
                            mFrecordAllScrollview.endLoadMore();
                            if (mRecyclerCommAdapter != null) {
                                mRecyclerCommAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        // Fewer than 30 rows means no further page. For example, 12 rows stops
                        // load-more and shows the all-loaded text, while exactly 30 rows leaves
                        // load-more on.
                        if (mDetailBeanList.size() < 30) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        initAdapter();
                    } else {
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        if (mDetailBeanList.size() < 30) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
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
        // Switches back to the data view whenever the presenter reports that loading has ended.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        if (--mPending > 0) {
            return;
        }
        // A failed later page rolls P back and re-enables load-more, so the next pull-up asks for
        // the same page again. For example, if onLoad moved P from 1 to 2, the failure returns it
        // to 1.
        if (P > 0) {
            P--;
            mFrecordAllScrollview.startLoadMore();
        }
        showErrorView();
    }

    @Override
    public void error(String msg, String tag) {
        if (--mPending > 0) {
            return;
        }
        // Same rollback as fail, but the message is shown as a toast instead of the error view.
        if (P > 0) {
            P--;
            mFrecordAllScrollview.startLoadMore();
        }
        ToastUtil.toast(mContext, msg);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoad() {
        // Called by the scroll view when the user reaches the bottom. It swaps the footer text,
        // moves to the next page and requests it with the current filter.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        P++;
        initHttp();
    }

}
