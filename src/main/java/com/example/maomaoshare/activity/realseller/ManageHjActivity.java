/*
 * Shows the Hj image list for one seller, whose id arrives in the launching Intent. onCreate
 * builds the presenter and then posts the list request. Every response comes back through getData,
 * tagged with the URL it was posted to. A list response replaces the data and rebuilds the
 * adapter. A delete response just posts the list request again. Each row's delete button asks for
 * confirmation in PwDialog before posting the delete. The add button opens AddHjActivity for
 * result, and a RESULT_OK return also reloads the list.
 */
package com.example.maomaoshare.activity.realseller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.HjListBean;
import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 环境管理
 */
@MView(R.layout.activity_manage_hj)
public class ManageHjActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_manage_hj_listview)
    MyListView mHjListListview;
    @Bind(R.id.m_manage_hj_scrollview)
    MyScrollview mHjListScrollview;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private Intent mIntent = null;
    /**
     * Replaced in initView by the "id" extra. getStringExtra gives null when that extra is absent,
     * so the empty default does not survive.
     */
    private String mId = "";//商家id
    /**
     * Kept after parsing because each row's image URL is built from its shared imgpath prefix.
     */
    private HjListBean mHjListBean = null;
    private List<HjListBean.DataBean> mDataBeanList = new ArrayList<>();
    private CommonAdapter<HjListBean.DataBean> mCommonAdapter = null;
    private PwDialog mPwDialog = null;

    /**
     * Hands the scroll view back as this screen's root view.
     */
    @Override
    public View getRootView() {
        return this.mHjListScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run first. initHttp reads mDataPresenter and mId, and both are only
        // assigned there.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("环境管理");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // This id goes into every list and delete request, and into the Intent that opens
        // AddHjActivity.
        mId = getIntent().getStringExtra("id");
        mPwDialog = new PwDialog(this);
    }

    private void initHttp() {
        mDataPresenter.loadDataPost(this,
                "https://api.example/mobile.php?s=/Usertwo/apisellerShophjlist",
                RequestParams.goodsList(UserInfo.getMmtoken(mContext), mId),
                true);
    }


    @OnClick({R.id.m_actionbar_back, R.id.m_manage_hj_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                this.finish();
                break;
            case R.id.m_manage_hj_btn:
                // Request code 1024 must match the check in onActivityResult, or the list will not
                // reload after adding. The "1022" marker under "type_hj" is read by AddHjActivity.
                mIntent = new Intent(mContext, AddHjActivity.class);
                mIntent.putExtra("id", mId);
                mIntent.putExtra("type_hj", "1022");
                startActivityForResult(mIntent, 1024);
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // The tag is the URL the request was posted to, so switching on the same literals
            // routes each response. A tag that matches neither case is ignored.
            switch (tag) {
                case "https://api.example/mobile.php?s=/Usertwo/apisellerShophjlist":
                    mHjListBean = JsonUtil.toObjectByJson(allData, HjListBean.class);
                    mDataBeanList = mHjListBean.getData();
                    initAdapter();
                    break;
                case "https://api.example/mobile.php?s=/Usertwo/apisellerShophj":
                    // A finished delete refreshes the whole list by fetching it again, rather than
                    // removing the row locally.
                    initHttp();
                    break;
            }
        } catch (IOException e) {
            //失败
            ToastUtil.toast(mContext, "数据解析失败");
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

    private void initAdapter() {
        // A new adapter is built over the freshly parsed list on every list response. The list
        // view therefore always shows the latest server data.
        mCommonAdapter = new CommonAdapter<HjListBean.DataBean>(ManageHjActivity.this, mDataBeanList, R.layout.item_hj_list) {
            @Override
            public void convert(ViewHolder helper, HjListBean.DataBean item) {
                // The image URL is the response-wide imgpath prefix followed by this item's
                // img_arr value, joined without a separator.
                helper.setImageByUrl(R.id.m_hj_list_img, mHjListBean.getImgpath() + item.getImg_arr(), mContext);
                helper.getView(R.id.m_hj_list_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sure listener is set again on every tap, replacing the earlier one.
                        // A confirm therefore deletes the item whose button was tapped last.
                        mPwDialog.mShowQuit("确定删除该图片?", "取消", "确定");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {
                                // The "sc" action goes with this item's id and the seller id. The
                                // reply arrives in getData under the delete tag.
                                mDataPresenter.loadDataPost(ManageHjActivity.this,
                                        "https://api.example/mobile.php?s=/Usertwo/apisellerShophj",
                                        RequestParams.manageHj(UserInfo.getMmtoken(mContext), mId, item.getId(), "sc"),
                                        true);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });
            }
        };
        mHjListListview.setAdapter(mCommonAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from AddHjActivity leaves the current list as it is.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            initHttp();
        }
    }
}
