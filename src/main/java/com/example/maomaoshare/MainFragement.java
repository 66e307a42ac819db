/*
 * Drives the main screen: it shows the signed-in user's profile, sends tile clicks to other
 * activities, takes one location fix, supplies user info to Rong IM, and handles a
 * press-twice-to-exit event. onCreateView binds the views; onActivityCreated then runs initView
 * (presenter, Rong provider, permissions, notification check) before initGaoDe (EventBus
 * registration and location). Network results come back through the DataView callbacks, where
 * getData switches on the request URL used as tag to update stored user data, Rong IM and the
 * views. The Rong provider, the handler and getData together fetch unknown chat users, and
 * onDestroyView releases the location client, push, observer, bindings and EventBus.
 */
package com.example.maomaoshare;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.bean.RCToken;
import com.example.bean.RealNameBean;
import com.example.bean.RealSellerBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.about.AboutUsWebActivity;
import com.example.maomaoshare.activity.agent.AgentHomeActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.code.HsQRCodeActivity;
import com.example.maomaoshare.activity.code.ShareQRCodeActivity;
import com.example.maomaoshare.activity.friends.DtActivity;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.message.InstationActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.realseller.ManageSellerActivity;
import com.example.maomaoshare.activity.realseller.RealSellerActivity;
import com.example.maomaoshare.activity.setting.SettingActivity;
import com.example.maomaoshare.activity.wallet.WalletActivity;
import com.example.utils.LogUtil;
import com.example.utils.RongIMUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.dbutils.RongUser;
import com.example.utils.eventbus.EventBusUtil;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.CircleImageView;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * As a DataView, the presenter built in initView reports each request back through showLoading,
 * getData, fail, error and hideLoading with the request's tag.
 */
public class MainFragement extends Fragment implements DataView {

    /**
     * These fields are set by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.m_main_relativelayout)
    RelativeLayout mMainRelativelayout;
    @Bind(R.id.m_main_name)
    TextView mMainName;
    @Bind(R.id.m_main_xtbh)
    TextView mMainXtbh;
    @Bind(R.id.m_main_zs)
    TextView mMainZs;
    @Bind(R.id.m_main_mobile)
    TextView mMainMobile;
    @Bind(R.id.m_main_username)
    TextView mMainUsername;
    @Bind(R.id.m_main_header)
    CircleImageView mMainHeader;
    @Bind(R.id.m_main_all_linear)
    RelativeLayout mMainAllLinear;
    @Bind(R.id.m_main_t_layout)
    RelativeLayout mMainTLayout;
    @Bind(R.id.m_main_message_num)
    TextView mMainMessageNum;
    @Bind(R.id.m_main_seller_img)
    ImageView mMainSellerImg;
    /**
     * One Intent field is shared and overwritten by every navigation branch and by the seller-list
     * result in getData.
     */
    private Intent mIntent = null;
    /**
     * Set in onCreateView and used by callbacks instead of getActivity.
     */
    private Activity mActivity = null;
    private DataPresenter mDataPresenter = null;
    private UserInfoBean mUserInfoBean = null;
    private RCToken mRcToken = null;
    /**
     * Time of the last exit hint; it starts at 0, so the first exit event is always more than 2000
     * ms after it and only shows the hint.
     */
    private long mExitTime;
    private PwDialog mPwDialog = null;
    /**
     * Message code the Rong provider posts to handler to ask for another user's info.
     */
    private final int USER = 1;
    private RealNameBean mRealNameBean = null;
    private RealSellerBean mRealSellerBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragement_main, container, false);
        // Binding must happen before any code below reads the view fields.
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView creates mDataPresenter, which onResume uses; onActivityCreated runs before
        // onResume, so the presenter exists by then.
        initView();
        initGaoDe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the profile when the username label differs from the stored username or nothing
        // is stored; for example label "" and stored "abc" triggers a load, and once setView
        // writes "abc" into the label later resumes skip it unless the stored name changes.
        if (!Util.mGetText(mMainUsername).equals(UserInfo.getUsername(getActivity())) || UserInfo.getUsername(getActivity()).equals(""))

        {
            initUserDataHttp();
        }
        // Only a stored count of "0" hides the badge here; a non-zero count is shown by setView
        // after a profile load.
        if (UserInfo.getUnReadMessage(mActivity).equals("0")) {
            mMainMessageNum.setText("0");
            mMainMessageNum.setVisibility(View.GONE);
        }
        // JPush's resume here is paired with its pause in onPause.
        JPushInterface.onResume(mActivity);

    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(mActivity);
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Created in initGaoDe and released in onDestroyView or on the exit path.
     */
    public AMapLocationClientOption mLocationOption = null;

    private void initGaoDe() {

        // Registration lets onEventMainThread receive events; it is undone in onDestroyView or
        // just before exit.
        EventBus.getDefault().register(this);
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //设置是否开启缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // Options must be applied before startLocation; with once-location set, the listener gets
        // a single result per start.
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored and leaves any stored location as it was.
            if (amapLocation != null) {
                // Error code 0 means success; any other code takes the failure branch.
                if (amapLocation.getErrorCode() == 0) {
                    // Stored as longitude and latitude joined by "-", for example 120.1 and 30.2
                    // become "120.1-30.2".
                    UserInfo.setLonLat(getActivity(), amapLocation.getLongitude() + "-" + amapLocation.getLatitude());
                    UserInfo.setAddress(mActivity, amapLocation.getProvince() + "-" + amapLocation.getCity() + "-" + amapLocation.getDistrict());

                    LogUtil.e("定位成功:\n地址:" + amapLocation.getAddress() + "\n国家:" + amapLocation.getCountry()
                            + "\n省:" + amapLocation.getProvince() + "\n市:" + amapLocation.getCity() + "\n城区:"
                            + amapLocation.getDistrict() + "\n街道:" + amapLocation.getStreet());
                } else {
                    // On failure both stored values are cleared, so later readers see empty
                    // strings instead of the last fix.
                    UserInfo.setLonLat(getActivity(), "");
                    UserInfo.setAddress(mActivity, "");
                    //定位失败
                    ToastUtil.toast(mActivity, "获取位置失败");
                    LogUtil.e("定位失败"
                            + "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    private void initView() {
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(getActivity());
        // true asks Rong IM to cache the info the provider returns, so the provider is not asked
        // again for each cached user.
        RongIM.setUserInfoProvider(userInfoProvider, true);
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 123 identifies this permission request in any result callback.
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }
        // Called for its side effect of showing the notification dialog; the returned boolean is
        // not used here.
        isNotificationEnabled(mActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void initUserDataHttp() {
        // The request URL doubles as the tag that getData switches on to route the reply.
        mDataPresenter.loadDataPost(getActivity(), "https://service.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getUserInfo(UserInfo.getMmtoken(getActivity())), true);
    }

    @OnClick({R.id.m_main_t_scan, R.id.m_main_t_kong, R.id.m_main_scan, R.id.m_main_saosao, R.id.m_main_qb, R.id.m_main_sz, R.id.m_main_xcsq, R.id.m_main_gymm, R.id.m_main_gldhy, R.id.m_main_fxewm, R.id.m_main_skewm, R.id.m_main_hsewm, R.id.m_main_sjrz, R.id.m_main_gw, R.id.m_main_znxx, R.id.m_main_fjdsj, R.id.m_main_dlsxx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_main_scan:
                // Opens the overlay with the slide-in animation.
                show();
                break;
            case R.id.m_main_t_kong:
                // Hides the overlay with the slide-out animation.
                translateAnimOut();
                break;
            case R.id.m_main_t_scan:
                // The overlay is hidden at once, without the out animation, before the scanner
                // opens.
                mMainTLayout.setVisibility(View.GONE);
                mIntent = new Intent(getActivity(), ScanActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_saosao:
                mIntent = new Intent(getActivity(), ScanActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_qb:
                mIntent = new Intent(mActivity, WalletActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_sz:
                mIntent = new Intent(mActivity, SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_gymm:
                mIntent = new Intent(getActivity(), AboutUsWebActivity.class);
                // The about page's address and title go to AboutUsWebActivity as the "url" and
                // "title" extras.
                mIntent.putExtra("url", "https://service.example/mobile.php?s=/Public/about");
                mIntent.putExtra("title", "关于懋懋");
                startActivity(mIntent);
                break;
            case R.id.m_main_hsewm:
                mIntent = new Intent(mActivity, HsQRCodeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_skewm:
                mIntent = new Intent(mActivity, GetQRCodeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_fxewm:

                mIntent = new Intent(mActivity, ShareQRCodeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_gldhy:
                mIntent = new Intent(mActivity, MyFriendActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_fjdsj:
                mIntent = new Intent(mActivity, SMainActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_xcsq:
                mIntent = new Intent(mActivity, DtActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_sjrz:
                // This tile opens nothing directly; the seller-list reply in getData chooses which
                // activity to start.
                mDataPresenter.loadDataPost(mActivity, "https://service.example/mobile.php?s=/Usertwo/apisellerApprovelist", RequestParams.realSellerList(UserInfo.getMmtoken(mActivity)), true);
                break;
            case R.id.m_main_dlsxx:
                mIntent = new Intent(mActivity, AgentHomeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_znxx:
                mIntent = new Intent(mActivity, InstationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_main_gw:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("http://www.service.example");
                intent.setData(content_url);
                // ACTION_VIEW on an http Uri opens a browser; startActivity throws if no app can
                // handle it.
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示扫一扫界面
     */
    private void show() {
        // The view is made visible before the animation starts so the slide-in can be drawn.
        mMainTLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_anim_in);
        mMainTLayout.startAnimation(animation);
    }

    /**
     * 播放退出动画，结束后隐藏扫一扫界面
     */
    private void translateAnimOut() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_anim_out);
        //开始动画
        mMainTLayout.startAnimation(animation);
        // The listener is attached in the same call that starts the animation, before any frame
        // runs, so onAnimationEnd still fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end keeps the slide-out visible; hiding first would cut it
                // off.
                mMainTLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // Only IOException from parsing is caught and printed, leaving the screen unchanged; other
        // exceptions leave this method.
        try {
            // Three tags are handled; a reply with any other tag is ignored.
            switch (tag) {
                case "https://service.example/mobile.php?s=/Indextwo/apiuserinfo"://1-用户信息
                    mUserInfoBean = JsonUtil.toObjectByJson(allData, UserInfoBean.class);
                    UserInfo.setUserid(mActivity, mUserInfoBean.getData().getId());
                    UserInfo.setUsername(mActivity, mUserInfoBean.getData().getUsername());
                    // The QR code value stored is the username itself.
                    UserInfo.setQRCode(mActivity, mUserInfoBean.getData().getUsername());
                    UserInfo.setNickname(mActivity, mUserInfoBean.getData().getNickname());
                    UserInfo.setHeader(mActivity, mUserInfoBean.getData().getHead_logo());
                    UserInfo.setMmtoken(mActivity, mUserInfoBean.getData().getMmtoken());
                    UserInfo.setMobile(mActivity, mUserInfoBean.getData().getMobile());
                    UserInfo.setVoice(mActivity, mUserInfoBean.getData().getVoice());
                    UserInfo.setPush(mActivity, mUserInfoBean.getData().getPush());
                    // The unread count is stored before setView runs, because setView reads it
                    // back from UserInfo.
                    UserInfo.setUnReadMessage(mActivity, mUserInfoBean.getCountmsg());

                    // Connects to Rong IM with the already stored Rong token, and only while a
                    // network connection is present.
                    if (Util.isConnected(getActivity())) {
                        RongIMUtil.connect(UserInfo.getRongToken(getActivity()), getActivity());
                    }
                    /**用户模型，保存在APP自己维护的数据库**/
                    RongUser.setUser(mActivity, mUserInfoBean.getData().getUsername(), mUserInfoBean.getData().getNickname(), mUserInfoBean.getData().getHead_logo());
                    RongIMUtil.initFriend(mUserInfoBean.getData().getUsername(), mUserInfoBean.getData().getNickname(), mUserInfoBean.getData().getHead_logo());
                    // The observer is added again on each successful profile load, after any
                    // earlier registration is removed. It is also removed when the view is destroyed.
                    RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
                    // The observer is registered for private conversations only.
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(iUnReadMessageObserver, Conversation.ConversationType.PRIVATE);

                    // setView runs last because it reads both mUserInfoBean and the values stored
                    // above.
                    setView();
                    break;
                // Reply to a lookup started by the Rong provider; saving it through RongUser lets
                // the next getUserInfo for this id come from the local database.
                case "https://api.example/mobile.php?s=/Indextwo/apiuserinfo"://融云要显示的用户信息
                    UserInfoBean other = JsonUtil.toObjectByJson(allData, UserInfoBean.class);
                    RongUser.setUser(mActivity, other.getData().getUsername(), other.getData().getNickname(), other.getData().getHead_logo());
                    RongIMUtil.initFriend(other.getData().getUsername(), other.getData().getNickname(), other.getData().getHead_logo());
                    break;
                case "https://service.example/mobile.php?s=/Usertwo/apisellerApprovelist"://我的实体商家


                    mRealSellerBean = JsonUtil.toObjectByJson(allData, RealSellerBean.class);
                    // A non-empty seller list opens ManageSellerActivity; an empty one opens
                    // RealSellerActivity with type "1001".
                    if (mRealSellerBean.getData().size() > 0) {
                        mIntent = new Intent(mActivity, ManageSellerActivity.class);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mActivity, RealSellerActivity.class);
                        mIntent.putExtra("type", "1001");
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
        // Shows the message from the response's CodeMsgBean for any tag.
        ToastUtil.toast(getActivity(), codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        // Shows the error text for any tag; no request is retried.
        ToastUtil.toast(getActivity(), msg);
    }

    /**
     * Fills the profile views from mUserInfoBean, so it must run only after a profile reply has
     * been parsed.
     */
    private void setView() {
        if (!UserInfo.getUnReadMessage(mActivity).equals("0")) {
            mMainMessageNum.setVisibility(View.VISIBLE);
            mMainMessageNum.setText(UserInfo.getUnReadMessage(mActivity));
        }
        mMainName.setText(mUserInfoBean.getData().getNickname());
        // A non-empty mobile is shown in parentheses, for example "123" becomes "(123)"; an empty
        // one clears the label.
        if (!mUserInfoBean.getData().getMobile().equals("")) {
            mMainMobile.setText("(" + mUserInfoBean.getData().getMobile() + ")");
        } else {
            mMainMobile.setText("");
        }
        mMainUsername.setText(mUserInfoBean.getData().getUsername());
        mMainZs.setText(mUserInfoBean.getCount());

        ImageLoad.loadImgDefault(getActivity(), mMainHeader, mUserInfoBean.getData().getHead_logo());
        UserInfo.setMobile(getActivity(), mUserInfoBean.getData().getMobile());
        // The seller badge is shown only when sjstatus is exactly "1".
        if (mUserInfoBean.getData().getSjstatus().equals("1")) {
            mMainSellerImg.setVisibility(View.VISIBLE);
        } else {
            mMainSellerImg.setVisibility(View.GONE);
        }
        // onDestroyView stops push, so a recreated view resumes it here before setting the alias.
        if (JPushInterface.isPushStopped(mActivity)) {
            JPushInterface.resumePush(mActivity);
        }
        // The alias is the stored user id; the callback only logs the result code.
        JPushInterface.setAlias(mActivity, UserInfo.getUserid(mActivity), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set set) {
                LogUtil.e("i=" + i);
            }
        });
    }

    /**
     * 融云用户信息提供者
     */
    RongIM.UserInfoProvider userInfoProvider = new RongIM.UserInfoProvider() {

        // Looks in the local RongUser database first; when the id is not there it starts a fetch
        // through handler and returns a placeholder at once.
        @Override
        public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
            io.rong.imlib.model.UserInfo info;
            LogUtil.e("0");
            /**
             * 优先取本地数据库，如果用户存在返回用户，否则重新请求用户信息
             */
            if (RongUser.getUser(getActivity(), userId) != null) {
                LogUtil.e("00");
                info = new io.rong.imlib.model.UserInfo(userId, RongUser.getUser(getActivity(), userId).getUser_name(), Uri.parse(RongUser.getUser(getActivity(), userId).getUser_img()));
            } else {
                LogUtil.e("000");
                // The handler reads mUserId when it handles the message, so it requests whichever
                // id was stored last.
                mUserId = userId;
                // The request is sent from handleMessage on the handler's thread rather than
                // inside the provider call.
                handler.sendEmptyMessage(USER);
                // The provider must return at once. The placeholder keeps the asked id, a "-1" name
                // and an empty avatar URI until the user's info arrives.
                info = new io.rong.imlib.model.UserInfo(userId, "-1", Uri.parse(""));
            }
            return info;
        }
    };
    String mUserId;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case USER:
                    LogUtil.e("22");
                    // This URL differs from the own-profile URL, so getData routes the reply to
                    // the other-user case.
                    mDataPresenter.loadDataPost(getActivity(), "https://api.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getOtherUserInfo(mUserId), false);
                    break;
            }
        }
    };

    /**
     * Each EventBusUtil event first closes the overlay if it is shown; otherwise an event more
     * than 2000 ms after the last hint shows the hint, and one within 2000 ms exits. For example a
     * hint at 10000 ms followed by an event at 11500 ms exits, while one at 12500 ms shows the
     * hint again.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (mMainTLayout.isShown()) {
            mMainTLayout.setVisibility(View.GONE);
        } else {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.toast(getActivity(), "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                // Releases EventBus, location, the activity and the Rong observer before
                // System.exit ends the process.
                EventBus.getDefault().unregister(this);
                mLocationClient.onDestroy();
                getActivity().finish();
                ManagerUtils.getInstance().destroy(getActivity().getLocalClassName());
                RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
                System.exit(0);
            }
        }
    }

    /**
     * 获取通知权限,监测是否开启了系统通知
     *
     * @param context
     * @return
     */
    private boolean isNotificationEnabled(Context context) {

        // Method and field names looked up on AppOpsManager by reflection.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the object passed to get is ignored and the op number is
            // read directly.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Any mode other than MODE_ALLOWED shows a dialog whose confirm button opens settings
            // and whose cancel button only dismisses it.
            if ((int) (checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)) != AppOpsManager.MODE_ALLOWED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage("请开启通知栏权限，以确保及时获取站内消息!");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToSet();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
            // The same check is run again to produce the returned value.
            return ((int) (checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any reflection failure is printed and ends here with false, with no dialog shown.
        return false;
    }

    private void goToSet() {
        // Opens the system settings screen.
        if (Build.VERSION.SDK_INT >= 1) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 21) {

            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * The observer's callback does nothing; it is added in getData and removed in onDestroyView
     * and on the exit path.
     */
    IUnReadMessageObserver iUnReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client, push and observer are released before unbind, and EventBus is
        // unregistered so no event reaches the nulled view fields.
        mLocationClient.onDestroy();
        JPushInterface.stopPush(mActivity);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        ManagerUtils.getInstance().destroy(getActivity().getLocalClassName());
    }
}
