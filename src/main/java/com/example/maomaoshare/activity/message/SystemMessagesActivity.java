/*
 * Shows the user's system messages as a paged list, lets the user select and delete them, and
 * opens detail screens from links inside each message. Requests go through DataPresenter, and
 * every reply comes back to getData, which picks its branch by the request URL passed as the tag.
 * List pages build up in mDataBeanAllList, which backs a CommonAdapter created on the first
 * non-empty page. Selection lives in mMap, keyed by row position, and is shared by the row
 * checkboxes, the select-all toggle and the delete flow; a delete reply removes the selected rows
 * and clears the map.
 */
package com.example.maomaoshare.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.SellerInfoBean;
import com.example.bean.SellerListBean;
import com.example.bean.SystemBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity;
import com.example.maomaoshare.activity.wallet.AccountDetailActivity;
import com.example.maomaoshare.activity.wallet.ShareDetailActivity;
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
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MView(R.layout.activity_system)
public class SystemMessagesActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener{
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_system_listview)
    MyListView mSystemListview;
    @Bind(R.id.m_system_loadmorescrollview)
    LoadMoreScrollView mSystemLoadMoreScrollView;
    @Bind(R.id.m_system_all)
    Button mSystemAll;
    @Bind(R.id.m_system_editor)
    Button mSystemEditor;
    @Bind(R.id.m_system_delete)
    Button mSystemDelete;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Page index sent with each list request; it starts at 0, and onLoad advances it by one before
     * asking for the next page.
     */
    private int mPage = 0;

    private SystemBean mSystemBean = null;
    /**
     * Holds only the most recently parsed page, which is reversed in place before it is appended
     * to the full list.
     */
    private List<SystemBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Every loaded row in display order; the adapter is built on this same list, so rows appended
     * or removed here show up after notifyDataSetChanged.
     */
    private List<SystemBean.DataBean> mDataBeanAllList = new ArrayList<>();
    /**
     * Row position as a string, mapped to that row's message id when checked or to an empty string
     * when unchecked; a position has an entry only after its checkbox changed or a select-all pass
     * wrote it.
     */
    private Map<String,String> mMap = new HashMap<>();
    /**
     * Comma-joined ids for the pending delete. It is cleared when a delete starts and when its reply
     * arrives, so a refused delete leaves nothing behind for the next one.
     */
    private String mStringStr = "";//ID
    private CommonAdapter<SystemBean.DataBean> mCommonAdapter = null;
    private SpannableStringBuilder mSpannableStringBuilder = null;
    private String mTypeOne = "商家",mTypeTwo="关联人",mTypeThree="收款",mTypeFour = "付款";
    /**
     * mOperate is edit mode, which shows the checkboxes and the select-all and delete buttons;
     * mAll is the select-all state; mIsNo asks the next bind pass to write mAll into every row's
     * checkbox and into mMap.
     */
    private boolean mOperate = false,mAll = false, mIsNo = false;
    private Intent mIntent = null;
    private SellerListBean.ListBean mListBean = null;
    private SellerInfoBean mSellerInfoBean = null;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mSystemLoadMoreScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run first because it creates mDataPresenter, which initHttp uses for the
        // first page request.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("系统消息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mSystemLoadMoreScrollView.setOnLoadMoreListener(this);
        mPwDialog =  new PwDialog(this);
        // Opening this screen stores "0" as the user's unread-message count.
        UserInfo.setUnReadMessage(mContext,"0");
    }

    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The URL doubles as the tag that getData switches on, so changing the URL means changing
        // the matching case label too; the page number is sent as a string.
        mDataPresenter.loadDataPost(this, "https://shop-api.example/mobile.php?s=/Msgtwo/apitalkTo", RequestParams.getMessage(UserInfo.getMmtoken(mContext),""+mPage),true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_system_all,R.id.m_system_editor,R.id.m_system_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_system_all:
                // Flips select-all and sets mIsNo so the next bind pass pushes the new state into
                // every row's checkbox and into mMap; with no adapter yet nothing is bound, and
                // the flag waits for the first binding.
                if (mAll){
                    mAll = false;
                }else {
                    mAll = true;
                }
                mIsNo = true;
                if (mCommonAdapter != null) {
                    mCommonAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.m_system_editor:
                // Toggles edit mode; leaving it hides the two buttons, and the rebind unchecks and
                // hides every checkbox, which writes an empty id into mMap for rows that were
                // checked.
                if (mOperate) {
                    mOperate = false;
                    mSystemAll.setVisibility(View.GONE);
                    mSystemDelete.setVisibility(View.GONE);
                } else {
                    mOperate = true;
                    mSystemAll.setVisibility(View.VISIBLE);
                    mSystemDelete.setVisibility(View.VISIBLE);
                }
                if (mCommonAdapter != null) {
                    mCommonAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.m_system_delete:
                mPwDialog.mShowQuit("确定删除消息?", "取消", "确定");
                // The sure listener is set after the dialog is shown, on each delete click; cancel
                // does nothing.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mStringStr = "";
                        // Joins the checked ids in the map's iteration order, which follows no row
                        // order: for {"0":"12","1":"","2":"30"} the loop builds "12,30," and the
                        // trim below leaves "12,30", or possibly "30,12".
                        for (String o : mMap.values()) {
                            //未选中的条目值为空，不参与删除
                            if (!o.isEmpty()) {
                                mStringStr = mStringStr + o + ",";
                            }
                        }
                        // With nothing checked the request is skipped and no feedback is shown.
                        if (mStringStr.isEmpty()) {
                            return;
                        }
                        mStringStr = mStringStr.substring(0,mStringStr.length()-1);
                        // Only the ids are sent; the matching rows stay in the list until the
                        // delete reply arrives and getData removes them.
                        mDataPresenter.loadDataPost(SystemMessagesActivity.this, "https://shop-api.example/mobile.php?s=/Msgtwo/apidelmsg",RequestParams.deleteMessage(UserInfo.getMmtoken(mContext),mStringStr),true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://shop-api.example/mobile.php?s=/Msgtwo/apitalkTo":
                    // Each list reply calls startLoadMore on the scroll view before parsing,
                    // whether or not more pages follow.
                    mSystemLoadMoreScrollView.startLoadMore();
                    mSystemBean = JsonUtil.toObjectByJson(allData, SystemBean.class);
                    mDataBeanList = mSystemBean.getData();
                    // The page is reversed before it is appended, so the server's order is flipped
                    // within each page, while pages still follow one another in request order.
                    Collections.reverse(mDataBeanList);
                    if (mPage == 0) {
                        // An empty first page shows the empty view and returns before any adapter
                        // exists, which is why the notify is guarded; an empty later page just
                        // appends nothing.
                        if (mDataBeanList.size() < 1){
                            showEmptyView();
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mDataBeanAllList.addAll(mDataBeanList);
                        // When the reply says there are no more pages, stopLoading shows the
                        // all-loaded text and ends load-more on the scroll view.
                        if (!mSystemBean.isHas_more()) {
                            stopLoading();
                        }
                        // The adapter is created only on page 0 and keeps a reference to
                        // mDataBeanAllList; later pages reuse it through notifyDataSetChanged.
                        initAdapter();
                    } else {
                        mDataBeanAllList.addAll(mDataBeanList);
                        if (!mSystemBean.isHas_more()) {
                            stopLoading();
                        }
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://shop-api.example/mobile.php?s=/Msgtwo/apidelmsg":
                    ToastUtil.toast(mContext,"删除成功");
                    //从后往前删除选中的条目，避免下标错位
                    List<Integer> positions = new ArrayList<>();
                    // Checked positions are read from the map keys; for checked rows 0 and 2 the
                    // descending sort gives [2, 0], so removing index 2 first leaves index 0 where
                    // it was.
                    for (Map.Entry<String, String> o : mMap.entrySet()) {
                        if (!o.getValue().isEmpty()) {
                            positions.add(Integer.parseInt(o.getKey()));
                        }
                    }
                    Collections.sort(positions, Collections.<Integer>reverseOrder());
                    for (int position : positions) {
                        mDataBeanAllList.remove(position);
                    }
                    // Clears the selection and sets mIsNo with mAll false, so the next bind pass
                    // unchecks every checkbox and writes empty ids back for the remaining rows.
                    mStringStr = "";
                    mMap.clear();
                    mIsNo = true;
                    mAll = false;
                    mCommonAdapter.notifyDataSetChanged();
                    break;
                case "https://shop-api.example/mobile.php?s=/Baobiaotwo/apishopinfo":
                    // The seller record is copied field by field into a list-item bean, which is
                    // passed under the "bean" extra; the image path is sent separately as "img".
                    mSellerInfoBean = JsonUtil.toObjectByJson(allData, SellerInfoBean.class);
                    mListBean = new SellerListBean.ListBean();
                    mListBean.setLicense_area(mSellerInfoBean.getList().getLicense_area());
                    mListBean.setLicense_address(mSellerInfoBean.getList().getLicense_address());
                    mListBean.setCom(mSellerInfoBean.getList().getCom());
                    mListBean.setSeller_img(mSellerInfoBean.getList().getSeller_img());
                    mListBean.setId(mSellerInfoBean.getList().getId());
                    mListBean.setUsername(mSellerInfoBean.getList().getUsername());
                    mListBean.setLat(mSellerInfoBean.getList().getLat());
                    mListBean.setLng(mSellerInfoBean.getList().getLng());
                    mListBean.setMobile(mSellerInfoBean.getList().getMobile());
                    Intent intent = new Intent(mContext, SellerDetailActivity.class);
                    intent.putExtra("bean", mListBean);
                    intent.putExtra("img", mSellerInfoBean.getImgpath());
                    startActivity(intent);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        // The adapter reads the shared list directly; convert runs for each row as it is bound and
        // redraws the time, the checkbox and the message text.
        mCommonAdapter = new CommonAdapter<SystemBean.DataBean>(mContext, mDataBeanAllList, R.layout.item_system) {
            @Override
            public void convert(final ViewHolder helper, final SystemBean.DataBean item) {
                helper.setText(R.id.m_item_time, TimeUtils.getTimeToSWXW(item.getW_time()));
                final CheckBox checkBox = (CheckBox)helper.getView(R.id.m_item_system_checkbox);
                TextView mTextView = (TextView) helper.getView(R.id.m_item_system_text);
                // The listener is attached before the setChecked calls below, so programmatic
                // checks also record or clear the row's id in mMap. setChecked fires it only when
                // the state actually changes, and a recycled row may already hold that state, so the
                // row's state is set from mMap and select-all writes mMap itself.
                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Calling setChecked with the state just set does not notify again,
                        // because CompoundButton notifies only on a change.
                        if (isChecked){
                            checkBox.setChecked(true);
                            // The helper's position at the time of the change is the key, and it
                            // matches the indexes that the delete reply removes.
                            mMap.put(String.valueOf(helper.getPosition()),item.getId());
                        }else {
                            checkBox.setChecked(false);
                            mMap.put(String.valueOf(helper.getPosition()),"");
                        }
                    }
                });
                if (mOperate) {
                    checkBox.setVisibility(View.VISIBLE);
                    // In edit mode a row's check comes from mMap, so a recycled checkbox does not
                    // carry over another row's state.
                    checkBox.setChecked(!TextUtils.isEmpty(mMap.get(String.valueOf(helper.getPosition()))));
                } else {
                    // Outside edit mode every row is unchecked; a row that was checked fires the
                    // listener, which stores an empty id for it.
                    checkBox.setChecked(false);
                    checkBox.setVisibility(View.GONE);
                }
                if (mIsNo) {
                    mMap.put(String.valueOf(helper.getPosition()), mAll ? item.getId() : "");
                    if (mAll) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    // The pass ends when the last index is bound; until then every bound row takes
                    // mAll.
                    if (helper.getPosition() == mDataBeanAllList.size() - 1) {
                        mIsNo = false;
                    }
                }
                // Util.mMessageType splits the content into a list whose first item names the
                // message type; each branch below reads the other items at its own positions, and
                // content of a type not listed here leaves the text view as it was.
                List<String> mStringList = Util.mMessageType(item.getContent());
                if (mStringList.get(0).equals("message_shareincome")) {
                    String s = "商家:" + mStringList.get(2) + "\n给予的收入 " + mStringList.get(3) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    // "商家:" is three characters, so the name at index 2 spans [3, 3+length); for a
                    // two-character name, the colour and the seller link cover 3 to 5. The last
                    // four characters, the link words without their leading space, get the second
                    // colour and the share-income link.
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)), 3, mStringList.get(2).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//变色
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Index 1 is the id passed to SellerInfo, which requests that seller's details
                    // when tapped.
                    mSpannableStringBuilder.setSpan(new SellerInfo(mStringList.get(1)), 3, mStringList.get(2).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//点击
                    mSpannableStringBuilder.setSpan(new ShareIncome(), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                } else if (mStringList.get(0).equals("message_glr")) {
                    String s = "关联人:" + mStringList.get(2) + "\n给予的收入 " + mStringList.get(3) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    // Same layout as the branch above, but the four-character prefix moves the
                    // name span to [4, 4+length).
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232, 49, 44)), 4, mStringList.get(2).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//变色
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new SellerInfo(mStringList.get(1)), 4, mStringList.get(2).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//点击
                    mSpannableStringBuilder.setSpan(new ShareIncome(), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                } else if (mStringList.get(0).equals("message_shoukuan")) {
                    // Indexes 1 and 2 are shown joined with no separator; only the four trailing
                    // link characters are coloured and open the account details.
                    String s = mStringList.get(1) + mStringList.get(2) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                } else if (mStringList.get(0).equals("message_payye")) {
                    String s = mStringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                } else if (mStringList.get(0).equals("message_payshare")) {
                    String s = mStringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new ShareIncome(), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                } else if (mStringList.get(0).equals("message_scan")) {
                    // The trailing text in braces is six characters long, so s.length()-6 selects
                    // exactly that part as the link to the friends screen.
                    String s = mStringList.get(1) + " 请查看{扫过我的}";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-6, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new GuanLianRen(), s.length()-6, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                } else if (mStringList.get(0).equals("message_wxpay")) {
                    String s = mStringList.get(1) + " 点击查看";
                    mSpannableStringBuilder = new SpannableStringBuilder(s);
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(232,49,44)), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(new YuEIncome(), s.length()-4, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextView.setText(mSpannableStringBuilder);
                    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00ffffff));//点击变色
                }
            }

        };
        mSystemListview.setAdapter(mCommonAdapter);
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Server failures and transport errors only show a toast and roll nothing back, so a
        // failed delete leaves the rows and their checks in place.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String s, String tag) {
        ToastUtil.toast(mContext, s);
    }

    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // The page advances before the request, so the first load-more asks for page 1; initHttp
        // then shows the progress bar and loading text again.
        mPage++;
        initHttp();
    }

    //点击查看资金明细
    private class YuEIncome extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            mIntent = new Intent(mContext,AccountDetailActivity.class);
            mIntent.putExtra("type","");
            startActivity(mIntent);
        }

        /**
         * The empty override leaves out the default link styling, so only the ForegroundColorSpan
         * set in convert colours the text.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
    //点击查看分享收入明细
    private class ShareIncome extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            mIntent = new Intent(mContext,ShareDetailActivity.class);
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
    //显示关联人
    private class GuanLianRen extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            mIntent = new Intent(mContext,MyFriendActivity.class);
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    //点击查看商家详情
    private class SellerInfo extends ClickableSpan {
        /**
         * Seller id taken from the message content when the row is bound.
         */
        String mId;
        private SellerInfo(String mId) {
            this.mId = mId;
        }

        @Override
        public void onClick(View widget) {
            // The reply comes back to getData under the seller-info tag, which opens the seller
            // detail screen.
            mDataPresenter.loadDataPost(SystemMessagesActivity.this, "https://shop-api.example/mobile.php?s=/Baobiaotwo/apishopinfo",RequestParams.getSellerInfo(mId),true);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    //数据已全部加载，停止加载更多
    private void stopLoading() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("数据已全部加载");
        mSystemLoadMoreScrollView.endLoadMore();

    }

}
