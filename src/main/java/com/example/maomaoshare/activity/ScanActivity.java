/*
 * Runs the QR scanner screen: on each resume it checks camera and storage permissions and, once
 * they are held, opens the camera and starts spotting codes. A decoded code is sorted by substring
 * into a pay code, a friend code or a share code. Pay and share codes fetch a user's info, and
 * friend codes post an add-friend request. Replies come back through the DataView callbacks with
 * the request URL as tag: user info opens CheckOutActivity, and the add-friend reply closes the
 * screen. Rejected codes and most failed requests restart spotting so the user can scan again.
 */
package com.example.maomaoshare.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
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
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫描二维码Activity
 */

@MView(R.layout.activity_scan)
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks, DataView {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    @Bind(R.id.m_scan_zxingview)
    QRCodeView mQRCodeView;

    @Bind(R.id.m_scan_all_layout)
    LinearLayout mScanAllLayout;

    private Context mContext = null;
    private Intent mIntent = null;

    /**
     * Matched with indexOf anywhere in the decoded text, so with no scheme in this prefix a code
     * with any scheme in front of this path still counts as a pay code.
     */
    private String GetURL="//shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPay/_action/quickPay";
    /**
     * Marker for friend codes; the text after the last "?" in such a code is sent as the friend's
     * uid.
     */
    private String HsURL="hsgl?";

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    private DataPresenter mDataPresenter;

    private UserInfoBean mUserInfoBean = null;

    private Vibrator vibrator;

    /**
     * TYPE starts as null and is set in onScanQRCodeSuccess before each user-info request goes
     * out; SHareURL is the marker that makes a code a share code.
     */
    private String TYPE,SHareURL = "fxje";

    private PwDialog mPwDialog = null;
    /**
     * Guards the camera-error handling so the scanner is hidden and the hint set up at most once
     * per activity instance.
     */
    private boolean mABoolean = true;
    private Uri mNotification = null;
    private Ringtone mRingtone = null;
    @Override
    public View getRootView() {
        return mScanAllLayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mActionbarTitle.setText("扫描二维码");
        // The ringtone and vibrator are fetched once here and reused on every successful scan.
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(this);
        // Without this delegate, decode results and camera-open errors would not reach this
        // activity.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so scanning starts again after onStop has stopped the camera, for
        // example when coming back from CheckOutActivity.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reached through onRequestPermissionsResult below; these three calls are the same as the
        // granted branch of requestCodeQRCodePermissions.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    /**
     * Nothing happens on denial, so the camera stays off until the next resume asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Both permissions must be held before the camera starts; if either is missing, the system
     * request is shown with the rationale text and the answer comes back through
     * onRequestPermissionsResult.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mQRCodeView.startCamera();
            mQRCodeView.showScanRect();
            mQRCodeView.startSpot();
        } else {
            LogUtil.e("222");
            EasyPermissions.requestPermissions(this, "为了您能够正常使用扫码，需要获得相机权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        // 播放系统音效
        mRingtone.play();
        //短震动
        vibrator.vibrate(200);
        // Spotting restarts only when no request is sent or a request fails. The camera stops
        // when user info arrives in getData.
        // Branch order matters. A GetURL code that also contains "fxje" skips this branch and
        // reaches the share branch. Any code containing "hsgl?" is caught before the share test.
        if(result.indexOf(GetURL) != -1 && result.indexOf(SHareURL) == -1){
            // TYPE is read later in getData as "sk_key". "" marks a plain pay code and "fx" a
            // share code.
            TYPE="";
            // The id is everything after the last slash, e.g. ".../quickPay/1024" gives "1024"; a
            // code that ends in a slash gives an empty id.
            String UsernameId = result.substring(result.lastIndexOf("/") + 1,result.length());
            mDataPresenter.loadDataPost(this, "https://shop-host.example/mobile.php?s=/Indextwo/apiuserinfo",
                    RequestParams.getOtherUserInfo(UsernameId),
                    true);
        }else if(result.indexOf(HsURL) != -1){
            // The add-friend request carries the current user's token plus the uid after the last
            // "?", e.g. "...hsgl?88" sends uid "88".
            String mmtoken = UserInfo.getMmtoken(mContext);
            String uid = result.substring(result.lastIndexOf("?") + 1,result.length());
            mDataPresenter.loadDataPost(this, "https://shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend",
                    RequestParams.hsQrcode(mmtoken,uid),
                    true);
        }else if(result.indexOf(SHareURL) != -1){
            TYPE="fx";
            // +8 skips "tj_name" (7 chars) plus one separator, and -1 drops the char before
            // "fxje". For example, "...tj_name=abc&fxje=5" gives "abc". "tj_name" must come before
            // "fxje", otherwise the code is rejected.
            if (result.lastIndexOf("tj_name") == -1
                    || result.lastIndexOf("tj_name") + 8 > result.lastIndexOf("fxje") - 1) {
                ToastUtil.toast(mContext,"二维码不符合规则");
                mQRCodeView.startSpot();
                return;
            }
            String UsernameId = result.substring(result.lastIndexOf("tj_name") + 8,result.lastIndexOf("fxje") - 1);
                mDataPresenter.loadDataPost(this, "https://shop-host.example/mobile.php?s=/Indextwo/apiuserinfo",
                        RequestParams.getOtherUserInfo(UsernameId),
                        true);
        }else {
            // Codes with none of the three markers are rejected and spotting resumes at once.
            ToastUtil.toast(mContext,"二维码不符合规则");
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method for this request code
        // once all its permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 处理打开相机出错
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only the first camera error hides the scanner and shows the hint; later errors do
        // nothing because mABoolean stays false.
        if(mABoolean){
            mABoolean = false;
            mQRCodeView.setVisibility(View.GONE);
            mPwDialog.mHint("未获取到相机权限,无法进行扫码功能,请到设置里面开启相机权限.");
            // Both button handlers are empty, so neither choice in the dialog triggers any action
            // here.
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {

                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so the camera is let go whenever the screen is hidden;
        // onResume opens it again.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerUtils.getInstance().destroy(getLocalClassName());
        // Tells the scanner view the screen is gone; the camera itself was already stopped in
        // onStop.
        mQRCodeView.onDestroy();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String data, String tag) {
        try {
        // Replies are routed by comparing the tag with the URLs passed to loadDataPost. Pay and
        // share scans both use this URL and differ only in TYPE.
        if(tag.equals("https://shop-host.example/mobile.php?s=/Indextwo/apiuserinfo")){
            // Stopping the camera before leaving means no further codes are decoded while
            // CheckOutActivity is open.
            mQRCodeView.stopCamera();
            mUserInfoBean = JsonUtil.toObjectByJson(data, UserInfoBean.class);
            mIntent = new Intent(mContext, CheckOutActivity.class);
            mIntent.putExtra("username", mUserInfoBean.getData().getUsername());
            mIntent.putExtra("sk_key", TYPE);
            mIntent.putExtra("least_key", "least_onef_value");
            startActivity(mIntent);
        }else if(tag.equals("https://shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend")){
         finish();
        }
        } catch (IOException e) {
            // A reply that cannot be parsed is logged and scanning resumes, so the user can try
            // the code again.
            e.printStackTrace();
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // The add-friend request closes the screen on failure as well as on success, with no
        // toast.
        if (tag.equals("https://shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend")){
            finish();
        }else {
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
        mQRCodeView.startSpot();
        }
    }

    @Override
    public void error(String error, String tag) {
        // Transport errors are shown for every request, and spotting restarts even after an
        // add-friend attempt.
        ToastUtil.toast(mContext,error);
        mQRCodeView.startSpot();
    }
}
