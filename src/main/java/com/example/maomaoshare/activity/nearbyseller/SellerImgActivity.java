/*
 * Shows a seller's images in two tabbed grids, Hj and Cp, loaded page by page from two server
 * endpoints. onCreate reads the seller id and requests the first Hj page. Tapping a label swaps
 * the visible grid and fetches that tab's first page only if none has arrived yet. Each reply
 * reaches getData, which parses it, appends its items to the tab's running list, and either builds
 * the grid adapter on page 0 or refreshes it afterward. Scrolling to the bottom calls onLoad,
 * which bumps the active tab's page counter and requests the next page.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.SellerCpBean;
import com.example.bean.SellerHjBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyGridView;
import com.example.utils.ToastUtil;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_seller_img)
public class SellerImgActivity extends BaseActivity implements DataView,
        LoadMoreScrollView.OnLoadMoreListener {
    private Context mContext = null;//上下文
    /**
     * Zero-based page index sent with each Hj request. 0 is the first page, and onLoad increments
     * it before asking for the next one.
     */
    private int HJP = 0;//互金分页加载
    /**
     * Same paging index for the Cp endpoint, kept apart so each tab pages on its own.
     */
    private int CPP = 0;//产品分页加载
    /**
     * Sent as the last request parameter for both endpoints. It starts as "true", and getData sets
     * it to "false" when a reply is empty or reports no more items. Nothing in this class sets it
     * back.
     */
    private String bol = "true";//是否有更多

    /**
     * Reports the outer linear layout as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mSellerImgLinearlayout;
    }

    private DataPresenter mDataPresenter = null;
    /**
     * Last parsed Cp reply, null until the first Cp reply arrives. onClick uses that null to
     * decide whether to fetch, and its image path prefix is read whenever a Cp cell is drawn or
     * tapped.
     */
    private SellerCpBean mSellerCpBean = null;//产品返回Bean
    /**
     * Items of the latest Cp page only, replaced on every Cp reply.
     */
    private List<SellerCpBean.ListBean> mSellerCpBeanList = new ArrayList<>();//产品列表
    /**
     * Every Cp item loaded so far, in page order. This list is given to the Cp adapter and feeds
     * the preview.
     */
    private List<SellerCpBean.ListBean> mSellerCpAllBeanList = new ArrayList<>();//产品所有列表
    private CommonAdapter<SellerCpBean.ListBean> mSellerCpCommonAdapter = null;//产品适配器

    /**
     * Last parsed Hj reply. It is null until the first Hj reply, and its image path is read on
     * every Hj cell draw and tap.
     */
    private SellerHjBean mSellerHjBean = null;//互金返回Bean
    /**
     * Items of the latest Hj page only, replaced on every Hj reply.
     */
    private List<SellerHjBean.ListBean> mSellerHjBeanList = new ArrayList<>();//互金列表
    /**
     * Every Hj item loaded so far, in page order. It backs the Hj adapter and the preview.
     */
    private List<SellerHjBean.ListBean> mSellerHjAllBeanList = new ArrayList<>();//互金所有列表
    private CommonAdapter<SellerHjBean.ListBean> mSellerHjCommonAdapter = null;//互金适配器
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_seller_img_hj)
    TextView mSellerImgHj;
    @Bind(R.id.m_seller_img_cp)
    TextView mSellerImgCp;
    @Bind(R.id.m_seller_img_hj_view)
    View mSellerImgHjView;
    @Bind(R.id.m_seller_img_cp_view)
    View mSellerImgCpView;
    @Bind(R.id.m_seller_img_hj_gridview)
    MyGridView mSellerImgHjGridview;
    @Bind(R.id.m_seller_img_cp_gridview)
    MyGridView mSellerImgCpGridview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_seller_img_linearlayout)
    LinearLayout mSellerImgLinearlayout;
    @Bind(R.id.m_seller_img_loadmore)
    LoadMoreScrollView mSellerImgLoadMore;
    private String mId;


    /**
     * True while the Hj tab is active, and onLoad uses it to pick which endpoint to page.
     */
    private boolean mType = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView because the adapters and toasts use it.
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("商家图片");
        mDataPresenter = new DataPresenterImpl(this);
        mSellerImgLoadMore.setOnLoadMoreListener(this);
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mId = getIntent().getStringExtra("id");

        // The Hj label starts highlighted because the Hj tab is the one shown and loaded first.
        mSellerImgHj.setTextColor(Color.rgb(53, 78, 239));
        // Must come last: the request needs the presenter and mId set above.
        initHttpHj();
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_seller_img_hj, R.id.m_seller_img_cp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回
                finish();
                break;
            case R.id.m_seller_img_hj://互金
                // The inactive grid is made GONE so it takes no space, while the inactive
                // indicator is only INVISIBLE so the label row keeps its layout.
                mSellerImgHjGridview.setVisibility(View.VISIBLE);
                mSellerImgCpGridview.setVisibility(View.GONE);
                mSellerImgHj.setTextColor(Color.rgb(53, 78, 239));
                mSellerImgHjView.setVisibility(View.VISIBLE);
                mSellerImgCp.setTextColor(Color.rgb(0, 0, 0));
                mSellerImgCpView.setVisibility(View.INVISIBLE);
                mType = true;
                // A null bean means no Hj reply has been parsed yet. Switching back to an already
                // loaded tab therefore sends no request and keeps its pages.
                if (mSellerHjBean == null) {
                    initHttpHj();
                }
                break;
            case R.id.m_seller_img_cp://产品
                mSellerImgCpGridview.setVisibility(View.VISIBLE);
                mSellerImgHjGridview.setVisibility(View.GONE);
                mSellerImgCp.setTextColor(Color.rgb(53, 78, 239));
                mSellerImgCpView.setVisibility(View.VISIBLE);
                mSellerImgHj.setTextColor(Color.rgb(0, 0, 0));
                mSellerImgHjView.setVisibility(View.INVISIBLE);
                mType = false;
                if (mSellerCpBean == null) {
                    initHttpCp();
                }
                break;
        }
    }

    /**
     * 互金接口
     */
    private void initHttpHj() {
        // Posts the seller id, the current HJP page as a string, and bol. The first call sends
        // page "0", and getData later matches the reply against this same address.
        mDataPresenter.loadDataPost(this, "https://api.shop.example/mobile.php?s=/Baobiaotwo/apishophj", RequestParams.sellerDetail(mId, String.valueOf(HJP),bol), true);
    }

    /**
     * 互金初始化适配器
     */
    private void hjInitCommAdapter() {
        // The adapter is built over the accumulating list, so later pages only need
        // notifyDataSetChanged. A cell's image address is the latest reply's image path followed
        // by the item's image name; for example, path "p/" and name "1.jpg" give "p/1.jpg".
        mSellerHjCommonAdapter = new CommonAdapter<SellerHjBean.ListBean>(mContext, mSellerHjAllBeanList, R.layout.item_hj) {
            @Override
            public void convert(ViewHolder helper, SellerHjBean.ListBean item) {
                helper.setImageByUrl(R.id.m_item_hj_image,
                        mSellerHjBean.getImgpath() + item.getImg_arr(), mContext);
            }
        };
        mSellerImgHjGridview.setAdapter(mSellerHjCommonAdapter);
        mSellerImgHjGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Rebuilds the address list in item order so that the tapped grid position opens
                // the same picture in the preview.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < mSellerHjAllBeanList.size(); i++) {
                    arrayList.add(mSellerHjBean.getImgpath() + mSellerHjAllBeanList.get(i).getImg_arr());
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(SellerImgActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(arrayList);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }


    /**
     * 商家产品接口
     */
    private void initHttpCp() {
        // Same request shape as initHttpHj, but paged by CPP.
        mDataPresenter.loadDataPost(this, "https://api.shop.example/mobile.php?s=/Baobiaotwo/apishopgoods", RequestParams.sellerDetail(mId, String.valueOf(CPP),bol), true);
    }

    /**
     * 产品初始化适配器
     */
    private void cpInitCommAdapter(){
        // Same pattern as the Hj adapter, using each Cp item's goods image field.
        mSellerCpCommonAdapter=new CommonAdapter<SellerCpBean.ListBean>(mContext,mSellerCpAllBeanList,R.layout.item_cp) {
            @Override
            public void convert(ViewHolder helper, SellerCpBean.ListBean item) {
                helper.setImageByUrl(R.id.m_item_cp_image, mSellerCpBean.getImgpath()+item.getGoods_img(),mContext);
            }
        };
        mSellerImgCpGridview.setAdapter(mSellerCpCommonAdapter);
        mSellerImgCpGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < mSellerCpAllBeanList.size(); i++) {
                    arrayList.add(mSellerCpBean.getImgpath()+mSellerCpAllBeanList.get(i).getGoods_img());
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(SellerImgActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(arrayList);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading(String tag) {
    }

    /**
     * Receives successful replies and picks the tab by matching tag against the two request
     * addresses. On page 0 it either shows the empty text or appends the items and creates the
     * adapter. Later pages append and refresh.
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://api.shop.example/mobile.php?s=/Baobiaotwo/apishophj"://互金
                    // Called at the start of every reply for either tab, before parsing.
                    mSellerImgLoadMore.startLoadMore();
                    mSellerHjBean= JsonUtil.toObjectByJson(allData, SellerHjBean.class);
                    mSellerHjBeanList=mSellerHjBean.getList();
                    // Page 0 is the only branch that creates the adapter, and later pages refresh
                    // the existing one.
                    if (HJP == 0) {
                        // An empty first page ends paging: bol turns "false", the spinner hides
                        // and the empty text shows.
                        if (mSellerHjBean.getList().size() < 1) {
                            bol = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有图片");
                            if (mSellerHjCommonAdapter != null) {
                                mSellerHjCommonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Example: a first page of 12 items with has_more false fills the list
                            // with 12, marks the end, then builds the adapter.
                            mSellerHjAllBeanList.addAll(mSellerHjBeanList);
                            if (!mSellerHjBean.isHas_more()) {
                                bol = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mSellerImgLoadMore.endLoadMore();
                            }
                            hjInitCommAdapter();
                        }
                    } else {
                        // Later pages append. For example, 12 loaded items plus a page of 8 give
                        // 20 cells after the refresh.
                        mSellerHjAllBeanList.addAll(mSellerHjBeanList);
                        if (!mSellerHjBean.isHas_more()) {
                            bol = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mSellerImgLoadMore.endLoadMore();
                        }
                        mSellerHjCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://api.shop.example/mobile.php?s=/Baobiaotwo/apishopgoods"://产品
                    mSellerImgLoadMore.startLoadMore();
                    mSellerCpBean= JsonUtil.toObjectByJson(allData, SellerCpBean.class);
                    mSellerCpBeanList=mSellerCpBean.getList();
                    // Mirrors the Hj branch, using CPP and the Cp fields.
                    if (CPP == 0) {
                        if (mSellerCpBean.getList().size() < 1) {
                            bol = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有图片");
                            if (mSellerCpCommonAdapter != null) {
                                mSellerCpCommonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mSellerCpAllBeanList.addAll(mSellerCpBeanList);
                            if (!mSellerCpBean.isHas_more()) {
                                bol = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mSellerImgLoadMore.endLoadMore();
                            }
                            cpInitCommAdapter();
                        }
                    } else {
                        mSellerCpAllBeanList.addAll(mSellerCpBeanList);
                        if (!mSellerCpBean.isHas_more()) {
                            bol = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mSellerImgLoadMore.endLoadMore();
                        }
                        mSellerCpCommonAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (IOException e) {
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void hideLoading(String tag) {
    }

    /**
     * Only shows a toast. The page counters keep any increment that onLoad already made.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

    /**
     * Load-more callback from the scroll view. The active tab's counter is incremented before the
     * request, so the first scroll after page 0 asks for page 1.
     */
    @Override
    public void onLoad() {
        // Hides the spinner and shows the pull-up prompt until the reply arrives.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        if (mType) {
            HJP++;
            initHttpHj();
        } else {
            CPP++;
            initHttpCp();
        }
    }
}
