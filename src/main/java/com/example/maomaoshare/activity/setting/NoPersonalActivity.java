/*
 * Screen that shows the user's verification status hint and an editable memo, both taken from a
 * RealNameBean passed in the intent under "bean". Tapping the hint opens RealNameActivity with a
 * request code parsed from the bean's code, and a RESULT_OK reply triggers a reload from the
 * approve-info endpoint. Saving an unchanged memo only shows a two-second loading dialog through
 * the handler, while a changed memo is posted to the approve endpoint and the data is reloaded on
 * success. Network replies arrive in getData keyed by the request URL as tag, and the handler's
 * pending message is cleared in onDestroy.
 */
package com.example.maomaoshare.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_nopersonal)
public class NoPersonalActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    private RealNameBean mRealNameBean = null;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private LoadingUtil mLoadingUtil = null;
    @Bind(R.id.m_nopersonal_hint)
    TextView mNopersonalHint;
    @Bind(R.id.m_nopersonal_zdybz)
    EditText mNopersonalZdybz;
    @Bind(R.id.m_nopersonal_alllayout)
    LinearLayout mNopersonalAlllayout;

    @Override
    public View getRootView() {
        return mNopersonalAlllayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        initView();
    }



    private void initView() {
        mActionbarTitle.setText("资料修改");
        mLoadingUtil = new LoadingUtil();
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The bean must be present in the starting intent; everything below reads from it.
        mRealNameBean = (RealNameBean) getIntent().getSerializableExtra("bean");
                mDataPresenter =new DataPresenterImpl(this);
        // Codes "2001", "2002" and "2004" each pick a hint; any other code leaves the hint as the
        // layout sets it.
        if (mRealNameBean.getCode().equals("2001"))
        {
            mNopersonalHint.setText("您还未进行实名认证，点此可进行实名认证");
        }
        else
        if (mRealNameBean.getCode().equals("2002"))
        {
            mNopersonalHint.setText("实名认证审核中，请耐心等待");
        }
        else
        if (mRealNameBean.getCode().equals("2004"))
        {
            mNopersonalHint.setText("实名认证审核失败，点次重新认证");
        }

        mNopersonalZdybz.setText(mRealNameBean.getData().getMemo());
    }

    /**
     * Refreshes the bean; the reply comes back through getData with this URL as its tag.
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://share.example/mobile.php?s=/Usertwo/apiapproveinfo",
                RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)),true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_nopersonal_hint, R.id.m_nopersonal_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_nopersonal_hint:
                Intent mIntent = new Intent(this, RealNameActivity.class);
                mIntent.putExtra("bean",mRealNameBean);
                mIntent.putExtra("code",mRealNameBean.getCode());
                // The code string doubles as the request code. For example, code "2004" starts
                // RealNameActivity with request code 2004, which onActivityResult then matches
                // against.
                startActivityForResult(mIntent,Integer.parseInt(mRealNameBean.getCode()));
                break;
            case R.id.m_nopersonal_btn:
                // Comparing against the stored memo skips the request when nothing changed, yet
                // still ends in the same success toast after the delayed dialog.
                if (Util.mGetText(mNopersonalZdybz).equals(mRealNameBean.getData().getMemo()))
                {
                    mLoadingUtil.showDialog(mContext);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG,2000);

                }
                else
                {
                    // 网络请求
                    mDataPresenter.loadDataPost(this, "https://share.example/mobile.php?s=/Usertwo/apiapprove",
                            RequestParams.updateBaiZhu(UserInfo.getMmtoken(mContext),Util.mGetText(mNopersonalZdybz),mRealNameBean.getData().getIs_mobile_hidden()),true);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The match uses the bean's current code, so the reply is recognised only if that code is
        // unchanged since the launch.
        if (requestCode==Integer.parseInt(mRealNameBean.getCode()))
        {
            if (resultCode== Activity.RESULT_OK)
            {
                initHttp();
            }
        }

    }

    @Override
    public void showLoading(String tag) {

    }
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag)
            {
                // Tags equal the request URLs, so each case must match the URL passed to
                // loadDataPost exactly.
                case "https://share.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    mRealNameBean = JsonUtil.toObjectByJson(allData, RealNameBean.class);

                    // Unlike initView, an unmatched code here keeps whatever hint was shown
                    // before.
                    if (mRealNameBean.getCode().equals("2001"))
                    {
                        mNopersonalHint.setText("您还未进行实名认证，点此可进行实名认证");
                    }
                    else
                    if (mRealNameBean.getCode().equals("2002"))
                    {
                        mNopersonalHint.setText("实名认证审核中，请耐心等待");
                    }
                    else
                    if (mRealNameBean.getCode().equals("2004"))
                    {
                        mNopersonalHint.setText("实名认证审核失败，点次重新认证");
                    }
                    mNopersonalZdybz.setText(mRealNameBean.getData().getMemo());

                    break;
                case "https://share.example/mobile.php?s=/Usertwo/apiapprove":
                    ToastUtil.toast(mContext,"修改用户备注名称成功");
                    // After a successful save the bean is reloaded from the server, so later
                    // comparisons in onClick use the refreshed memo.
                    initHttp();
                    break;
            }
        } catch (IOException e) {
            error(e.getMessage(), tag);
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    protected void onDestroy() {
        // Removing the pending message stops handleMessage from running after destroy; the dialog
        // is dismissed here because that message would have closed it.
        if (handler.hasMessages(MSG_DISMISS_DIALOG))
        {
            handler.removeMessages(MSG_DISMISS_DIALOG);
            mLoadingUtil.dismissDialog();
        }
        super.onDestroy();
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
     * Zero is the only message kind sent to the handler.
     */
    private int MSG_DISMISS_DIALOG =0;
    /**
     * Created with no Looper argument, so it runs messages on the thread that builds the activity.
     */
    Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_DISMISS_DIALOG==msg.what)
            {
                mLoadingUtil.dismissDialog();
                ToastUtil.toast(mContext,"修改用户备注名称成功");
            }
        }
    };
}
