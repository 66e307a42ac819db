/*
 * Shows a paged feed of posts inside a pull-to-zoom scroll view whose header, zoomable background
 * and content list are inflated in code. onCreate builds the views and presenter, then initHttp
 * requests page P. Each response returns through getData, keyed by the request URL. The feed
 * response appends a page to mDtAllListsBeen, the like response updates one row's like text, and
 * the delete response removes one row. inClick and inDelete carry a row position from its click to
 * that later response, load-more increments P, and an OK result from the publish screen resets P
 * and the list.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.example.bean.DtDzBean;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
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
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_dt)
public class DtActivity extends BaseActivity implements DataView,
        PullToZoomBase.OnPullZoomListener, PullToZoomScrollViewEx.OnLoadMoreListener,PullToZoomScrollViewEx.OnSlideYListener{

    /**
     * Gives the base class the bound pull-to-zoom scroll view as the root view. The field is
     * filled by the generated binder.
     */
    @Override
    public View getRootView() {
        return mFragementFivePulltoScroll;
    }

    private Context mContext = null;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;

    /**
     * Feeds the post list from mDtAllListsBeen, so changes to that list appear after
     * notifyDataSetChanged. It is created only when a non-empty first page arrives, and stays null
     * until then.
     */
    private CommonAdapter<DtBean.ListsBean> mCommonAdapter = null;
    //---------评论适配器
    private CommonAdapter<DtBean.ListsBean.DiscussBean> mPlCommonAdapter = null;
    //--------多张图片适配器
    private CommonAdapter<String> mImgCommonAdapter = null;
    /**
     * Holds only the page from the latest feed response; mDtAllListsBeen collects every page
     * shown.
     */
    private List<DtBean.ListsBean> mDtListsBeen = new ArrayList<>();
    //----------------所有数据
    private List<DtBean.ListsBean> mDtAllListsBeen = new ArrayList<>();
    private DataPresenter mDataPresenter = null;
    private DtBean mDtBean = null;
    /**
     * Zero-based page index sent with every feed request. Zero also marks the first-page path in
     * getData.
     */
    private int P = 0;
    /**
     * Row position of the last like tap, read by getData when the like response arrives; -1 when
     * nothing is pending.
     */
    private int inClick = -1;
    /**
     * Row position confirmed for deletion, removed from mDtAllListsBeen when the delete response
     * arrives.
     */
    private int inDelete = -1;
    private PwComment mPwComment = null;
    //----------提示对话框
    private PwDialog mPwDialog = null;
    /**
     * Set when a row's more layout is opened. The next scroll rebinds all rows, and convert hides
     * every more layout again.
     */
    private boolean isBool = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView must run first: initHttp uses the presenter, progress bar and footer text that
        // it creates.
        initView();
        initHttp();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("朋友圈");

        // The right action-bar button opens the publish screen (see onClick).
        mActionbarRight.setVisibility(View.VISIBLE);

        // The presenter calls back into this activity through the DataView methods getData, fail
        // and error.
        mDataPresenter = new DataPresenterImpl(this);
        mFragementFivePulltoScroll.setOnLoadMoreListener(this);

        mPwComment = new PwComment(this);
        mPwDialog = new PwDialog(this);
        //---------加载View
        loadViewForCode();


        // Header size is full screen width by one third of screen height. For example, a 1080x1920
        // screen gives a 1080x640 header.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenHeight = localDisplayMetrics.heightPixels;
        int mScreenWidth = localDisplayMetrics.widthPixels;
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, mScreenHeight / 3);
        mFragementFivePulltoScroll.setHeaderLayoutParams(localObject);
        //-------------视差特性
        mFragementFivePulltoScroll.setParallax(true);
        mFragementFivePulltoScroll.setOnPullZoomListener(this);

        // Returning false leaves every touch to the scroll view's own handling.
        mFragementFivePulltoScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void initHttp() {
        // Shows the footer spinner while a page loads. The request sends the stored token and P as
        // text, and the URL comes back as the tag that getData switches on.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList", RequestParams.getDt(UserInfo.getMmtoken(mContext), P + ""), true);
    }

    @Bind(R.id.m_fragement_five_pulltoScroll)
    PullToZoomScrollViewEx mFragementFivePulltoScroll;
    /**
     * These views come from the three layouts inflated in loadViewForCode, not from the binder.
     */
    private ImageView mItemDtHeaderImg;

    private TextView mItemDtHeaderName;
    private ImageView mItemDtZoomImg;
    private MyScrollview mItemDtContentScrollview;
    private MyListView mItemDtContentListview;
    private ProgressBar mProgressBar;
    private TextView mTvMore;

    /**
     * 加载View
     */
    private void loadViewForCode() {
        // The three layouts are inflated without a parent and then handed to the scroll view as
        // header, zoom and content views.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_header, null, false);
        View backgroundView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_backrgound, null, false);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_content, null, false);


        // The find calls must come before initHttp, which uses the progress bar and footer text
        // found here.
        findHeade(headView);
        findZoom(backgroundView);
        findContentView(contentView);

        mFragementFivePulltoScroll.setHeaderView(headView);
        mFragementFivePulltoScroll.setZoomView(backgroundView);
        mFragementFivePulltoScroll.setScrollContentView(contentView);

        mFragementFivePulltoScroll.setOnSlideYListener(this);
    }

    private void findHeade(View v) {
        mItemDtHeaderName = (TextView) v.findViewById(R.id.m_item_dt_heder_name);
        mItemDtHeaderImg = (ImageView)v.findViewById(R.id.m_item_dt_heder_img);
        // Shows the signed-in user's stored avatar; tapping it opens MyDtActivity.
        ImageLoad.loadImgDefault(mContext,mItemDtHeaderImg,UserInfo.getHeader(mContext));
        mItemDtHeaderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, MyDtActivity.class);
                startActivity(mIntent);
            }
        });
    }

    private void findZoom(View v) {
        mItemDtZoomImg = (ImageView) v.findViewById(R.id.m_item_dt_background_img);
    }

    private void findContentView(View v) {
        mItemDtContentScrollview = (MyScrollview) v.findViewById(R.id.m_item_dt_content_scrollview);
        mProgressBar = (ProgressBar) v.findViewById(R.id.m_progress_bar);
        mTvMore = (TextView) v.findViewById(R.id.m_tv_more);
        mItemDtContentListview = (MyListView) v.findViewById(R.id.m_item_dt_content_listview);
        mItemDtContentListview.setClickable(false);
        mItemDtContentListview.setPressed(false);
        //设置solit里所有item都失去焦点
        mItemDtContentListview.setEnabled(false);

    }

    private void initAdapter() {
        // convert rebinds every part of a row from item, resetting each visibility before setting
        // it, so no row keeps state from an earlier bind.
        mCommonAdapter = new CommonAdapter<DtBean.ListsBean>(mContext, mDtAllListsBeen, R.layout.item_item_dt_content) {
            @Override
            public void convert(final ViewHolder helper, final DtBean.ListsBean item) {
                //-------------头像
                helper.setImageByUrl(R.id.m_item_dt_content_header, item.getHead_logo(), mContext);
                //--------姓名
                helper.setText(R.id.m_item_dt_content_name, item.getNickname() + "(" + item.getUsername() + ")");
                //--------内容
                helper.setText(R.id.m_item_dt_content_content, item.getContent());
                //-----------发布时间
                helper.setText(R.id.m_item_dt_content_time, TimeUtils.getTimeToDayhmd(item.getW_time()));

                //--------删除
                final TextView mDeleteText = (TextView) helper.getView(R.id.m_item_dt_content_delete);
                // Delete is offered only when the signed-in username equals the post's username.
                mDeleteText.setVisibility(View.GONE);
                if (UserInfo.getUsername(mContext).equals(item.getUsername())) {
                    mDeleteText.setVisibility(View.VISIBLE);
                    mDeleteText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPwDialog.mShowQuit("确定删除这条动态?", "取消", "确定");
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    // The position is read when the user confirms, and getData
                                    // uses it to drop the row after the server replies.
                                    inDelete = helper.getPosition();
                                    LogUtil.e("inDelete=" + inDelete);
                                    mDataPresenter.loadDataPost(DtActivity.this, "https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apidelcircle", RequestParams.deleteDt(UserInfo.getMmtoken(mContext), item.getId()), true);
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }
                    });

                }


                //----------动态图片
                ImageView imageView = (ImageView) helper.getView(R.id.m_item_dt_content_imageview);

                // Tapping the single image previews just that image, opened at index 0, with
                // deletion disabled.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> photoPaths = new ArrayList<>();
                        photoPaths.add(mDtBean.getImgpath() + item.getImg_arr().get(0));
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(DtActivity.this);
                        intent.setCurrentItem(0);
                        intent.setPhotoPaths(photoPaths);
                        intent.setDelete(false);
                        startActivity(intent);
                    }
                });

                MyGridView myGridView = (MyGridView) helper.getView(R.id.m_item_dt_content_gridview);
                // Exactly one image uses the plain ImageView. Any other count, zero included, uses
                // the grid with its own adapter.
                if (item.getImg_arr().size() == 1) {
                    imageView.setVisibility(View.VISIBLE);
                    myGridView.setVisibility(View.GONE);
                    helper.setImageByUrl(R.id.m_item_dt_content_imageview, mDtBean.getImgpath() + item.getImg_arr().get(0), mContext);
                } else {
                    myGridView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    initImgAdapter(myGridView, item.getImg_arr());
                }
                //-----更多布局
                final AutoLinearLayout moreLayout = (AutoLinearLayout) helper.getView(R.id.m_item_dt_content_more_layout);
                // Every bind closes the more layout; it opens only through the more button below.
                moreLayout.setVisibility(View.GONE);

                final AutoLinearLayout textLayout = (AutoLinearLayout) helper.getView(R.id.m_item_dt_content_textlayout);
                final AutoLinearLayout zanLayout = (AutoLinearLayout) helper.getView(R.id.m_item_dt_content_zan_layout);
                textLayout.setVisibility(View.GONE);
                zanLayout.setVisibility(View.GONE);
                // The bounds check keeps the lookup inside mDtAllListsBeen. An empty like string
                // keeps the like row hidden; any other value shows it as text.
                if (helper.getPosition() <= mDtAllListsBeen.size() - 1) {
                    if (!"".equals(mDtAllListsBeen.get(helper.getPosition()).getFabulous())) {
                        textLayout.setVisibility(View.VISIBLE);
                        zanLayout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.m_item_dt_content_zan_text, mDtAllListsBeen.get(helper.getPosition()).getFabulous());
                    }
                }

                //--------------评论列表
                AutoLinearLayout linearLayout = (AutoLinearLayout) helper.getView(R.id.m_item_dt_content_pl_list_layout);
                MyListView myListView = (MyListView) helper.getView(R.id.m_item_dt_content_pl_list);
                linearLayout.setVisibility(View.GONE);
                myListView.setVisibility(View.GONE);
                // Comments also reveal textLayout, the box shared by the like row and the comment
                // list.
                if (item.getDiscuss().size() > 0) {
                    textLayout.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myListView.setVisibility(View.VISIBLE);
                    initPlCommonAdapter(myListView, item.getDiscuss());
                }

                helper.getView(R.id.m_item_dt_content_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isBool lets the next scroll rebind rows, which closes this layout again.
                        isBool = true;
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                });
                helper.getView(R.id.m_item_dt_content_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the like request for this post and records the row so getData can
                        // update that row's like text.
                        mDataPresenter.loadDataPost(DtActivity.this, "https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apifabulous", RequestParams.setDtDz(UserInfo.getMmtoken(mContext), item.getId()), true);
                        moreLayout.setVisibility(View.GONE);
                        inClick = helper.getPosition();
                    }
                });
                helper.getView(R.id.m_item_dt_content_pl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The comment button only shows a hint dialog, and confirming it closes
                        // the more layout.
                        mPwDialog.mHint("正在努力开发中,敬请期待...");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {
                                moreLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });

                    }
                });


            }
        };
        mItemDtContentListview.setAdapter(mCommonAdapter);
    }

    /**
     * 延迟切换软键盘的显示状态
     */
    private void popupInputMethodWindow() {
        // A Handler made here posts to this thread's looper. The zero-delay post runs the toggle
        // after the current message finishes, not inline.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    /**
     * 多张图片的图片
     */
    private void initImgAdapter(MyGridView myGridView, final List<String> list) {
        // Each grid cell shows the image path from the latest feed response followed by the file
        // name from the list.
        mImgCommonAdapter = new CommonAdapter<String>(mContext, list, R.layout.item_dt_img) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setImageByUrl(R.id.m_dt_img, mDtBean.getImgpath() + item, mContext);
            }
        };
        myGridView.setAdapter(mImgCommonAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview gets every image of the post and opens at the tapped one. For
                // example, tapping the third of four images opens index 2.
                ArrayList<String> photoPaths = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    photoPaths.add(mDtBean.getImgpath() + list.get(i));
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(DtActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(photoPaths);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }

    /**
     * 评论列表
     */
    private void initPlCommonAdapter(MyListView myListView, List<DtBean.ListsBean.DiscussBean> mPlListsBean) {
        // Each comment row shows the commenter's nickname, then ": " and the comment text.
        mPlCommonAdapter = new CommonAdapter<DtBean.ListsBean.DiscussBean>(mContext, mPlListsBean, R.layout.item_item_dt_content_pl) {
            @Override
            public void convert(ViewHolder helper, DtBean.ListsBean.DiscussBean item) {
                helper.setText(R.id.m_item_content_pl_name, item.getNickname());
                helper.setText(R.id.m_item_content_pl_content, ": " + item.getInfo());
            }
        };
        myListView.setAdapter(mPlCommonAdapter);
    }


    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_right})
    public void onClick(View view) {
        // The back button finishes the activity. The right button opens the publish screen with
        // request code 104, which onActivityResult checks.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_right:
                Intent intent = new Intent(this, PublishDtActivity.class);
                startActivityForResult(intent, 104);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullZooming(int newScrollValue) {
        LogUtil.e("aa:" + newScrollValue);
    }

    @Override
    public void onPullZoomEnd() {
        LogUtil.e("onPullZoomEnd");
    }

    @Override
    public void showLoading(String tag) {

    }

    /**
     * allData is the raw JSON body and tag is the request URL, which picks the branch below.
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                //--------动态列表
                case "https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList":
                    // startLoadMore runs on every feed response; endLoadMore follows only when the
                    // server reports has_more as false.
                    mFragementFivePulltoScroll.startLoadMore();
                    mDtBean = JsonUtil.toObjectByJson(allData, DtBean.class);
                    mDtListsBeen = mDtBean.getLists();
                    // On the first page, an empty result shows the empty view and returns without
                    // building an adapter. A non-empty result is appended and a new adapter is
                    // built over mDtAllListsBeen.
                    if (P == 0) {
                        //-----------没有信息数据
                        if (mDtListsBeen.size() < 1) {
                            showEmptyView();
                            // After a reset from onActivityResult the adapter may still exist over
                            // the now-cleared list, so it is refreshed to drop the old rows.
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        // An earlier empty first page left the empty view in place of the list.
                        showDataView();
                        if (!mDtBean.isHas_more()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        initAdapter();
                    } else {
                        // Later pages are appended to the existing adapter's list and shown by
                        // notifyDataSetChanged.
                        if (!mDtBean.isHas_more()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                //-------点赞
                case "https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apifabulous":
                    DtDzBean dtDzBean = JsonUtil.toObjectByJson(allData, DtDzBean.class);

                    // The server returns the post's new like text, which replaces the stored value
                    // on the row recorded in inClick.
                    mDtAllListsBeen.get(inClick).setFabulous(dtDzBean.getCircle().getFabulous());
                    mCommonAdapter.notifyDataSetChanged();
                    break;

                //----------删除动态成功
                case "https://api.app-server.example/mobile.php?s=/Circlefriendstwo/apidelcircle":
                    ToastUtil.toast(mContext, "删除成功");
                    // remove(int) drops the row by index, so later rows move up by one.
                    mDtAllListsBeen.remove(inDelete);
                    mCommonAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("上拉加载");
            error(e.toString(), tag);
        }

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Clears both pending row positions and shows the server's message.
        inClick = -1;
        inDelete = -1;
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        inClick = -1;
        ToastUtil.toast(mContext, msg);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoad() {
        // Advances to the next page before requesting it. For example, P goes from 0 to 1, and the
        // reply is appended by getData's later-page branch.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        P++;
        initHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful publish, the feed restarts at page 0. The list is cleared and shown
        // empty, and the reload then takes the first-page path, which builds a fresh adapter.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            P = 0;
            mDtAllListsBeen.clear();
            if (mCommonAdapter != null) {
                mCommonAdapter.notifyDataSetChanged();
            }
            initHttp();
        }
    }

    @Override
    public void onScrollY(int y) {
        // Only the first scroll after a more layout opens triggers the rebind; isBool is cleared
        // at once.
        if (isBool) {
            isBool = false;
            mCommonAdapter.notifyDataSetChanged();
        }

    }

}
