/*
 * Shows a QR code built from the signed-in user's name and lets the user share a web link for it.
 * onCreate runs initView and then createQRCode, which encodes a fixed address with the username
 * appended into a bitmap on a background thread and puts it in the image view. Long-pressing the
 * image plays the notification sound, vibrates, and either asks the server for the share link
 * through the data presenter or, once HS_URL holds one, reuses it. getData caches the returned
 * link, builds the web share payload and opens the share popup, whose choices send the payload to
 * WeChat, WeChat Moments, QQ or Qzone.
 */
package com.example.maomaoshare.activity.code;

import android.content.Context;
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
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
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

@MView(R.layout.activity_hs_qrcode)
public class HsQRCodeActivity extends BaseActivity implements DataView {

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
    @Bind(R.id.m_hs_qrcode_img)
    ImageView mHsQrcodeImg;
    @Bind(R.id.m_hs_scrollView)
    ScrollView mHsAllScrollView;

    /**
     * Hands the base class the outer scroll view as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mHsAllScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView must run before any long press can arrive: it creates the presenter, share
        // popup, ringtone and vibrator that the long-press handler uses.
        initView();

        createQRCode();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mPwShare = new PwShare(this);

        mActionbarTitle.setText("互扫关联");

        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Each long press repeats the whole sequence: sound, a 200 ms vibration, a new thumbnail,
        // then either a network request or an immediate popup, and finally a fresh popup click
        // listener.
        mHsQrcodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRingtone.play();
                vibrator.vibrate(200);

                // thumb has to be set before setUMweb runs, here or later from getData, because
                // setUMweb copies it into the share payload.
                thumb = new UMImage(HsQRCodeActivity.this, R.mipmap.logo);

                // No link cached yet, so the server is asked for one with the user's token; the
                // popup opens later from getData, once the reply arrives.
                if (HS_URL.equals("")) {
                    //获取分享码
                    mDataPresenter.loadDataPost(HsQRCodeActivity.this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apiscanQrcode", RequestParams.getShareCode(UserInfo.getMmtoken(mContext)), true);
                } else {
                    // Link already cached: rebuild the payload and open the popup at once, with no
                    // new request.
                    setUMweb();
                    mPwShare.showPw();
                }

                // The listener is set after showPw but in the same UI-thread callback, so it is in
                // place before the user can tap any choice.
                mPwShare.setOnClickListener(new PwShare.OnClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // Each share choice first checks that the matching client app is
                        // installed; if it is not, the tap does nothing. Outcomes are reported to
                        // shareListener.
                        if (pos == PwShare.SHARE_WX) {
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(HsQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_WXPYQ) {
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(HsQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_QQ) {
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(HsQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_QQKJ) {
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(HsQRCodeActivity.this)
                                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (pos == PwShare.SHARE_SB) {
                            // SHARE_SB closes this screen.
                            finish();
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so the view may still go on to
                // handle the gesture as a normal click.
                return false;
            }
        });
    }

    /**
     * Encoding runs on a background thread; onPostExecute runs back on the UI thread, where the
     * image view can be updated.
     */
    private void createQRCode() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(HsQRCodeActivity.this.getResources(), R.mipmap.hu);
                // The username is appended straight after the '?' of the fixed address. The side
                // is 150 dp converted to pixels, for example 300 px at a screen density of 2.0;
                // modules are black and the decoded logo is drawn in the middle of the code.
                return QRCodeEncoder.syncEncodeQRCode("asdc://dsvefbgghjmj.com/mobile.be?s=/asb/execute/_addons/ActiveOwnerShr/_controller/QuickPay/_action/quickPayhsgl?" + UserInfo.getUsername(mContext), BGAQRCodeUtil.dp2px(HsQRCodeActivity.this, 150), Color.parseColor("#000000"), logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding failed, so a toast is shown and the image view
                // keeps its previous content.
                if (bitmap != null) {
                    mHsQrcodeImg.setImageBitmap(bitmap);
                } else {
                    ToastUtil.toast(mContext, "生成二维码失败");
                }
            }
        }.execute();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick(View view) {
        // Only the back button is routed here by the view binder, so the switch has a single case.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String url) {

    }

    /**
     * Receives the response body together with the address it came from; only the share-link
     * address is handled and any other is ignored. The parsed link is cached in HS_URL so later
     * long presses skip the request. A parse failure arrives as IOException and ends in a toast,
     * leaving HS_URL unchanged, so on the first fetch the next long press tries again.
     */
    @Override
    public void getData(String allData, String url) {
        try {
            switch (url) {
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apiscanQrcode":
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

    /**
     * Shows the server's message for a request that returned a failure code.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    /**
     * Shows the error text as a toast; the address is not used.
     */
    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }

    /**
     * Only errors and cancels give feedback; start and success stay silent. The error toast joins
     * a fixed prefix with the throwable's message.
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
     * Builds a new web share payload from the cached HS_URL and the current thumb, with a fixed
     * title and description, so both fields must be set before it is called.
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
        // Releases the UMShareAPI instance obtained for this activity once the screen is
        // destroyed.
        UMShareAPI.get(this).release();
    }
}
