/*
 * Shows the posts returned for the stored user token as a paged list inside a pull-to-zoom scroll
 * view whose header holds the avatar. onCreate builds the header, zoom and content parts, then
 * requests page P. getData parses each reply, appends its entries to mDtAllListsBeen, and either
 * creates the row adapter on page 0 or refreshes it on later pages. Pulling up for more increments
 * P and requests again. A confirmed delete posts the entry id and removes the remembered row once
 * the reply arrives. A successful return from the publish screen resets paging and reloads from
 * page 0.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.DtBean;
import com.example.bean.MyDtBean;
import com.example.maomaoshare.R;
import com.example.utils.MyGridView;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pulltoview.PullToZoomBase;
import com.example.utils.pulltoview.PullToZoomScrollViewEx;
import com.example.utils.pw.PwComment;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataView to receive request replies, and the pull-to-zoom listener interfaces for
 * zoom, load-more and vertical-scroll callbacks from the scroll container.
 */
@MView(R.layout.activity_mydt)
public class MyDtActivity extends BaseActivity implements DataView, PullToZoomBase.OnPullZoomListener, PullToZoomScrollViewEx.OnLoadMoreListener, PullToZoomScrollViewEx.OnSlideYListener{
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_fragement_five_pulltoScroll)
    PullToZoomScrollViewEx mFragementFivePulltoScroll;
    private ImageView mItemDtHeaderImg, mItemDtZoomImg;
    private MyScrollview mItemDtContentScrollview;
    private MyListView mItemDtContentListview;
    private TextView mItemDtHeaderName;
    private CommonAdapter<MyDtBean.ListsBean> mCommonAdapter = null;
    private CommonAdapter<DtBean.ListsBean.DiscussBean> mPlCommonAdapter = null;
    private CommonAdapter<String> mImgCommonAdapter = null;
    /**
     * mDtListsBeen holds only the latest parsed page. mDtAllListsBeen accumulates every page and
     * is the list the row adapter renders, so rows change through it.
     */
    private List<MyDtBean.ListsBean> mDtListsBeen = new ArrayList<>(), mDtAllListsBeen = new ArrayList<>();
    private DataPresenter mDataPresenter = null;
    private TextView mTvMore;
    private MyDtBean mDtBean = null;
    /**
     * Zero-based page index sent with each list request; page 0 decides whether the row adapter is
     * created, and later pages append.
     */
    private int P = 0;
    private ProgressBar mProgressBar;
    private int inClick = -1;
    /**
     * Row position captured when a delete is confirmed; the delete reply removes that index, and
     * fail resets it to -1.
     */
    private int inDelete = -1;
    private PwComment mPwComment = null;
    private PwDialog mPwDialog=null;

    @Override
    public View getRootView() {
        return mFragementFivePulltoScroll;
    }

    private Context mContext=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // initView must run before initHttp: initHttp touches mProgressBar and mTvMore, which are
        // only found when loadViewForCode inflates the content part.
        initView();
        initHttp();
    }



    private void initView() {
        mActionbarTitle.setText("我的相册");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarRight.setVisibility(View.VISIBLE);
        mDataPresenter = new DataPresenterImpl(this);
        // Registers this activity so onLoad is called when the container asks for the next page.
        mFragementFivePulltoScroll.setOnLoadMoreListener(this);
        mPwComment = new PwComment(this);
        mPwDialog=new PwDialog(this);
        // The three parts are inflated and attached before the header size and the zoom and slide
        // listeners below are applied to the same container.
        loadViewForCode();
//		页面距具体参数
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenHeight = localDisplayMetrics.heightPixels;
        int mScreenWidth = localDisplayMetrics.widthPixels;
        // The header spans the full screen width and one third of the height. On a 1080x1920
        // display that is 1080x640 pixels, and the int cast drops any fraction.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenHeight / 3));
        mFragementFivePulltoScroll.setHeaderLayoutParams(localObject);
        mFragementFivePulltoScroll.setParallax(true);
        mFragementFivePulltoScroll.setOnPullZoomListener(this);
        mFragementFivePulltoScroll.setOnSlideYListener(this);
    }

    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Posts the token and the current page number. The same address string comes back as the
        // tag that getData switches on to recognise this reply.
        mDataPresenter.loadDataPost(this, "https://app-host.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList", RequestParams.getDt(UserInfo.getMmtoken(mContext), "" + P), true);
    }


    private void loadViewForCode() {
        View Header_View = LayoutInflater.from(mContext).inflate(R.layout.item_dt_header, null, false);
        View Zoom_View = LayoutInflater.from(mContext).inflate(R.layout.item_dt_backrgound, null, false);
        View ContentView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_content, null, false);
        findHeade(Header_View);
        findZoom(Zoom_View);
        findContentView(ContentView);
        mFragementFivePulltoScroll.setHeaderView(Header_View);
        mFragementFivePulltoScroll.setZoomView(Zoom_View);
        mFragementFivePulltoScroll.setScrollContentView(ContentView);
    }

    private void findHeade(View v) {
        mItemDtHeaderName = (TextView) v.findViewById(R.id.m_item_dt_heder_name);
        mItemDtHeaderImg = (ImageView) v.findViewById(R.id.m_item_dt_heder_img);
//		加载用户头像
        ImageLoad.loadImgDefault(mContext,mItemDtHeaderImg,UserInfo.getHeader(mContext));
    }

    private void findZoom(View v) {
        mItemDtZoomImg = (ImageView) v.findViewById(R.id.m_item_dt_background_img);
    }

    private void findContentView(View v) {
        mItemDtContentScrollview = (MyScrollview) v.findViewById(R.id.m_item_dt_content_scrollview);
        mProgressBar = (ProgressBar) v.findViewById(R.id.m_progress_bar);
        mTvMore = (TextView) v.findViewById(R.id.m_tv_more);
        mItemDtContentListview = (MyListView) v.findViewById(R.id.m_item_dt_content_listview);
//		禁止listview点击事件拦截scrollview
        mItemDtContentListview.setClickable(false);
        mItemDtContentListview.setPressed(false);
        mItemDtContentListview.setEnabled(false);
    }

    private void initAdapter() {
        // The adapter wraps mDtAllListsBeen itself, so later appends and removals on that list
        // appear after notifyDataSetChanged without a new adapter.
        mCommonAdapter = new CommonAdapter<MyDtBean.ListsBean>(mContext, mDtAllListsBeen, R.layout.item_item_mydt_content) {

            @Override
            public void convert(final ViewHolder helper, final MyDtBean.ListsBean item) {
                helper.setText(R.id.m_item_mydt_content_content, item.getContent());
                String time = TimeUtils.getTimeToDayhmd(item.getW_time());
                // "MM-dd HH:mm": for "03-15 10:20" the ri (day) view gets "15" and the yue (month)
                // view gets "03".
                helper.setText(R.id.m_item_mydt_content_ri, time.substring(time.indexOf("-")+1, time.indexOf(" ")));
                helper.setText(R.id.m_item_mydt_content_yue, time.substring(0, time.indexOf("-")));
                TextView m_item_mydt_content_delete= (TextView) helper.getView(R.id.m_item_mydt_content_delete);
                m_item_mydt_content_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's sure listener is replaced on every delete tap, so a confirm
                        // acts on the row whose delete button was tapped most recently.
                        mPwDialog.mShowQuit("确定删除这条动态?","取消","确定");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {
                                // The position is read at confirm time and kept until getData
                                // removes that row when the delete reply arrives.
                                inDelete=helper.getPosition();
                                mDataPresenter.loadDataPost(MyDtActivity.this, "https://app-host.example/mobile.php?s=/Circlefriendstwo/apidelcircle",
                                        RequestParams.deleteDt(UserInfo.getMmtoken(mContext),item.getId()),true);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });
                final ImageView imageView = (ImageView) helper.getView(R.id.m_item_mydt_content_imageview);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> arrayList = new ArrayList<String>();
                        // A single-image post previews just its first image at index 0. Every path
                        // is the reply's image base path followed by the file name.
                        arrayList.add(mDtBean.getImgpath() + item.getImg_arr().get(0));
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(MyDtActivity.this);
                        intent.setCurrentItem(0);
                        intent.setPhotoPaths(arrayList);
                        intent.setDelete(false);
                        startActivity(intent);
                    }
                });

//			gridview
                MyGridView myGridView = (MyGridView) helper.getView(R.id.m_item_mydt_content_gridview);
                // Exactly one image uses the large single view. Any other count, zero included,
                // hides it and shows the grid instead.
                if (item.getImg_arr().size() == 1) {
                    imageView.setVisibility(View.VISIBLE);
                    myGridView.setVisibility(View.GONE);
                    helper.setImageByUrl(R.id.m_item_mydt_content_imageview, mDtBean.getImgpath() + item.getImg_arr().get(0), mContext);
                } else {
                    myGridView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    // A fresh grid adapter is built on every bind of a row, so mImgCommonAdapter
                    // ends up holding the one for the row drawn last.
                    initImgAdapter(myGridView, item.getImg_arr());
                }

            }
        };
        mItemDtContentListview.setAdapter(mCommonAdapter);
    }

    private void initImgAdapter(MyGridView myGridView, final List<String> list) {
        mImgCommonAdapter = new CommonAdapter<String>(mContext, list, R.layout.item_dt_img) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setImageByUrl(R.id.m_dt_img, mDtBean.getImgpath() + item, mContext);
            }
        };
        myGridView.setAdapter(mImgCommonAdapter);
//		gridview点击事件
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> arrayList = new ArrayList<String>();
                // The preview receives every image of the post and opens at the tapped cell.
                // Tapping the third of four images opens index 2 of four paths.
                for (int i = 0; i < list.size(); i++) {
                    arrayList.add(mDtBean.getImgpath() + list.get(i));
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(MyDtActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(arrayList);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }

    //	评论adapter
    private void initPlCommonAdapter(MyListView myListView, final List<DtBean.ListsBean.DiscussBean> mPlListsBean) {
        mPlCommonAdapter = new CommonAdapter<DtBean.ListsBean.DiscussBean>(mContext, mPlListsBean, R.layout.item_item_dt_content_pl) {
            @Override
            public void convert(ViewHolder helper, DtBean.ListsBean.DiscussBean item) {
                helper.setText(R.id.m_item_content_pl_name, item.getNickname());
                helper.setText(R.id.m_item_content_pl_content, ": " + item.getInfo());
            }
        };
        myListView.setAdapter(mPlCommonAdapter);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // The tag is compared with the same address strings used for the list and delete
            // requests; any other tag falls through and is ignored.
            switch (tag) {
                case "https://app-host.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList":
                    // startLoadMore runs on every list reply. endLoadMore below runs only when the
                    // first page is empty or has_more is false.
                    mFragementFivePulltoScroll.startLoadMore();
                    mDtBean = JsonUtil.toObjectByJson(allData, MyDtBean.class);
                    mDtListsBeen = mDtBean.getLists();
                    // On page 0 an empty reply shows the no-posts text and leaves the adapter
                    // unbuilt. Otherwise the entries are appended and a new adapter is created.
                    if (P == 0) {
                        if (mDtListsBeen.size() < 1) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("您暂时还未发布任何动态");
                            mFragementFivePulltoScroll.endLoadMore();
                        } else {
                            mDtAllListsBeen.addAll(mDtListsBeen);
                            if (mDtBean.isHas_more() ==false) {
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mFragementFivePulltoScroll.endLoadMore();
                            }
                            // The adapter is built after the append, so it starts with page 0's
                            // entries already in the shared list.
                            initAdapter();
                        }
                    } else {
                        if (mDtBean.isHas_more() ==false) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        // Later pages append to the shared list and refresh the adapter created
                        // when page 0 arrived.
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://app-host.example/mobile.php?s=/Circlefriendstwo/apidelcircle":
                    ToastUtil.toast(mContext,"删除成功");
                    // mDtAllListsBeen holds beans, so remove(int) takes the position overload.
                    // With three rows and inDelete 1, the middle row goes and two remain.
                    mDtAllListsBeen.remove(inDelete);
                    mCommonAdapter.notifyDataSetChanged();
                    // Removing the last remaining row brings back the no-posts text in the footer.
                    if(mDtAllListsBeen.size()<1){
                        mTvMore.setText("您暂时还未发布任何动态");
                    }
                    break;
            }
        } catch (IOException e) {
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("加载失败");
            ToastUtil.toast(mContext, "加载失败");
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Any refused request, whatever its tag, clears the remembered delete position before the
        // server message is shown.
        inDelete=-1;
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void onPullZooming(int newScrollValue) {

    }

    @Override
    public void onPullZoomEnd() {

    }

    @Override
    public void onLoad() {
        // The pull-up hint is set first, then P advances by one. initHttp at once shows the
        // spinner and the loading text again for the new page.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        P++;
        initHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the request code used in onClick when opening PublishDtActivity; only a
        // successful return triggers the reload.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            P=0;
            mDtAllListsBeen.clear();
            // The adapter is still null if no non-empty first page has arrived yet. Otherwise the
            // cleared list is redrawn empty until page 0 returns and a new adapter is built.
            if (mCommonAdapter != null) {
                mCommonAdapter.notifyDataSetChanged();
            }
            initHttp();
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_right})
    public void onClick(View view) {
        // Both bound buttons arrive here and are told apart by id. Back closes the screen, and the
        // right button opens the publish screen and waits for its result.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_right:
                Intent intent=new Intent(this,PublishDtActivity.class);
                startActivityForResult(intent,104);
                break;

        }
    }

    private boolean isBool=false;

    @Override
    public void onScrollY(int y) {
        if(isBool){
            mCommonAdapter.notifyDataSetChanged();
        }
    }
}
