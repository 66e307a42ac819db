/*
 * Shows the user's bank cards and lets them add a card, edit one, or mark one as default. onCreate
 * sets up the header and a tappable hint, then posts the card-list request. Every response comes
 * back through getData, which picks its handling by the tag that matches the request URL. The list
 * response rebuilds the adapter, the set-default response re-posts the list request, the real-name
 * response opens the verification screen, and the true-name response caches the name and opens the
 * add screen. When the add (101) or edit (102) screen returns RESULT_OK, the list is fetched
 * again.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BankListBean;
import com.example.bean.BankNameBean;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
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

/**
 * 我的银行卡.
 */
@MView(R.layout.activity_banklist)
public class BankListActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_banklist_smone)
    TextView mBanklistSmone;
    @Bind(R.id.m_banklist_smtwo)
    TextView mBanklistSmtwo;
    @Bind(R.id.m_banklist_listview)
    MyListView mBanklistListview;
    @Bind(R.id.m_banklist_scrollview)
    MyScrollview mBanklistScrollview;

    /**
     * Created in initView, so onCreate must call initView before initHttp or the first request
     * would find it null.
     */
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Kept after the list response because each row's logo URL is built from its image path
     * prefix.
     */
    private BankListBean mBankListBean = null;
    private CommonAdapter<BankListBean.DataBean> mCommonAdapter = null;
    private List<BankListBean.DataBean> mDataBeanList = new ArrayList<>();
    private SpannableStringBuilder mSpannableStringBuilder = null;
    private Intent mIntent = null;
    private RealNameBean mRealNameBean = null;
    /**
     * Account holder's real name. It stays empty until the true-name response fills it, after
     * which the add button skips that request and opens the add screen directly.
     */
    private String name = "";


    @Override
    public View getRootView() {
        return mBanklistScrollview;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        initView();
        initHttp();
    }

    /**
     * 初始化网络请求.
     */
    private void initHttp() {
        // The URL doubles as the tag that getData switches on, so it must match that case string
        // exactly. This request is re-run after a default change and after the add or edit screen
        // returns OK.
        mDataPresenter.loadDataPost(this, "https://wallet-service.example/mobile.php?s=/BankAccounttwo/apiindex", RequestParams.getBankList(UserInfo.getMmtoken(mContext)), true);
    }

    /**
     * 初始化布局.
     */
    private void initView() {
        mActionbarTitle.setText("我的银行卡");
        //设置状态栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // Offsets 28 to 35 cover the trailing " 点击可以查看" (space included) in this 35-character
        // string, so editing the text means updating both setSpan ranges.
        mSpannableStringBuilder = new SpannableStringBuilder("1.为了保证您的权益，添加银行账号绑定前请进行实名认证! 点击可以查看");
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_428BCA)), 28, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.setSpan(new TextClick(), 28, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBanklistSmone.setText(mSpannableStringBuilder);
        // LinkMovementMethod is what lets the TextClick span receive taps; without it the hint is
        // not clickable.
        mBanklistSmone.setMovementMethod(LinkMovementMethod.getInstance());
        mBanklistSmone.setHighlightColor(ContextCompat.getColor(this, R.color.color_00ffffff));

    }

    /**
     * Clickable part of the hint: a tap fetches the user's real-name verification info, and the
     * response in getData opens the verification screen.
     */
    private class TextClick extends ClickableSpan {

        /**
         * Left empty so the default link underline and link color are not drawn; the blue comes
         * only from the separate ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(android.view.View widget) {
            mDataPresenter.loadDataPost(BankListActivity.this, "https://wallet-service.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
        }
    }

    @Override
    public void showLoading(String tag) {
    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // Each case string is the URL of a request this class posts; a tag matching none of
            // them is ignored.
            switch (tag) {
                case "https://wallet-service.example/mobile.php?s=/BankAccounttwo/apiindex":
                    mBankListBean = JsonUtil.toObjectByJson(allData, BankListBean.class);
                    // Only the adapter built in initAdapter receives the new list, so the list
                    // view is refreshed by replacing its adapter, not by notifying the old one.
                    mDataBeanList = mBankListBean.getData();
                    //初始化适配器
                    initAdapter();
                    break;
                case "https://wallet-service.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    mRealNameBean = JsonUtil.toObjectByJson(allData, RealNameBean.class);
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    // The verification screen receives both the whole bean and, separately, its
                    // code.
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivity(mIntent);
                    break;
                case "https://wallet-service.example/mobile.php?s=/BankAccounttwo/getmytruename":
                    BankNameBean bankMrBean = JsonUtil.toObjectByJson(allData, BankNameBean.class);
                    name = bankMrBean.getTruename();
                    mIntent = new Intent(this, BankAddActivity.class);
                    mIntent.putExtra("name", name);
                    // Request code 101 is the one onActivityResult watches to reload the list
                    // after a card is added.
                    startActivityForResult(mIntent, 101);
                    break;
                case "https://wallet-service.example/mobile.php?s=/BankAccounttwo/apibankDefault":
                    initHttp();
                    break;
            }
        } catch (IOException e) {
            // Any parse failure from JsonUtil lands here and only shows a toast; the screen keeps
            // whatever it showed before.
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    /**
     * 初始化适配器.
     */
    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<BankListBean.DataBean>(mContext, mDataBeanList, R.layout.item_bank) {
            @Override
            public void convert(ViewHolder helper, final BankListBean.DataBean item) {
                //银行logo图片
                helper.setImageByUrl(R.id.m_item_bank_img, mBankListBean.getImgpath() + item.getImage(), mContext);
                //银行账号
                helper.setText(R.id.m_item_bank_zh, item.getBankcard().substring(0, 4) + "*** ***");
                //开户名
                helper.setText(R.id.m_item_bank_khm, "开 户 名：" + item.getBankuser());
                //开户地址
                helper.setText(R.id.m_item_bank_khdz, "开户地址：" + item.getBankaddress());

                TextView mMrText = helper.getView(R.id.m_item_bank_mr);
                TextView mSetMrText = helper.getView(R.id.m_item_bank_setmr);
                //判断是否是默认银行卡
                if (item.getIs_default().equals("1")) {
                    mMrText.setVisibility(View.VISIBLE);
                    mSetMrText.setVisibility(View.GONE);
                } else {
                    mMrText.setVisibility(View.GONE);
                    mSetMrText.setVisibility(View.VISIBLE);
                }
                // Manage opens the edit screen with this row's card, and request code 102 makes
                // onActivityResult reload the list when that screen returns OK.
                helper.getView(R.id.m_item_bank_gl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //管理button
                        mIntent = new Intent(BankListActivity.this, BankUpdateActivity.class);
                        mIntent.putExtra("bean", item);
                        startActivityForResult(mIntent, 102);
                    }
                });

                // Set-default posts this card's id. Its response in getData only reloads the list,
                // so the labels change once the new list arrives.
                helper.getView(R.id.m_item_bank_setmr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //設爲默認
                        mDataPresenter.loadDataPost(BankListActivity.this, "https://wallet-service.example/mobile.php?s=/BankAccounttwo/apibankDefault", RequestParams.setBankMr(UserInfo.getMmtoken(mContext), item.getId()), true);
                    }
                });
            }
        };
        // A new adapter is attached on every list response.
        mBanklistListview.setAdapter(mCommonAdapter);

    }

    @Override
    public void hideLoading(String tag) {
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // fail and error only toast the message; showLoading and hideLoading are empty, so this
        // screen draws no progress UI of its own.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }


    @OnClick({R.id.m_actionbar_back, R.id.m_banklist_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            // When name is still empty, the name is fetched first and getData opens the add
            // screen; otherwise the add screen opens directly with the cached name. If the server
            // returns an empty name, the next tap requests it again.
            case R.id.m_banklist_btn:
                //添加银行卡
                //若用户没有真实姓名则去请求获取真实姓名接口.
                if ("".equals(name)) {
                    mDataPresenter.loadDataPost(this, "https://wallet-service.example/mobile.php?s=/BankAccounttwo/getmytruename", RequestParams.getBankName(UserInfo.getMmtoken(mContext)), true);
                } else {
                    mIntent = new Intent(this, BankAddActivity.class);
                    mIntent.putExtra("name", name);
                    startActivityForResult(mIntent, 101);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled add or edit screen leaves the list as it is.
        if (requestCode == 101 && resultCode == -1) {
            initHttp();
        } else if (requestCode == 102 && resultCode == -1) {
            initHttp();
        }
    }
}
