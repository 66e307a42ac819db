/*
 * Lets the user pick how to pay an order passed in through the intent, then starts that payment
 * and reacts to the result. onCreate reads the order extras, defaults the choice to the "app" type
 * and posts a wallet request whose response fills the amounts. Each row click sets mPayType and
 * its radio. The pay button hands mPayType to payType, which posts a request, starts PayUtil, or
 * shows the password panel for "money" and "coupon_money". Server replies come back through
 * getData, fail or error, keyed by the request URL as tag, and PayCallBack results arrive in
 * payCallBack; mStatus marks the password panel as open.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BindingPhoneBean;
import com.example.bean.PayFinishBean;
import com.example.bean.WalletBean;
import com.example.bean.WxBean;
import com.example.bean.XytPayBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.BindingPhoneActivity;
import com.example.maomaoshare.activity.setting.ForgetPassActivity;
import com.example.maomaoshare.activity.setting.SetPassActivity;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.payutil.payutil.PayCallBack;
import com.example.utils.payutil.payutil.PayUtil;
import com.example.utils.payutil.wxapi.WxPayClass;
import com.example.utils.pw.PwDialog;
import com.example.utils.pwdinput.PasswordView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 *  订单支付
 */
@MView(R.layout.activity_pay_order)
public class PayOrderActivity extends BaseActivity implements DataView,PayCallBack{
    /**
     * Filled by PayOrderActivity$$ViewBinder.bind from the ids in these annotations, and set back
     * to null by its unbind.
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_pay_order_ye_money)
    TextView mPayOrderYeMoney;
    @Bind(R.id.m_pay_order_ye_radio)
    RadioButton mPayOrderYeRadio;
    @Bind(R.id.m_pay_order_xyf_radio)
    RadioButton mPayOrderXyfRadio;
    @Bind(R.id.m_pay_order_zfb_radio)
    RadioButton mPayOrderZfbRadio;
    @Bind(R.id.m_pay_order_wx_radio)
    RadioButton mPayOrderWxRadio;
    @Bind(R.id.m_pay_order_fh_money)
    TextView mPayOrderFhMoney;
    @Bind(R.id.m_pay_order_fh_radio)
    RadioButton mPayOrderFhRadio;
    @Bind(R.id.m_pay_order_all_money)
    TextView mPayOrderAllMoney;
    @Bind(R.id.m_pay_order_pay_money)
    TextView mPayOrderPayMoney;
    @Bind(R.id.m_pay_order_pwd_view)
    PasswordView mPayOrderPwdView;
    @Bind(R.id.m_pay_order_all_relative)
    RelativeLayout mPayOrderAllRelative;
    @Bind(R.id.m_pay_order_pwd_layout)
    RelativeLayout mPayOrderPwdLayout;
    @Bind(R.id.m_pay_order_ye_relative)
    RelativeLayout mPayOrderYeRelative;
    @Bind(R.id.m_pay_order_xyf_relative)
    RelativeLayout mPayOrderXyfRelative;
    @Bind(R.id.m_pay_order_zfb_relative)
    RelativeLayout mPayOrderZfbRelative;
    @Bind(R.id.m_pay_order_wx_relative)
    RelativeLayout mPayOrderWxRelative;
    @Bind(R.id.m_pay_order_fh_relative)
    RelativeLayout mPayOrderFhRelative;

    private Context mContext=null;
    private DataPresenter mDataPresenter=null;
    private WalletBean mWalletBean=null;
    /**
     * These order fields hold the intent extras read in initView; they are sent with the payment
     * requests and passed on to PayFinishActivity.
     */
    private String mOrder_id="";//订单id
    private String mMoney="";//支付金额
    private String mNickName="";//商家店铺名称
    private String mOrderMessage="支付范例";//订单名称
    private String mOrderBody="支付范例";//订单内容
    private String mNotifyUrl="http://shop.example/mobile.php?s=/Admin/index.php?s=/Payment/callback/id/";//回调地址
    /**
     * Method code sent to the server. It starts as "app" to match the radio checked in initView,
     * and onClick replaces it.
     */
    private String mPayType="app";//支付类型
    private String mUsername;//用户名
    private String mUserid;//用户id
    /**
     * Label for the chosen method, set in payType and passed as the "type" extra to
     * PayFinishActivity.
     */
    private String MPAYTYPE="微信支付";
    private PayFinishBean mPayFinishBean=null;
    private XytPayBean mXytPayBean=null;
    private Intent mIntent=null;
    private PwDialog mPwDialog=null;
    /**
     * True only while the password panel is shown for "money" or "coupon_money". onKeyDown reads
     * it to decide whether back closes the panel or the activity.
     */
    private boolean mStatus=false;
    private BindingPhoneBean mBindingPhoneBean=null;

    /**
     * 获得根布局
     * @return
     */
    @Override
    public View getRootView(){
        return mPayOrderAllRelative;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the activity with ManagerUtils, whose exit() payCallBack calls after an "app"
        // success; onDestroy removes the entry again with destroy().
        ManagerUtils.getInstance().addActivity(this);

        mContext=this;

        // initView must run first because it creates mDataPresenter, which initHttp uses straight
        // away.
        initView();
        initHttp();
    }

    /**
     * 初始化view
     */
    private void initView(){
        mActionbarTitle.setText("支付订单");
        mPayOrderPwdLayout.setClickable(false);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // getStringExtra returns null for an absent key, so a caller that omits "money" leaves
        // mMoney null and the label reads "null元". With a money extra of "12.50", the label shows
        // "12.50元".
        mOrder_id=getIntent().getStringExtra("order_id");
        mMoney=getIntent().getStringExtra("money");
        mNickName=getIntent().getStringExtra("name");
        mUsername=getIntent().getStringExtra("username");
        mUserid=getIntent().getStringExtra("userid");
        mPayOrderPayMoney.setText(mMoney+"元");
        // Checking this radio matches the default mPayType "app", so pressing pay without picking
        // a row uses that method.
        mPayOrderWxRadio.setChecked(true);

        mPwDialog=new PwDialog(this);
        mDataPresenter=new DataPresenterImpl(this);

        // inputFinish fires when the password is complete and calls toOtherOrder. That method
        // posts the confirm request with mPayType as the method and the typed digits, so one URL
        // serves both "money" and "coupon_money". cancle undoes what payType did for those types:
        // it clears the digits, hides the panel, unlocks the rows and clears mStatus.
        mPayOrderPwdView.setOnPasswordListener(new PasswordView.OnPasswordListener() {
            @Override
            public void inputFinish() {
                toOtherOrder();
            }

            @Override
            public void cancle() {
                mStatus=false;
                mPayOrderPwdView.clearStrPassword();
                mPayOrderPwdLayout.setVisibility(View.GONE);
                isSelectorLayout(true);
            }
        });
    }

    /**
     * 网络请求初始化
     */
    private void initHttp(){
        // The URL doubles as the tag that getData, fail and error receive, so it must equal the
        // case label that parses WalletBean and calls setText.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/apipurse", RequestParams.getWallet(UserInfo.getMmtoken(mContext)),true);
    }

    @Override
    public void showLoading(String tag) {

    }

    /**
     * Dispatches a successful reply by its tag, the URL given to loadDataPost. A reply whose tag
     * matches no case is ignored, and an IOException from JSON parsing ends the call without
     * changing the screen.
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag){
                case "https://shop.example/mobile.php?s=/Indextwo/apipurse"://商家钱包信息
                    mWalletBean= JsonUtil.toObjectByJson(allData,WalletBean.class);
                    setText();
                    break;
                case "https://shop.example/mobile.php?s=/PayOrdertwo/apiconfirm"://余额支付
                    // The confirm reply is acted on only while mPayType is "money" or
                    // "coupon_money". Both open PayFinishActivity with the order name, id, amount
                    // and MPAYTYPE label, then finish this screen so back does not return to it.
                    if (mPayType.equals("money")){
                        mPayFinishBean=JsonUtil.toObjectByJson(allData,PayFinishBean.class);

                        mIntent=new Intent(mContext,PayFinishActivity.class);
                        mIntent.putExtra("name",mNickName);
                        mIntent.putExtra("id",mOrder_id);
                        mIntent.putExtra("money",mMoney);
                        mIntent.putExtra("type",MPAYTYPE);
                        startActivity(mIntent);
                        finish();
                    }else if (mPayType.equals("coupon_money")){
                        //分红支付
                        mPayFinishBean=JsonUtil.toObjectByJson(allData,PayFinishBean.class);

                        mIntent=new Intent(mContext,PayFinishActivity.class);
                        mIntent.putExtra("name",mNickName);
                        mIntent.putExtra("id",mOrder_id);
                        mIntent.putExtra("money",mMoney);
                        mIntent.putExtra("type",MPAYTYPE);
                        startActivity(mIntent);
                        finish();
                    }
                    break;
                case "https://shop.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm"://微信支付
                    // Passing this as the PayCallBack routes the WxPayClass outcome to
                    // payCallBack.
                    WxBean wxBean=JsonUtil.toObjectByJson(allData,WxBean.class);
                    WxPayClass.getInstance().mWxPay(mContext,wxBean,this);
                    break;
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile"://是否绑定手机号
                    // Reached after the code 1002 dialog's sure action; the bound mobile from
                    // BindingPhoneBean is handed to ForgetPassActivity.
                    mBindingPhoneBean=JsonUtil.toObjectByJson(allData,BindingPhoneBean.class);

                    mIntent =new Intent(this, ForgetPassActivity.class);
                    mIntent.putExtra("mobile",mBindingPhoneBean.getMobile());
                    startActivity(mIntent);
                    break;
            }
        } catch (IOException e) {
            e.fillInStackTrace();
        }
    }
    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean,String tag) {
        // Only the confirm and phone-check requests have failure handling here; failures for other
        // tags are ignored.
        if ("https://shop.example/mobile.php?s=/PayOrdertwo/apiconfirm".equals(tag)){
            //余额支付
            if (mPayType.equals("money") ||
                mPayType.equals("coupon_money")){

                // Code 1001 offers to open SetPassActivity with type false. Either dialog button
                // first closes the password panel and unlocks the rows.
                if (codeMsgBean.getCode().equals("1001")){
                    mPwDialog.mShowSetting(codeMsgBean.getMsg(),"设置密码");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            mStatus=false;
                            mPayOrderPwdView.clearStrPassword();
                            mPayOrderPwdLayout.setVisibility(View.GONE);
                            isSelectorLayout(true);

                            mIntent=new Intent(PayOrderActivity.this,SetPassActivity.class);
                            mIntent.putExtra("type",false);
                            startActivity(mIntent);
                        }

                        @Override
                        public void onCancle() {
                            mStatus=false;
                            mPayOrderPwdView.clearStrPassword();
                            mPayOrderPwdLayout.setVisibility(View.GONE);
                            isSelectorLayout(true);
                        }
                    });
                }else if (codeMsgBean.getCode().equals("1002")){
                    // Code 1002 keeps the panel usable: onCancle only clears the digits for
                    // another try. onSureClick closes the panel and asks the server for the bound
                    // phone; success opens ForgetPassActivity, and failure shows the bind-phone
                    // dialog below.
                    mPwDialog.mShowQuit(codeMsgBean.getMsg(),"重新输入","忘记密码");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            mStatus=false;
                            mPayOrderPwdView.clearStrPassword();
                            mPayOrderPwdLayout.setVisibility(View.GONE);
                            isSelectorLayout(true);

                            //是否绑定手机号
                            mDataPresenter.loadDataPost(PayOrderActivity.this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)),true);
                        }

                        @Override
                        public void onCancle() {
                            mPayOrderPwdView.clearStrPassword();
                        }
                    });
                }else {
                    // Any other code just shows the server message; the panel stays open with the
                    // digits as typed.
                    ToastUtil.toast(mContext,codeMsgBean.getMsg());
                }
            }
        }else if ("https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile".equals(tag)){
            //是否绑定手机号
            mPwDialog.mShowQuit("您还没有绑定过手机号码，请先绑定手机号码!","取消","确定");
            // A failed phone check offers BindingPhoneActivity; cancel leaves the screen as it is.
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    mIntent=new Intent(PayOrderActivity.this, BindingPhoneActivity.class);
                    startActivity(mIntent);
                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    @Override
    public void error(String msg,String tag) {
        // error() for any request, including the wallet load, only shows msg as a toast.
        ToastUtil.toast(mContext,msg);
    }

    /**
     * TextView展示值
     */
    private void setText(){
        // The balance text is shown as the server sends it, while the coupon amount and the order
        // total get a "￥" prefix. With a coupon money of "3.00" and mMoney "12.50", the labels
        // read "￥3.00" and "￥12.50".
        mPayOrderYeMoney.setText(mWalletBean.getData().getMoney());
        mPayOrderFhMoney.setText("￥"+mWalletBean.getData().getCoupon_money());
        mPayOrderAllMoney.setText("￥"+mMoney);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_pay_order_ye_relative, R.id.m_pay_order_xyf_relative, R.id.m_pay_order_zfb_relative, R.id.m_pay_order_fh_relative,R.id.m_pay_order_wx_relative,R.id.m_pay_order_topay_btn})
    public void onClick(View view) {
        // Each row click first unchecks the radio that is currently on through isSelector, then
        // sets mPayType and checks its own radio, keeping one radio checked by hand. The pay
        // button only acts on whatever mPayType holds.
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回
                finish();
                break;
            case R.id.m_pay_order_ye_relative://余额
                isSelector();
                mPayType="money";
                mPayOrderYeRadio.setChecked(true);

                break;
            case R.id.m_pay_order_xyf_relative://信用分易付
                isSelector();
                mPayType="APIJYTpay";
                mPayOrderXyfRadio.setChecked(true);
                break;
            case R.id.m_pay_order_zfb_relative://支付宝
                isSelector();
                mPayType="ZFB";
                mPayOrderZfbRadio.setChecked(true);
                break;
            case R.id.m_pay_order_wx_relative://微信
                isSelector();
                mPayType="app";
                mPayOrderWxRadio.setChecked(true);
                break;
            case R.id.m_pay_order_fh_relative://分红
                isSelector();
                mPayType="coupon_money";
                mPayOrderFhRadio.setChecked(true);
                break;
            case R.id.m_pay_order_topay_btn:
                payType(mPayType);
                break;
        }
    }

    /**
     * 切换支付方式
     */
    private void isSelector(){
        // Unchecks only the first checked radio in this order, which is enough while onClick keeps
        // at most one checked.
        if (mPayOrderYeRadio.isChecked()){
            mPayOrderYeRadio.setChecked(false);
        }else if (mPayOrderXyfRadio.isChecked()){
            mPayOrderXyfRadio.setChecked(false);
        }else if (mPayOrderZfbRadio.isChecked()){
            mPayOrderZfbRadio.setChecked(false);
        }else if (mPayOrderWxRadio.isChecked()){
            mPayOrderWxRadio.setChecked(false);
        }else if (mPayOrderFhRadio.isChecked()){
            mPayOrderFhRadio.setChecked(false);
        }
    }

    /**
     * 切换Layout是否可点
     */
    private void isSelectorLayout(boolean bool){
        // Locking the rows while a payment is under way keeps mPayType fixed until the password
        // panel is cancelled or a dialog resets it.
        if (bool){
            mPayOrderYeRelative.setClickable(true);
            mPayOrderXyfRelative.setClickable(true);
            mPayOrderZfbRelative.setClickable(true);
            mPayOrderWxRelative.setClickable(true);
            mPayOrderFhRelative.setClickable(true);
        }else {
            mPayOrderYeRelative.setClickable(false);
            mPayOrderXyfRelative.setClickable(false);
            mPayOrderZfbRelative.setClickable(false);
            mPayOrderWxRelative.setClickable(false);
            mPayOrderFhRelative.setClickable(false);

        }
    }

    /**
     * 余额，分红支付
     */
    private void toOtherOrder(){
        //余额支付
        mDataPresenter.loadDataPost(this,"https://shop.example/mobile.php?s=/PayOrdertwo/apiconfirm",RequestParams.getXytTopay(UserInfo.getMmtoken(mContext),mMoney,mOrder_id,mPayType,mPayOrderPwdView.getStrPassword()),true);
    }

    /**
     * Receives the outcome from WxPayClass or PayUtil; codes outside 0 to 3 are ignored.
     */
    @Override
    public void payCallBack(int resultCode) {
        switch (resultCode) {
            case 0://成功
                // For "app", a success calls ManagerUtils exit() and finishes this screen. For
                // other types it opens PayFinishActivity and leaves this screen open.
                if (mPayType == "app") {
                    ManagerUtils.getInstance().exit();
                    finish();
                } else {
                    mIntent = new Intent(mContext, PayFinishActivity.class);
                    mIntent.putExtra("name", mNickName);
                    mIntent.putExtra("id", mOrder_id);
                    mIntent.putExtra("money", mMoney);
                    mIntent.putExtra("type", MPAYTYPE);
                    startActivity(mIntent);
                }
                break;
            case 1://失败
                ToastUtil.toast(mContext,"支付失败");
                break;
            case 2://取消
                ToastUtil.toast(mContext,"您已取消支付");
                break;
            case 3://等待确认
                ToastUtil.toast(mContext,"支付结果等待中请查询商户订单状态");
                break;
        }
    }
    /**
     * 按支付方式发起支付
     */
    private void payType(String type){
        // A type with no case does nothing. For "money" and "coupon_money" no request is sent
        // here: the panel is shown and mStatus is set, and the request waits for the password
        // listener's inputFinish.
        switch (type){
            case "app"://微信
                MPAYTYPE="微信支付";
                mDataPresenter.loadDataPost(this,"https://shop.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm", RequestParams.wxPay(mUsername,mUserid,UserInfo.getMmtoken(mContext),mMoney,mOrder_id,"APIwxapppay"),true);
                break;
            case "ZFB"://支付宝
                MPAYTYPE="支付宝支付";
                // this is passed as the PayCallBack, so the result returns through payCallBack.
                PayUtil.getInstance().startPay(mPayType,this,null,this,"http://www.weixin.qq.com/wxpay/pay.php",mMoney,"测试","222");
                isSelectorLayout(false);
                break;
            case "APIJYTpay"://信用分易付
                MPAYTYPE="金运通支付";
                isSelectorLayout(false);
                break;
            case "coupon_money"://分红
                mStatus=true;
                MPAYTYPE="分红支付";
                mPayOrderPwdLayout.setVisibility(View.VISIBLE);
                isSelectorLayout(false);
                break;
            case "money"://余额
                mStatus=true;
                MPAYTYPE="余额支付";
                mPayOrderPwdLayout.setVisibility(View.VISIBLE);
                isSelectorLayout(false);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the password panel is open closes it with the same reset as cancle and keeps
        // the activity; otherwise back finishes it. Both back cases return true so super does not
        // also handle the key, while other keys go to super.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
            //监控/拦截/屏蔽返回键
            if (mStatus){
                mStatus=false;
                mPayOrderPwdView.clearStrPassword();
                mPayOrderPwdLayout.setVisibility(View.GONE);
                isSelectorLayout(true);
            }else {
                finish();
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate, keyed by getLocalClassName.
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
