/*
 * Shows a form for submitting, viewing, editing or deleting a seller record, with the mode taken
 * from the "type" intent extra. "1003" fills the fields and images from a passed
 * RealSellerBean.DataBean, while other values start empty. Every click goes through onClick, which
 * opens the three-level region picker built in initCity, a map screen or an image selector, or
 * sends requests. Small requests go through DataPresenter and come back to getData, fail or error
 * keyed by URL. The submit is a file post through OkHttpUtil with its own callbacks.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.CityBean;
import com.example.bean.RealSellerBean;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 认证商家
 */
@MView(R.layout.activity_real_seller)
public class RealSellerActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_real_seller_jd)
    TextView mRealSellerJd;
    @Bind(R.id.m_real_seller_name)
    EditText mRealSellerName;
    @Bind(R.id.m_real_seller_area)
    TextView mRealSellerArea;
    @Bind(R.id.m_real_seller_address)
    EditText mRealSellerAddress;
    @Bind(R.id.m_real_seller_latlng)
    TextView mRealSellerLatlng;
    @Bind(R.id.m_real_seller_yyzz)
    EditText mRealSellerYyzz;
    @Bind(R.id.m_real_seller_mobile)
    EditText mRealSellerMobile;
    @Bind(R.id.m_real_seller_zj)
    EditText mRealSellerZj;
    @Bind(R.id.m_real_seller_yzm)
    EditText mRealSellerYzm;
    @Bind(R.id.m_real_seller_yzm_layout)
    RelativeLayout mRealSellerYzmLayout;
    @Bind(R.id.m_real_seller_imgone)
    ImageView mRealSellerImgone;
    @Bind(R.id.m_real_seller_imgtwo)
    ImageView mRealSellerImgtwo;
    @Bind(R.id.m_real_seller_btn_layout)
    LinearLayout mRealSellerBtnLayout;
    private DataPresenter mDataPresenter = null;
    @Bind(R.id.m_real_seller_scrollview)
    ScrollView mRealSellerScrollview;
    private Context mContext = null;
    @Bind(R.id.m_real_seller_yzmbtn)
    Button mRealSellerYzmbtn;
    /**
     * Chooses the slot for the next picked image: true for mRealSellerImgone and mImgFileOne,
     * false for mRealSellerImgtwo and mImgFileTwo. It is set just before the selector opens and
     * read in onActivityResult.
     */
    private boolean mBoolean = true;

    private CountDownUtil mCountDownUtil = null;
    /**
     * Compressed image files sent on submit. Each is null until the user picks an image, or in
     * "1003" mode until toReal renders the displayed image into one.
     */
    private File mImgFileOne = null;
    private File mImgFileTwo = null;
    private PwDialog mPwDialog = null;

    /**
     * Returns the bound scroll view for the base class; it is null before binding.
     */
    @Override
    public View getRootView() {
        return mRealSellerScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the bound views, and initCity needs the placeholder childBean that
        // initView creates. So the order super.onCreate, initView, initCity is required.
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initCity();
    }

    private void initView() {
        mActionbarTitle.setText("商家认证");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        // Built with 60000, 1000 and the send button; started in getData after the send request
        // succeeds and cancelled in onDestroy.
        mCountDownUtil = new CountDownUtil(60000, 1000, mRealSellerYzmbtn);
        // Shared placeholder with empty id and name. showData inserts it for a city that has no
        // districts, and the picker listener recognises it by that empty name.
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        childBean.setId("");
        childBean.setName("");

        // A missing "type" extra leaves mType null and equals throws here, so every caller must
        // supply it.
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1003")) {
            // In "1003" mode the "bean" and "imgpath" extras must also be present. The bean's
            // status picks the progress text; a status other than "0", "1" or "2" leaves that text
            // unchanged.
            mReaDataBean = (RealSellerBean.DataBean) getIntent().getSerializableExtra("bean");
            imgpath = getIntent().getStringExtra("imgpath");
            if (mReaDataBean.getStatus().equals("0")) {
                mRealSellerJd.setText(mHint);
            } else if (mReaDataBean.getStatus().equals("1")) {
                mRealSellerJd.setText("审核已通过！");
            } else if (mReaDataBean.getStatus().equals("2")) {
                mRealSellerJd.setText("申请失败，请重新提交申请！");
            }
            mRealSellerBtn.setVisibility(View.GONE);
            mRealSellerBtnLayout.setVisibility(View.VISIBLE);
            mRealSellerName.setText(mReaDataBean.getCom());
            mRealSellerArea.setText(mReaDataBean.getLicense_area());
            mRealSellerAddress.setText(mReaDataBean.getLicense_address());
            // Location is shown as longitude then latitude: lng 120.5 and lat 30.2 give
            // "120.5,30.2". toReal sends this text unchanged.
            mRealSellerLatlng.setText(mReaDataBean.getLng() + "," + mReaDataBean.getLat());
            mRealSellerYyzz.setText(mReaDataBean.getCom_no());
            mRealSellerMobile.setText(mReaDataBean.getMobile());
            // For an existing record the mobile field is made read-only and greyed, but its text
            // is still sent on submit.
            mRealSellerMobile.setFocusable(false);
            mRealSellerMobile.setBackgroundColor(Color.rgb(204, 204, 204));
            mRealSellerZj.setText(mReaDataBean.getMobilegd());
            // Images come from imgpath joined to the bean's relative names. toReal later renders
            // these displayed images into files when no new one was picked.
            ImageLoad.loadImgDefault(mContext, mRealSellerImgone, imgpath + mReaDataBean.getLicense_img());
            ImageLoad.loadImgDefault(mContext, mRealSellerImgtwo, imgpath + mReaDataBean.getSeller_img());
        }
    }

    @Bind(R.id.m_real_seller_btn)
    Button mRealSellerBtn;
    @Bind(R.id.m_real_seller_delete)
    Button mRealSellerDelete;
    @Bind(R.id.m_real_seller_update)
    Button mRealSellerUpdate;

    private String mHint = "申请已经提交，审核时间：2-7个工作日，请耐心等待！";
    private String mType;

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        // tag is the URL the request was sent to, so each case must match the string used in the
        // matching loadDataPost call exactly; other URLs fall through with no action.
        switch (tag) {
            case "https://shop.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext, "验证码已发送");
                // Made unclickable before the countdown starts, so it cannot be tapped again from
                // this point.
                mRealSellerYzmbtn.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://shop.example/mobile.php?s=/Usertwo/apisellerApprovesc":
                // The activity returns RESULT_OK and closes only after the user confirms this
                // dialog.
                mPwDialog.mHint("删除商家成功!");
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
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown that getData may have started; it is created in initView, so it is
        // non-null here.
        mCountDownUtil.cancel();
        super.onDestroy();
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

    @OnClick({R.id.m_actionbar_back, R.id.m_real_seller_area, R.id.m_real_seller_latlng_btn, R.id.m_real_seller_yzmbtn, R.id.m_real_seller_imgone, R.id.m_real_seller_imgtwo, R.id.m_real_seller_delete, R.id.m_real_seller_update, R.id.m_real_seller_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回
                finish();
                break;
            case R.id.m_real_seller_area://地区
                // mPvOptions is built in initCity during onCreate, so it exists by the time a
                // click arrives.
                mPvOptions.show();
                break;
            case R.id.m_real_seller_latlng_btn://经纬度
                Intent intent = new Intent(this, SelectMapActivity.class);
                // Request code 111 is matched in onActivityResult, which copies the "latlng" extra
                // into mRealSellerLatlng.
                startActivityForResult(intent, 111);
                break;
            case R.id.m_real_seller_yzmbtn://验证码
                // The request is sent only when Util.mIsEmpty returns true for the mobile field
                // and isMobileRight accepts its text. The reply reaches getData under the same
                // URL, which starts the countdown.
                if (Util.mIsEmpty(this, mRealSellerMobile, "手机号码不能为空")) {
                    if (!Util.isMobileRight(this, Util.mGetText(mRealSellerMobile))) {
                        return;
                    }
                    mDataPresenter.loadDataPost(this, "https://shop.example/index.php?s=Publictwo/apisendVerify"
                            , RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mRealSellerMobile)), true);
                }
                break;
            case R.id.m_real_seller_imgone://商家营业图片
                // mBoolean is set before the selector opens because the result arrives later in
                // onActivityResult with nothing saying which image was tapped.
                mBoolean = true;
                showCamera();
                break;
            case R.id.m_real_seller_imgtwo://商家首页图片
                mBoolean = false;
                showCamera();
                break;
            case R.id.m_real_seller_btn://添加商家
                // A new record is submitted with id "01" and "add"; an update sends the loaded
                // bean's id and "edit".
                toReal("01", "add");
                break;
            case R.id.m_real_seller_delete://删除商家
                // Deletion needs confirmation: the request is sent only from onSureClick, and its
                // success is handled in getData.
                mPwDialog.mShowQuit("确定删除该商家?", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mDataPresenter.loadDataPost(RealSellerActivity.this, "https://shop.example/mobile.php?s=/Usertwo/apisellerApprovesc"
                                , RequestParams.deleteSeller(UserInfo.getMmtoken(mContext), mReaDataBean.getId()), true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });

                break;
            case R.id.m_real_seller_update://修改商家
                // mReaDataBean is set only in the "1003" branch of initView, so this case depends
                // on the activity having been opened in that mode.
                toReal(mReaDataBean.getId(), "edit");
                break;
        }
    }

    /**
     * Validates the form and makes sure both image files exist, then posts all fields and both
     * images in one postFile request. The outcome is shown through mPwDialog or a toast.
     */
    private void toReal(String id, String infotypes) {
        // The && chain stops at the first check that returns false, so later fields are not
        // checked on that tap. Every field, including mRealSellerYzm, must pass before anything is
        // sent.
        if (Util.mIsEmpty(this, mRealSellerName, "请输入商家名称")
                && Util.mIsEmpty(this, mRealSellerArea, "请选择省市区")
                && Util.mIsEmpty(this, mRealSellerAddress, "请输入详细地址")
                && Util.mIsEmpty(this, mRealSellerLatlng, "请选择默认位置")
                && Util.mIsEmpty(this, mRealSellerYyzz, "请输入营业执照编号")
                && Util.mIsEmpty(this, mRealSellerMobile, "请输入手机号码")
                && Util.mIsEmpty(this, mRealSellerZj, "请输入座机号码")
                && Util.mIsEmpty(this, mRealSellerYzm, "请输入验证码")
                ) {

            // For an existing record, an image the user did not replace is taken from what the
            // ImageView shows, rendered to a bitmap and compressed. A new record must have both
            // images picked.
            if (mType.equals("1003")) {
                if (mImgFileOne == null) {
                    mImgFileOne = ImageUtil.compressImage(Util.convertViewToBitmap(mRealSellerImgone));
                }
                if (mImgFileTwo == null) {
                    mImgFileTwo = ImageUtil.compressImage(Util.convertViewToBitmap(mRealSellerImgtwo));
                }
            } else {
                if (mImgFileOne == null) {
                    ToastUtil.toast(mContext, "请上传营业执照");
                    return;
                }
                if (mImgFileTwo == null) {
                    ToastUtil.toast(mContext, "请上传商家首页");
                    return;
                }
            }


            OkHttpUtil okHttpUtil = new OkHttpUtil(this, new IUpdateUI() {
                @Override
                public void success(String allData) {
                    // The callbacks wrap their work in runOnUiThread because they touch the dialog
                    // and toasts, which belong on the main thread.
                    runOnUiThread(() -> {

                    mPwDialog.mHint(mHint);
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // For "1001" the manage screen opens on top and this activity stays.
                            // Any other type returns RESULT_OK to the caller and closes.
                            if (mType.equals("1001")) {
                                Intent intent = new Intent(mContext, ManageSellerActivity.class);
                                startActivity(intent);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    });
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
            // The location text is sent exactly as displayed, such as "120.5,30.2", and the area
            // text as the picker built it, such as "A-B-C".
            okHttpUtil.postFile("https://shop.example/mobile.php?s=/Usertwo/apisellerApprove", RequestParams.realSeller(id, UserInfo.getMmtoken(mContext), infotypes, Util.mGetText(mRealSellerArea)
                            , Util.mGetText(mRealSellerAddress), Util.mGetText(mRealSellerMobile), Util.mGetText(mRealSellerZj), Util.mGetText(mRealSellerName), Util.mGetText(mRealSellerYyzz)
                            , Util.mGetText(mRealSellerLatlng), Util.mGetText(mRealSellerYzm))
                    , RequestParams.realSellerImg(mImgFileOne, mImgFileTwo), true);
        }
    }


    //显示相机
    private void showCamera() {
        ImageConfig imageConfig = new ImageConfig.Builder(
                new GlideLoader())
                .singleSelect()
                .showCamera()
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code under which the selector's result arrives; the other code, 111,
        // belongs to the map screen.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The selector is configured for single selection, so only the first path is
                    // read.
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    LogUtil.e("长度：" + pathList.get(0));
                    if (mBoolean) {
                        // The path is decoded twice, once for the upload file and once for
                        // display. The preview changes only if compression produced a file.
                        mImgFileOne = ImageUtil.compressImage(Util.getImgBitmap(pathList.get(0)));
                        if (mImgFileOne != null) {
                            mRealSellerImgone.setImageBitmap(Util.getImgBitmap(pathList.get(0)));
                        }
                    } else {
                        mImgFileTwo = ImageUtil.compressImage(Util.getImgBitmap(pathList.get(0)));
                        if (mImgFileTwo != null) {
                            mRealSellerImgtwo.setImageBitmap(Util.getImgBitmap(pathList.get(0)));
                        }
                    }
                }
            }
        }
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // Expects the map screen to return its result in the "latlng" extra.
                mRealSellerLatlng.setText(data.getStringExtra("latlng"));
            }
        }
    }

    //省市区选择器
    private OptionsPickerView mPvOptions;
    /**
     * Parallel lists for the picker: mCities.get(p) holds the cities of province p, and
     * mDistricts.get(p).get(c) holds the districts of city c in it. So the three indices from the
     * picker address all three lists.
     */
    private ArrayList<CityBean.DataBean> mProvinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mDistricts = new ArrayList<>();
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;
    private String mAddress;
    private RealSellerBean.DataBean mReaDataBean = null;
    private String imgpath;

    //城市选择
    private void initCity() {
        showData(Util.getBeanCitys(mContext));
        //选项选择器
        mPvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mDistricts.get(options1).get(options2).get(options3).getName().equals("")) {
                    mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(options2).getName();
                } else {
                    mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(options2).getName() + "-" + mDistricts.get(options1).get(options2).get(options3).getName();
                }
                mRealSellerArea.setText(mAddress);

            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(0xff00ff00)
                .setSelectOptions(0,0,1)
                .setBgColor(0xff000000)
                .setTitleBgColor(0xff444444)
                .setTitleColor(0xffcccccc)
                .setCancelColor(0xffffffff)
                .setSubmitColor(0xffffffff)
                .setTextColorCenter(0xffcccccc)//设置选中项的颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        mPvOptions.setPicker(mProvinces, mCities, mDistricts);//三级选择器
    }


    /**
     * Appends to the lists without clearing them, so calling it a second time would duplicate
     * every province.
     */
    private void showData(CityBean bean) {
        mProvinces.addAll(bean.getData());
        for (int i = 0; i < mProvinces.size(); i++) {
            mCities.add(mProvinces.get(i).getChild());
        }
        for (int i = 0; i < mProvinces.size(); i++) {
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> districtGroup = new ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> districtList = new ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>();
            for (int j = 0; j < mProvinces.get(i).getChild().size(); j++) {
                // A city with no districts gets a one-element list holding the shared placeholder.
                // This keeps the third level non-empty, so each city has a district at index 0.
                if (mProvinces.get(i).getChild().get(j).getChild().size() == 0) {
                    districtList = new ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>();
                    districtList.add(childBean);
                    districtGroup.add(districtList);
                } else
                    districtGroup.add(mProvinces.get(i).getChild().get(j).getChild());
            }
            // One district group per province, in the same order as mProvinces.
            mDistricts.add(districtGroup);
        }
    }
}
