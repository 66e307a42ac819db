/*
 * Runs one seller screen for a single good, and the "type_goods" extra picks the mode: 1011 and
 * 1012 show an empty form, while 1013, 1014 and 1015 load a passed GoodsListBean.DataBean into the
 * form and swap the add button for the update/delete layout, the xj button or the sj button. Add
 * and update post the text fields plus a compressed picture through OkHttpUtil in manageGoodsHttp,
 * and the callbacks return to the UI thread with runOnUiThread. The xj, sj and delete ("sc")
 * requests go through the DataPresenter, and their answers arrive in getData. mImageFile is shared
 * state: setText, a picker result or manageGoodsHttp can set it, and each submit path checks it
 * before sending.
 */
package com.example.maomaoshare.activity.realseller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.GoodsListBean;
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

/**
 *
 * activity名:   AddGoodsActivity
 * activity描述: 商家 -> 添加商品
 */
@MView(R.layout.activity_add_goods)
public class AddGoodsActivity extends BaseActivity implements DataView {
    
    /**
     * Created in initView; its results come back through getData, fail and error, with the request
     * URL as the tag.
     */
    private DataPresenter mDataPresenter = null;

    /**
     * Filled by the generated ViewBinder when the layout is bound, and set back to null by its
     * unbind.
     */
    @Bind(R.id.m_actionbar_title)TextView mActionbarTitle;
    @Bind(R.id.m_add_goods_image)ImageView mAddGoodsImage;
    @Bind(R.id.m_add_goods_name)EditText mAddGoodsName;
    @Bind(R.id.m_add_goods_price)EditText mAddGoodsPrice;
    @Bind(R.id.m_add_goods_jj)EditText mAddGoodsJj;
    @Bind(R.id.m_add_goods_btn_layout)LinearLayout mAddGoodsBtnLayout;
    @Bind(R.id.m_add_goods_scrollview)ScrollView mAddGoodsScrollview;
    @Bind(R.id.m_add_goods_btn)Button mAddGoodsBtn;
    @Bind(R.id.m_add_goods_xj)Button mAddGoodsXj;
    @Bind(R.id.m_add_goods_delete)Button mAddGoodsDelete;
    @Bind(R.id.m_add_goods_update)Button mAddGoodsUpdate;
    @Bind(R.id.m_add_goods_sj)Button mAddGoodsSj;
    
    // 上下文
    private Context mContext = null;
    // 进入类型
    private String TYPE;
    // 商家Id
    private String mSellerId;
    // 最多添加图片数量
    private int maxImg = 1;
    // 已选图片数据集合
    private ArrayList<String> mStringList = new ArrayList<>();
    // 上一次合法的价格输入
    private String mStr = "";
    // 商品图片file
    private File mImageFile = null;
    // 商品对象
    private GoodsListBean.DataBean mDataBean = null;
    // 图片地址前缀
    private String mImgpath;
    // 提示弹框
    private PwDialog mPwDialog = null;

    /**
     * Gives BaseActivity the bound scroll view as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mAddGoodsScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences the @Bind fields, so it has to follow super.onCreate; nothing in
        // this class binds them itself.
        super.onCreate(savedInstanceState);

        mContext = this;

        initView();
    }

    /**
     *  初始化控件
     */
    private void initView() {
        mActionbarTitle.setText("添加商品");

        mDataPresenter = new DataPresenterImpl(this);

        mPwDialog = new PwDialog(this);
        
        StatusBarUtil.mColorStyle(AddGoodsActivity.this, R.color.color_000000);

        // The seller id goes into every request below and is passed on to ManageGoodsActivity
        // under the same "id" key.
        mSellerId = getIntent().getStringExtra("id");
        
        TYPE = getIntent().getStringExtra("type_goods");

        // TYPE is compared with equals, so the "type_goods" extra must be present or this line
        // throws. 1011 and 1012 differ only in what happens after a successful add, and any value
        // not listed here matches no branch.
        if (TYPE.equals("1011") || TYPE.equals("1012")) {
            // 添加商品界面

        } else if (TYPE.equals("1014")) {
            // 已上架商品编辑页
            mDataBean = (GoodsListBean.DataBean) getIntent().getSerializableExtra("bean");
            // mImgpath is a prefix; setText appends the good's goods_img to it to build the
            // address it loads.
            mImgpath = getIntent().getStringExtra("imgpath");
            // 显示下架按钮
            mAddGoodsBtn.setVisibility(View.GONE);
            // In this mode the only action is the xj button, and its request sends just the good's
            // id, so edits made in the text fields are not submitted.
            mAddGoodsXj.setVisibility(View.VISIBLE);
            // 展示页面数据
            setText();
        } else if (TYPE.equals("1013")) {
            // 商品编辑页
            mDataBean = (GoodsListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            // 显示修改按钮
            mAddGoodsBtn.setVisibility(View.GONE);
            // Shows mAddGoodsBtnLayout in place of the add button; the update and delete handlers
            // both read mDataBean, which this branch has just set.
            mAddGoodsBtnLayout.setVisibility(View.VISIBLE);
            // 展示页面数据
            setText();
        } else if (TYPE.equals("1015")) {
            // 商品编辑页(查看商品详情 -> 上架商品)
            mDataBean = (GoodsListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            // 显示上架按钮
            mAddGoodsBtn.setVisibility(View.GONE);
            // The sj handler validates the form but sends only token, seller id and good id, so
            // text edited here is not uploaded.
            mAddGoodsSj.setVisibility(View.VISIBLE);
            // 展示页面数据
            setText();
        }

        // 价格
        mAddGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting mStr back into the field fires this watcher again with mStr. That value
                // already passed the same tests, so it passes again and the reset settles after
                // one nested call.
                String s1 = s.toString();
                int len = s1.length();
                // An empty field skips the checks entirely, so clearing the price is allowed and
                // mStr keeps the last accepted text.
                if (len >= 1) {
                    // The && chain stops at the first failed test, so Double.valueOf runs only
                    // after the character and dot-count tests pass. For example, ".5" fails on its
                    // first character, and the field is reset to the previous mStr.
                    if (!s1.substring(0 , 1).equals(".")
                            && Util.strigType(s1.substring(len - 1 , len)) != 2
                            && Util.strigType(s1.substring(len - 1 , len)) != 3
                            && (s1.substring(len - 1 , len).equals(".") || Util.strigType(s1.substring(len - 1 , len)) == 1)
                            && Util.occurTimes(s1 , ".") <= 1
                            && !(Double.valueOf(s1) > Integer.MAX_VALUE)) {
                        // 输入合法，记录当前值
                        mStr = s1;
                    } else {
                        // 输入不合法，恢复之前的值
                        mAddGoodsPrice.setText(mStr);
                    }

                    // 光标移至字符串末尾
                    mAddGoodsPrice.setSelection(mStr.length());
                }
            }
        });
    }

    /**
     * Fills the form from mDataBean and mImgpath, so it must only run after one of the edit
     * branches has set both.
     */
    private void setText() {
        ImageLoad.loadImgDefault(mContext , mAddGoodsImage , mImgpath + mDataBean.getGoods_img());
        // mImageFile is filled from whatever the image view shows at this point (the loading
        // image), so the edit modes pass the "upload an image" check without a new pick;
        // manageGoodsHttp takes the loaded picture.
        mImageFile = ImageUtil.compressImage(Util.convertViewToBitmap(mAddGoodsImage));
        mAddGoodsName.setText(mDataBean.getGoodsname());
        // Loading the price fires the watcher while mStr is still "". A stored price that fails
        // its tests, such as ".5", is replaced by "", and the field ends up empty.
        mAddGoodsPrice.setText(mDataBean.getPrice());
        mAddGoodsJj.setText(mDataBean.getGoods_infos());
    }

    /**
     * All seven ids route here; the add, sj and update branches share one nested validation chain
     * in which each Util.mIsEmpty call must return true for the next check to run.
     */
    @OnClick({R.id.m_actionbar_back ,
              R.id.m_add_goods_image ,
              R.id.m_add_goods_btn ,
              R.id.m_add_goods_xj ,
              R.id.m_add_goods_sj ,
              R.id.m_add_goods_delete ,
              R.id.m_add_goods_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                // 返回
                this.finish();
                break;

            case R.id.m_add_goods_image:
                // 选择图片
                showCamera();
                break;

            case R.id.m_add_goods_btn:
                // 添加商品
                if (Util.mIsEmpty(this , mAddGoodsName , "商品名称不能为空!")) {
                    if (Util.mIsEmpty(this , mAddGoodsPrice , "商品价格不能为空!")) {
                        if (Util.mIsEmpty(this , mAddGoodsJj , "商品简介不能为空!")) {
                            // In the edit modes setText has already set mImageFile, so this
                            // message only appears in add mode before a picture has been picked.
                            if (mImageFile == null) {
                                ToastUtil.toast(mContext , "请上传商品图片");
                                return ;
                            }
                            // The watcher lets through values such as "0" or "12."; Double.valueOf
                            // turns "12." into 12.0, while something like 0.005 is below 0.01 and
                            // stops the submit here.
                            if (Double.valueOf(Util.mGetText(mAddGoodsPrice)) < 0.01) {
                                // 商品价格小于一分钱
                                ToastUtil.toast(mContext , "商品价格不能小于0.01");
                                return ;
                            }
                            // Adding sends an empty good id, because the server-side id exists
                            // only for goods being edited.
                            manageGoodsHttp("add" , "");
                        }
                    }
                }
                break;

            case R.id.m_add_goods_xj:
                // 下架商品
                mPwDialog.mShowQuit("确定下架商品?" , "取消" , "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // The last argument is passed through as is; the reply reaches getData
                        // with this URL as its tag, and getData picks the message from TYPE.
                        mDataPresenter.loadDataPost(AddGoodsActivity.this , "https://shop.example/mobile.php?s=/Usertwo/apisellerShop" , RequestParams.deUpdateGoods(UserInfo.getMmtoken(mContext) ,
                                                                                                    "xj" ,
                                                                                                    mSellerId ,
                                                                                                    mDataBean.getId()) , true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;

            case R.id.m_add_goods_sj:
                // 上架商品
                if (Util.mIsEmpty(this , mAddGoodsName , "商品名称不能为空!")) {
                    if (Util.mIsEmpty(this , mAddGoodsPrice , "商品价格不能为空!")) {
                        if (Util.mIsEmpty(this , mAddGoodsJj , "商品简介不能为空!")) {
                            if (mImageFile == null) {
                                ToastUtil.toast(mContext , "请上传商品图片");
                                return ;
                            }
                            if (Double.valueOf(Util.mGetText(mAddGoodsPrice)) < 0.01) {
                                // 商品价格小于一分钱
                                ToastUtil.toast(mContext , "商品价格不能小于0.01");
                                return ;
                            }
                            // Unlike xj and delete, sj is sent without a confirmation dialog once
                            // the form checks pass.
                            mDataPresenter.loadDataPost(AddGoodsActivity.this , "https://shop.example/mobile.php?s=/Usertwo/apisellerShop" , RequestParams.deUpdateGoods(UserInfo.getMmtoken(mContext) ,
                                                                                                        "sj" ,
                                                                                                        mSellerId ,
                                                                                                        mDataBean.getId()) , true);
                        }
                    }
                }
                break;

            case R.id.m_add_goods_delete:
                // 删除商品
                mPwDialog.mShowQuit("确定删除商品?" , "取消" , "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // Delete sends "sc" with the same token, seller id and good id as the xj
                        // and sj requests.
                        mDataPresenter.loadDataPost(AddGoodsActivity.this , "https://shop.example/mobile.php?s=/Usertwo/apisellerShop" , RequestParams.deUpdateGoods(UserInfo.getMmtoken(mContext) ,
                                                                                                    "sc" ,
                                                                                                    mSellerId ,
                                                                                                    mDataBean.getId()) , true);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;

            case R.id.m_add_goods_update:
                // 修改商品
                if (Util.mIsEmpty(this , mAddGoodsName , "商品名称不能为空!")) {
                    if (Util.mIsEmpty(this , mAddGoodsPrice , "商品价格不能为空!")) {
                        if (Util.mIsEmpty(this , mAddGoodsJj , "商品简介不能为空!")) {
                            if (mImageFile == null) {
                                ToastUtil.toast(mContext , "请上传商品图片");
                                return ;
                            }
                            if (Double.valueOf(Util.mGetText(mAddGoodsPrice)) < 0.01) {
                                // 商品价格小于一分钱
                                ToastUtil.toast(mContext , "商品价格不能小于0.01");
                                return ;
                            }
                            // Update passes the loaded good's id so the server edits that good
                            // instead of creating one.
                            manageGoodsHttp("edit" , mDataBean.getId());
                        }
                    }
                }
                break;
        }
    }

    /**
     * 管理商品
     * @param shop ： add ：添加 edit ：修改
     * @param edseid ：商品id （修改时）
     */
    private void manageGoodsHttp(String shop , String edseid) {
        // In add mode mImageFile is only ever set by a pick, which also fills mStringList, so this
        // re-capture from the view happens only in the edit modes.
        if (mStringList.isEmpty()) {
            // No new pick: the good's own picture, loaded into the image view by now, is sent.
            mImageFile = ImageUtil.compressImage(Util.convertViewToBitmap(mAddGoodsImage));
        }
        // The callbacks touch the dialog, toasts and activity results, so each body is posted with
        // runOnUiThread.
        OkHttpUtil okHttp = new OkHttpUtil(this, new IUpdateUI() {
            @Override
            public void success(String allData) {
                runOnUiThread(() -> {
                // manageGoodsHttp is called only from the add and update buttons, so three
                // branches cover it: 1011 and 1012 after adding, and 1013 after updating.
                if (TYPE.equals("1011")) {
                    // 添加商品
                    mPwDialog.mHint("添加商品成功!");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // 跳转管理商品界面
                            Intent intent = new Intent(mContext , ManageGoodsActivity.class);
                            // ManageGoodsActivity gets the seller id under the same "id" key this
                            // screen read, and this screen finishes so Back doesn't return to the
                            // filled form.
                            intent.putExtra("id" , mSellerId);
                            startActivity(intent);
                            AddGoodsActivity.this.finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                } else if (TYPE.equals("1012")) {
                    // 添加商品
                    mPwDialog.mHint("添加商品成功!");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // Mode 1012 reports success to the caller through RESULT_OK instead of
                            // opening the manage screen the way 1011 does.
                            setResult(Activity.RESULT_OK);
                            AddGoodsActivity.this.finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                } else if (TYPE.equals("1013")) {
                    // 修改商品
                    mPwDialog.mHint("修改商品成功!");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            setResult(Activity.RESULT_OK);
                            AddGoodsActivity.this.finish();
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
                // Shows the server's message; the form keeps its content, so the user can correct
                // it and submit again.
                runOnUiThread(() -> ToastUtil.toast(mContext , code.getMsg()));
            }

            @Override
            public void error(String msg) {
                runOnUiThread(() -> ToastUtil.toast(mContext , msg));
            }
        });
        // The text values are read from the fields at send time, and the picture is sent as a
        // separate file part built from mImageFile.
        okHttp.postFile("https://shop.example/mobile.php?s=/Usertwo/apisellerShop" , RequestParams.manageGoods(UserInfo.getMmtoken(mContext) ,
                                                               shop ,
                                                               mSellerId ,
                                                               edseid ,
                                                               Util.mGetText(mAddGoodsName) ,
                                                               Util.mGetText(mAddGoodsPrice) ,
                                                               Util.mGetText(mAddGoodsJj)) ,
                                  RequestParams.manageGoodsImg(mImageFile) , true);
    }
    
    /**
     *  显示相机
     */
    private void showCamera() {

        // MULTI mode is combined with maxImg = 1, so at most one picture comes back. Passing
        // mStringList pre-selects the current pick when the picker is reopened, and request code
        // 10 is the one onActivityResult matches.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // 多选模式
        intent.setSelectModel(SelectModel.MULTI);
        // 显示相机
        intent.setShowCarema(true);
        // 最大选择图片数目
        intent.setMaxTotal(maxImg);
        // 已选中的照片列表
        intent.setSelectedPaths(mStringList);

        // 跳转到相册选择图片
        startActivityForResult(intent , 10);
    }
    
    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        // The returned list is chosen by request code: 10 is the picker started in showCamera, and
        // 20 reads a "preview_result" list.
        super.onActivityResult(requestCode , resultCode , data);
        ArrayList<String> list = null;

        // A cancelled picker leaves mStringList, mImageFile and the shown image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // 选择图片返回
                    list = data.getStringArrayListExtra("select_result");
                    break;
                case 20:
                    // 预览图片返回
                    list = data.getStringArrayListExtra("preview_result");
                    break;
            }
            // Replaces the previous pick. Only the first path is used, both for the uploaded file
            // and for the preview, which is decoded a second time to set the image view.
            mStringList.clear();
            mStringList.addAll(list);
            mImageFile = ImageUtil.compressImage(Util.getImgBitmap(mStringList.get(0)));
            mAddGoodsImage.setImageBitmap(Util.getImgBitmap(mStringList.get(0)));
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData , String tag) {
        // Every presenter request uses the same URL, so TYPE decides the message: 1014 sends only
        // xj, 1015 only sj, and any other mode lands on the delete message, the request the 1013
        // screen sends.
        switch (tag) {
            case "https://shop.example/mobile.php?s=/Usertwo/apisellerShop":
                if (TYPE.equals("1014")) {
                    mPwDialog.mHint("下架商品成功");
                } else if (TYPE.equals("1015")) {
                    mPwDialog.mHint("上架商品成功");
                } else {
                    mPwDialog.mHint("删除商品成功");
                }
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // The caller receives RESULT_OK after xj, sj or delete, the same signal
                        // used after an update.
                        setResult(Activity.RESULT_OK);
                        AddGoodsActivity.this.finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void hideLoading(String tag) {

    }

    /**
     * Shows the server's message without changing any state, so the same action can be tried
     * again.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean , String tag) {
        ToastUtil.toast(mContext , codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg , String tag) {
        ToastUtil.toast(mContext , msg);
    }
}
