/*
 * Screen for withdrawing wallet money to a bank card. Each time it starts, it posts a request for
 * the user's card details and balance, and getData routes the reply by tag, filling the card
 * fields through setText. A text watcher keeps the received-amount field in step with the entered
 * amount. The submit click checks that amount before posting the withdrawal, and the reply's
 * message is shown in a dialog whose confirm button opens the withdrawal record screen.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BankMrBean;
import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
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

@MView(R.layout.activity_bank_tx)
public class BankTxActviity extends BaseActivity implements DataView{
    @Bind(R.id.m_actionbar_title)TextView mActionbarTitle;
    @Bind(R.id.m_bank_tx_bank)TextView mBankTxBank;
    @Bind(R.id.m_bank_tx_name)TextView mBankTxName;
    @Bind(R.id.m_bank_tx_account)TextView mBankTxAccount;
    @Bind(R.id.m_bank_tx_ke_balance)TextView mBankTxKeBalance;
    @Bind(R.id.m_bank_tx_address)TextView mBankTxAddress;
    @Bind(R.id.m_bank_tx_money)EditText mBankTxMoney;
    @Bind(R.id.m_bank_tx_dzmoney)TextView mBankTxDzmoney;
    @Bind(R.id.m_bank_tx_beizhu)EditText mBankTxBeizhu;
    @Bind(R.id.m_bank_tx_all_linear)LinearLayout mBankTxAllLinear;

    /**
     * Holds the last bank-info reply; it stays null until the first response arrives, and setText
     * reads it.
     */
    private BankMrBean mBankMrBean=null;
    private DataPresenter mDataPresenter=null;
    private Context mContext=null;
    private PwDialog mPwDialog=null;
    private Intent mIntent=null;




    @Override
    public View getRootView() {
        return mBankTxAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run here, before onStart, because it creates the presenter, and onStart
        // uses both that presenter and mContext for the first request.
        mContext=this;
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the balance and card are reloaded whenever
        // the screen comes back to the front, for instance after BankListActivity closes.
        initMrBankHttp();
    }



    private void initView() {
        mActionbarTitle.setText("银行卡提现");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mPwDialog=new PwDialog(this);
        mDataPresenter=new DataPresenterImpl(this);



        // Shows the amount received: the entered amount minus a fee of 1
        mBankTxMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone dot cannot be parsed as a number, so the received
                // amount is cleared instead.
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    String mTxMoney=String.valueOf(Float.parseFloat(s.toString())-1);
                    // String.valueOf on the float gives text such as 99.0, so for input without a
                    // dot the result is cut before its dot: 100 becomes 99.0 and shows as 99,
                    // while 10.5 shows as 9.5.
                    if (Util.mGetText(mBankTxMoney).indexOf(".")==-1){
                        mBankTxDzmoney.setText(mTxMoney.substring(0,mTxMoney.indexOf(".")));
                    }else{
                        mBankTxDzmoney.setText(mTxMoney);
                    }
                }else{
                    mBankTxDzmoney.setText("");
                }
            }
        });
    }

    private void initMrBankHttp() {
        // getData recognises the reply by a tag compared against this same URL string, so the two
        // must stay identical.
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/TakeCashLogtwo/apiadd",RequestParams.getBankName(UserInfo.getMmtoken(mContext)),false);
    }


    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag){
                case "https://api.example/mobile.php?s=/TakeCashLogtwo/apiadd":
                    // A parse failure surfaces as IOException, lands in the catch below and shows
                    // a toast instead of filling the fields.
                    mBankMrBean=JsonUtil.toObjectByJson(allData,BankMrBean.class);
                    setText();
                    break;
                case "https://api.example/mobile.php?s=/TakeCashLogtwo/apiinsert":
                    CodeMsgBean codeMsgBean=JsonUtil.toObjectByJson(allData,CodeMsgBean.class);
                    mPwDialog.mHint(codeMsgBean.getMsg());
                    // The confirm listener is set after the message is shown; confirming opens the
                    // record screen and finishes this one, while cancelling leaves the user here.
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            mIntent=new Intent(BankTxActviity.this,TxRecordActivity.class);
                            startActivity(mIntent);
                            finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.fillInStackTrace();
            ToastUtil.toast(mContext,"数据解析失败");
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext,msg);
    }


    private void setText() {
        // Passing the balance through Double prints it with a decimal part, so 12 shows as 12.0.
        mBankTxKeBalance.setText(""+Double.valueOf(mBankMrBean.getMoney()));
        mBankTxBank.setText(mBankMrBean.getBankname());
        mBankTxName.setText(mBankMrBean.getTruename());
        String zh=mBankMrBean.getBankcard();
        // Only the first four and last four characters of the card number are shown, for example
        // 12345678 becomes 1234*** ***5678.
        mBankTxAccount.setText(zh.substring(0,4)+"*** ***"+zh.substring(zh.length()-4,zh.length()));
        mBankTxAddress.setText(mBankMrBean.getBankaddress());
    }

    /**
     * Handles all four clickable views set up in the binder; back finishes this screen, while the
     * record and card-list entries open other screens and keep this one on the stack.
     */
    @OnClick({R.id.m_actionbar_back,R.id.m_bank_tx_submit,R.id.m_bank_tx_jl,R.id.m_bank_tx_csmr})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_bank_tx_jl:
                mIntent=new Intent(BankTxActviity.this,TxRecordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_bank_tx_csmr:
                mIntent=new Intent(BankTxActviity.this,BankListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_bank_tx_submit:
                // The emptiness check looks at the received-amount field, which is blank whenever
                // the entered amount is empty or a lone dot; the range check then uses the entered
                // amount itself.
                if (Util.mIsEmpty(this,mBankTxDzmoney,"提现金额不能为空")){
                    // Accepts 2 to 20000 inclusive, so 1.99 and 20000.01 bring up the dialog,
                    // while 2 and 20000 are posted.
                    if (Double.valueOf(Util.mGetText(mBankTxMoney))<2 || Double.valueOf(Util.mGetText(mBankTxMoney))>20000){
                        mPwDialog.mShowScan("提现不得大于20000元 或 小于2元，请重新输入！");
                    }else{
                        // The request carries the raw entered amount rather than the amount after
                        // the fee, together with the user token and the current timestamp from
                        // TimeUtils.
                        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/TakeCashLogtwo/apiinsert",RequestParams.getTxBank(UserInfo.getMmtoken(mContext),Util.mGetText(mBankTxMoney), TimeUtils.getTimeStamp()),true);
                    }
                }
                break;

            default:
                break;
        }
    }


}
