/*
 * Shows one nearby seller's detail screen: a header built from the seller bean passed in the
 * intent, a paged list of that seller's goods, the owner's user profile, and a bottom cart panel
 * backed by a goods database. initView, called from onCreate, reads the "bean" and "img" extras,
 * empties the stored cart, builds the cart adapter and sends two POST requests through
 * DataPresenter. Both replies come back to getData, keyed by the request URL as the tag. Cart
 * state lives in three places that are kept in step: goods_num in mListAllBeen, the rows of
 * mGoodsBeanList, and database rows under SELECTPOSITION, with setAll reading the totals back from
 * the database. The scroll listener fades the title bar in over the first mImageHeight pixels.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
import com.example.bean.SellerCpBean;
import com.example.bean.SellerListBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.friends.UserInfoActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.GoodsAnimUtil;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.datasave.GoodsBean;
import com.example.utils.datasave.GoodsDataBaseInterface;
import com.example.utils.datasave.OperateGoodsDataBase;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_sdetail)
public class SellerDetailActivity extends BaseActivity implements LoadMoreScrollView.OnSlideYListener,LoadMoreScrollView.OnLoadMoreListener,DataView {

    @Bind(R.id.m_sdetail_alllayoutt)
    RelativeLayout mAllRelativeLayout;
    @Bind(R.id.m_sdetail_background)
    ImageView mSdetailBackground;
    @Bind(R.id.m_sdetail_back)
    ImageView mSdetailBack;
    @Bind(R.id.m_sdetail_numphoto)
    TextView mSdetailNumphoto;
    @Bind(R.id.m_sdetail_name)
    TextView mSdetailName;
    @Bind(R.id.m_sdetail_address_text)
    TextView mSdetailAddressText;
    /**
     * Reports its vertical offset to onScrollY and its end-of-content to onLoad.
     */
    @Bind(R.id.m_sdetail_scroll)
    LoadMoreScrollView mLoadMoreScrollView;
    @Bind(R.id.m_sdetail_allphoto)
    ImageView mSdetailAllphoto;
    @Bind(R.id.m_sdetail_address)
    LinearLayout mSdetailAddress;
    @Bind(R.id.m_sdetail_listview)
    MyListView mMyListView;
    @Bind(R.id.m_sdetail_title_layout)
    RelativeLayout mSdetailTitleLayout;
    @Bind(R.id.m_sdetail_title)
    TextView mSdetailTitle;
    @Bind(R.id.m_sdetail_linearlayout)
    LinearLayout mSdetailLinearlayout;
    @Bind(R.id.m_sdetail_car_lay)
    RelativeLayout mCarLay;
    @Bind(R.id.m_sdetail_phone)
    ImageView mSdetailPhone;
    @Bind(R.id.m_sdetail_car)
    ImageView mSdetailCar;
    @Bind(R.id.m_sdetail_num)
    TextView mSdetailNum;
    @Bind(R.id.m_sdetail_allprice)
    TextView mSdetailAllprice;
    @Bind(R.id.m_sdetail_bottom_layout)
    RelativeLayout mSdetailBottomLayout;
    /**
     * Rows of the cart panel, fed by mGoodsBeanCommonAdapter from mGoodsBeanList.
     */
    @Bind(R.id.m_sdetail_car_listview)
    ListView mSdetailCarListview;
    /**
     * Cart panel container, made visible by show and hidden by translateAnimOut.
     */
    @Bind(R.id.m_sdetail_car_layout)
    RelativeLayout mSdetailCarLayout;
    @Bind(R.id.m_sdetail_header)
    ImageView mSdetailHeader;
    @Bind(R.id.m_sdetail_nname)
    TextView mSdetailNname;
    @Bind(R.id.m_sdetail_number)
    TextView mSdetailNumber;
    @Bind(R.id.m_sdetail_time)
    TextView mSdetailTime;
    /**
     * Created only by the first non-empty page-0 goods response, so it stays null until then.
     */
    private CommonAdapter<SellerCpBean.ListBean> mCommonAdapter=null;
    private Context mContext;
    private DataPresenter mDataPresenter = null;
    private UserInfoBean mUserInfoBean = null;
    /**
     * Scroll distance over which the title bar fades from transparent to opaque (353).
     */
    private int mImageHeight = 300 + 53;
    private SellerListBean.ListBean mSellerListListBean=null;
    private SellerCpBean mSellerCpBean=null;
    /**
     * Holds only the most recent page and is replaced on every goods response.
     */
    private List<SellerCpBean.ListBean> mListBeen=new ArrayList<>();
    /**
     * Every page loaded so far; it is the goods adapter's backing list, so it is grown in place
     * with addAll and never reassigned.
     */
    private List<SellerCpBean.ListBean> mListAllBeen=new ArrayList<>();
    /**
     * Zero-based page number, sent as a string with each goods request.
     */
    private int mPage=0;
    /**
     * Sent with each goods request; set to "false" once the server reports no more pages and never
     * set back.
     */
    private String mHasMore="true";
    /**
     * Prefix prepended to the relative image paths of the seller and of each goods item.
     */
    private String mImg;
    private Intent mIntent=null;
    /**
     * A single dialog reused for every prompt; whichever handler ran last owns its sure-listener.
     */
    private PwDialog mPwDialog = null;
    private PwDialog.OnSureClickListener mClearCarListener = null;
    /**
     * Static key passed to every goods-database call, so all instances of this screen share one
     * scope of cart rows.
     */
    public static int SELECTPOSITION = 0;
    private GoodsDataBaseInterface mGoodsDataBaseInterface = null;
    /**
     * Backing list of the cart panel adapter; its rows are edited in place and removed by
     * position.
     */
    private List<GoodsBean> mGoodsBeanList =new ArrayList<>();
    private CommonAdapter<GoodsBean> mGoodsBeanCommonAdapter=null;


    @Override
    public android.view.View getRootView() {
        // Returns a bound view, so it gives a usable value only after binding has run.
        return mSdetailLinearlayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        // initView reads the bound views, so they must already be bound when it runs.
        initView();
    }

    private void initView() {
        mPwDialog = new PwDialog(this);
        // Clearing the cart zeroes goods_num on every loaded item, empties the cart list and its
        // database rows, refreshes both lists, slides the panel out and resets the totals.
        mClearCarListener = new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                for (int i = 0; i < mListAllBeen.size(); i++) {
                    mListAllBeen.get(i).setGoods_num("0");
                }
                mGoodsBeanList.clear();
                mGoodsDataBaseInterface.deleteAll(mContext);
                mCommonAdapter.notifyDataSetChanged();
                mGoodsBeanCommonAdapter.notifyDataSetChanged();
                translateAnimOut();
                setAll();
            }

            @Override
            public void onCancle() {
            }
        };
        mPwDialog.setOnSureListener(mClearCarListener);
        mGoodsDataBaseInterface = OperateGoodsDataBase.getInstance();
        // Wipes the stored cart at startup, so each visit to this screen begins with an empty
        // cart.
        mGoodsDataBaseInterface.deleteAll(mContext);
        // Built before any request is sent so that the cart list has an adapter before any cart
        // click can reach it.
        initCarAdapter();
        //设置标题栏 间距等于头部长度+标题全部高度
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mSdetailTitleLayout.getLayoutParams();
        // Status bar height plus 96; for example, a status height of 24 gives 120.
        int height = Util.getStatusHeight(mContext) + 48 * 2;
        linearParams.height = height;// 控件的高强制设;
        mSdetailTitleLayout.setLayoutParams(linearParams);
        StatusBarUtil.mScreenStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mLoadMoreScrollView.setOnSlideYListener(this);
        mLoadMoreScrollView.setOnLoadMoreListener(this);
        // The "bean" extra must be present: every later use of mSellerListListBean dereferences it
        // without a check.
        mSellerListListBean = (SellerListBean.ListBean) getIntent().getSerializableExtra("bean");
        mImg = getIntent().getStringExtra("img");
        mSdetailAddressText.setText(mSellerListListBean.getLicense_area() + mSellerListListBean.getLicense_address());
        mSdetailName.setText(mSellerListListBean.getCom());
        mSdetailTitle.setText("商家详情");
        // Background URL is the "img" prefix followed by the seller's image path.
        ImageLoad.loadImgDefault(mContext, mSdetailBackground, mImg + mSellerListListBean.getSeller_img());
        initHttp();
    }

    /**
     * HTTP请求
     */
    private void initHttp() {
        // Both requests use their URL as the tag that getData switches on; the goods request
        // carries the current page and mHasMore.
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods", RequestParams.sellerDetail(mSellerListListBean.getId(), String.valueOf(mPage),mHasMore), true);
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getOtherUserInfo(mSellerListListBean.getUsername()), false);
    }

    /**
     * Binds mListAllBeen to the goods rows. Each row shows image, name, description, count and
     * price, and hides the minus button and count while goods_num is "0". The plus and minus
     * buttons here only show a hint and install a no-op listener on the shared dialog, which is
     * why the clear-cart click puts mClearCarListener back.
     */
    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<SellerCpBean.ListBean>(mContext, mListAllBeen, R.layout.item_sdetail_two) {
            @Override
            public void convert(ViewHolder helper, final SellerCpBean.ListBean item) {
                helper.setImageByUrl(R.id.m_item_sdetail_timg, mImg + item.getGoods_img(), mContext);
                helper.setText(R.id.m_item_sdetail_name, item.getGoodsname());
                helper.setText(R.id.m_item_sdetail_ms, item.getGoods_infos());
                helper.setText(R.id.m_item_sdetail_num, item.getGoods_num());
                helper.setText(R.id.m_item_sdetail_zkprice,"￥" + item.getPrice());
                helper.setText(R.id.m_item_sdetail_msprice, "门市价：￥" + item.getPrice());
                ImageView mImgJia = helper.getView(R.id.m_item_sdetail_jia);
                ImageView mImgJian = helper.getView(R.id.m_item_sdetail_jian);
                TextView mTextNum = helper.getView(R.id.m_item_sdetail_num);
                // goods_num must be non-null; it is compared as the string "0", not as a number.
                if (item.getGoods_num().equals("0")) {
                    mImgJian.setVisibility(View.GONE);
                    mTextNum.setVisibility(View.GONE);
                } else {
                    mImgJian.setVisibility(View.VISIBLE);
                    mTextNum.setVisibility(View.VISIBLE);
                }
                mImgJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPwDialog.mHint("正在努力开发中,敬请期待...");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {

                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });

                mImgJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPwDialog.mHint("正在努力开发中,敬请期待...");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {

                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });
            }
        };
        mMyListView.setAdapter(mCommonAdapter);
    }


    /**
     * One handler for all 11 bound click ids, dispatching on the view id.
     */
    @OnClick({R.id.m_sdetail_background, R.id.m_sdetail_phone, R.id.m_sdetail_jiesuan, R.id.m_sdetail_address,
            R.id.m_sdetail_back, R.id.m_sdetail_info, R.id.m_sdetail_chat, R.id.m_sdetail_car_kong, R.id.m_sdetail_car_delete,R.id.m_sdetail_car_lay
    ,R.id.m_sdetail_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_sdetail_background:
                mIntent = new Intent(this, SellerImgActivity.class);
                mIntent.putExtra("id", mSellerListListBean.getId());
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_address:
                mIntent = new Intent(mContext, MapActivity.class);
                mIntent.putExtra("title", mSellerListListBean.getCom());
                mIntent.putExtra("address",mSellerListListBean.getLicense_address());
                mIntent.putExtra("lat", mSellerListListBean.getLat());
                mIntent.putExtra("lng", mSellerListListBean.getLng());
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_phone:
                Util.callPhone(this, mSellerListListBean.getMobile());
                break;
            case R.id.m_sdetail_info:
                // The profile, chat and pay actions do nothing until the user-info reply has set
                // mUserInfoBean.
                if (mUserInfoBean == null) {
                    break;
                }
                // Copies the owner's profile fields into a friend-list bean so UserInfoActivity
                // can show them.
                MyFriendBean.ListBean listBean = new MyFriendBean.ListBean();
                listBean.setMobile(mUserInfoBean.getData().getMobile());
                listBean.setUsername(mUserInfoBean.getData().getUsername());
                listBean.setCreate_time(mUserInfoBean.getData().getCreate_time());
                listBean.setHead_logo(mUserInfoBean.getData().getHead_logo());
                listBean.setRank(mUserInfoBean.getData().getRank());
                listBean.setUid("");
                listBean.setNickname(mUserInfoBean.getData().getNickname());
                listBean.setIs_mobile_hidden(mUserInfoBean.getData().getIs_mobile_hidden());
                mIntent = new Intent(mContext, UserInfoActivity.class);
                mIntent.putExtra("bean", listBean);
                startActivityForResult(mIntent, 103);
                break;
            case R.id.m_sdetail_chat:
                if (mUserInfoBean == null) {
                    break;
                }
                // Chat and pay both open CheckOutActivity for the same username and differ only in
                // the "sk_key" extra ("fx" versus empty).
                mIntent = new Intent(mContext, CheckOutActivity.class);
                mIntent.putExtra("username", mUserInfoBean.getData().getUsername());
                mIntent.putExtra("sk_key", "fx");
                mIntent.putExtra("least_key", "least_twoy_value");
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_pay:
                if (mUserInfoBean == null) {
                    break;
                }
                mIntent = new Intent(mContext, CheckOutActivity.class);
                mIntent.putExtra("username", mUserInfoBean.getData().getUsername());
                mIntent.putExtra("sk_key", "");
                mIntent.putExtra("least_key", "least_twoy_value");
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_car_kong:
                translateAnimOut();
                break;
            case R.id.m_sdetail_car_delete:
                // Reinstalled before showing, because the hint dialogs elsewhere replace the
                // dialog's sure-listener.
                mPwDialog.setOnSureListener(mClearCarListener);
                mPwDialog.mShowQuit("确定清空购物车?","取消","确定");
                break;
            case R.id.m_sdetail_back:
                finish();
                break;
            case R.id.m_sdetail_jiesuan:
                mPwDialog.mHint("正在努力开发中,敬请期待...");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_sdetail_car_lay:
                mPwDialog.mHint("正在努力开发中,敬请期待...");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }
    private void show() {
        // Made visible before the slide-in starts so that the animation has something to draw.
        mSdetailCarLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim_in);
        mSdetailCarLayout.startAnimation(animation);
    }

    /**
     * 底部出去
     */
    private void translateAnimOut() {
        // The panel is set to GONE only when the slide-out ends, so it stays visible while it
        // moves.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim_out);
        mSdetailCarLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSdetailCarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fired by the scroll view at its end: asks for the seller's next page of goods.
     */
    @Override
    public void onLoad() {
        // The page is advanced before the request, so a failed request is not retried for the same
        // page.
        mPage++;
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods", RequestParams.sellerDetail(mSellerListListBean.getId(), String.valueOf(mPage),mHasMore), true);
    }

    @Override
    public void onScrollY(int y) {
        // Alpha grows linearly with y: y ≤ 0 gives a transparent bar, y = 176 gives 255 × 176 /
        // 353 ≈ 127, and y > 353 gives a fully opaque black bar with white text.
        if (y <= 0) {
            // "透明";
            mSdetailTitleLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
            mSdetailTitle.setTextColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= mImageHeight) {
            // The float division keeps the fraction; the int cast below truncates the alpha, so
            // 127.1 becomes 127.
            float scale = (float) y / mImageHeight;
            float alpha = (255 * scale);
            // 只是layout背景透明,黑色
            mSdetailTitleLayout.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
            mSdetailTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));

        } else {
            mSdetailTitleLayout.setBackgroundColor(Color.argb(255, 0, 0, 0));
            mSdetailTitle.setTextColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 从服务器拿取数据
     *
     * @param allData
     * @param tag
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods":
                    // Runs before parsing on every goods reply; endLoadMore below is reached only
                    // when there are no further pages.
                    mLoadMoreScrollView.startLoadMore();
                    mSellerCpBean = JsonUtil.toObjectByJson(allData, SellerCpBean.class);
                    mListBeen = mSellerCpBean.getList();
                    // Page 0 either marks an empty shop (no adapter is created) or appends the
                    // items and creates the adapter. Later pages append to the same list and
                    // refresh the adapter that page 0 created.
                    if (mPage == 0) {
                        if (mListBeen.size() < 1) {
                            mHasMore = "false";
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            mLoadMoreScrollView.endLoadMore();
                        } else {
                            mListAllBeen.addAll(mListBeen);
                            if (!mSellerCpBean.isHas_more()) {
                                mHasMore = "false";
                                mLoadMoreScrollView.endLoadMore();
                            }
                            initAdapter();
                        }
                    } else {
                        mListAllBeen.addAll(mListBeen);
                        if (!mSellerCpBean.isHas_more()) {
                            mHasMore = "false";
                            mLoadMoreScrollView.endLoadMore();
                        }
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://api.example/mobile.php?s=/Indextwo/apiuserinfo":
                    // The profile reply fills the owner header (avatar, nickname, number label,
                    // join date) and enables the profile, chat and pay actions.
                    mUserInfoBean = JsonUtil.toObjectByJson(allData, UserInfoBean.class);
                    LogUtil.e("aa-"+mImg+mUserInfoBean.getData().getHead_logo());
                    ImageLoad.loadImgDefault(this, mSdetailHeader, mUserInfoBean.getData().getHead_logo());
                    mSdetailNname.setText(mUserInfoBean.getData().getNickname());
                    mSdetailNumber.setText("(编号:" + mUserInfoBean.getData().getUsername() + ")");
                    mSdetailTime.setText(TimeUtils.getTimeToDayhmd(mUserInfoBean.getData().getCreate_time()));
                    break;
            }
        } catch (IOException e) {
            // A parse failure is passed to error, which shows it as a toast.
            error(e.toString(), tag);
        }
    }

    @Override
    public void showLoading(String var) {

    }
    @Override
    public void hideLoading(String var) {

    }
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }
    @Override
    public void error(String error, String tag) {
        ToastUtil.toast(mContext,error);
    }



    /**
     * Recomputes the cart totals when a GoodsAnimUtil animation reports that it has finished.
     */
    class onEndAnim implements GoodsAnimUtil.OnEndAnimListener {
        @Override
        public void onEndAnim() {
            setAll();
        }
    }

    /**
     * Each cart row shows name, count and a line price of unit price × count; for example, 2.5 × 3
     * shows "￥7.5". Plus and minus read the current count from the row's text, store the new count
     * in the database, and copy the count the database returns into the matching loaded item and
     * the cart row.
     */
    private void initCarAdapter() {
        mGoodsBeanCommonAdapter = new CommonAdapter<GoodsBean>(this, mGoodsBeanList, R.layout.item_pw_sc) {
            @Override
            public void convert(final ViewHolder helper, final GoodsBean item) {
                helper.setText(R.id.m_item_pw_sc_num, item.getGoodsnum());
                helper.setText(R.id.m_item_pw_sc_price, "￥" + Double.valueOf(item.getGoodsprice()) * Integer.valueOf(item.getGoodsnum()));
                helper.setText(R.id.m_item_pw_sc_name, item.getGoodsname());
                final TextView numText = helper.getView(R.id.m_item_pw_sc_num);
                helper.getView(R.id.m_item_pw_sc_jia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new count is saved only inside the id match, so when no loaded item
                        // has this goods id, neither the database nor the lists change.
                        int num = Integer.parseInt(numText.getText().toString());
                        for (int i = 0; i < mListAllBeen.size(); i++) {
                            // Loaded ids are strings, so each one is parsed to an int before
                            // comparing it with the cart row's goods id.
                            if (item.getGoodsid() == (Integer.parseInt(mListAllBeen.get(i).getId()))) {
                                mListAllBeen.get(i).setGoods_num(mGoodsDataBaseInterface.saveGoodsNumber(mContext, SELECTPOSITION, item.getGoodsid(), String.valueOf(num + 1), item.getGoodsname(), item.getGoodsprice() + "") + "");
                                mGoodsBeanList.get(helper.getPosition()).setGoodsnum(mListAllBeen.get(i).getGoods_num());
                                break;
                            }
                        }
                        mGoodsBeanCommonAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();
                        setAll();
                    }
                });
                helper.getView(R.id.m_item_pw_sc_jian).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(numText.getText().toString());
                        // Unlike plus, this saves before searching for the loaded item, so the
                        // database changes even when no item matches.
                        num = mGoodsDataBaseInterface.saveGoodsNumber(mContext, SELECTPOSITION, item.getGoodsid(), String.valueOf(num - 1), item.getGoodsname(), item.getGoodsprice() + "");
                        for (int i = 0; i < mListAllBeen.size(); i++) {
                            if (item.getGoodsid() == (Integer.parseInt(mListAllBeen.get(i).getId()))) {
                                mListAllBeen.get(i).setGoods_num(num + "");
                                break;
                            }
                        }
                        // A count of 0 removes the row from the list and the database, and once
                        // the cart is empty the panel slides out.
                        if (num == 0) {
                            mGoodsBeanList.remove(helper.getPosition());
                            mGoodsDataBaseInterface.deleteGoodsList(mContext, SELECTPOSITION, item.getGoodsid());
                            if (mGoodsBeanList.size() < 1) {
                                translateAnimOut();
                            }
                        } else {
                            mGoodsBeanList.get(helper.getPosition()).setGoodsnum(num + "");
                        }
                        mGoodsBeanCommonAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();

                        setAll();

                    }
                });

            }
        };
        mSdetailCarListview.setAdapter(mGoodsBeanCommonAdapter);
    }

    private void setAll() {
        // Totals always come from the database for SELECTPOSITION, not from the in-memory lists; a
        // zero count hides the badge and shows a price of 0.
        if (mGoodsDataBaseInterface.getSecondGoodsNumberAll(mContext, SELECTPOSITION) == 0) {
            mSdetailNum.setVisibility(View.GONE);
            mSdetailAllprice.setText("￥" + 0);
            mSdetailNum.setText(0 + "");
        } else {
            mSdetailAllprice.setText("￥" + mGoodsDataBaseInterface.getSecondGoodsPriceAll(mContext, SELECTPOSITION));
            mSdetailNum.setText("" + mGoodsDataBaseInterface.getSecondGoodsNumberAll(mContext, SELECTPOSITION));
            mSdetailNum.setVisibility(View.VISIBLE);
        }
    }
}
