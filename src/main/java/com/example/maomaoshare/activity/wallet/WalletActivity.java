/*
 * Shows the user's wallet. On create it posts one request and writes the returned balance and
 * coupon amount into two text views. Clicks open detail screens, toggle the withdrawal panel, or
 * post further requests. Replies come back through the DataView callbacks getData, fail and error,
 * which switch on the request URL passed as title, so that URL string is the key tying each
 * request to its handler. The field mType records whether a real-name check was started for
 * binding a card or for withdrawing to one. It is set before that request because both reply
 * handlers read it to pick the next screen or message.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.bean.WalletBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.BindingPhoneActivity;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_wallet)
public class WalletActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_wallet_account)
    TextView mWalletAccount;
    @Bind(R.id.m_wallet_share)
    TextView mWalletCoupon;

    // 下拉滑动
    @Bind(R.id.m_wallet_all_linear)
    LinearLayout mWalletAllLinear;      // 所有
    @Bind(R.id.m_wallet_txtwo_linear)
    LinearLayout mWalletTxtwoLinear;    // 提现布局
    @Bind(R.id.m_wallet_tixian_img)
    ImageView mWalletTixianImg;         // 下拉图片

    private Context mContext = null;
    private WalletBean mWalletBean = null;
    private DataPresenter mDataPresenter = null;
    /**
     * TYPE1 and mBoolean1 are flipped together on each withdrawal click. They start false and
     * true, so they always hold opposite values.
     */
    private boolean TYPE1 = false;      // 提现是否展开；
    private boolean mBoolean1 = true;   // 是否点击(使图片旋转180度)
    private PwDialog mPwDialog = null;
    private Intent mIntent = null;
    private RealNameBean mRealNameBean = null;
    /**
     * mType stays false until one of the two card buttons sets it. It is shared between onClick,
     * getData and fail.
     */
    private boolean mType;              // true,银行卡绑定；false银行卡提现。


    @Override
    public View getRootView() {
        return mWalletAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // initView uses bound views, so it must follow super.onCreate. initHttp uses
        // mDataPresenter, so it must follow initView.
        initView();
        initHttp();
    }

    private void initView(){
        mActionbarTitle.setText("我的账户");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        // The presenter receives this activity as its DataView, so every reply from loadDataPost
        // lands in getData, fail or error.
        mDataPresenter = new DataPresenterImpl(this);
    }

    /**
     * 初始化网络请求
     */
    private void initHttp(){
        // 获取【钱包】信息
        mDataPresenter.loadDataPost(this,"https://api.service.example/mobile.php?s=/Indextwo/apipurse",
                RequestParams.getWallet(UserInfo.getMmtoken(mContext)),true);
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_wallet_account_linear,R.id.m_wallet_share_linear,
            R.id.m_wallet_chongzhi,R.id.m_wallet_zhjl,R.id.m_wallet_caiwu,R.id.m_wallet_yinhangka,
            R.id.m_wallet_tixian,R.id.m_wallet_wxtx,R.id.m_wallet_yhktx,R.id.m_wallet_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:         // 【返回】
                this.finish();
                break;
            case R.id.m_wallet_account_linear:  // 【帐户余额】
                mIntent = new Intent(WalletActivity.this,AccountDetailActivity.class);
                // The same AccountDetailActivity is opened by the balance row with an empty type
                // and by the finance button with type all_money.
                mIntent.putExtra("type","");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_share_linear:    // 【分享收益】
                mIntent = new Intent(WalletActivity.this,ShareDetailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_chongzhi:        // 【充值】
                // Recharge only shows a toast and sends no request.
                ToastUtil.toast(mContext,"程序猿正在努力开发中...");
                break;
            case R.id.m_wallet_zhjl:            // 【账户记录】
                mIntent = new Intent(WalletActivity.this,CollectionRecordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_caiwu:           // 【财务账户】
                mIntent = new Intent(WalletActivity.this,AccountDetailActivity.class);
                mIntent.putExtra("type","all_money");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_yinhangka:       // 【银行卡绑定】
                // 约定：true,银行卡绑定；false银行卡提现。
                mType = true;
                // This posts the real-name check. Its reply, on success or failure, is handled by
                // the approveinfo branch, which reads mType to choose the outcome.
                mDataPresenter.loadDataPost(this,"https://api.service.example/mobile.php?s=/Usertwo/apiapproveinfo",
                        RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)),true);
                break;
            case R.id.m_wallet_tixian:          // 【提现】
                // The icon animation gets the value from before the flip. For example, the first
                // click passes true, then sets mBoolean1 to false and TYPE1 to true and shows the
                // panel. The second click passes false and hides the panel again.
                Util.initFanZhaun(mWalletTixianImg, mBoolean1);
                if (mBoolean1) {
                    mBoolean1 = false;
                } else {
                    mBoolean1 = true;
                }
                if (TYPE1) {
                    TYPE1 = false;
                    mWalletTxtwoLinear.setVisibility(View.GONE);
                } else {
                    TYPE1 = true;
                    mWalletTxtwoLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.m_wallet_wxtx:            // 【微信提现】
                // RequestParams.getTxBefore(String mmtoken, String zfb, String wx)
                mDataPresenter.loadDataPost(this,"https://api.service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd",
                        RequestParams.getTxBefore(UserInfo.getMmtoken(mContext),"123","123"),true);
                // getData has no case for this URL, so a successful reply reaches the default
                // branch and nothing happens. Only failure codes are acted on, in fail.
                break;
            case R.id.m_wallet_yhktx:           // 【银行卡提现】
                // 约定：true,银行卡绑定；false银行卡提现。
                mType = false;
                // Same check as the card-binding button. The only difference is mType set to
                // false, so a verified user is sent to card withdrawal instead.
                mDataPresenter.loadDataPost(this,"https://api.service.example/mobile.php?s=/Usertwo/apiapproveinfo",
                        RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)),true);
                break;
            case R.id.m_wallet_tx:              // 【提现记录】
                mIntent = new Intent(WalletActivity.this,TxRecordActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void getData(String result, String title) {
        try {
            // The title is the request URL given to loadDataPost, so each case must match that
            // string exactly.
            switch (title){
                case "https://api.service.example/mobile.php?s=/Indextwo/apipurse": // 获取【钱包】信息
                    // setText runs only after this reply has been parsed into mWalletBean.
                    mWalletBean = JsonUtil.toObjectByJson(result,WalletBean.class);
                    setText();
                    break;
                case "https://api.service.example/mobile.php?s=/Usertwo/apiapproveinfo":    // 验证实名请求判断
                    mRealNameBean = JsonUtil.toObjectByJson(result,RealNameBean.class);
                    // 2003已完成实名认证
                    if (mRealNameBean.getCode().equals("2003")){
                        // 约定：true,银行卡绑定；false银行卡提现。
                        if (mType){
                            mIntent = new Intent(WalletActivity.this,BankListActivity.class);
                            startActivity(mIntent);
                        }else{
                            mIntent = new Intent(WalletActivity.this,BankTxActviity.class);
                            startActivity(mIntent);
                        }
                    }else{
                        if (title.equals("https://api.service.example/mobile.php?s=/Usertwo/apiapproveinfo")){
                            // The message depends on mType and the code: 2001 means not verified,
                            // 2002 means under review, and any other code is treated as failed,
                            // each worded for binding or for withdrawing.
                            String mContent ;
                            // 约定：true,银行卡绑定；false银行卡提现。
                            if (mType){
                                if (mRealNameBean.getCode().equals("2001")){
                                    mContent = "您还未进实名认证，实名认证后才能进行银行卡绑定!";
                                }else if (mRealNameBean.getCode().equals("2002")){
                                    mContent = "实名认证审核中，认证成功后才能进行银行卡绑定!";
                                }else {
                                    mContent = "实名认证失败，请重新认证！";
                                }
                            }else{
                                if (mRealNameBean.getCode().equals("2001")){
                                    mContent = "您还未进实名认证，实名认证后才能进行银行卡提现!";
                                }else if (mRealNameBean.getCode().equals("2002")){
                                    mContent = "实名认证审核中，认证成功后才能进行银行卡提现!";
                                }else {
                                    mContent = "实名认证失败，请重新认证！";
                                }
                            }
                            // Under review (2002) only shows a hint with empty callbacks. Every
                            // other code shows a cancel or verify dialog whose confirm button
                            // opens the real-name screen.
                            if (mRealNameBean.getCode().equals("2002")){
                                mPwDialog.mHint(mContent);
                                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                    @Override
                                    public void onSureClick() {

                                    }

                                    @Override
                                    public void onCancle() {

                                    }
                                });
                            }else{
                                mPwDialog.mShowQuit(mContent,"取消","去认证");
                                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                    @Override
                                    public void onSureClick() {
                                        mIntent = new Intent(WalletActivity.this,RealNameActivity.class);
                                        // The bean and the code passed here are both from this
                                        // reply, so the real-name screen starts from the current
                                        // status.
                                        mIntent.putExtra("bean",mRealNameBean);
                                        mIntent.putExtra("code",mRealNameBean.getCode());
                                        startActivity(mIntent);
                                    }

                                    @Override
                                    public void onCancle() {

                                    }
                                });
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }catch (IOException e){
            // A parse IOException is caught here, so no screen or message follows and the earlier
            // bean values stay.
            e.fillInStackTrace();
        }
    }

    @Override
    public void hideLoading(String titile) {

    }

    @Override
    public void fail(final CodeMsgBean codeMsgBean, String title) {
        // Failures are routed by request URL as in getData. This branch handles the WeChat
        // withdrawal.
        if (title.equals("https://api.service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd")){
            // Code 100 opens the phone check screen at once, and 1003 asks first before opening
            // phone binding. Code 1004 shows a dialog whose confirm does nothing. Any other code
            // for this URL shows nothing.
            if (codeMsgBean.getCode().equals("100")){ // 未验证手机
                mIntent = new Intent(mContext,YzMobileActivity.class);
                startActivity(mIntent);
            }else if (codeMsgBean.getCode().equals("1003")){ // 去验证手机
                mPwDialog.mShowQuit(codeMsgBean.getMsg(),"取消","手机认证");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mIntent = new Intent(mContext,BindingPhoneActivity.class);
                        startActivity(mIntent);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }else if (codeMsgBean.getCode().equals("1004")){
                mPwDialog.mShowQuit(codeMsgBean.getMsg(),"取消","绑定微信");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        }else if (title.equals("https://api.service.example/mobile.php?s=/Usertwo/apiapproveinfo")){
            // This builds the same messages as the non-2003 branch in getData, but from the
            // failure's code.
            String mContent ;
            // 约定：true,银行卡绑定；false银行卡提现。
            if (mType){
                if (codeMsgBean.getCode().equals("2001")){
                    mContent = "您还未进实名认证，实名认证后才能进行银行卡绑定!";
                }else if (codeMsgBean.getCode().equals("2002")){
                    mContent = "实名认证审核中，认证成功后才能进行银行卡绑定!";
                }else {
                    mContent = "实名认证失败，请重新认证！";
                }
            }else{
                if (codeMsgBean.getCode().equals("2001")){
                    mContent = "您还未进实名认证，实名认证后才能进行银行卡提现!";
                }else if (codeMsgBean.getCode().equals("2002")){
                    mContent = "实名认证审核中，认证成功后才能进行银行卡提现!";
                }else {
                    mContent = "实名认证失败，请重新认证！";
                }
            }
            if (codeMsgBean.getCode().equals("2002")){
                mPwDialog.mHint(mContent);
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }else{
                mPwDialog.mShowQuit(mContent,"取消","去认证");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mIntent = new Intent(WalletActivity.this,RealNameActivity.class);
                        // The bean is whatever getData last parsed from an approveinfo reply, not
                        // this failure. The code comes from the failure itself.
                        mIntent.putExtra("bean",mRealNameBean);
                        mIntent.putExtra("code",codeMsgBean.getCode());
                        startActivity(mIntent);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        }else{
            // Failures for other URLs, including the wallet request, just show the server's
            // message.
            ToastUtil.toast(mContext,codeMsgBean.getMsg());
        }
    }

    @Override
    public void error(String s, String title) {
        // Errors from any request show the given string as a toast, with no routing by title.
        ToastUtil.toast(mContext,s);
    }

    /**
     * 设置数据
     */
    private void setText(){
        // This writes the balance and coupon fields from the parsed bean's data object into the
        // two text views. It is called only from the wallet case in getData.
        mWalletAccount.setText(mWalletBean.getData().getMoney());
        mWalletCoupon.setText(mWalletBean.getData().getCoupon_money());
    }

}
