/*
 * Shows a QR code for the current user and offers a share link for it. onCreate registers the
 * activity with ManagerUtils and draws the code on a background task; onDestroy removes the
 * registration and releases UMShareAPI. A long press on the code plays the default notification
 * sound, vibrates and opens the PwShare popup with a UMWeb built from a share link. The link lives
 * in HS_URL: while it is empty, the press requests it and getData stores it, builds the UMWeb and
 * shows the popup, so later presses reuse it.
 */
package com.example.maomaoshare.activity.code;

import android.annotation.SuppressLint;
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

@MView(R.layout.activity_get_qrcode)
public class GetQRCodeActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_get_qrcode_img)
    ImageView mGetQrcodeImg;
    @Bind(R.id.m_get_scrollView)
    ScrollView mGetScrollView;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private Uri mNotification = null;
    /**
     * Default notification sound, looked up once in initView and replayed on every long press.
     */
    private Ringtone mRingtone = null;
    private Vibrator vibrator;
    /**
     * Share popup; its click listener is installed again on every long press.
     */
    private PwShare mPwShare=null;


    @Override
    public View getRootView() {
        return mGetScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the destroy call in onDestroy, which identifies this activity by its local
        // class name.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
        // Runs after initView, so mContext and mGetQrcodeImg are ready when the task's
        // onPostExecute sets the bitmap.
        createQRCode();

    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mPwShare=new PwShare(this);
        mActionbarTitle.setText("商家收款");
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mGetQrcodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRingtone.play();
                //震动200毫秒
                vibrator.vibrate(200);
                // The thumbnail is set before either branch, so setUMweb, whether called here or
                // later in getData, has it to attach.
                thumb =  new UMImage(GetQRCodeActivity.this,R.mipmap.logo);
                // An empty HS_URL means no link yet, so the link is fetched and getData opens the
                // popup when it arrives; otherwise the UMWeb is rebuilt from the stored link and
                // the popup opens at once.
                if (HS_URL.equals("")){
                    mDataPresenter.loadDataPost(GetQRCodeActivity.this,"https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcode",RequestParams.getShareCode(UserInfo.getMmtoken(mContext)),true);
                }else{
                    setUMweb();
                    mPwShare.showPw();
                }
                mPwShare.setOnClickListener(new PwShare.OnClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // Each share branch runs only when Util reports the matching client app as
                        // installed, otherwise the tap does nothing. web is non-null here because
                        // setUMweb runs before every showPw.
                        if (pos==PwShare.SHARE_WX){
                            if (Util.isWeixinAvilible(mContext)){
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
                            }
                        }else if(pos==PwShare.SHARE_WXPYQ){
                            if (Util.isWeixinAvilible(mContext)){
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        }else if(pos==PwShare.SHARE_QQ){
                            if (Util.isQQClientAvailable(mContext)){
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                            }
                        }else if(pos==PwShare.SHARE_QQKJ){
                            if (Util.isQQClientAvailable(mContext)){
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withMedia(web).share();
                            }
                        }else if(pos==PwShare.SHARE_SB){
                            Intent mIntent=new Intent(mContext,CheckOutActivity.class);
                            mIntent.putExtra("username",UserInfo.getUsername(mContext));
                            mIntent.putExtra("sk_key", "");
                            mIntent.putExtra("least_key", "least_onef_value");
                            startActivity(mIntent);
                        }
                    }
                });
                return false;
            }
        });
    }
    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Baobiaotwo/apimysonList", RequestParams.getMyFriend(UserInfo.getMmtoken(mContext), "", "0"), true);
    }

    /**
     * Encodes the QR code off the main thread. doInBackground decodes the logo and encodes
     * UserInfo.getQRCode for the current username at 150 dp, converted to pixels for this screen,
     * in black with the logo bitmap added. onPostExecute then runs on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void createQRCode() {
        //异步生成二维码
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.shou);
                return QRCodeEncoder.syncEncodeQRCode(UserInfo.getQRCode(UserInfo.getUsername(mContext)), BGAQRCodeUtil.dp2px(GetQRCodeActivity.this, 150), Color.parseColor("#000000"),logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding failed; the image is left unchanged and a toast is
                // shown instead.
                if (bitmap != null) {
                    mGetQrcodeImg.setImageBitmap(bitmap);
                } else {
                    ToastUtil.toast(mContext, "生成二维码失败");
                }
            }
        }.execute();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }
    @Override
    public void showLoading(String tag) {
    }
    @Override
    public void getData(String allData, String tag) {
        try {
            // Only the tag equal to the share-link request's URL is handled; a response with any
            // other tag is ignored.
            switch (tag){
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcode":
                    ShareCodeBean shareCodeBean= JsonUtil.toObjectByJson(allData,ShareCodeBean.class);
                    // Storing the URL lets later long presses skip the request, and setUMweb must
                    // follow so that web holds this link before the popup opens.
                    HS_URL=shareCodeBean.getUrl();
                    setUMweb();
                    mPwShare.showPw();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "获取分享链接失败");
        }
    }
    @Override
    public void hideLoading(String tag) {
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
     * Share link, empty until the first successful fetch and then reused for the rest of this
     * activity's life.
     */
    private String HS_URL="";

    private UMImage thumb=null;
    private  UMWeb web=null;
    /**
     * Builds a fresh UMWeb from HS_URL with a fixed title and description and the current thumb,
     * so both HS_URL and thumb must already be set.
     */
    private  void setUMweb(){
        web = new UMWeb(HS_URL);
        web.setTitle("示例分享");                         //标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("示例分享");//描述
    }
    /**
     * Used by all four share actions; start and result are ignored, an error shows the throwable's
     * message and a cancel shows a short notice.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.toast(mContext,"失败"+throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.toast(mContext,"取消了");
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerUtils.getInstance().destroy(this.getLocalClassName());
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
