/*
 * Lets a regional agent log in by choosing a province, city and district from a three-level picker
 * and entering a password. onCreate fills the picker's data and builds the picker. onClick checks
 * the two fields and posts the login through DataPresenter, which answers through the DataView
 * callbacks. A successful response is parsed into AmainBean and handed, with the typed password,
 * to AgentMainActivity. The picker's three parallel lists are filled once and read by index in the
 * selection callback.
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
import com.example.bean.AmainBean;
import com.example.bean.CityBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;

@MView(R.layout.activity_agent_login)
public class AgentLoginActivity extends BaseActivity implements DataView {

    @Override
    public View getRootView() {
        // Returns the outermost bound layout as the screen's root view for BaseActivity.
        return mAloginAlllayout;
    }


    @Bind(R.id.m_actionbar_title)                       TextView        mActionbarTitle;            //标题
    @Bind(R.id.m_alogin_aaddress)                       TextView        mAloginAaddress;            //地址
    @Bind(R.id.m_alogin_pass)                           EditText        mAloginPass;                //密码
    @Bind(R.id.m_alogin_alllayout)                      RelativeLayout  mAloginAlllayout;           //全布局

    private Context             mContext                = null;
    private DataPresenter           mDataPresenter          = null;

    private OptionsPickerView mPvOptions;//城市选择的PopWindow

    private ArrayList<CityBean.DataBean> mProvinces = new ArrayList<>();                                //省级数据
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCities = new ArrayList<>();             //市级数据
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mDistricts = new ArrayList<>();//县级数据
    /**
     * Shared by every city that has no districts; its empty name is what onOptionsSelect checks to
     * leave the district part out.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;              //无县级数据时的空占位项
    private AmainBean mAmainBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView must run before initCity because showData inserts childBean, which initView
        // creates.
        initView();
        initCity();
    }

    private void initView() {
        mActionbarTitle.setText("区域代理登录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mDataPresenter = new DataPresenterImpl(this);

        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        childBean.setId("");
        childBean.setName("");
    }

    private void initCity() {
        // Fills the three lists before the builder below and setPicker read them.
        showData(Util.getBeanCitys(mContext));

        //选项选择器
        mPvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if ("".equals(mDistricts.get(options1).get(options2).get(options3).getName())) {
                            mAloginAaddress.setText(mProvinces.get(options1).getName() + "-"
                                    + mCities.get(options1).get(options2).getName());
                        } else {
                            mAloginAaddress.setText(mProvinces.get(options1).getName() + "-"
                                    + mCities.get(options1).get(options2).getName() + "-"
                                    + mDistricts.get(options1).get(options2).get(options3).getName());
                        }
                    }
                })

                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.GREEN)
                .setSelectOptions(0, 0, 1)//默认选中项
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Given together, the three lists make the picker cascade: the city column follows the
        // chosen province, and the district column follows both chosen indexes.
        mPvOptions.setPicker(mProvinces, mCities, mDistricts);//三级选择器
    }

    private void showData(CityBean userBean) {
        // Province order from Util.getBeanCitys sets the first index used in all three lists.
        mProvinces.addAll(userBean.getData());
        //市
        for (int i = 0; i < mProvinces.size(); i++) {
            mCities.add(mProvinces.get(i).getChild());
        }
        //区
        for (int i = 0; i < mProvinces.size(); i++) {
            // Built per province, with one district list per city in city order. Example: a
            // province whose first city has no districts and whose second has three gets
            // [[placeholder], [d1, d2, d3]].
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> Districts = new ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> district = new ArrayList<>();
            for (int j = 0; j < mProvinces.get(i).getChild().size(); j++) {
                if (mProvinces.get(i).getChild().get(j).getChild().size() == 0) {
                    // Each empty city gets its own fresh one-item list, even though all of them
                    // hold the same placeholder item.
                    district = new ArrayList<>();
                    district.add(childBean);
                    Districts.add(district);
                } else {
                    Districts.add(mProvinces.get(i).getChild().get(j).getChild());
                }
            }
            mDistricts.add(Districts);
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_alogin_btn, R.id.m_alogin_aaddress_lay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_actionbar_back:       //退出返回回去       返回键
                finish();
                break;
            case R.id.m_alogin_btn:           //登录按钮
                // && stops at the first failing check, so the password is checked only when the
                // address passes, and the request is posted only when both calls return true.
                if (Util.mIsEmpty(this, mAloginAaddress, "地址不能为空")
                        &&Util.mIsEmpty(this, mAloginPass, "密码不能为空")) {
                    // Sends the stored user token, the typed password and the chosen address text;
                    // the answer comes back through getData, fail or error.
                    mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/MoneyLogtwo/apiagent"
                            , RequestParams.agentLogin(UserInfo.getMmtoken(mContext), Util.mGetText(mAloginPass), Util.mGetText(mAloginAaddress)), true);
                }
                break;
            case R.id.m_alogin_aaddress_lay:  //选择地址
                // Opens the picker built in initCity; its selection callback writes the address
                // text.
                mPvOptions.show();
                break;
        }
    }

    @Override
    public void showLoading(String mark) {

    }

    @Override
    public void getData(String s, String mark) {
        try {
            // When parsing throws IOException, the navigation below is skipped and the screen
            // stays as it is with no message.
            mAmainBean = JsonUtil.toObjectByJson(s, AmainBean.class);
            Intent intent = new Intent(this, AgentMainActivity.class);
            // AgentMainActivity reads this back with getSerializableExtra, and uses the password
            // to repeat the same login request when it loads more rows.
            intent.putExtra("bean", mAmainBean);
            intent.putExtra("pwd", Util.mGetText(mAloginPass));
            startActivity(intent);
        } catch (IOException e) {
        }
    }

    @Override
    public void hideLoading(String mark) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String mark) {
        // Shows the server's message when the presenter reports a failed result.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String s, String mark) {
        // Error text from the presenter goes straight into a toast.
        ToastUtil.toast(mContext, s);
    }
}
