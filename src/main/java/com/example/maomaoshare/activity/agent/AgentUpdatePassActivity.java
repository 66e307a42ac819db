/*
 * Lets an area agent change a password. onCreate fills the title and the area text from the
 * launching intent's address extra, keeps the id extra and builds a DataPresenterImpl. The submit
 * button posts the token, the id, the old password, the new password and the repeated new password
 * through that presenter. The presenter answers through the DataView callbacks: getData shows a
 * toast and closes the screen, while fail and error only show the message and keep the typed text
 * for another try.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

/**代理区域修改密码*/

@MView(R.layout.activity_upass)
public class AgentUpdatePassActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;//标题名字
    @Bind(R.id.m_upass_address)
    TextView mUpassAddress;//代理区域
    @Bind(R.id.m_upass_old_pass)
    EditText mUpassOldPass;//旧密码
    @Bind(R.id.m_upass_new_pass)
    EditText mUpassNewPass;//新密码
    @Bind(R.id.m_upass_new_next_pass)
    EditText mUpassNewNextPass;//确认新密码
    @Bind(R.id.m_upass_alllayout)
    RelativeLayout mUpassAlllayout;
    private Context mContext=null;
    private DataPresenter mDataPresenter=null;
    /**
     * Agent id from the launching intent; it is sent unchanged with every submit request and is
     * null if the extra is missing.
     */
    private String mId;
    @Override
    public View getRootView() {
        return mUpassAlllayout;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        initView();
    }
    private void initView() {
        mActionbarTitle.setText("区域代理修改密码");
        mUpassAddress.setText("代理区域："+getIntent().getStringExtra("address"));
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mId=getIntent().getStringExtra("id");
        // Created here in onCreate, and the submit branch of onClick relies on it already
        // existing.
        mDataPresenter=new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_upass_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_upass_btn:
                // Each tap posts the current contents of the three fields as read by
                // Util.mGetText, with the token UserInfo returns for this context.
                mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=MoneyLogtwo/apiagentshezhi", RequestParams.agentUpdatePass(UserInfo.getMmtoken(mContext), mId, Util.mGetText(mUpassOldPass), Util.mGetText(mUpassNewPass), Util.mGetText(mUpassNewNextPass)), true);
                break;
        }
    }
    @Override
    public void showLoading(String tag) {
    }
    @Override
    public void getData(String allData, String tag) {
        // Any successful response counts as done; allData is not parsed at all.
        ToastUtil.toast(mContext, "修改成功");
        finish();
    }

    @Override
    public void hideLoading(String tag) {
    }
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // Shows the message carried by CodeMsgBean and leaves the screen open.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }
}
