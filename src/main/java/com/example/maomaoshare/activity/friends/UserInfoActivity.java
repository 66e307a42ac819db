/*
 * Shows one friend's profile, read from a MyFriendBean.ListBean carried by the launching Intent,
 * and lets the user edit the friend's remark, dial the friend or delete the friend. Clicks arrive
 * in onClick and start POST requests through a DataPresenterImpl. Results come back through the
 * DataView callbacks: getData picks the follow-up by tag, while fail and error show a toast. The
 * one mPwDialog serves as both confirmation and result prompt, so its listener is replaced before
 * each use. A saved remark sets mIs, which makes back() return RESULT_OK; a confirmed delete also
 * returns RESULT_OK.
 */
package com.example.maomaoshare.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_userinfo)
public class UserInfoActivity extends BaseActivity implements DataView {

    /**
     * Returns the top layout bound to m_userinfo_all_linear; it is null until the views are bound.
     */
    @Override
    public View getRootView() {
        return mUserinfoAllLinear;
    }

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_userinfo_header)
    ImageView mUserinfoHeader;
    @Bind(R.id.m_userinfo_name)
    TextView mUserinfoName;
    @Bind(R.id.m_userinfo_bh)
    TextView mUserinfoBh;
    @Bind(R.id.m_userinfo_mobile)
    TextView mUserinfoMobile;
    @Bind(R.id.m_userinfo_bz_edittext)
    EditText mUserinfoBzEdittext;
    @Bind(R.id.m_userinfo_bd_mobile)
    Button mUserinfoBdMobile;
    @Bind(R.id.m_userinfo_all_linear)
    RelativeLayout mUserinfoAllLinear;

    private PwDialog mPwDialog = null;
    private MyFriendBean.ListBean mMyFiendBeanList = null;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null; // 发出请求的类
    /**
     * Set only after a remark is saved successfully. back() then sets RESULT_OK before finishing
     * instead of finishing with no result set.
     */
    private boolean mIs = false;
    @Bind(R.id.m_userinfo_big_image)
    ImageView mUserinfoBigImage;
    @Bind(R.id.m_userinfo_big_image_layout)
    RelativeLayout mUserinfoBigImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView runs after super.onCreate and reads the bound fields, so binding must be
        // complete by the time super returns.
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mActionbarTitle.setText("用户详情");
        // 请求数据的类
        mDataPresenter = new DataPresenterImpl(this);
        // The Intent must carry the bean under the key "bean", since every line below dereferences
        // it.
        mMyFiendBeanList = (MyFriendBean.ListBean) getIntent()
                .getSerializableExtra("bean");
        // The small header and the full-size image load the same head_logo; the large one is only
        // revealed by a header click.
        ImageLoad.loadImgDefault(mContext, mUserinfoHeader, mMyFiendBeanList.getHead_logo());
        ImageLoad.loadImgDefault(mContext, mUserinfoBigImage, mMyFiendBeanList.getHead_logo());
        mUserinfoName.setText(mMyFiendBeanList.getNickname());
        mUserinfoBh.setText("系统编号：" + mMyFiendBeanList.getUsername());
        mUserinfoBzEdittext.setText(mMyFiendBeanList.getRemarks());
        // There are three display cases. An empty mobile shows the not-filled label and hides the
        // dial button. An is_mobile_hidden value of "0" shows the hidden label and also hides the
        // button. Otherwise the number is shown and the button stays visible. Order matters: an
        // empty mobile wins even when the flag is "0".
        if ("".equals(mMyFiendBeanList.getMobile())) { // 好友没写手机号
            mUserinfoMobile.setText("未填写");
            mUserinfoBdMobile.setVisibility(View.GONE);
        } else if (mMyFiendBeanList.getIs_mobile_hidden().equals("0")) {

            // 好友手机号隐藏
            mUserinfoMobile.setText("已隐藏手机号");
            mUserinfoBdMobile.setVisibility(View.GONE);

        } else {
            mUserinfoMobile.setText(mMyFiendBeanList.getMobile());
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_userinfo_delete_friend,
            R.id.m_userinfo_bd_mobile, R.id.m_userinfo_sendmessage,
            R.id.m_userinfo_bz_bt, R.id.m_userinfo_header,
            R.id.m_userinfo_big_image_layout})
    public void onClick(View view) {
        // One handler serves all seven ids listed in @OnClick, and each case matches one of them.
        switch (view.getId()) {
        case R.id.m_actionbar_back:
            back();
            break;
        case R.id.m_userinfo_header:
            mUserinfoBigImageLayout.setVisibility(View.VISIBLE);
            break;
        // 备注
        case R.id.m_userinfo_bz_bt:
            // The request is sent only when Util.mIsEmpty returns true. It posts the token, the
            // friend's uid and the edited remark, and the reply returns through getData under the
            // remark URL tag.
            if (Util.mIsEmpty(this, mUserinfoBzEdittext, "备注不能为空")) {
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Msgtwo/apieditremarks", RequestParams
                        .setBz(UserInfo.getMmtoken(mContext),
                                mMyFiendBeanList.getUid(),
                                Util.mGetText(mUserinfoBzEdittext)), true);
            }
            break;
        // 拨打手机号
        case R.id.m_userinfo_bd_mobile:
            // The dial button is set GONE in both blocked cases, so these toasts cover only a
            // click that still reaches it. The first check compares the label text set in
            // initView; the second rereads the bean flag.
            if (Util.mGetText(mUserinfoMobile).equals("未填写")) {
                ToastUtil.toast(mContext, "好友未填写手机号");
            } else if (mMyFiendBeanList.getIs_mobile_hidden().equals("0")) {
                ToastUtil.toast(mContext, "好友已隐藏手机号");
            } else {
                // Dials the text shown in mUserinfoMobile, which in this branch is the bean's
                // mobile.
                Util.callPhone(this, Util.mGetText(mUserinfoMobile));
            }
            break;
        // 发送消息
        case R.id.m_userinfo_sendmessage:

            // mPwDialog is shared, so a listener set by an earlier delete click would otherwise
            // still be attached when this hint is confirmed.
            mPwDialog.setOnSureListener(null);
            mPwDialog.mHint("正在努力开发中,敬请期待...");


            break;
        // 删除好友
        case R.id.m_userinfo_delete_friend:
            // The dialog is shown first and its listener attached right after. The delete request
            // is posted only on confirm, and it sends the username rather than the uid, plus the
            // token.
            mPwDialog.mShowQuit("确定删除该好友?", "取消", "确定");

            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    mDataPresenter.loadDataPost(UserInfoActivity.this, "https://api.example/mobile.php?s=/Baobiaotwo/apidelFriends",
                            RequestParams.deleteFriends(
                                    mMyFiendBeanList.getUsername(),
                                    UserInfo.getMmtoken(mContext)), true);
                }

                @Override
                public void onCancle() {

                }
            });
            break;
        case R.id.m_userinfo_big_image_layout:
            mUserinfoBigImageLayout.setVisibility(View.GONE);
            break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // The case labels repeat the URL strings posted in onClick, so a URL changed in one place
        // must be changed in the other. A tag matching neither case does nothing.
        switch (tag) {
        case "https://api.example/mobile.php?s=/Baobiaotwo/apidelFriends":
            mPwDialog.mHint("删除好友成功");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    // The caller gets RESULT_OK, and the screen closes only after the user
                    // confirms the success hint.
                    UserInfoActivity.this.setResult(Activity.RESULT_OK);
                    UserInfoActivity.this.finish();
                }

                @Override
                public void onCancle() {

                }
            });
            break;
        case "https://api.example/mobile.php?s=/Msgtwo/apieditremarks":
            mPwDialog.mHint("设置好友备注成功!");
            // Marks the remark as saved, so any later back() returns RESULT_OK. The empty listener
            // replaces whatever listener the dialog held, such as the delete one, so confirming
            // this hint does nothing further.
            mIs = true;
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {

                }

                @Override
                public void onCancle() {

                }
            });
            break;
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    /**
     * Both failure paths only show a toast; mIs and the displayed fields stay unchanged.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the value of KeyEvent.KEYCODE_BACK. The back key goes through back(), so RESULT_OK
        // is set when a remark was saved, and false is returned after finish has been requested.
        if (keyCode == 4) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Both branches finish; the only difference is whether RESULT_OK is set first.
        if (mIs) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            finish();
        }
    }
}
