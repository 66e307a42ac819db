/*
 * Shows a logged-in agent's region, user and earnings totals, plus a paged list of order records.
 * initView reads the AmainBean and password that the login screen put in the Intent, fills the
 * summary fields and the first page of rows, and binds the adapter to mListAllBeen. Scrolling to
 * the end calls onLoad, which advances mPage and repeats the login request. getData appends each
 * returned page to mListAllBeen and refreshes the adapter. A page with fewer than 10 rows ends
 * load-more.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AmainBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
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

@MView(R.layout.activity_agent_main)
public class AgentMainActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    @Bind(R.id.m_actionbar_title)           TextView             mActionbarTitle;

    @Bind(R.id.m_amain_address)             TextView             mAmainAddress;
    @Bind(R.id.m_amain_yhzs)                TextView             mAmainYhzs;
    @Bind(R.id.m_amain_ljsy)                TextView             mAmainLjsy;
    @Bind(R.id.m_amain_sysy)                TextView             mAmainSysy;
    @Bind(R.id.m_amain_dysy)                TextView             mAmainDysy;

    @Bind(R.id.m_amain_listview)             MyListView           mAmainListview;
    @Bind(R.id.m_progress_bar)              ProgressBar         mProgressBar;
    @Bind(R.id.m_tv_more)                   TextView            mTvMore;
    @Bind(R.id.m_amain_listview_layout)     LinearLayout        mAmainListviewLayout;
    @Bind(R.id.m_amain_listview_loadmore)   LoadMoreScrollView  mLoadMoreScrollView;
    @Bind(R.id.m_amain_scroll)              ScrollView          mAmainScroll;



    private Context             mContext        = null;
    private DataPresenter mDataPresenter        = null;
    /**
     * Replaced by each parsed response, so the address and id used by initHttp and the settings
     * click come from the latest response.
     */
    private AmainBean              mAmainBean      = null;
    /**
     * Holds the rows of the most recent response only.
     */
    private List<AmainBean.ListBean>  mListBeen       = new ArrayList<>();
    /**
     * Holds all rows shown so far; the adapter holds this list, so new pages appear by appending
     * to it and calling notifyDataSetChanged.
     */
    private List<AmainBean.ListBean>  mListAllBeen    = new ArrayList<>();
    private CommonAdapter<AmainBean.ListBean> mCommonAdapter = null;

    /**
     * Starts at 0 and is raised by onLoad before each request.
     */
    private int mPage = 0;//分页用到的
    private String      mPwd        = "";


    @Override
    public View getRootView() {
        // The scroll view is the root view handed to BaseActivity.
        return mAmainScroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("区域代理信息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        // Both extras come from AgentLoginActivity; without "bean", the getAddress call below
        // throws a NullPointerException.
        mPwd =  getIntent().getStringExtra("pwd");
        mAmainBean = (AmainBean) getIntent().getSerializableExtra("bean");
        mAmainAddress.setText("代理地区："+mAmainBean.getAddress());
        mAmainYhzs.setText(mAmainBean.getCouuser());
        mAmainLjsy.setText(mAmainBean.getZongsy());
        mAmainSysy.setText(mAmainBean.getShangyue());
        mAmainDysy.setText(mAmainBean.getDangyue());

        mDataPresenter = new DataPresenterImpl(this);

        mLoadMoreScrollView.setOnLoadMoreListener(this);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");

        // getList must return a non-null list, since addAll reads it on the next line.
        mListBeen = mAmainBean.getList();

        mListAllBeen.addAll(mListBeen);
        // A full page is 10 rows, so 1 to 9 rows means nothing more to load. Zero rows show the
        // empty view; 10 or more fall to the last branch, which still builds the adapter and
        // shows the finished text.
        if (mListAllBeen.size() > 0 && mListAllBeen.size() < 10) {
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("数据已全部加载");
            mLoadMoreScrollView.endLoadMore();
            initAdapter();
        } else if(mListAllBeen.size() < 1) {
            mProgressBar.setVisibility(View.GONE);
            mLoadMoreScrollView.endLoadMore();
            showEmptyView();
        }else{
            initAdapter();
            // 数据全部加载完毕
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("数据已全部加载");
            mLoadMoreScrollView.endLoadMore();
        }


    }

    /**
     * 请求网络
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/MoneyLogtwo/apiagent"
                , RequestParams.agentLogin(UserInfo.getMmtoken(mContext),mPwd,mAmainBean.getAddress()), true);
    }

    @Override
    public void showLoading(String mark) {

    }

    @Override
    public void getData(String s, String mark) {
        try {
            // Load-more is switched back on before parsing, so each page starts from an active
            // state; the size checks below end it again when the page is short.
            mLoadMoreScrollView.startLoadMore();
            mAmainBean = JsonUtil.toObjectByJson(s, AmainBean.class);
            mListBeen = mAmainBean.getList();
            // With mPage at 0, an empty result shows the empty view; otherwise the rows are added
            // and a new adapter is built over mListAllBeen.
            if (mPage == 0) {
                if (mListBeen.size() < 1) {
                    showEmptyView();
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    mListAllBeen.addAll(mListBeen);
                    if (mListBeen.size() < 10) {
                        mProgressBar.setVisibility(View.GONE);
                        mTvMore.setText("数据已全部加载");
                        mLoadMoreScrollView.endLoadMore();
                    }
                    initAdapter();
                }
            } else {
                // Later pages append to the shared list and reuse the existing adapter. Example: a
                // page of 10 rows keeps load-more on, while a page of 7 rows hides the progress
                // bar, shows the finished text and ends load-more.
                mListAllBeen.addAll(mListBeen);
                if (mListBeen.size() < 10) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mLoadMoreScrollView.endLoadMore();
                }
                mCommonAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            // On a parse failure no rows change, and a toast reports it.
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    private void initAdapter() {
        // Each call builds a new adapter over the same mListAllBeen list, so rows added before it
        // are kept. convert fills one row with the payer id, order number, total price, w_time
        // formatted by TimeUtils.getTimeToDayhmd, and the payee nickname with its id.
        mCommonAdapter = new CommonAdapter<AmainBean.ListBean>(mContext,mListAllBeen,R.layout.item_amain) {
            @Override
            public void convert(ViewHolder helper, AmainBean.ListBean item) {
                helper.setText(R.id.m_amain_payperson,"付款人：("+item.getUserid()+")");
                helper.setText(R.id.m_amain_orderid,item.getOrder_no());
                helper.setText(R.id.m_amain_price,item.getPrice_total());
                helper.setText(R.id.m_amain_time, TimeUtils.getTimeToDayhmd(item.getW_time()));
                helper.setText(R.id.m_amain_skr,"收款人："+item.getNickname()+"("+item.getS_userid()+")");
            }
        };
        mAmainListview.setAdapter(mCommonAdapter);
    }

    @Override
    public void hideLoading(String mark) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String mark) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String s, String mark) {
        ToastUtil.toast(mContext, s);
    }

    @Override
    public void onLoad() {
        // Hides the spinner and shows the pull-up hint, then counts the page before initHttp, so
        // the response lands in getData's later-page branch.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        mPage++;
        initHttp();
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_amain_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_actionbar_back:       //退出返回回去       返回键
                finish();
                break;
            case R.id.m_amain_setting:
                // Passes the agent address and id from mAmainBean to the password update screen.
                Intent intent = new Intent(this,AgentUpdatePassActivity.class);
                intent.putExtra("address",mAmainBean.getAddress());
                intent.putExtra("id",mAmainBean.getId());
                startActivity(intent);
                break;
        }
    }
}
