/*
 * Runs the real-name verification screen. The user enters a name, ID number and mobile, requests
 * an SMS code, picks front and back ID photos, then uploads the text fields with both image files.
 * The "code" extra decides the starting state: with 2001 the form starts empty; otherwise a
 * RealNameBean extra pre-fills the fields and loads the stored photos, and for 2003 the form is
 * also locked. Picked images come back through onActivityResult into one of two file slots, chosen
 * by mBoolean, which is set just before the picker opens. The SMS request answers through the
 * DataView callbacks, which start the resend countdown, while the upload answers through its own
 * callback, whose success dialog returns RESULT_OK to the caller.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
import com.example.utils.GlideLoader;
import com.example.utils.ImageUtil;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.List;

/**
 * 实名认证
 *
 */
@MView(R.layout.activity_real_name)
public class RealNameActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_real_name)
    EditText mRealName;
    @Bind(R.id.m_real_sfz)
    EditText mRealSfz;
    @Bind(R.id.m_real_mobile)
    EditText mRealMobile;
    @Bind(R.id.m_real_yzm)
    EditText mRealYzm;
    @Bind(R.id.m_real_zm)
    ImageView mRealZm;
    @Bind(R.id.m_real_bm)
    ImageView mRealBm;
    @Bind(R.id.m_real_scrollview)
    ScrollView mRealScrollview;
    @Bind(R.id.m_real_yzmbtn)
    Button mRealYzmbtn;
    @Bind(R.id.m_real_btn)
    Button mRealBtn;
    @Bind(R.id.m_real_yzm_layout)
    RelativeLayout mRealYzmLayout;
    @Bind(R.id.m_real_jd)
    TextView mRealJd;

    private File mImgFileOne = null;// 第一张图片,FACE
    private File mImgFileTwo = null;// 第二张图片,BACK
    private DataPresenter mDataPresenter = null;
    private boolean mBoolean = true;// true One , false Two
    /**
     * Built around the code button; it is started in getData after a code is sent and cancelled in
     * onDestroy.
     */
    private CountDownUtil mCountDownUtil = null;
    private Context mContext = null;
    private PwDialog mPwDialog = null;
    /**
     * Stays null when the launch code is 2001; onClick treats null as a new application that needs
     * both photos picked.
     */
    private RealNameBean mRealNameBean = null;
    /**
     * Holds the launch code and is sent back unchanged as the last parameter of the approval
     * request.
     */
    private String CODE = "";

    /**
     * Both are split from the bean's img_arr in setText and appended to the bean's image path to
     * load the stored photos.
     */
    private String img1 = "";//图片一
    private String img2 = "";//图片二

    @Override
    public View getRootView() {
        // Returns the scroll view holding the form as the root view.
        return mRealScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("实名认证");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);// 设置状态栏的颜色
        mPwDialog = new PwDialog(this);
        // The dialog's confirm button, shown after a successful upload, ends the screen with
        // RESULT_OK; cancel does nothing.
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancle() {

            }
        });
        mDataPresenter = new DataPresenterImpl(this);
        mCountDownUtil = new CountDownUtil(60000L, 1000L, mRealYzmbtn);

        CODE = getIntent().getStringExtra("code");
        // Any code other than 2001 requires a "bean" extra. Its own code then picks one of three
        // states, 2002, 2003 or 2004, each showing its status text and pre-filling the form
        // through setText.
        if (!CODE.equals("2001")) {
            mRealNameBean = (RealNameBean) getIntent().getSerializableExtra("bean");//2002 待审核
            if (mRealNameBean.getCode().equals("2002")) {
                mRealJd.setText("申请已经提交! 请耐心等待!");
                setText();
            } else if (mRealNameBean.getCode().equals("2003")) {  // 已经认证
                // Every input, both photo views and both buttons become unclickable, the text
                // fields also unfocusable, and the code row is hidden, so the pre-filled data can
                // only be viewed.
                mRealName.setClickable(false);
                mRealName.setFocusable(false);
                mRealSfz.setClickable(false);
                mRealSfz.setFocusable(false);
                mRealMobile.setClickable(false);
                mRealMobile.setFocusable(false);
                mRealYzm.setClickable(false);
                mRealYzm.setFocusable(false);
                mRealZm.setClickable(false);
                mRealBm.setClickable(false);

                mRealBtn.setClickable(false);
                mRealYzmbtn.setClickable(false);
                mRealBtn.setText("已通过");
                mRealJd.setText("已通过");
                mRealYzmLayout.setVisibility(View.GONE);
                setText();
            } else if (mRealNameBean.getCode().equals("2004")) {  // 被拒绝
                mRealJd.setText("审核失败");
                setText();
            }
        }
    }

    // 赋值各个数值
    private void setText() {
        mRealName.setText(mRealNameBean.getData().getTruename());
        mRealMobile.setText(mRealNameBean.getData().getMobile());
        mRealSfz.setText(mRealNameBean.getData().getCard_id());

        // img_arr holds two names split at the first comma. For "a.jpg,b.jpg", img1 becomes
        // "a.jpg" and img2 "b.jpg"; for "a,b,c", img2 would be "b,c".
        img1 = mRealNameBean.getData().getImg_arr().substring(0, mRealNameBean.getData().getImg_arr().indexOf(","));
        img2 = mRealNameBean.getData().getImg_arr().substring(mRealNameBean.getData().getImg_arr().indexOf(",") + 1, mRealNameBean.getData().getImg_arr().length());

        // The images loaded here are what onClick captures from these views for a 2002 or 2004
        // resubmission when no new photo was picked.
        ImageLoad.loadImgDefault(mContext, mRealZm, mRealNameBean.getImgpath() + img1);
        ImageLoad.loadImgDefault(mContext, mRealBm, mRealNameBean.getImgpath() + img2);

    }

    @OnClick({R.id.m_actionbar_back, R.id.m_real_yzmbtn, R.id.m_real_zm, R.id.m_real_bm, R.id.m_real_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_real_yzmbtn:
                // The code is requested only when the mobile field passes both the Util.mIsEmpty
                // check and the format check. The button is not disabled here; that waits for a
                // successful reply in getData.
                if (Util.mIsEmpty(RealNameActivity.this, mRealMobile, "手机号码不能为空")) {
                    if (Util.isMobileRight(this, Util.mGetText(mRealMobile))) {
                        mDataPresenter.loadDataPost(RealNameActivity.this, "https://api.share-app.example/index.php?s=Publictwo/apisendVerify", RequestParams.
                                getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mRealMobile)), true);
                    }
                }
                break;
            case R.id.m_real_zm:
                // mBoolean records which slot the next picker result fills, since onActivityResult
                // cannot tell the two launches apart.
                mBoolean = true;
                showCamera();
                break;
            case R.id.m_real_bm:
                mBoolean = false;
                showCamera();
                break;
            case R.id.m_real_btn:
                // Each Util.mIsEmpty call must return true before the next runs, so the first
                // field that fails stops submission, with that field's prompt passed along.
                if (Util.mIsEmpty(RealNameActivity.this, mRealName, "请输入身份证姓名")) {
                    if (Util.mIsEmpty(RealNameActivity.this, mRealSfz, "请输入身份证号码")) {
                        if (Util.mIsEmpty(RealNameActivity.this, mRealMobile, "请输入手机号码")) {
                            if (Util.mIsEmpty(RealNameActivity.this, mRealYzm, "请输入验证码")) {
                                // 图片校验
                                if (mRealNameBean == null) {
                                    if (mImgFileOne == null) {
                                        ToastUtil.toast(mContext, "请上传身份证正面");
                                        return;
                                    }
                                    if (mImgFileTwo == null) {
                                        ToastUtil.toast(mContext, "请上传身份证背面");
                                        return;
                                    }
                                } else if (mRealNameBean.getCode().equals("2002") || mRealNameBean.getCode().equals("2004")) {
                                    if (mImgFileOne == null) {
                                        mImgFileOne = ImageUtil.compressImage(Util.convertViewToBitmap(mRealZm));
                                    }
                                    if (mImgFileTwo == null) {
                                        mImgFileTwo = ImageUtil.compressImage(Util.convertViewToBitmap(mRealBm));
                                    }
                                }

                                // Each callback hands its UI work to runOnUiThread, so toasts and
                                // the dialog run on the main thread whatever thread OkHttpUtil
                                // calls back on.
                                OkHttpUtil okHttpUtil = new OkHttpUtil(this, new IUpdateUI() {
                                    @Override
                                    public void success(String allData) {
                                        runOnUiThread(() -> mPwDialog.mHint("申请成功,将在1工作日内完成审核!"));
                                    }

                                    @Override
                                    public void failCode(CodeMsgBean code) {
                                        runOnUiThread(() -> ToastUtil.toast(mContext, code.getMsg()));
                                    }

                                    @Override
                                    public void error(String msg) {
                                        runOnUiThread(() -> ToastUtil.toast(mContext, msg));
                                    }
                                });

                                // The token, the four typed fields and CODE go as form parameters
                                // alongside the two image files.
                                okHttpUtil.postFile("https://api.share-app.example/mobile.php?s=/Usertwo/apiapprove", RequestParams.realName(UserInfo.getMmtoken(mContext),
                                        Util.mGetText(mRealName), Util.mGetText(mRealSfz), Util.mGetText(mRealMobile), Util.mGetText(mRealYzm), CODE),
                                        RequestParams.realNameImg(mImgFileOne, mImgFileTwo), true);

                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * The picker is configured for a single image with a camera option; its result arrives in
     * onActivityResult.
     */
    private void showCamera() {

        // 自由配置选项
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                // 是否单选,默认false
                .singleSelect()
                // 是否现实拍照
                .showCamera()
                .build();

        // 开始打开图片选择器
        ImageSelector.open(RealNameActivity.this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and non-null data is handled; cancelling the
        // picker leaves both slots as they were.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");

            // Single-select, so only the first path is used.
            LogUtil.e("长度：" + pathList.get(0));
            if (mBoolean) {
                // The path is decoded twice, once for the compressed upload file and once for the
                // preview. The preview is replaced only when compression produced a file, which
                // keeps the view and the slot in step.
                mImgFileOne = ImageUtil.compressImage(Util.getImgBitmap(pathList.get(0)));
                if (mImgFileOne != null) {
                    mRealZm.setImageBitmap(Util.getImgBitmap(pathList.get(0)));
                }
            } else {
                mImgFileTwo = ImageUtil.compressImage(Util.getImgBitmap(pathList.get(0)));
                if (mImgFileTwo != null) {
                    mRealBm.setImageBitmap(Util.getImgBitmap(pathList.get(0)));
                }
            }
        }
    }


    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // The tag is compared with the same endpoint string used in onClick, so only the SMS
        // request's reply disables the button and starts the countdown; other tags are ignored.
        switch (tag) {
            case "https://api.share-app.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext, "验证码已发送");
                mRealYzmbtn.setClickable(false);
                mCountDownUtil.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in getData when the screen is destroyed.
        mCountDownUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void hideLoading(String tag) {

    }

    /**
     * Failures and errors from the SMS request only show a toast; the code button stays clickable,
     * so the user can try again.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(mContext, msg);
    }
}
