/*
 * Lets the user write a post, pick up to six photos and upload both. mStringList holds the chosen
 * file paths, and mBitmapList holds one bitmap per path in the same order, plus a trailing
 * add-image slot while fewer than maxImg photos are chosen. The grid adapter draws from these two
 * lists: tapping the slot opens the photo picker, and tapping a photo opens a preview that can
 * delete. onActivityResult rebuilds both lists from whichever path list comes back. The send
 * button posts the text and the photo bitmaps, and on success returns RESULT_OK to the caller.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_publish)
public class PublishDtActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_publish_content)
    EditText mPublishContent;
    @Bind(R.id.m_publish_gridview)
    GridView mPublishGridview;
    @Bind(R.id.m_publish_alllayout)
    LinearLayout mPublishAlllayout;
    private CommonAdapter<Bitmap> mCommonAdapter = null;
    private List<Bitmap> mBitmapList = new ArrayList<>();
    private ArrayList<String> mStringList = new ArrayList<>();
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Cap on photos: passed to the picker as its maximum and used to decide whether the add-image
     * slot exists.
     */
    private int maxImg = 6;

    @Override
    public View getRootView() {
        return mPublishAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initAdapter();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Starts with no photos and one entry, the add-image slot; convert draws the icon at that
        // position, not this bitmap.
        mBitmapList.add(Util.getImgBitmap(""));
        mDataPresenter = new DataPresenterImpl(this);
    }


    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<Bitmap>(mContext, mBitmapList, R.layout.item_publish) {
            @Override
            public void convert(final ViewHolder holder, Bitmap item) {
                // Example with two photos: mBitmapList has three entries, positions 0 and 1 show
                // their bitmaps and position 2 shows the add icon. With six photos there is no
                // slot, so every position shows a bitmap.
                if (mStringList.size() < maxImg) {
                    if (holder.getPosition() == mBitmapList.size() - 1) {
                        holder.setImageResource(R.id.m_item_publish_img, R.mipmap.publish_addimg);
                    } else {
                        holder.setImageBitmap(R.id.m_item_publish_img, item);
                    }
                } else {
                    holder.setImageBitmap(R.id.m_item_publish_img, item);
                }
                holder.getView(R.id.m_item_publish_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same test as above, so a tap on the icon opens the picker and a tap on
                        // any photo opens the preview; at six photos every tap previews.
                        if (holder.getPosition() == mBitmapList.size() - 1 && mStringList.size() < maxImg) {
                            showCamera();
                        } else {
                            PhotoPreviewIntent intent = new PhotoPreviewIntent(PublishDtActivity.this);
                            // Photo positions match indexes in mStringList because both lists are
                            // filled in the same order, so the preview opens on the tapped photo.
                            intent.setCurrentItem(holder.getPosition());
                            intent.setPhotoPaths(mStringList);
                            intent.setDelete(true);
                            startActivityForResult(intent, 20);
                        }
                    }
                });
            }
        };
        mPublishGridview.setAdapter(mCommonAdapter);
    }

    private void showCamera() {
        PhotoPickerIntent intent = new PhotoPickerIntent(PublishDtActivity.this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(maxImg);
        // The picker starts with the current selection and returns the whole new selection, which
        // is why onActivityResult replaces the lists instead of adding to them.
        intent.setSelectedPaths(mStringList);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = null;
            switch (requestCode) {
                case 10:
                    list = data.getStringArrayListExtra("select_result");
                    break;
                case 20:
                    list = data.getStringArrayListExtra("preview_result");
                    break;
            }
            // Both lists are rebuilt from the returned paths: four paths give four bitmaps plus
            // the slot, five cells; six paths give six cells and no slot.
            mBitmapList.clear();
            mStringList.clear();
            mStringList.addAll(list);
            for (int i = 0; i < mStringList.size(); i++) {
                mBitmapList.add(Util.getImgBitmap(mStringList.get(i)));
            }
            if (mStringList.size() < maxImg) {
                mBitmapList.add(Util.getImgBitmap(""));
            }
            // A new adapter is made and set on the grid rather than refreshing the old one; it
            // reads the same two list fields.
            initAdapter();
        }
    }

    @OnClick({R.id.m_publish_cancle, R.id.m_publish_fs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_publish_cancle:
                finish();
                break;
            case R.id.m_publish_fs:
                // Sending needs both non-empty text and at least one photo; otherwise only the
                // warning toast below is shown.
                if (!mPublishContent.getText().toString().isEmpty() && mStringList.size() != 0) {
                    OkHttpUtil okHttpUtil = new OkHttpUtil(PublishDtActivity.this, new IUpdateUI() {
                        @Override
                        public void success(String allData) {
                            // Each callback posts its UI work through runOnUiThread, so toasts and
                            // finish run on the main thread whatever thread calls back.
                            runOnUiThread(() -> {
                                ToastUtil.toast(mContext, "发布成功");
                                // Lets the activity that started this one for a result know the
                                // post went through.
                                setResult(RESULT_OK);
                                finish();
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
                    // The images are sent as the bitmaps in mBitmapList rather than as file paths:
                    // the photos only, without the trailing "add image" placeholder.
                    okHttpUtil.postFile("https://app-host.example/mobile.php?s=/Circlefriendstwo/apiaddcircle", RequestParams.publishDtContent(UserInfo.getMmtoken(mContext), Util.mGetText(mPublishContent)), RequestParams.publishDtImg(mBitmapList.subList(0, mStringList.size())), true);
                } else {
                    ToastUtil.toast(mContext, "发布动态必须包含文字和图片！");
                }
                break;
        }
    }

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
