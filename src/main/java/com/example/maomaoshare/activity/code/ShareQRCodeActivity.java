/*
 * Shows the user's share QR code and lets the user share a web link for it or go on to checkout.
 * onCreate registers the activity with ManagerUtils, runs initView, then starts createQRCode,
 * which encodes the content from UserInfo.getShareQRCode on a background thread and sets the
 * image. Long-pressing the image plays the notification sound, vibrates, and either requests the
 * share link from the server or reuses the one cached in HS_URL. getData caches the returned link,
 * builds the web share payload and shows the popup, whose choices share to WeChat, WeChat Moments,
 * QQ or Qzone, or open CheckOutActivity. onDestroy calls ManagerUtils with the local class name
 * and releases the share API.
 */
package com.example.maomaoshare.activity.code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.ShareCodeBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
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
import com.example.utils.pw.PwShare;
import com.example.utils.status.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

@MView(R.layout.activity_share_qrcode)
public class ShareQRCodeActivity extends BaseActivity implements DataView {

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;

    private Uri mNotification = null;
    private Ringtone mRingtone = null;
    private PwShare mPwShare = null;
    private Vibrator vibrator;

    /**
     * Stays empty until getData stores a link; the long-press handler reads an empty value as not
     * fetched yet.
     */
    private String HS_URL = "";
    private UMImage thumb = null;
    private UMWeb web = null;

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_share_qrcode_img)
    ImageView mShareQrcodeImg;
    @Bind(R.id.m_share_scrollView)
    ScrollView mShareScrollView;

    @Override
    public View getRootView() {
        return mShareScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the ManagerUtils.destroy call in onDestroy, which passes this activity's
        // local class name.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;

        // initView has to finish before any long press: it creates the popup, presenter, ringtone
        // and vibrator that the handler relies on.
        initView();

        createQRCode();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwShare = new PwShare(this);
        mDataPresenter = new DataPresenterImpl(this);

        mActionbarTitle.setText("全额分享");

        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Every long press repeats the full sequence: sound, a 200 ms vibration, a new thumbnail,
        // a fetch or an immediate popup, and a fresh popup click listener.
        mShareQrcodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mRingtone.play();
                vibrator.vibrate(200);

                // thumb must exist before setUMweb runs, here or from getData, because setUMweb
                // copies it into the payload.
                thumb = new UMImage(ShareQRCodeActivity.this, R.mipmap.logo);

                // No link cached yet, so the server is asked for one with the user's token; the
                // popup opens from getData once the reply arrives.
                if (HS_URL.equals("")) {
                    //获取分享码
                    mDataPresenter.loadDataPost(ShareQRCodeActivity.this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcodeFxje", RequestParams.getShareCode(UserInfo.getMmtoken(mContext)), true);
                } else {
                    // Link already cached: rebuild the payload and show the popup at once, without
                    // another request.
                    setUMweb();
                    mPwShare.showPw();
                }

                // Set after showPw but within the same UI-thread callback, so the listener is in
                // place before any choice can be tapped.
                mPwShare.setOnClickListener(new PwShare.OnClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // Each share choice checks that its client app is installed first; if not,
                        // the tap does nothing. Share outcomes go to shareListener.
                        if (pos == PwShare.SHARE_WX) {
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_WXPYQ) {
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_QQ) {
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_QQKJ) {
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_SB) {
                            // SHARE_SB opens CheckOutActivity with the username and two fixed
                            // extras; unlike the other screen, this one is not closed.
                            Intent mIntent = new Intent(mContext, CheckOutActivity.class);
                            mIntent.putExtra("username", UserInfo.getUsername(mContext));
                            mIntent.putExtra("sk_key", "fx");
                            mIntent.putExtra("least_key", "least_onef_value");
                            startActivity(mIntent);
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so the view may still treat
                // the gesture as a normal click.
                return false;
            }
        });
    }

    /**
     * Encoding runs on a background thread; onPostExecute runs on the UI thread, where the image
     * view can be updated.
     */
    private void createQRCode() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(ShareQRCodeActivity.this.getResources(), R.mipmap.fen);
                // The encoded content comes from UserInfo.getShareQRCode for the current username.
                // The side is 150 dp in pixels, for example 450 px at a density of 3.0; modules
                // are black with the decoded logo drawn in the middle.
                return QRCodeEncoder.syncEncodeQRCode(UserInfo.getShareQRCode(UserInfo.getUsername(mContext)), BGAQRCodeUtil.dp2px(ShareQRCodeActivity.this, 150), Color.parseColor("#000000"), logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding failed: a toast is shown and the image view is left
                // as it was.
                if (bitmap != null) {
                    mShareQrcodeImg.setImageBitmap(bitmap);
                } else {
                    ToastUtil.toast(mContext, "生成二维码失败");
                }
            }
        }.execute();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick(View view) {
        // Only the back button is routed here by the view binder, hence a single case.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void getData(String allData, String url) {
        try {
            switch (url) {
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcodeFxje":
                    ShareCodeBean shareCodeBean = JsonUtil.toObjectByJson(allData, ShareCodeBean.class);
                    HS_URL = shareCodeBean.getUrl();
                    setUMweb();
                    mPwShare.showPw();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "获取分享码失败");
        }
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }

    /**
     * Only errors and cancels give the user feedback; start and success are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast(mContext, "失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(mContext, "取消了");
        }
    };

    /**
     * Builds a new web share payload from the cached HS_URL and the current thumb with a fixed
     * title and description, so both must be set beforehand.
     */
    private void setUMweb() {
        web = new UMWeb(HS_URL);
        web.setTitle("示例应用");
        web.setThumb(thumb);
        web.setDescription("示例应用");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, with the same activity's local class name.
        ManagerUtils.getInstance().destroy(getLocalClassName());
        UMShareAPI.get(this).release();
    }
}
