/*
 * Shows a form for binding a bank card to the user's account and submits it to a remote service
 * through a DataPresenter. onCreate builds the views and then requests the list of bank types.
 * Every response comes back through getData with the request URL as its tag, which selects what to
 * do with it. The bank list fills an overlay picker whose rows share mCheckList and isCheck with
 * checkPosition, and a clickable span in the notice text asks for real-name data before opening
 * RealNameActivity.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/***
 * 添加银行卡界面
 */

@MView(R.layout.activity_bank_add)
public class BankAddActivity extends BaseActivity implements DataView {
    //上下文
    private Context mContext = null;
    //网络请求类
    private DataPresenter mDataPresenter = null;
    //详见BankTypeBean
    private BankTypeBean mBankTypeBean = null;
    //详见BankTypeBean.DataBean
    private List<BankTypeBean.DataBean> mBanDataBeanList = new ArrayList<>();
    //详见CommonAdapter
    private CommonAdapter<BankTypeBean.DataBean> mCommonAdapter = null;
    //详见Map
    private Map<Integer, Integer> mMap1 = new HashMap<>();
    //标题
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    //右首
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    //实名信息
    @Bind(R.id.m_bank_add_smone)
    TextView mBankAddSmone;
    //开户名
    @Bind(R.id.m_bank_add_khm)
    TextView mBankAddKhm;
    //银行类型
    @Bind(R.id.m_bank_add_yhlx)
    TextView mBankAddYhlx;
    //卡号/账号
    @Bind(R.id.m_bank_add_kh)
    EditText mBankAddKh;
    //开户行
    @Bind(R.id.m_bank_add_khh)
    EditText mBankAddKhh;
    //开户地址
    @Bind(R.id.m_bank_add_khdz)
    EditText mBankAddKhdz;
    //总界面
    @Bind(R.id.m_bank_add_all_linaer)
    RelativeLayout mBankAddAllLinear;
    //银行类型选择界面
    @Bind(R.id.m_bank_add_bank_layout)
    RelativeLayout mBanAddBankLayout;
    //银行列表
    @Bind(R.id.m_bank_add_bank_listview)
    ListView mBankAddBankListiew;
    //SpannableString
    private SpannableStringBuilder mSpannableStringBuilder = null;
    //intent类
    private Intent mIntent = null;
    // 详见RealNameBean
    private RealNameBean mRealNameBean = null;
    //姓名
    private String name;
    //银行列表适配器
    private BankListAdapter mBankListAdapter = null;
    //银行类型是否点击
    private List<Boolean> mCheckList = new ArrayList<>();
    //选择的银行类型
    private int isCheck = -1;
    //成功弹窗
    private PwDialog mPwDialog = null;


    /**
     * Returns the outer layout bound from the layout resource; the field stays null until view
     * binding has run.
     */
    @Override
    public View getRootView() {
        return mBankAddAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView must run first because it creates mDataPresenter, which initHttp uses straight
        // away.
        initView();
        initHttp();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        StatusBarUtil.mColorStyle(BankAddActivity.this,R.color.color_000000);
        mPwDialog = new PwDialog(BankAddActivity.this);
        mActionbarTitle.setText("添加银行卡");
        // The account holder name comes only from the "name" intent extra; if it is absent the
        // TextView shows empty text.
        name = getIntent().getStringExtra("name");
        mBankAddKhm.setText(name);
        mDataPresenter = new DataPresenterImpl(this);
        //实名信息
        mSpannableStringBuilder = new SpannableStringBuilder("1.为了保证您的权益，添加银行账号绑定前请进行实名认证! 点击实名认证");
        //实名认证色值
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999999)), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //实名认证点击事件
        mSpannableStringBuilder.setSpan(new TextClick(), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //内容
        mBankAddSmone.setText(mSpannableStringBuilder);
        // LinkMovementMethod is needed for the ClickableSpan in the notice to receive taps;
        // without it the span is drawn but never fires.
        mBankAddSmone.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the default highlight drawn behind the span while it is pressed with the given
        // color resource.
        mBankAddSmone.setHighlightColor(ContextCompat.getColor(this,R.color.color_00ffffff));

    }

    /**
     * 初始化网络请求
     */
    private void initHttp() {
        // The response arrives in getData with this same URL as its tag, so the string must match
        // the case label there exactly.
        mDataPresenter.loadDataPost(this, "https://api.cardshare.example/mobile.php?s=/BankAccounttwo/apibankstype", null, true);
    }

    @Override
    public void showLoading(String tag) {

    }

    /**
     * Dispatches on the tag, which is the URL of the request; an unmatched tag does nothing.
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                //银行类型
                case "https://api.cardshare.example/mobile.php?s=/BankAccounttwo/apibankstype":
                    //详见BankTypeBean
                    mBankTypeBean = JsonUtil.toObjectByJson(allData, BankTypeBean.class);
                    //详见BankTypeBean.DataBean
                    mBanDataBeanList = mBankTypeBean.getData();
                    //调用适配器
                    initAdapter();
                    // The picker only becomes usable after this branch has filled
                    // mBanDataBeanList, since the bank-type view shows it only when the list is
                    // non-empty.
                    break;
                //判断是否实名认证
                case "https://api.cardshare.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    //详见RealNameBean
                    mRealNameBean = JsonUtil.toObjectByJson(allData, RealNameBean.class);
                    //跳转实名认证界面
                    mIntent = new Intent(this, RealNameActivity.class);
                    //详见RealNameBean
                    mIntent.putExtra("bean", mRealNameBean);
                    // RealNameActivity receives both the parsed bean and its code as separate
                    // extras.
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivity(mIntent);
                    break;
                //添加银行卡成功
                case "https://api.cardshare.example/mobile.php?s=/BankAccounttwo/apiadd":
                    // Only a successful response reaches this branch; errors go to fail or error
                    // instead.
                    mPwDialog.mHint("添加银行卡成功");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // -1 is Activity.RESULT_OK, which tells the caller that a card was
                            // added before this screen closes.
                            setResult(-1);
                            finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
            }
        } catch (IOException e) {
            // The JSON parse throws IOException; it is reported as a parse failure and the screen
            // keeps its current state.
            ToastUtil.toast(mContext, "数据解析失败");

        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    /**
     * Server-side failures only show the returned message and change no state.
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
     * 银行类型初始化
     */
    private void initAdapter() {
        // Adds one false flag per bank so mCheckList index i always matches mBanDataBeanList index
        // i, which checkPosition and the adapter rely on.
        for (int i = 0; i < mBanDataBeanList.size(); i++) {
            mCheckList.add(false);
        }
        mBankListAdapter = new BankListAdapter();
        mBankAddBankListiew.setAdapter(mBankListAdapter);
    }

    /**
     * 银行列表选中点击
     *
     * @param position 当前position
     */
    public void checkPosition(int position) {
        // Keeps a single selection: with three banks and position 1 the flags become false, true,
        // false and isCheck becomes 1; a position outside the list leaves every flag false and
        // isCheck unchanged.
        for (int i = 0; i < mCheckList.size(); i++) {
            if (position == i) {
                isCheck = position;
                mCheckList.set(i, true);
            } else {
                mCheckList.set(i, false);
            }
        }
        // Shows the chosen bank name in the bank-type field, which is what the submit check later
        // reads.
        mBankAddYhlx.setText(mBanDataBeanList.get(isCheck).getBankname());
        // Redraws the rows so that the checkboxes of the other banks show as unchecked.
        mBankListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bank_add_yhlx, R.id.m_bank_add_submit, R.id.m_bank_add_bank_layout, R.id.m_bank_add_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            //银行类型
            case R.id.m_bank_add_yhlx:
                // The picker opens only after the bank list has loaded with at least one entry.
                if (mBanDataBeanList.size() > 0) {
                    mBanAddBankLayout.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the overlay itself closes the picker without changing the selection.
            case R.id.m_bank_add_bank_layout:
                mBanAddBankLayout.setVisibility(View.GONE);
                break;
            //提交
            case R.id.m_bank_add_submit:
                // Length is checked before the empty-field checks, so a 13-character number is
                // rejected here, and a blank number also ends here because it is shorter than 14.
                if (Util.mGetText(mBankAddKh).length()<14){
                    //位数小于14位
                    ToastUtil.toast(mContext,"卡号位数不能少于14位");
                }else {
                    //非空判断
                    if (Util.mIsEmpty(this, mBankAddKhm, "开户名不能为空") && Util.mIsEmpty(this, mBankAddYhlx, "银行类型不能为空") &&
                            Util.mIsEmpty(this, mBankAddKh, "卡号/账号不能为空") && Util.mIsEmpty(this, mBankAddKhh, "开户行不能为空") &&
                            Util.mIsEmpty(this, mBankAddKhdz, "开户地址不能为空")) {
                        //网络请求
                        mDataPresenter.loadDataPost(this, "https://api.cardshare.example/mobile.php?s=/BankAccounttwo/apiadd",
                                RequestParams.addBank(UserInfo.getMmtoken(mContext), mBanDataBeanList.get(isCheck).getId(), Util.mGetText(mBankAddKhh),
                                        Util.mGetText(mBankAddKh), Util.mGetText(mBankAddKhdz)), true);
                    }
                }
                // The && chain stops at the first Util.mIsEmpty check that returns false, so the
                // request is sent only when every check passes; the bank id comes from
                // mBanDataBeanList at isCheck.
                break;
            //确认银行类型
            case R.id.m_bank_add_sure:
                // isCheck stays -1 until checkPosition has run, so the picker cannot be confirmed
                // without a selection.
                if (isCheck == -1) {
                    ToastUtil.toast(mContext, "请选择银行卡类型");
                } else {
                    mBanAddBankLayout.setVisibility(View.GONE);
                }
                break;
        }
    }



    /**
     * Draws one checkbox row per bank type and routes both row taps and checkbox changes to
     * checkPosition.
     */
    class BankListAdapter extends  BaseAdapter{

        @Override
        public int getCount() {
            // The row count follows mBanDataBeanList, which matches the length of mCheckList once
            // initAdapter has run.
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
            // Rows are recycled: a new row is inflated only when convertView is null, and
            // otherwise the cached holder is taken from the view's tag.
            pwViewHolder mHolder = null;
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_bank_add, null);
                mHolder = new pwViewHolder();
                mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.m_item_bank_add_checkbox);
                convertView.setTag(mHolder);

            } else {

                mHolder = (pwViewHolder) convertView.getTag();
            }

            mHolder.mCheckBox.setText(mBanDataBeanList.get(position).getBankname());
            // The listener is replaced on every getView call so that a recycled row reports its
            // current position, not the one it had before; unchecking only clears that row's flag
            // and keeps isCheck.
            mHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkPosition(position);
                    } else {
                        mCheckList.set(position, false);

                    }


                }
            });

            // A tap anywhere on the row selects it, just as checking the box does.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(position);
                }
            });
            // Called after the new listener is attached, so restoring the flag to checked runs
            // checkPosition for this same position.
            mHolder.mCheckBox.setChecked(mCheckList.get(position));


            return convertView;
        }
        /**
         * Caches the checkbox so recycled rows skip the findViewById lookup.
         */
        class pwViewHolder {
            public CheckBox mCheckBox;

        }
    }

    /**
     * 实名认证点击
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Requests the user's real-name data; getData handles the reply by opening
            // RealNameActivity.
            mDataPresenter.loadDataPost(BankAddActivity.this, "https://api.cardshare.example/mobile.php?s=/Usertwo/apiapproveinfo",
                    RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
        }

        /**
         * The empty body replaces ClickableSpan's default drawing, so the span gets no underline
         * or link color and keeps the gray from the ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

}
