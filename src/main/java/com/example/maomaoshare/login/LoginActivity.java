/*
 * Runs the login screen: password login or SMS-code login against the backend, plus a hand-off to
 * registration. onClick drives it by toggling password visibility, switching modes through
 * mLoginType, validating input and posting requests through DataPresenter. Replies come back in
 * getData, keyed by request URL. A successful login stores the returned token in UserInfo and
 * leaves the screen, while a code-request reply starts a 60-second countdown on the code button.
 * authListener and ThreeLogin form a separate WeChat flow through Umeng: one callback gathers
 * tokens, a second gathers the profile, and the union id is then checked with the server to either
 * log in or go to number binding.
 */
package com.example.maomaoshare.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.LoginBean;
import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.bean.WeiXinLoginGetUserinfoBean;
import com.example.bean.WxLoginBean;
import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.about.AboutUsActivity;
import com.example.maomaoshare.activity.setting.ForgetLoginActivity;
import com.example.utils.CountDownUtil;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.QuitManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * MView names activity_login as this screen's layout; implementing DataView makes the activity the
 * receiver of DataPresenter's success and failure callbacks.
 */
@MView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements DataView{
    @Override
    public View getRootView() {
        // This field is filled by view binding, so the result is null until binding has run.
        return mLoginAllRelative;
    }

    @Bind(R.id.m_login_mobile_edittext)
    EditText mLoginMobileEdittext;
    @Bind(R.id.m_login_mobile_pass)
    EditText mLoginMobilePass;


    @Bind(R.id.m_login_all_relative)
    LinearLayout mLoginAllRelative;

    @Bind(R.id.m_login_mobile_layout)
    RelativeLayout mLoginMobileLayout;
    @Bind(R.id.m_login_yzm)
    EditText mLoginYzm;
    @Bind(R.id.m_login_yzm_layout)
    RelativeLayout mLoginYzmLayout;
    /**
     * Starts false, meaning the password is masked; the show-password case in onClick flips it on
     * each tap.
     */
    private boolean IS_SHOW = false;

    private Intent mIntent=null;
    private Context mContext = null;

    private DataPresenter mDataPresenter = null;
    private LoginBean mLoginBean = null;

    // 微信登录
    private UMShareAPI mShareAPI=null;

    /**
     * Filled by the profile branch of authListener; ThreeLogin reads its avatar and nickname when
     * sending the user to number binding.
     */
    private WeiXinLoginGetUserinfoBean mUserinfoBean=null;

    /**
     * Created in the token branch of authListener and reused by the profile branch, which
     * dereferences it, so the token branch must run first.
     */
    private WeiXinLoginGetTokenBean mTokenBean=null;
    // 微信登录返回
    private WxLoginBean mWxLoginBean=null;

    // true 微信获取token
    private boolean mABoolean=false;

    // true 密码登录 false 验证码登录
    private boolean mLoginType=true;
    // 开启loading
    private LoadingUtil loadingUtil= null;
    // 获取验证码
    private CountDownUtil mCountDownUtil = null;

    @Bind(R.id.m_login_dxyzm)
    TextView mLoginDxymz;
    @Bind(R.id.m_login_yzm_btn)
    Button mLoginYzmBtn;
    private PwDialog mPwDialog=null;

    @Bind(R.id.m_login_checkbox)
    CheckBox mLoginCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is set before initView because initView reads UserInfo through it; setUMweb
        // runs last because it uses the thumb that initView creates.
        mContext=this;
        initView();
        setUMweb();
    }

    private void initView() {
        loadingUtil = new LoadingUtil();
        mDataPresenter =new DataPresenterImpl(this);

        StatusBarUtil.mScreenStyle(this,0);
        mShareAPI = UMShareAPI.get( this );

        // A 60000 ms countdown ticking every 1000 ms drives mLoginYzmBtn; getData starts it only
        // once the server confirms a code was sent.
        mCountDownUtil =new CountDownUtil(60000L,1000L,mLoginYzmBtn);

        mPwDialog=new PwDialog(this);

        thumb = new UMImage(LoginActivity.this, R.mipmap.logo);
        // A non-empty saved number means remember-me was ticked at the last password login, since
        // getData stores empty strings otherwise; so both fields are refilled and the box
        // pre-checked.
        if(!UserInfo.getNumber(mContext).equals("")){
            mLoginMobileEdittext.setText(UserInfo.getNumber(mContext));
            mLoginMobilePass.setText(UserInfo.getPass(mContext));
            mLoginCheckbox.setChecked(true);
        }
        // An empty token leads to wiping stored user data, stopping JPush, resetting its alias to
        // an empty string and then calling QuitManagerUtils exit.
        if(UserInfo.getMmtoken(mContext).equals("") ){
            UserInfo.clearAll(mContext);
            JPushInterface.stopPush(mContext);
            JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set set) {
                    LogUtil.e("极光推送退出");
                }
            });

            QuitManagerUtils.getInstance().exit();
        }

    }

    private void setUMweb() {
        // The share card takes a fixed link, title and description plus the thumb from initView;
        // calling this before initView would attach a null thumb.
        web= new UMWeb("http://shareapp.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfig/_action/gzgzh");
        web.setTitle( "示例科技" );
        web.setThumb(thumb);
        web.setDescription("示例科技");
    }

    @OnClick({R.id.m_login_show_pass,R.id.m_login_yzm_btn,R.id.m_login_dxyzm,R.id.m_login_btn,R.id.m_login_forget_pass,R.id.m_login_weixin,R.id.m_login_register})
    public void onClick(View view) {
        // Each id listed in OnClick reaches here through the binder's debounced listeners, and the
        // view id picks the action.
        switch (view.getId()) {
            // 显示密码
            case R.id.m_login_show_pass:
                // Example: the first tap sets IS_SHOW true and shows plain text through
                // HideReturnsTransformationMethod; the second sets it false and masks the text
                // again.
                if(!IS_SHOW){
                    IS_SHOW = true;
                    mLoginMobilePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    IS_SHOW = false;
                    mLoginMobilePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // 获取验证码
            case R.id.m_login_yzm_btn:
                   // The request goes out only when Util.isMobileRight accepts the number; the
                   // button is disabled later in getData, so a rejected number or a failed send
                   // leaves it clickable.
                   if( Util.isMobileRight(this,Util.mGetText(mLoginMobileEdittext))){
                       mDataPresenter.loadDataPost(this,"https://shareapp.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm("","login",Util.mGetText(mLoginMobileEdittext)),true);
                   }
                break;
            // 验证码登录
            case R.id.m_login_dxyzm:
                    // mLoginType true means password mode; each tap flips it, swaps which input
                    // row is visible, and relabels this control and the number hint to match.
                    if( mLoginType){
                        mLoginDxymz.setText("用密码登录");
                        mLoginType=false;
                        mLoginMobileLayout.setVisibility(View.GONE);
                        mLoginYzmLayout.setVisibility(View.VISIBLE);
                        mLoginMobileEdittext.setHint("手机号");
                    }else{
                        mLoginDxymz.setText("用短信验证码登录");
                        mLoginType=true;
                        mLoginMobileLayout.setVisibility(View.VISIBLE);
                        mLoginYzmLayout.setVisibility(View.GONE);
                        mLoginMobileEdittext.setHint("系统编号或手机号");
                    }
                break;
            // 立即登录
            case R.id.m_login_btn:
                // In password mode the request is sent only when both Util.mIsEmpty checks return
                // true, the first for the number field and the second for the password.
                if( mLoginType){
                    if(Util.mIsEmpty(this,mLoginMobileEdittext,"系统编号或手机号不能为空")) {
                        if(Util.mIsEmpty(this,mLoginMobilePass,"密码不能为空")) {
                            mDataPresenter.loadDataPost(this, "https://shareapp.example/mobile.php?s=/Indextwo/apiLogin", RequestParams.getLogin(Util.mGetText(mLoginMobileEdittext), Util.mGetText(mLoginMobilePass)), true);
                        }
                    }
                }else{
                    // 验证码登录
                    if(Util.isMobileRight(this,Util.mGetText(mLoginMobileEdittext))) {
                        // SMS mode checks the number format first, then the code field; the typed
                        // code goes to getYzmLogin twice, together with the mode string "verify".
                        if(Util.mIsEmpty(this,mLoginYzm,"短信验证码不能为空")) {
                            mDataPresenter.loadDataPost(this, "https://shareapp.example/mobile.php?s=/Indextwo/apiLogin", RequestParams.getYzmLogin(Util.mGetText(mLoginMobileEdittext),Util.mGetText(mLoginYzm),"verify",Util.mGetText(mLoginYzm)), true);
                        }
                    }
                }
                break;
            // 忘记密码
            case R.id.m_login_forget_pass:
                break;
            // 立即注册
            case R.id.m_login_register:
                // Request code 111 is matched in onActivityResult, where a RESULT_OK return from
                // registration goes straight to MainActivity.
                mIntent = new Intent(this,RegisterActivity.class);
                startActivityForResult(mIntent,111);
                break;
            // 微信登录
            case R.id.m_login_weixin:
                Intent mIntent_a = new Intent(this, AboutUsActivity.class);
                mIntent_a.putExtra("url", "aa");
                mIntent_a.putExtra("title", "一键登录");
                startActivity(mIntent_a);
                break;
            default:
                break;
        }
    }

    private UMWeb web = null;
    private UMImage thumb=null;
    /**
     * Posts the union id with OkHttpUtils directly rather than through DataPresenter, so the reply
     * is handled here and never reaches getData. Both bean fields must already be filled by
     * authListener, because the non-200 branch reads them.
     */
    private void ThreeLogin(String unionid) {
        OkHttpUtils
            .post()
            .url("https://shareapp.example/mobile.php?s=/Indextwo/apiwxLonginbdis")
            .params(RequestParams.isBinding(unionid))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.toast(mContext,e.getMessage());
                        loadingUtil.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // If toObjectByJson throws IOException, dismissDialog is skipped and the
                        // catch only prints the trace, so no screen change follows.
                        try {
                            mWxLoginBean = JsonUtil.toObjectByJson(response, WxLoginBean.class);
                            loadingUtil.dismissDialog();
                            // Code "200" means the WeChat account is linked: the token is stored
                            // and MainActivity opens. Any other code opens BindingNumberActivity
                            // carrying mTokenBean, the avatar and the nickname.
                            if(mWxLoginBean.getCode().equals("200") ){
                                UserInfo.setMmtoken(mContext,mWxLoginBean.getMmtoken());
                                ToastUtil.toast(mContext,"登录成功");
                                Intent mIntent = new Intent(mContext, MainActivity.class);
                                startActivity(mIntent);
                                finish();
                            }else{
                                Intent mIntent = new Intent(mContext, BindingNumberActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("bean",mTokenBean);
                                mBundle.putString("img",mUserinfoBean.getHeadimgurl());
                                mBundle.putString("name",mUserinfoBean.getNickname());
                                mIntent.putExtras(mBundle);
                                startActivity(mIntent);
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    // 分享结果回调
    private UMShareListener shareListener= new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        // Only a failure or a cancel shows a toast; onStart and onResult do nothing.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast( mContext, "失败"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(mContext, "取消了");
        }
    };

    /**
     * 微信登录
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            LogUtil.e("expiration="+data.get("expiration"));
            LogUtil.e("openid="+data.get("openid"));
            LogUtil.e("unionid="+data.get("unionid"));
            LogUtil.e("uid="+data.get("uid"));

            // mABoolean tells the two calls apart: true means the authorization result, which
            // carries the tokens; false means the profile result that getPlatformInfo delivers to
            // this same listener.
            if(mABoolean){
                mTokenBean = new WeiXinLoginGetTokenBean();
                //  微信登录
                if(data.get("access_token")==null){
                    if(data.get("accesstoken")==null){
                        ToastUtil.toast(mContext,"第三方登录失败");
                        loadingUtil.dismissDialog();
                        return;
                    }else{
                        mTokenBean.setAccess_token( data.get("accesstoken") );
                    }
                }else{
                    mTokenBean.setAccess_token( data.get("access_token") );
                }
                if(data.get("refresh_token")==null){
                    if(data.get("refreshtoken")==null){
                        ToastUtil.toast(mContext,"第三方登录失败");
                        loadingUtil.dismissDialog();
                        return;
                    }else{
                        mTokenBean.setRefresh_token( data.get("refreshtoken") );
                    }
                }else{
                    mTokenBean.setRefresh_token( data.get("refresh_token") );
                }
                // Both keys are copied into the union id, and uid is checked second, so when the
                // map holds both, uid's value wins.
                if(data.get("unionid")!=null){
                mTokenBean.setUnionid( data.get("unionid") );
                }
                if(data.get("uid")!=null){
                    mTokenBean.setUnionid( data.get("uid") );
                }
                mTokenBean.setExpires_in( data.get("expiration") );
                mTokenBean.setOpenid( data.get("openid") );
                // The flag is cleared before getPlatformInfo so that the onComplete which that
                // call triggers takes the profile branch instead of repeating this one.
                mABoolean=false;
                mShareAPI.getPlatformInfo( LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener );

            }else{

                // Profile branch: the openid comes from mTokenBean, and the unionid/uid override
                // is repeated because the profile map can also carry either key.
                mUserinfoBean = new WeiXinLoginGetUserinfoBean();
                mUserinfoBean.setOpenid(mTokenBean.getOpenid());
                mUserinfoBean.setNickname(data.get("name"));
                mUserinfoBean.setHeadimgurl(data.get("iconurl"));

                if(data.get("unionid")!=null){
                    mTokenBean.setUnionid( data.get("unionid") );
                }
                if(data.get("uid")!=null){
                    mTokenBean.setUnionid( data.get("uid") );
                }

                // With no union id from either callback there is nothing to check, so the flow
                // ends with a toast; otherwise ThreeLogin takes over and dismisses the dialog when
                // its reply arrives.
                if(mTokenBean.getUnionid()==null){
                    ToastUtil.toast(mContext,"登录失败");
                    loadingUtil.dismissDialog();
                }else{
                    LogUtil.e("name="+data.get("name"));
                    LogUtil.e("iconurl="+data.get("iconurl"));
                    LogUtil.e("unionid="+data.get("unionid"));
                    LogUtil.e("uid="+data.get("uid"));
                    ThreeLogin(mTokenBean.getUnionid());
                }
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.toast(mContext,"登录失败"+t.getMessage() );
            loadingUtil.dismissDialog();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.toast(mContext,"取消了");
            loadingUtil.dismissDialog();
        }
    };


    @Override
    public void showLoading(String url) {

    }

    @Override
    public void getData(String data, String url) {
        try {
            // The switch compares the exact URL strings used in onClick, so changing an endpoint
            // there means changing it here too; a URL matching neither case is ignored.
            switch (url){
                // 登陆
                case "https://shareapp.example/mobile.php?s=/Indextwo/apiLogin":
                    mLoginBean = JsonUtil.toObjectByJson(data, LoginBean.class);
                    // The token is stored for both modes, then mLoginType, read now rather than
                    // when the request was sent, picks the next screen.
                    UserInfo.setMmtoken(mContext,mLoginBean.getMmtoken());
                    ToastUtil.toast(this,"登录成功");
                    // 密码
                    if(mLoginType){
                        mIntent = new Intent(mContext,MainActivity.class);
                        // A checked box saves number and password for initView to refill next
                        // time; an unchecked one writes empty strings, which initView treats as
                        // nothing saved.
                        if(mLoginCheckbox.isChecked()){
                            UserInfo.setNumber(mContext,Util.mGetText(mLoginMobileEdittext));
                            UserInfo.setPass(mContext,Util.mGetText(mLoginMobilePass));
                        }else{
                            UserInfo.setNumber(mContext,"");
                            UserInfo.setPass(mContext,"");
                        }
                    }else{
                        // SMS login saves the number as the mobile and opens ForgetLoginActivity
                        // with a fixed key_one extra, not MainActivity.
                        UserInfo.setMobile(mContext,Util.mGetText(mLoginMobileEdittext));
                        mIntent = new Intent(this,ForgetLoginActivity.class);
                        mIntent.putExtra( "key_one","value_onex_"+"VALUE_ONE"+"_"+"TWO");
                    }

                    startActivity(mIntent);
                    finish();
                    break;
                case "https://shareapp.example/index.php?s=Publictwo/apisendVerify":
                    ToastUtil.toast(mContext,"验证码已发送");
                    // The button becomes unclickable and the countdown starts only on the server's
                    // confirmation, so a failed send leaves the button usable.
                    mLoginYzmBtn.setClickable(false);
                    mCountDownUtil.start();
                    break;
            }
        } catch (IOException e) {
            // A parse failure is only printed: no token is stored, no toast shows and the screen
            // stays.
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // fail receives a server-side rejection and shows its message; error below shows the raw
        // string it is given.
        ToastUtil.toast(this,bean.getMsg());
    }

    @Override
    public void error(String data, String url) {
        ToastUtil.toast(mContext,data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops it from updating mLoginYzmBtn after the screen is
        // destroyed.
        mCountDownUtil.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to Umeng before the registration check, as its authorization
        // callbacks depend on seeing the activity result.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);

        // 111 is the registration request from onClick; a RESULT_OK return skips login and opens
        // MainActivity.
        if(requestCode==111 && resultCode==Activity.RESULT_OK){
            Intent mIntent = new Intent(mContext, MainActivity.class);
            startActivity(mIntent);
            finish();
        }
    }




}
