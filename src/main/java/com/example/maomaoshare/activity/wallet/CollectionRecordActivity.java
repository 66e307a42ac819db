/*
 * Shows paged records fetched from URL_COLLECTION_RECORD, filtered by a keyword and a start and
 * end date, with three totals shown above the list. onCreate sets up the title, the date picker
 * and a DataPresenterImpl, then requests page 0 through initHttp. The presenter answers through
 * the DataView callbacks: getData parses each reply into CollectionBean, refreshes the totals and
 * appends that page's rows to mListBeanAllList, which the adapter displays. Picking a date clears
 * the list and resets mPage without sending a request, search resets and then requests, and onLoad
 * from the scroll view advances mPage and requests the next page.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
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
import com.example.bean.CollectionBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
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

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * Implements DataView to receive the presenter's replies, and OnLoadMoreListener so the scroll
 * view can ask for the next page through onLoad.
 */
@MView(R.layout.activity_collection_record)
public class CollectionRecordActivity extends BaseActivity
        implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    //收款记录接口，同时作为请求的标记
    private static final String URL_COLLECTION_RECORD =
            "https://pay-api.example/index.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apifRecords";

    /**
     * The fields below are set by this class's ViewBinder from these ids. They are null before
     * binding and again after unbind.
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_collection_start_nian_text)
    TextView mCollectionStartNianText;
    @Bind(R.id.m_collection_start_yue_text)
    TextView mCollectionStartYueText;
    @Bind(R.id.m_collection_start_ri_text)
    TextView mCollectionStartRiText;
    @Bind(R.id.m_collection_end_nian_text)
    TextView mCollectionEndNianText;
    @Bind(R.id.m_collection_end_yue_text)
    TextView mCollectionEndYueText;
    @Bind(R.id.m_collection_end_ri_text)
    TextView mCollectionEndRiText;
    /**
     * Its text is read into mUserid only when search is pressed.
     */
    @Bind(R.id.m_collection_bianma)
    EditText mCollectionBianma;
    @Bind(R.id.m_collection_all_income)
    TextView mCollectionAllIncome;
    @Bind(R.id.m_collection_dy_income)
    TextView mCollectionDyIncome;
    @Bind(R.id.m_collection_sy_income)
    TextView mCollectionSyIncome;
    @Bind(R.id.m_collection_listview)
    MyListView mCollectionListview;
    @Bind(R.id.m_collection_all_scrollview)
    LoadMoreScrollView mCollectionAllScrollview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    /**
     * This is the root returned by getRootView.
     */
    @Bind(R.id.m_collection_AllLayout)
    LinearLayout mAllLinearLayout;


    //adpter
    private CommonAdapter<CollectionBean.ListBean> mCommAdapter = null;

    private List<String> mStringList = new ArrayList<>();
    //时间选择器
    private TimeSelector mTimeSelector;
    //数据请求
    private DataPresenter mDataPresenter = null;

    //上下文
    private Context mContext = null;
    //判断是起始时间还是结束时间
    private boolean mIs = true;

    //参数
    private String mUserid = "";          //关键字
    /**
     * The start and end dates stay empty until the picker fills them, and each request sends them
     * in whatever state they are in.
     */
    private String mStartDate = "";//开始时间
    private String mEndDate = "";//结束时间
    /**
     * Sent as a string. It is reset to 0 by a date pick or a search, and only onLoad increments
     * it.
     */
    private int mPage = 0;//当前页数，从0开始

    //获取的数据
    private CollectionBean mCollectionBean = null;

    //收款记录
    private List<CollectionBean.ListBean> mListBeanList = new ArrayList<>();
    /**
     * Collects rows from every page of the current query, while mListBeanList holds only the
     * latest page. It is cleared in place whenever a new query starts.
     */
    private List<CollectionBean.ListBean> mListBeanAllList = new ArrayList<>();

    /**
     * Returns the bound outer layout, which is null until binding has run.
     */
    @Override
    public View getRootView() {
        return mAllLinearLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences bound fields and nothing in this class binds them, so they must
        // already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);

        mContext = this;

        // initView has to run before initHttp because it creates mDataPresenter, which initHttp
        // calls.
        initView();

        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("账户记录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The activity passes itself as the DataView, so every reply comes back to getData, fail
        // or error.
        mDataPresenter = new DataPresenterImpl(this);
        // Registers onLoad as the scroll view's callback for the next page.
        mCollectionAllScrollview.setOnLoadMoreListener(this);

        /*
        * 时间默认选择控件相关
        *
        * */
        mTimeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Any picked date starts a new query: the page resets and the shown rows are
                // cleared, but no request is sent until search is pressed.
                mPage = 0;
                mListBeanAllList.clear();
                if (mCommAdapter != null) {
                    mCommAdapter.notifyDataSetChanged();
                }
                // onClick sets mIs just before showing the picker, which is how one picker serves
                // both ends of the range.
                if (mIs) {
                    // Stores the value returned by getYmd, which is what the next request sends as
                    // the start date.
                    mStartDate = TimeUtils.getYmd(time);
                    LogUtil.e("mStartDate-" + mStartDate);

                    // The picked time is split by getDateList, and its first three elements fill
                    // the three start boxes in order.
                    mCollectionStartNianText.setText(TimeUtils.getDateList(time).get(0));
                    mCollectionStartYueText.setText(TimeUtils.getDateList(time).get(1));
                    mCollectionStartRiText.setText(TimeUtils.getDateList(time).get(2));
                } else {
                    mEndDate = TimeUtils.getYmd(time);

                    mCollectionEndNianText.setText(TimeUtils.getDateList(time).get(0));
                    mCollectionEndYueText.setText(TimeUtils.getDateList(time).get(1));
                    mCollectionEndRiText.setText(TimeUtils.getDateList(time).get(2));
                }
            }
        }, "2016-06-06 00:00", TimeUtils.getDate(TimeUtils.YMDHMS));

        mTimeSelector.setIsLoop(false);
        mTimeSelector.setMode(TimeSelector.MODE.YMD);

    }

    private void initHttp() {
        // The footer spinner is shown before each request. getData hides it only when the server
        // reports no more pages.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The URL is both the endpoint and the tag getData switches on. The parameters are built
        // from the current token, mUserid, the dates and mPage, so callers must set those fields
        // before calling.
        mDataPresenter.loadDataPost(this,
                URL_COLLECTION_RECORD,
                RequestParams.getCollectionRecord(UserInfo.getMmtoken(mContext), mUserid,
                        mStartDate, mEndDate, "" + mPage),
                true);
    }

    /**
     * Called for a non-empty page 0, so each fresh query gets a new adapter, or for a later page
     * when no adapter exists yet. Otherwise later pages only need notifyDataSetChanged.
     */
    private void initAdapter() {
        // The adapter wraps mListBeanAllList. Each row shows nickname with username in brackets,
        // the time formatted by getTimeToDayhmd, and the amount.
        mCommAdapter = new CommonAdapter<CollectionBean.ListBean>(mContext,
                mListBeanAllList, R.layout.item_collection) {
            @Override
            public void convert(ViewHolder holder, CollectionBean.ListBean listBean) {
                holder.setText(R.id.m_item_collection_payer, listBean.getNickname() + "(" + listBean.getUsername() + ")");
                holder.setText(R.id.m_item_collection_time, TimeUtils.getTimeToDayhmd(listBean.getW_time()));
                // The amount from getPt_zhekou is shown with a leading ￥ sign.
                holder.setText(R.id.m_item_collection_money, "￥" + listBean.getPt_zhekou());
            }
        };
        // Setting a new adapter redraws the list from its first row.
        mCollectionListview.setAdapter(mCommAdapter);
    }


    @OnClick({R.id.m_actionbar_back, R.id.m_collection_start_nian_relative, R.id.m_collection_start_yue_relative,
            R.id.m_collection_start_ri_relative, R.id.m_collection_end_nian_relative,
            R.id.m_collection_end_yue_relative, R.id.m_collection_end_ri_relative,
            R.id.m_collection_search
    })
    public void onClick(View view) {
        // Three ids mark the start containers (mIs true) and three mark the end containers (mIs
        // false). All six then open the same picker, whose handler reads mIs.
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回

                finish();
                break;
            //起始时间点击
            case R.id.m_collection_start_nian_relative:
                mIs = true;
                mTimeSelector.show();
                break;
            case R.id.m_collection_start_yue_relative:
                mIs = true;
                mTimeSelector.show();
                break;
            case R.id.m_collection_start_ri_relative:
                mIs = true;
                mTimeSelector.show();
                break;
            //结束时间点击
            case R.id.m_collection_end_nian_relative:
                mIs = false;
                mTimeSelector.show();
                break;
            case R.id.m_collection_end_yue_relative:
                mIs = false;
                mTimeSelector.show();
                break;
            case R.id.m_collection_end_ri_relative:
                mIs = false;
                mTimeSelector.show();
                break;
            case R.id.m_collection_search://搜索

                // The keyword is read only here, so text typed without pressing search has no
                // effect on load-more requests.
                mUserid = Util.mGetText(mCollectionBianma);
                // The reset happens before the date check, so even a rejected range leaves the
                // list emptied.
                mPage = 0;
                mListBeanAllList.clear();
                if (mCommAdapter != null) {
                    mCommAdapter.notifyDataSetChanged();
                }
                // A true result is treated as the start coming after the end, and the search stops
                // without a request.
                if (TimeUtils.getTimeDifference(mStartDate, mEndDate,
                        TimeUtils.YEAR_MONTH_RI)) {
                    ToastUtil.toast(mContext, "起始时间不能晚于结束时间");
                    return;
                }
                initHttp();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void getData(String data, String url) {
        // Only the IOException thrown while parsing is caught. Any other failure in this method
        // propagates.
        try {
            switch (url) {
                //获取收款记录
                case URL_COLLECTION_RECORD:
                    // startLoadMore runs on every reply. endLoadMore below runs only when the
                    // server reports no more pages.
                    mCollectionAllScrollview.startLoadMore();

                    mCollectionBean = JsonUtil.toObjectByJson(data, CollectionBean.class);
                    // mListBeanList is replaced by each reply, and the kept rows live in
                    // mListBeanAllList.
                    mListBeanList = mCollectionBean.getList();
                    // The totals are refreshed from every reply, including an empty page 0.
                    setText();
                    // Example: a search returns 10 rows with has_more true, so the page 0 branch
                    // adds 10 rows and builds a new adapter. Scrolling down then calls onLoad,
                    // mPage becomes 1, and the next reply takes the else branch, appending its
                    // rows and notifying the same adapter.
                    if (mPage == 0) {
                        // An empty first page shows the empty view and notifies any old adapter,
                        // so rows from the previous query, already cleared from the list,
                        // disappear from screen.
                        if (mListBeanList.size() < 1) {
                            showEmptyView();
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mListBeanAllList.addAll(mListBeanList);
                            // has_more false ends paging: the spinner is hidden, the footer text
                            // changes and load-more is turned off.
                            if (mCollectionBean.isHas_more() == false) {
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("数据已全部加载");

                                mCollectionAllScrollview.endLoadMore();
                            }
                            // Each non-empty page 0 gets a fresh adapter over the just-filled
                            // list.
                            initAdapter();
                        }

                    } else {
                        mListBeanAllList.addAll(mListBeanList);
                        if (mCollectionBean.isHas_more() == false) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");

                            mCollectionAllScrollview.endLoadMore();
                        }
                        // Pages above 0 reuse the adapter built for page 0, or build one if none exists.
                        if (mCommAdapter == null) {
                            initAdapter();
                        } else {
                            mCommAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;

            }
        } catch (IOException e) {
            // A parse failure hides the spinner and shows the error view, leaving the rows already
            // shown and mPage as they were.
            e.printStackTrace();
            mProgressBar.setVisibility(View.GONE);
            showErrorView();
        }
    }

    /**
     * The scroll view calls this when the user reaches the bottom. mPage is advanced before the
     * request, so initHttp asks for the next page.
     */
    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        mPage++;
        initHttp();
    }

    @Override
    public void hideLoading(String url) {
        // Whenever the presenter reports that loading has finished, the data view is shown again.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean data, String url) {
        // A server-reported failure only shows its message; the list, mPage and the spinner are
        // left unchanged.
        ToastUtil.toast(mContext, data.getMsg());
    }

    @Override
    public void error(String data, String url) {
        // The message string is shown exactly as received.
        ToastUtil.toast(mContext, data);
    }

    /**
     * getTotal is shown as it is, while getDangyue and getShangyue get the 元 suffix.
     */
    private void setText() {
        mCollectionAllIncome.setText(mCollectionBean.getTotal());
        mCollectionDyIncome.setText(mCollectionBean.getDangyue() + "元");
        mCollectionSyIncome.setText(mCollectionBean.getShangyue() + "元");
    }
}
