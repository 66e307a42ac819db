/*
 * Shows whether the user has a phone number bound, and opens the screens that bind or change it.
 * Each time the screen becomes visible it posts a status request through DataPresenter. getData
 * and fail then set mIsNo and the button label, and onClick reads mIsNo to choose the title passed
 * to BindingPhoneActivity. The activity registers itself with ManagerUtils in onCreate and is
 * removed by class name in onDestroy.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BindingPhoneBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_binding)
public class BindingActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_binding_status_textview)
    TextView mBindingStatusTextview;
    @Bind(R.id.m_bingding_alllayout)
    LinearLayout mBingdingAlllayout;
    @Bind(R.id.m_binding_btn)
    Button mBindingBtn;

    @Bind(R.id.m_binding_status_wx_textview)
    TextView mBingdingStatusWxTextView;

    private Context mContext;
    private DataPresenter mDataPresenter = null;
    private BindingPhoneBean mBindingPhoneBean = null;

    /**
     * True once the status request has succeeded, meaning a number is bound. It is false until
     * then and after a failure response, and it decides whether the phone button opens the bind or
     * the change flow.
     */
    private boolean mIsNo = false;

    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mBingdingAlllayout ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerUtils.getInstance().addActivity(this);
        mContext = this ;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so the status is fetched again when the user comes
        // back from BindingPhoneActivity after binding a number.
        initHttp();
        mBingdingStatusWxTextView.setText("已绑定系统账号: " + UserInfo.getUsername(mContext));
    }

    private void initView() {
        mActionbarTitle.setText("账号绑定");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        // The presenter reports back to this activity's DataView callbacks. It must exist before
        // onStart issues the first request.
        mDataPresenter = new DataPresenterImpl(this);
    }

    private void initHttp() {
        mDataPresenter.loadDataPost(this,
                "https://app-service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile",
                RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_binding_btn,R.id.m_binding_wx_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_binding_btn:
                // Example: before any successful status response mIsNo is false and the extra is
                // "绑定手机号码"; after one it is "修改手机号码". BindingPhoneActivity shows this extra as its
                // title and uses it in its success toast.
                String title ; //绑定手机号码
                if(!mIsNo){
                    title = "绑定手机号码" ;
                }else{
                    title = "修改手机号码" ;
                }
                mIntent = new Intent(BindingActivity.this,BindingPhoneActivity.class) ;
                mIntent.putExtra("title",title) ;
                startActivity(mIntent);
                break;
            case R.id.m_binding_wx_btn:
                mIntent = new Intent(BindingActivity.this,UpdateNumberActivity.class);
                startActivity(mIntent);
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
                // The tag matched here is the same URL that initHttp posts to. The two strings
                // must stay identical, or the response falls through the switch and is ignored.
                case "https://app-service.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    // Set before parsing, so it stays true even when parsing throws an IOException
                    // and the labels are left unchanged.
                    mIsNo = true;
                    mBindingPhoneBean = JsonUtil.toObjectByJson(allData, BindingPhoneBean.class);
                    mBindingStatusTextview.setText("当前已绑定:" + mBindingPhoneBean.getMobile());
                    mBindingBtn.setText("修改绑定");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void hideLoading(String tag) {

    }


    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // A failure response is read as "no number bound". The button returns to the bind label,
        // and the next tap passes the bind title.
        mIsNo = false;
        mBindingBtn.setText("绑定手机");
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
