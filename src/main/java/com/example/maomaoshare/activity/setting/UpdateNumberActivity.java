/*
 * Lets the user enter a number and a password and post them, together with the stored user id,
 * through a DataPresenter that reports back through the DataView callbacks. When a reply arrives,
 * getData parses it, stores the new token from it, clears the stored username and shows a dialog.
 * Confirming that dialog finishes this screen and then calls exit on the ManagerUtils instance.
 * Server failures and errors only show a toast carrying the message they were given.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.UpdateNumberBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_update_number)
public class UpdateNumberActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_update_number_edittext)
    EditText mBindPhoneEdittext;
    @Bind(R.id.m_update_number_pass)
    EditText mBindPhonePass;
    @Bind(R.id.m_update_number_all_linear)
    LinearLayout mBindPhoneAllLinear;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private PwDialog mPwDialog = null;

    private UpdateNumberBean updateNumberBean = null;



    /**
     * Returns the bound outer layout as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mBindPhoneAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is used later by the UserInfo and ToastUtil calls in onClick and the callbacks.
        mContext = this;
        // initView writes to mActionbarTitle, so the views must already be bound when onCreate
        // reaches this call.
        initView();

    }

    private void initView() {
        mActionbarTitle.setText("修改系统编号");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        // The dialog is built once here and reused for every success. Its confirm handler finishes
        // this activity and then calls exit on the ManagerUtils instance, while cancel does
        // nothing.
        mPwDialog = new PwDialog(this);
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                finish();
                ManagerUtils.getInstance().exit();
            }

            @Override
            public void onCancle() {
            }
        });

        // The presenter is given this activity as its DataView, so results can come back through
        // the callback methods below.
        mDataPresenter = new DataPresenterImpl(this);
    }



    @OnClick({R.id.m_actionbar_back, R.id.m_update_number_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_update_number_submit:
                // The request is sent only when both checks return true. Because && stops at the
                // first false, the password check runs only after the number check has passed.
                if (Util.mIsEmpty(this, mBindPhoneEdittext, "系统编号不能为空")
                        && Util.mIsEmpty(this, mBindPhonePass, "密码不能为空")) {
                    // The body is built from the text of both edit fields plus the user id read
                    // from UserInfo through mContext.
                    mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Indextwo/apibangdinguser", RequestParams.updateNumber(Util.mGetText(mBindPhoneEdittext),
                            Util.mGetText(mBindPhonePass), UserInfo.getUserid(mContext)), true);
                }

                break;
        }
    }






    /**
     * Left empty, so nothing is shown while a request is running; hideLoading is empty as well.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // The server's new token is stored and the username cleared before the dialog appears;
            // if parsing throws IOException, a toast is shown, no dialog appears and the stored
            // token stays as it was.
            updateNumberBean = (UpdateNumberBean) JsonUtil.toObjectByJson(allData, UpdateNumberBean.class);
            UserInfo.setMmtoken(mContext, updateNumberBean.getMmtoken());
            UserInfo.setUsername(mContext, "");
            mPwDialog.mShowScan("修改绑定成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void hideLoading(String tag) {
    }

    /**
     * Shows the message that came with the failure; the rest of codeMsgBean and the tag are not
     * used.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    /**
     * The error text is shown as given, with nothing added to it.
     */
    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

}
