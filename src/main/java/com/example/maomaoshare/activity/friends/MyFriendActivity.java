/*
 * Shows two paged friend lists in one list view, lets the user switch between them, search by the
 * text typed into the edit box, and open actions for each row. onCreate wires the views and the
 * presenter, then requests page 0 of the first list; responses come back in getData, keyed by the
 * request address used as the tag. Each list keeps its own page counter, last parsed bean and
 * accumulated rows. mMyBeanAllList holds only the rows of the tab chosen by mBoolean and is what
 * the adapter displays. Reaching the bottom calls onLoad for the next page, and a failure steps
 * the page counter back.
 */
package com.example.maomaoshare.activity.friends;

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
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every id bound below must exist in activity_myfriend, or binding throws.
 */
@MView(R.layout.activity_myfriend)
public class MyFriendActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_friend_all_people)
    TextView mFriendAllPeople;
    @Bind(R.id.m_friend_all_income)
    TextView mFriendAllIncome;
    @Bind(R.id.m_friend_month_income)
    TextView mFriendMonthIncome;
    @Bind(R.id.m_friend_smonth_income)
    TextView mFriendSmonthIncome;
    @Bind(R.id.m_friend_bianma)
    EditText mFriendBianma;
    @Bind(R.id.m_friend_listview)
    MyListView mFriendListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_friend_all_scrollview)
    LoadMoreScrollView mFriendAllScrollview;
    @Bind(R.id.m_friend_linearlayout)
    LinearLayout mFriendLinearLayout;
    @Bind(R.id.m_friend_tjr)
    TextView mFriendTjr;
    @Bind(R.id.m_friend_glr)
    TextView mFriendGlr;

    /**
     * Hands the outer linear layout to BaseActivity through this override.
     */
    @Override
    public View getRootView() {
        return mFriendLinearLayout;
    }

    /**
     * Stays null until the first page-0 response that has rows; initAdapter then builds it.
     */
    private CommonAdapter<MyFriendBean.ListBean> mCommAdapter = null;
    private List<MyFriendBean.ListBean> mMyGlListBeanList = new ArrayList<MyFriendBean.ListBean>();//这次获取的数据
    /**
     * Accumulated rows of the first list across pages. The tab switch uses whether this is empty
     * to choose between a network reload and reusing the cached rows.
     */
    private List<MyFriendBean.ListBean> mMyGlListBeanAllList = new ArrayList<MyFriendBean.ListBean>();
    private List<MyFriendBean.ListBean> mMyTjListBeanList = new ArrayList<MyFriendBean.ListBean>();//这次获取的数据
    private List<MyFriendBean.ListBean> mMyTjListBeanAllList = new ArrayList<MyFriendBean.ListBean>();
    /**
     * The adapter's backing list, so it is cleared and refilled in place rather than replaced.
     */
    private List<MyFriendBean.ListBean> mMyBeanAllList = new ArrayList<MyFriendBean.ListBean>();
    private Context mContext = null;
    /**
     * Last parsed response for each list; its has_more flag decides whether load-more is re-armed
     * when that tab is shown again.
     */
    private MyFriendBean mMyGlFriendBean = null;
    private MyFriendBean mMyTjFriendBean = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Page index sent as a string with each request. onLoad raises it before fetching, and
     * lowerPage lowers it on failure but never below 0; PTJ follows the same rules for the second
     * list.
     */
    private int PGL = 0;//分页
    private int PTJ = 0;//分页
    private PwDialog mPwDialog = null;
    private Intent mIntent = null;
    private boolean mBoolean = true;//true是我关联的朋友，false是我推荐的朋友

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Undone in onDestroy. initView must run before initHttpGl because it creates
        // mDataPresenter, which the request uses.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
        initHttpGl();
    }

    private void initView() {
        mActionbarTitle.setText("我关联的朋友");
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The presenter reports back through this activity's DataView callbacks: getData,
        // hideLoading, fail and error.
        mDataPresenter = new DataPresenterImpl(this);
        // The scroll view calls onLoad when the user reaches the bottom.
        mFriendAllScrollview.setOnLoadMoreListener(this);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
    }


    //初始化网络
    private void initHttpGl() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The address doubles as the tag passed back to getData, fail and error, so the strings
        // compared there must match it exactly. The search box text and the current PGL go into
        // the parameters, so after two loads the request carries page "2".
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Baobiaotwo/apimysonList", RequestParams.getMyFriend(UserInfo
                .getMmtoken(mContext), Util.mGetText(mFriendBianma), "" + PGL), true);
    }

    private void initHttpTj() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Same as initHttpGl but for the second list, using its own counter PTJ; both lists share
        // the search box text.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList", RequestParams.getMyFriend(UserInfo
                .getMmtoken(mContext), Util.mGetText(mFriendBianma), "" + PTJ), true);
    }

    //初始化适配器
    private void initAdapter() {
        /**
         * 全部个人赋值
         */
        mCommAdapter = new CommonAdapter<MyFriendBean.ListBean>(mContext, mMyBeanAllList, R.layout.item_myfriend) {
            // Listeners are set again each time a row is bound, and each one captures that row's
            // item, so the actions use the row's own data.
            @Override
            public void convert(final ViewHolder holder, final MyFriendBean.ListBean item) {

                holder.setImageByUrl(R.id.m_friend_header, item.getHead_logo(), mContext);
                holder.setText(R.id.m_friend_name, item.getNickname());
                holder.setText(R.id.m_friend_time, TimeUtils.getTimeToDayhmd(item.getCreate_time()));
                holder.setText(R.id.m_friend_number, "(编号 : " + item.getUsername() + ")");
                holder.setText(R.id.m_friend_bz, item.getRemarks());

                holder.getView(R.id.m_friend_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chat only shows this hint dialog.
                        mPwDialog.mHint("正在努力开发中,敬请期待...");
                    }
                });
                holder.getView(R.id.m_friend_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkout screen gets the row's username, an empty sk_key and the
                        // fixed least_key value.
                        mIntent = new Intent(mContext, CheckOutActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("sk_key", "");
                        mIntent.putExtra("least_key", "least_onef_value");
                        startActivity(mIntent);
                    }
                });
                holder.getView(R.id.m_friend_ewm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, GetQRCodeActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("nickname", item.getNickname());
                        mIntent.putExtra("img", item.getHead_logo());
                        startActivity(mIntent);
                    }
                });
                holder.getView(R.id.m_friend_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, UserInfoActivity.class);
                        mIntent.putExtra("bean", item);
                        // Request code 103 is the one onActivityResult checks; a RESULT_OK reply
                        // to it reloads the lists.
                        startActivityForResult(mIntent,103);
                    }
                });
                TextView status = holder.getView(R.id.m_friend_huiyaun);
            }
        };
        // Replaces any previous adapter; every page-0 response with rows calls this, so a refresh
        // rebuilds the adapter instead of only notifying it.
        mFriendListview.setAdapter(mCommAdapter);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_friend_xc, R.id.m_friend_pyq, R.id.m_friend_glr, R.id.m_friend_tjr,
            R.id.m_friend_search})
    public void onClick(View view) {
        // All six ids bound in the binder arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_friend_xc:
                mIntent = new Intent(mContext, MyDtActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_friend_pyq:
                mIntent = new Intent(mContext, DtActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_friend_glr:
                // mBoolean must be set before a response arrives, because getData copies rows into
                // the shown list only for the tab it names.
                mBoolean = true;
                // Clearing and notifying first empties the screen; the null check is needed
                // because the adapter does not exist before a first page with rows.
                mMyBeanAllList.clear();
                if (mCommAdapter != null) mCommAdapter.notifyDataSetChanged();
                showDataView();
                mFriendTjr.setBackgroundResource(R.drawable.hui_hui_radius);
                mFriendGlr.setBackgroundResource(R.drawable.hui_kuang_radius);
                // An empty cache means nothing is loaded for this tab, or it was reset, so page 0
                // is fetched. Otherwise the cached rows are shown without a request, and the
                // cached bean's has_more decides whether load-more is re-armed or ended.
                if (mMyGlListBeanAllList.size() < 1) {
                    PGL = 0;
                    initHttpGl();
                } else {
                    if (mMyGlFriendBean.isHas_more()) {
                        mFriendAllScrollview.startLoadMore();
                    } else {
                        stopLoading();
                    }
                    mMyBeanAllList.addAll(mMyGlListBeanAllList);
                    // Relies on the adapter built by an earlier page-0 response.
                    mCommAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.m_friend_tjr:
                // Mirrors the branch above for the second list, with the highlight backgrounds
                // swapped.
                mBoolean = false;
                mMyBeanAllList.clear();
                if (mCommAdapter != null) mCommAdapter.notifyDataSetChanged();
                showDataView();
                mFriendGlr.setBackgroundResource(R.drawable.hui_hui_radius);
                mFriendTjr.setBackgroundResource(R.drawable.hui_kuang_radius);
                if (mMyTjListBeanAllList.size() < 1) {
                    PTJ = 0;
                    initHttpTj();
                } else {
                    if (mMyTjFriendBean.isHas_more()) {
                        mFriendAllScrollview.startLoadMore();
                    } else {
                        stopLoading();
                    }
                    mMyBeanAllList.addAll(mMyTjListBeanAllList);
                    mCommAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.m_friend_search://搜索

                // Only the active tab's cache and counter are reset; the other tab keeps the rows
                // it had before the search.
                mMyBeanAllList.clear();
                if (mCommAdapter != null) mCommAdapter.notifyDataSetChanged();
                if (mBoolean) {
                    PGL = 0;
                    mMyGlListBeanAllList.clear();
                    initHttpGl();
                } else {
                    PTJ = 0;
                    mMyTjListBeanAllList.clear();
                    initHttpTj();
                }
                break;
        }
    }

    @Override
    public void onLoad() {//上拉加载
        // The page index is raised before the request, so a scroll from page 0 asks for page 1. If
        // that request fails, lowerPage returns the index to 0, so the same page is requested
        // again next time.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        if (mBoolean) {
            PGL++;
            initHttpGl();
        } else {
            PTJ++;
            initHttpTj();
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // Dispatches on the tag, which is the request address.
            switch (tag) {
                case "https://app.example/mobile.php?s=/Baobiaotwo/apimysonList":
                    // Load-more is re-armed on every response, and stopLoading ends it again when
                    // has_more is false, so the last page leaves it disabled.
                    mFriendAllScrollview.startLoadMore();
                    mMyGlFriendBean = JsonUtil.toObjectByJson(allData, MyFriendBean.class);
                    mFriendGlr.setText("我关联的人数：" + mMyGlFriendBean.getZongshu());
                    mMyGlListBeanList = mMyGlFriendBean.getList();
                    if (PGL == 0) {//下拉刷新
                        // An empty first page shows the empty view and leaves the cache empty, so
                        // switching back to this tab fetches again.
                        if (mMyGlListBeanList.size() < 1) {
                            showEmptyView();
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The cache becomes the parsed page list object itself, so later pages
                            // are appended to that same list.
                            mMyGlListBeanAllList = mMyGlListBeanList;
                            if (mBoolean) mMyBeanAllList.addAll(mMyGlListBeanAllList);
                            if (!mMyGlFriendBean.isHas_more()) {
                                stopLoading();
                            }
                            initAdapter();
                        }
                    } else {//上拉加载
                        mMyGlListBeanAllList.addAll(mMyGlListBeanList);
                        if (!mMyGlFriendBean.isHas_more()) {
                            stopLoading();
                        }
                        // Appends the new page to the rows already shown, when this tab is shown.
                        if (mBoolean) {
                            mMyBeanAllList.addAll(mMyGlListBeanList);
                            mCommAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList":
                    // Second list: the same steps as above, using PTJ, mMyTjFriendBean and the
                    // inverted mBoolean test.
                    mFriendAllScrollview.startLoadMore();
                    mMyTjFriendBean = JsonUtil.toObjectByJson(allData, MyFriendBean.class);
                    mFriendTjr.setText("我推荐的人数：" + mMyTjFriendBean.getZongshu());
                    mMyTjListBeanList = mMyTjFriendBean.getList();
                    if (PTJ == 0) {//下拉刷新
                        if (mMyTjListBeanList.size() < 1) {
                            showEmptyView();
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mMyTjListBeanAllList = mMyTjListBeanList;
                            if (!mBoolean) mMyBeanAllList.addAll(mMyTjListBeanAllList);
                            if (!mMyTjFriendBean.isHas_more()) {
                                stopLoading();
                            }
                            initAdapter();
                        }
                    } else {//上拉加载
                        mMyTjListBeanAllList.addAll(mMyTjListBeanList);
                        if (!mMyTjFriendBean.isHas_more()) {
                            stopLoading();
                        }
                        if (!mBoolean) {
                            mMyBeanAllList.addAll(mMyTjListBeanList);
                            mCommAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            error(e.toString(), tag);
        }
    }

    @Override
    public void hideLoading(String tag) {
        // Shows the data view for either tag when the presenter reports the request has ended.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
        lowerPage(tag);
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
        lowerPage(tag);
    }

    private void lowerPage(String tag) {
        // Only the list named by the tag is stepped back, and only above 0: with PTJ at 2, a
        // failed second-list load leaves PTJ at 1 and PGL unchanged.
        if ("https://app.example/mobile.php?s=/Baobiaotwo/apimysonList".equals(tag) && PGL > 0) {
            PGL--;
        } else if ("https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList".equals(tag) && PTJ > 0) {
            PTJ--;
        }
    }

    private void setView() {
        // Reads mMyTjFriendBean, so a second-list response must have been parsed first.
        mFriendAllPeople.setText(mMyTjFriendBean.getZongshu());
    }

    /* 停止刷新或加载（数据加载完成时调用）*/
    private void stopLoading() {
        // Along with the final text, endLoadMore stops onLoad calls until startLoadMore runs again
        // in getData or on a tab switch.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("数据已全部加载");
        mFriendAllScrollview.endLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the info screen returns OK, both caches and both counters are dropped, but only
        // the shown tab reloads; the other tab fetches page 0 when the user switches to it,
        // because its cache is now empty.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            mMyBeanAllList.clear();
            mMyGlListBeanAllList.clear();
            mMyTjListBeanAllList.clear();
            PGL = 0;
            PTJ = 0;
            if (mBoolean){
                initHttpGl();
            } else {
                initHttpTj();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate and identifies this activity by its local class name.
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
