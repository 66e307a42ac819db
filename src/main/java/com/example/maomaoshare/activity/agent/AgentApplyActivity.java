/*
 * Collects an area-agent application. Name and phone are typed in, the address is chosen in a
 * three-level province, city and district picker, and the submit button sends all three with the
 * user's token through a DataPresenter. onCreate runs initView, which creates the presenter and an
 * empty-named district placeholder, then initCity, which loads the bundled city data, flattens it
 * into the three parallel lists the picker needs and builds the picker. Results come back through
 * the DataView callbacks: success opens AgentShActivity and closes this form, while failures are
 * shown as toasts.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.CityBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;

/**
 * @description :区域代理申请
 */
@MView(R.layout.activity_aapply)
public class AgentApplyActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_argister_aname)
    EditText mArgisterAname;
    @Bind(R.id.m_argister_aphone)
    EditText mArgisterAphone;
    @Bind(R.id.m_aregister_aaddress)
    TextView mAregisterAaddress;
    @Bind(R.id.m_aregister_alllayout)
    RelativeLayout mAregisterAlllayout;

    @Override
    public View getRootView() {
        return mAregisterAlllayout;
    }

    private Context mContext = null;

    private DataPresenter mDataPresenter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initCity because showData inserts childBean, which stays null
        // until initView creates it.
        mContext = this;
        initView();
        initCity();
    }

    private void initView() {

        mActionbarTitle.setText("区域代理申请表");
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);

        //城市没有下级区县时使用的空占位
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        // The empty name is what onOptionsSelect tests to leave the district off the chosen
        // address.
        childBean.setId("");
        childBean.setName("");

    }

    private OptionsPickerView mPvOptions;
    /**
     * mA1, mA2 and mA3 are index-aligned: mA2.get(i) lists the cities of mA1.get(i), and
     * mA3.get(i).get(j) lists the districts of city j in that province, so the picker's three
     * positions index all three lists directly.
     */
    private ArrayList<CityBean.DataBean> mA1 = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mA2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mA3 = new ArrayList<>();
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;

    private void initCity() {
        // The lists must be filled before setPicker hands them to the picker at the end of this
        // method.
        showData(Util.getBeanCitys(mContext));
        mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (("").equals(mA3.get(options1).get(option2).get(options3).getName())) {
                    mAregisterAaddress.setText(mA1.get(options1).getName() + "-" +
                            mA2.get(options1).get(option2).getName());
                } else {
                    mAregisterAaddress.setText(mA1.get(options1).getName() + "-" +
                            mA2.get(options1).get(option2).getName() + "-" +
                            mA3.get(options1).get(option2).get(options3).getName());
                }

            }
        })

                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.GREEN)
                .setSelectOptions(0, 0, 1)
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        mPvOptions.setPicker(mA1, mA2, mA3);
    }


    private PwDialog mPwDialog = null;

    private void showData(CityBean cityBean) {
        // mA1 only ever grows, so a second call would duplicate every province; the only call is
        // from initCity during onCreate.
        mA1.addAll(cityBean.getData());
        for (int i = 0; i < mA1.size(); i++) {
            mA2.add(mA1.get(i).getChild());
        }
        for (int i = 0; i < mA1.size(); i++) {
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> arrayList2 = new ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> arrayList3 = new ArrayList<>();
            for (int j = 0; j < mA1.get(i).getChild().size(); j++) {
                // Example: a city whose district list is empty gets the one-element list
                // [childBean], so the third column is never empty; a city with three districts
                // contributes its own three-element list unchanged.
                if (mA1.get(i).getChild().get(j).getChild().size() == 0) {
                    arrayList3 = new ArrayList<>();
                    arrayList3.add(childBean);
                    arrayList2.add(arrayList3);
                } else {
                    arrayList2.add(mA1.get(i).getChild().get(j).getChild());
                }

            }
            mA3.add(arrayList2);
        }

    }

    @OnClick({R.id.m_actionbar_back, R.id.m_aregister_aaddress_lay, R.id.m_aregister_btn})
    public void onClick(View view) {
        // One handler serves all three clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_aregister_aaddress_lay:
                // mPvOptions is built in onCreate, so it already exists by the time a click
                // arrives.
                mPvOptions.show();
                break;
            case R.id.m_aregister_btn:
                // Each check gets its own toast message, and the request is sent only when all
                // four return true, in the order name, phone, address, then phone format; the
                // first check that returns false stops the chain.
                if (Util.mIsEmpty(this, mArgisterAname, "姓名不能为空")) {
                    if (Util.mIsEmpty(this, mArgisterAphone, "手机号码不能为空")) {
                        if (Util.mIsEmpty(this, mAregisterAaddress, "地址不能为空")) {
                            if (Util.isMobileRight(this, Util.mGetText(mArgisterAphone))) {
                                // The address sent is the picker text, for example
                                // "Province-City-District", not separate ids.
                                mDataPresenter.loadDataPost(this,
                                        "https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentApply",
                                        RequestParams.agentSq(UserInfo.getMmtoken(mContext),
                                                Util.mGetText(mArgisterAname),
                                                Util.mGetText(mArgisterAphone),
                                                Util.mGetText(mAregisterAaddress)),
                                        true);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        ToastUtil.toast(mContext, "申请提交成功");
        // On success the next screen is opened and this form is finished, so pressing back does
        // not return to it.
        Intent intent = new Intent(this,AgentShActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Failures and errors only toast; the form keeps its contents so the user can submit
        // again.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String value, String tag) {
        ToastUtil.toast(mContext, value);
    }
}
