/*
 * Lets a seller add or replace a single shop-environment photo. onCreate reads the seller id and a
 * mode string from the launching Intent. In edit mode ("1023") it also reads the existing item and
 * the image base path, shows the update button instead of the add button, and loads the current
 * image. Tapping the image opens a photo picker limited to one picture, and onActivityResult
 * compresses the chosen photo into mImageFile. Either button then posts that file through hjHttp.
 * On success a dialog confirms, and its sure button either opens ManageHjActivity or returns
 * RESULT_OK to the caller, depending on the mode.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.HjListBean;
import com.example.maomaoshare.R;
import com.example.utils.ImageUtil;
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
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.util.ArrayList;

@MView(R.layout.activity_add_hj)
public class AddHjActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_add_hj_image)
    ImageView mAddHjImage;
    @Bind(R.id.m_add_hj_scrollview)
    ScrollView mAddHjScrollview;
    @Bind(R.id.m_add_hj_btn)
    Button mAddHjBtn;
    @Bind(R.id.m_add_hj_update_btn)
    Button mAddHjUpdateBtn;

    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Paths currently selected in the picker. They are handed back to the picker so earlier
     * choices show as selected, and the whole list is replaced by each picker result.
     */
    private ArrayList<String> mStringList = new ArrayList<>();
    /**
     * Limit on how many photos the picker allows. With the value 1, only mStringList.get(0) is
     * ever used.
     */
    private int maxImg = 1;
    /**
     * Compressed file to upload. It stays null until a photo is picked or, in edit mode, until the
     * update button snapshots the image on screen. The add button refuses to send while it is
     * null.
     */
    private File mImageFile;
    /**
     * Comes from the Intent's "id" extra. It is sent with every upload and forwarded to
     * ManageHjActivity.
     */
    private String mSellerId = "";
    private String mType;//类型：1021、1022 添加，1023 修改
    /**
     * Set only in mode 1023, together with mImgpath; the shown image URL is mImgpath followed by
     * this bean's img_arr value.
     */
    private HjListBean.DataBean mHjDataBean = null;
    private String mImgpath;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mAddHjScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();

    }

    private void initView() {
        mActionbarTitle.setText("添加环境");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mSellerId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type_hj");
        mPwDialog = new PwDialog(this);
        // Modes 1021 and 1022 keep the default layout with the add button. Only 1023 switches the
        // screen to editing, and any other value leaves the layout unchanged.
        if (mType.equals("1021")) {


        } else if (mType.equals("1022")) {


        } else if (mType.equals("1023")) {
            // Read from the "bean" extra as a Serializable. Its id is later sent as edseid, and
            // its img_arr builds the preview URL.
            mHjDataBean = (HjListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            mAddHjBtn.setVisibility(View.GONE);
            mAddHjUpdateBtn.setVisibility(View.VISIBLE);
            // The URL is plain concatenation. For example, a base path "p/" and an img_arr of
            // "a.jpg" load "p/a.jpg".
            ImageLoad.loadImgDefault(mContext, mAddHjImage, mImgpath + mHjDataBean.getImg_arr());

        }
    }

    /**
     * One handler serves all four views and dispatches on view.getId().
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_add_hj_image, R.id.m_add_hj_btn, R.id.m_add_hj_update_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back: //返回
                finish();
                break;
            case R.id.m_add_hj_image: //添加图片
                showCamera();
                break;
            case R.id.m_add_hj_btn: //添加店铺环境图片
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传图片");
                } else {
                    // An empty edseid together with the action "add" marks the upload as a new
                    // entry.
                    hjHttp("", "add");
                }
                break;
            case R.id.m_add_hj_update_btn: //修改商铺环境图片
                if (mImageFile == null) {
                    // With no new photo picked, the image the view shows now is uploaded.
                    mImageFile = ImageUtil.compressImage(Util.convertViewToBitmap(mAddHjImage));
                }
                // This check runs again because the snapshot above can still leave the file null.
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传图片");
                } else {
                    // An edit sends the existing item's id with the action "xg".
                    hjHttp(mHjDataBean.getId(), "xg");
                }
                break;
        }
    }

    /**
     * Posts the seller's token, the seller id, edseid and the action string as fields, with
     * mImageFile as the file part; the trailing true is passed through to postFile. Each callback
     * wraps its dialog or toast work in runOnUiThread.
     */
    private void hjHttp(String edseid, String shop) {
        OkHttpUtil okHttpUtil = new OkHttpUtil(this, new IUpdateUI() {
            @Override
            public void success(String allData) {

                runOnUiThread(() -> {
                // The mode picks the confirmation. Mode 1023 reports an edit and returns
                // RESULT_OK, while the other modes report an add.
                if (mType.equals("1023")) {
                    mPwDialog.mHint("修改成功！");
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
                } else {
                    mPwDialog.mHint("添加成功！");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // Mode 1021 moves on to ManageHjActivity with the seller id instead of
                            // returning a result. Mode 1022 returns RESULT_OK to the activity that
                            // started this one.
                            if (mType.equals("1021")) {
                                Intent intent = new Intent(AddHjActivity.this, ManageHjActivity.class);
                                intent.putExtra("id", mSellerId);
                                startActivity(intent);
                                finish();
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }

                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                });
            }

            @Override
            public void failCode(CodeMsgBean code) {
                // A rejection from the server shows the message carried in the response code bean.
                runOnUiThread(() -> ToastUtil.toast(mContext, code.getMsg()));
            }

            @Override
            public void error(String msg) {
                runOnUiThread(() -> ToastUtil.toast(mContext, msg));
            }
        });

        okHttpUtil.postFile("https://shop.example/mobile.php?s=/Usertwo/apisellerShophj",
                RequestParams.manageHj(UserInfo.getMmtoken(mContext), mSellerId, edseid, shop),
                RequestParams.manageHjImg(mImageFile), true);

    }

    /**
     * Starts the picker with request code 10, which onActivityResult reads from select_result.
     * Camera capture is allowed, and at most maxImg photos can be chosen.
     */
    private void showCamera() {
        PhotoPickerIntent intent = new PhotoPickerIntent(AddHjActivity.this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(maxImg); // 最多选择照片数量
        intent.setSelectedPaths(mStringList); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled. Cancelling the picker leaves mImageFile and the
        // preview as they were.
        if (resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            switch (requestCode) {
                case 10:
                    // Results for code 10 carry the list under select_result, and results for code
                    // 20 under preview_result.
                    photos = data.getStringArrayListExtra("select_result");
                    break;
                case 20:
                    photos = data.getStringArrayListExtra("preview_result");
                    break;
                default:
                    break;
            }
            // The list is cleared before adding, so it always mirrors the latest selection rather
            // than piling up.
            mStringList.clear();
            mStringList.addAll(photos);

            // The first path is decoded twice: once to build the compressed upload file, and once
            // more for the on-screen preview.
            mImageFile = ImageUtil.compressImage(Util.getImgBitmap(mStringList.get(0)));

            mAddHjImage.setImageBitmap(Util.getImgBitmap(mStringList.get(0)));
        }
    }

    /**
     * Loading and data hooks do nothing here. The upload's results arrive through hjHttp's
     * IUpdateUI callbacks.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {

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
}
