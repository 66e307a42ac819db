/*
 * Lets the user edit a saved bank card. The card arrives as the "bean" intent extra and prefills
 * the form, and a POST for the bank types fills a single-choice picker that preselects the card's
 * current type. Every network result comes back through getData, which branches on the tag, the
 * URL that was passed to loadDataPost. mCheckList and isCheck hold the picker selection shared by
 * initAdapter, checkPosition, the row adapter and submit. Submitting validates the form and sends
 * an edit request; when nothing changed, it shows a loading dialog for two seconds and goes
 * straight to the success prompt through handler. Tapping the link at the end of the notice text
 * fetches real-name info and opens RealNameActivity.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BankListBean;
import com.example.bean.BankTypeBean;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改银行卡
 */
@MView(R.layout.activity_bank_update)
public class BankUpdateActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_bank_update_smone)
    TextView mBankUpdateSmone;
    @Bind(R.id.m_bank_update_khm)
    TextView mBankUpdateKhm;
    @Bind(R.id.m_bank_update_yhklx)
    TextView mBankUpdateYhlx;
    @Bind(R.id.m_bank_update_kh)
    EditText mBankUpdateKh;
    @Bind(R.id.m_bank_update_khh)
    EditText mBankUpdateKhh;
    @Bind(R.id.m_bank_update_khdz)
    EditText mBankUpdateKhdz;
    @Bind(R.id.m_bank_update_all_linaer)
    RelativeLayout mBankUpdateAllLinear;
    @Bind(R.id.m_bank_update_bank_layout)
    RelativeLayout mBanAddBankLayout;
    @Bind(R.id.m_bank_update_bank_listview)
    ListView mBankUpdateBankListiew;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private BankTypeBean mBankTypeBean = null;
    /**
     * Replaced wholesale by the bank-type response; its index order is the one mCheckList, isCheck
     * and the adapter rows all share.
     */
    private List<BankTypeBean.DataBean> mBanDataBeanList = new ArrayList<>();
    private CommonAdapter<BankTypeBean.DataBean> mCommonAdapter = null;
    private Map<Integer, Integer> mMap1 = new HashMap<>();
    private SpannableStringBuilder mSpannableStringBuilder = null;
    private Intent mIntent = null;
    private RealNameBean mRealNameBean = null;
    private PwAirplaneFilterAdapter mPwAirplaneFilterAdapter = null;
    /**
     * One flag per bank type, kept parallel to mBanDataBeanList; checkPosition leaves at most one
     * of them true.
     */
    private List<Boolean> mCheckList = new ArrayList<>();
    /**
     * Index of the chosen bank type, or -1 until one is matched or picked; submit reads the type
     * id at this index.
     */
    private int isCheck = -1;
    private BankListBean.DataBean mBankDataBean = null;
    private PwDialog mPwDialog = null;
    private LoadingUtil mLoadingUtil = null;
    /**
     * The message sent to handler; handleMessage never reads msg.what, so any message it receives
     * brings up the success prompt.
     */
    private int MSG_DISMISS_DIALOG = 0;
    /**
     * Name of the card's original bank type, set by initAdapter; submit compares the picker label
     * with it to detect an unchanged form.
     */
    private String DefaultBankName = "";


    @Override
    public View getRootView() {
        return mBankUpdateAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mActionbarTitle.setText("修改银行卡");
        mLoadingUtil = new LoadingUtil();
        Intent intent = getIntent();
        // The card must be passed as the serializable "bean" extra, because the next lines read it
        // at once. Submit later reuses its id and its original values.
        mBankDataBean = (BankListBean.DataBean) intent.getSerializableExtra("bean");
        mBankUpdateKhm.setText(mBankDataBean.getBankuser());
        mBankUpdateKhh.setText(mBankDataBean.getBankname());
        mBankUpdateKh.setText(mBankDataBean.getBankcard());
        mBankUpdateKhdz.setText(mBankDataBean.getBankaddress());


        mDataPresenter = new DataPresenterImpl(this);
        mSpannableStringBuilder = new SpannableStringBuilder("1.为了保证您的权益，添加银行账号绑定前请进行实名认证! 点击实名认证");
        // Offsets 28 to 35 (end exclusive) cover the last seven characters of the 35-character
        // notice, the space plus the link text. The color span and the click span share this
        // range.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999999)), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new TextClick(), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   //TextView的字体点击
        mBankUpdateSmone.setText(mSpannableStringBuilder);
        // LinkMovementMethod is what makes the TextView pass taps to the ClickableSpan; without it
        // the link text does nothing.
        mBankUpdateSmone.setMovementMethod(LinkMovementMethod.getInstance());
        mBankUpdateSmone.setHighlightColor(ContextCompat.getColor(this, R.color.color_00ffffff));
    }

    private void initHttp() {
        // Sent with no parameters; the response reaches getData with this same URL as its tag.
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/BankAccounttwo/apibankstype", null, true);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // tag is the request URL, so each case must match a URL string passed to loadDataPost
        // exactly.
        try {
            switch (tag) {
                case "https://api.example/mobile.php?s=/BankAccounttwo/apibankstype":
                    // A parse failure surfaces as IOException and ends in the toast below, so the
                    // adapter is never built from a bad response.
                    mBankTypeBean = JsonUtil.toObjectByJson(allData, BankTypeBean.class);
                    mBanDataBeanList = mBankTypeBean.getData();
                    // The picker is built only once the types arrive, because preselection needs
                    // both the list and the card's bank_type.
                    initAdapter();
                    break;
                case "https://api.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    mRealNameBean = JsonUtil.toObjectByJson(allData, RealNameBean.class);
                    //实名认证跳转位置
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivity(mIntent);
                    break;
                case "https://api.example/mobile.php?s=/BankAccounttwo/apiedit":
                    // Shows a hint dialog on success. Only its confirm button sets RESULT_OK and
                    // closes the screen; cancel leaves it open.
                    mPwDialog.mHint("修改银行卡成功");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            setResult(RESULT_OK);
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
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending two-second message so handleMessage cannot open a dialog on a
        // destroyed activity. The loading dialog is closed here for the same reason.
        handler.removeCallbacksAndMessages(null);
        mLoadingUtil.dismissDialog();
        super.onDestroy();
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }


    /**
     * Walks the types once and adds one flag per entry, true where the type id equals the card's
     * bank_type. Example: ids A, B, C with bank_type B give [false, true, false], isCheck 1 and
     * B's name on the label. If several ids match, the last one sets isCheck and the label. If
     * none match, isCheck stays -1.
     */
    private void initAdapter() {
        for (int i = 0; i < mBanDataBeanList.size(); i++) {
            if (mBanDataBeanList.get(i).getId().equals(mBankDataBean.getBank_type())) {
                isCheck = i;
                mCheckList.add(true);
                mBankUpdateYhlx.setText(mBanDataBeanList.get(i).getBankname());
                DefaultBankName = mBanDataBeanList.get(i).getBankname();
            } else {
                mCheckList.add(false);
            }
        }

        mPwAirplaneFilterAdapter = new PwAirplaneFilterAdapter();
        mBankUpdateBankListiew.setAdapter(mPwAirplaneFilterAdapter);
    }


    /**
     * Keeps a single selection: it clears every flag except position, records position in isCheck,
     * redraws the rows and puts that type's name on the picker label. Example: with three types,
     * position 2 gives [false, false, true] and isCheck 2.
     */
    public void checkPosition(int position) {
        for (int i = 0; i < mCheckList.size(); i++) {
            if (position == i) {
                isCheck = position;
                mCheckList.set(i, true);
            } else {
                mCheckList.set(i, false);
            }
        }
        mPwAirplaneFilterAdapter.notifyDataSetChanged();
        mBankUpdateYhlx.setText(mBanDataBeanList.get(position).getBankname());
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bank_update_yhklx, R.id.m_bank_update_submit, R.id.m_bank_update_bank_layout, R.id.m_bank_update_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_bank_update_yhklx:
                // Opens the picker overlay only after the bank types have loaded; before that the
                // tap does nothing.
                if (mBanDataBeanList.size() > 0) {
                    mBanAddBankLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.m_bank_update_submit:
                // A card number shorter than 14 characters is rejected before any other check, so
                // 13 digits stop here while 14 pass.
                if (Util.mGetText(mBankUpdateKh).length() < 14) {
                    ToastUtil.toast(mContext, "卡号位数不能少于14位");
                    return;
                }

                // If the type label and the three editable fields still equal the card's original
                // values, no request is sent. Instead the loading dialog shows and handler brings
                // up the success prompt after 2000 ms.
                if (DefaultBankName.equals(Util.mGetText(mBankUpdateYhlx)) &&
                        Util.mGetText(mBankUpdateKh).equals(mBankDataBean.getBankcard()) &&
                        Util.mGetText(mBankUpdateKhh).equals(mBankDataBean.getBankname()) &&
                        Util.mGetText(mBankUpdateKhdz).equals(mBankDataBean.getBankaddress())) {
                    mLoadingUtil.showDialog(mContext);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                    return;
                }

                // Each mIsEmpty call gets its own message and must return true before the next one
                // runs, so the request is sent only when all five pass. It carries the token, the
                // type id at isCheck, the bank name, the card number, the address and the card's
                // own id.
                if (Util.mIsEmpty(this, mBankUpdateKhm, "开户名不能为空")) {
                    if (Util.mIsEmpty(this, mBankUpdateYhlx, "银行类型不能为空")) {
                        if (Util.mIsEmpty(this, mBankUpdateKh, "卡号/账号不能为空")) {
                            if (Util.mIsEmpty(this, mBankUpdateKhh, "开户行不能为空")) {
                                if (Util.mIsEmpty(this, mBankUpdateKhdz, "开户地址不能为空")) {
                                    mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/BankAccounttwo/apiedit", RequestParams.updateBank(UserInfo.getMmtoken(mContext), mBanDataBeanList.get(isCheck).getId()
                                            , Util.mGetText(mBankUpdateKhh), Util.mGetText(mBankUpdateKh), Util.mGetText(mBankUpdateKhdz), mBankDataBean.getId()), true);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.m_bank_update_bank_layout:
                // Tapping the overlay's outer layout hides it without changing the selection.
                mBanAddBankLayout.setVisibility(View.GONE);
                break;
            case R.id.m_bank_update_sure:
                // Confirming with no type chosen keeps the overlay open and shows a prompt
                // instead.
                if (isCheck == -1) {
                    ToastUtil.toast(mContext, "请选择银行卡类型");
                } else {
                    mBanAddBankLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 实名认证
     */
    private class TextClick extends ClickableSpan {
        /**
         * Fetches the user's real-name info with the stored token; getData then opens
         * RealNameActivity with the parsed result.
         */
        @Override
        public void onClick(View widget) {
            mDataPresenter.loadDataPost(BankUpdateActivity.this, "https://api.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
        }

        /**
         * The empty body skips ClickableSpan's default link styling (link color and underline), so
         * the span keeps the color set by ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }


    /**
     * Each row is a checkbox labelled with a bank type name, read from mBanDataBeanList by
     * position. getItem and getItemId return null and 0.
     */
    class PwAirplaneFilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mBanDataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            pwViewHolder holder;

            // A row is inflated only when no recycled view is offered, and its checkbox is kept in
            // a holder stored as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_add, null);
                holder = new pwViewHolder();

                holder.mCheckBox = (CheckBox) convertView
                        .findViewById(R.id.m_item_bank_add_checkbox);

                convertView.setTag(holder);
            } else {
                holder = (pwViewHolder) convertView.getTag();
            }

            holder.mCheckBox.setText(mBanDataBeanList.get(position).getBankname());

            // The listener is replaced before setChecked below, so a state change caused by
            // rebinding a recycled row is reported for this row's position. Checking the box
            // selects this position through checkPosition. Unchecking clears only this row's flag
            // and leaves isCheck as it was.
            holder.mCheckBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked) {
                                checkPosition(position);
                            } else {
                                mCheckList.set(position, false);
                            }
                        }
                    });
            // Tapping anywhere on the row selects it, the same as checking the box.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(position);
                }
            });
            holder.mCheckBox.setChecked(mCheckList.get(position));
            return convertView;
        }

        class pwViewHolder {
            public CheckBox mCheckBox;
        }
    }


    /**
     * Takes the delayed message from the unchanged-submit path. It closes the loading dialog and
     * shows the success hint, whose confirm button returns RESULT_OK and finishes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mLoadingUtil.dismissDialog();
            mPwDialog.mHint("修改银行卡成功");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    mLoadingUtil.dismissDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onCancle() {

                }
            });
        }
    };


}
