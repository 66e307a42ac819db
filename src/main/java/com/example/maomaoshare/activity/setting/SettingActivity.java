/*
 * Shows the settings hub and routes each row to its action. Some rows open a screen directly.
 * Others first post a query through DataPresenter, and the reply, tagged with the request URL,
 * arrives in getData or fail. There the branch picks which screen opens and which extras it gets.
 * The password row expands a sub-list. Logout clears saved user data, stops JPush, calls
 * QuitManagerUtils.exit and opens the login screen. The activity registers with two managers on
 * create and removes itself by class name on destroy.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.DiscountActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.application.QuitManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.Set;

@MView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_setting_all_relative)
    RelativeLayout mSettingAllRelative;
    @Bind(R.id.m_setting_mima_img)
    ImageView mSettingMimaImg;
    @Bind(R.id.m_setting_pass_linear)
    LinearLayout mWalletPassLinear;
    //全局上下文
    private Context mContext = null;
    //这句话用于页面退出登录跳转
    private PwDialog mPwDialog = null;
    /**
     * One Intent field is reused by every navigation branch, and each branch overwrites it just
     * before startActivity.
     */
    private Intent mIntent = null;
    //密码图片点击标识位
    private boolean mBoolean2 = true;
    /**
     * mBoolean2 starts true and TYPE2 starts false, and the password-row click flips both
     * together, so mBoolean2 always equals !TYPE2.
     */
    private boolean TYPE2 = false;
    private DataPresenter mDataPresenter = null;
    private RealNameBean mRealNameBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with both managers lets QuitManagerUtils.exit during logout reach this
        // screen. onDestroy removes the same entries.
        QuitManagerUtils.getInstance().addActivity(this);
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mActionbarTitle.setText("系统设置");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mDataPresenter = new DataPresenterImpl(this);
    }

    @Override
    public View getRootView() {
        return mSettingAllRelative;
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_setting_geren, R.id.m_setting_zhanghao, R.id.m_setting_mima, R.id.m_setting_loginpass
            , R.id.m_setting_zhifupass, R.id.m_setting_dizhi, R.id.m_setting_zksz, R.id.m_setting_quit,
            R.id.m_setting_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_setting_geren:
                // The personal-info row does not open a screen directly. It asks for real-name
                // approval info using the phone-binding params built from the token, and getData
                // then picks the screen.
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_setting_zhanghao:
                mIntent = new Intent(this, BindingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_setting_mima:
                // initFanZhaun gets the flag value from before this click. On the first click it
                // receives true, the flags become false and true, and the password list is shown.
                // On the second click it receives false and the list is hidden again.
                Util.initFanZhaun(mSettingMimaImg, mBoolean2);
                if (mBoolean2) {
                    mBoolean2 = false;
                } else {
                    mBoolean2 = true;
                }
                if (TYPE2) {
                    TYPE2 = false;
                    mWalletPassLinear.setVisibility(View.GONE);
                } else {
                    TYPE2 = true;
                    mWalletPassLinear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.m_setting_loginpass:
                // The login-password and payment-password rows both ask whether a password already
                // exists. A success opens the editor in change mode (type true), and a failure
                // opens it in set mode (type false).
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Usertwo/apipassis", RequestParams.setIsPass(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_setting_zhifupass:
                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Usertwo/apipayPassis", RequestParams.setIsPass(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_setting_dizhi:
                ToastUtil.toast(mContext, "敬请期待...");
                break;
            case R.id.m_setting_zksz:
                //折扣设置
                mIntent = new Intent(this, DiscountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_setting_message:
                //消息设置
                mIntent = new Intent(this, SetMessageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_setting_quit:
                //退出到登录界面
                mPwDialog.mShowQuit("退出当前登录", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // Logout runs in this order: clear stored user info, stop push, reset the
                        // alias, let QuitManagerUtils exit, start LoginActivity, then finish this
                        // screen.
                        UserInfo.clearAll(mContext);
                        //接收器停止工作
                        JPushInterface.stopPush(mContext);
                        //删除别名
                        JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                // The alias callback only logs. Its result code is not checked, so
                                // logout goes on either way.
                                LogUtil.e("极光推送退出");
                            }
                        });
                        QuitManagerUtils.getInstance().exit();
                        mIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // These cases match the exact URL strings passed to loadDataPost in onClick.
            switch (tag) {
                case "https://api.example/mobile.php?s=/Usertwo/apipayPassis":
                    //判断是否有支付密码
                    mIntent = new Intent(this, SetPassActivity.class);
                    mIntent.putExtra("type", true);
                    startActivity(mIntent);
                    break;
                case "https://api.example/mobile.php?s=/Usertwo/apipassis":
                    //判断是否有登录密码
                    mIntent = new Intent(this, SetLoginActivity.class);
                    mIntent.putExtra("type", true);
                    startActivity(mIntent);
                    break;
                case "https://api.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    //判断是否认证过
                    mRealNameBean = JsonUtil.toObjectByJson(allData, RealNameBean.class);
                    // Only the exact code string "2003" opens PersonalActivity, and any other code
                    // opens NoPersonalActivity. Both get the parsed bean as an extra, so
                    // RealNameBean must be Serializable or Parcelable.
                    if (mRealNameBean.getCode().equals("2003")) {
                        mIntent = new Intent(this, PersonalActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(this, NoPersonalActivity.class);
                        mIntent.putExtra("bean", mRealNameBean);
                        startActivity(mIntent);
                    }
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
        // For the two password queries a failure means no password exists yet, so the matching
        // editor opens in set mode instead of showing an error.
        if (tag.equals("https://api.example/mobile.php?s=/Usertwo/apipayPassis")) {
            mIntent = new Intent(this, SetPassActivity.class);
            mIntent.putExtra("type", false);
            startActivity(mIntent);
        } else if (tag.equals("https://api.example/mobile.php?s=/Usertwo/apipassis")) {
            mIntent = new Intent(this, SetLoginActivity.class);
            mIntent.putExtra("type", false);
            startActivity(mIntent);
        } else {
            // Other failures, such as the approval-info query, just show the server's message.
            ToastUtil.toast(mContext, codeMsgBean.getMsg());
        }
    }

    @Override
    public void error(String msg, String tag) {
        // Network-level errors are toasted for any tag.
        ToastUtil.toast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both managers are told to drop this screen by its local class name, the key they use to
        // find its entry.
        QuitManagerUtils.getInstance().destroy(this.getLocalClassName());
        ManagerUtils.getInstance().destroy(this.getLocalClassName());
    }
}
