/*
 * Shows a seller's goods list and hands every change off to AddGoodsActivity. onCreate reads the
 * seller id and asks the DataPresenter for the list. getData parses the JSON into GoodsListBean
 * and builds a new adapter. Each row offers a relist or take-down button, chosen by the item's
 * status, plus an edit button. These buttons, like the add button, start AddGoodsActivity with
 * request code 1016 and a type_goods code. A RESULT_OK back for 1016 runs the same list request
 * again.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.GoodsListBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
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
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_goods_manage)
public class ManageGoodsActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_goods_manage_listview)
    MyListView mGoodsManageListview;
    @Bind(R.id.m_goods_manage_scrollview)
    LoadMoreScrollView mGoodsManageScrollview;

    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Reused for every launch; each click builds a new Intent before starting the activity.
     */
    private Intent mIntent = null;
    private String mId;
    /**
     * Holds the last parsed response. Row clicks read its image base path, and getData sets it
     * before it builds the adapter.
     */
    private GoodsListBean mGoodsListBean = null;
    /**
     * Replaced by the response's list on each load rather than filled in place.
     */
    private List<GoodsListBean.DataBean> mDataBeenList = new ArrayList<>();
    private CommonAdapter<GoodsListBean.DataBean> mCommonAdapter = null;

    @Override
    public View getRootView() {
        return mGoodsManageScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();

    }

    private void initView() {
        mActionbarTitle.setText("商品管理");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mId = getIntent().getStringExtra("id");
    }

    /**
     * Also the reload path after AddGoodsActivity succeeds. The response reaches getData with this
     * URL as its tag, so the case label there must match the URL exactly.
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(this,
                "https://shop.example/mobile.php?s=/Usertwo/apisellerShoplist",
                RequestParams.goodsList(UserInfo.getMmtoken(mContext), mId),
                true);

    }

    @OnClick({R.id.m_actionbar_back, R.id.m_goods_manage_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back: //返回
                finish();
                break;
            case R.id.m_goods_manage_add_btn: //添加商品
                mIntent = new Intent(this, AddGoodsActivity.class);
                mIntent.putExtra("id", mId);
                mIntent.putExtra("type_goods", "1012");
                startActivityForResult(mIntent, 1016);
                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    /**
     * Dispatches on the tag and ignores any other value. When parsing throws IOException, a toast
     * is shown and the previous adapter stays in place.
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            switch (tag) {
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerShoplist":
                    mGoodsListBean = JsonUtil.toObjectByJson(allData, GoodsListBean.class);
                    mDataBeenList = mGoodsListBean.getData();
                    // Each load builds a new adapter instead of updating the old one, so rows
                    // always use the current mGoodsListBean and list.
                    initAdapter();
                    break;
            }
        } catch (IOException e) {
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
        mCommonAdapter = new CommonAdapter<GoodsListBean.DataBean>(mContext, mDataBeenList, R.layout.item_goods_manage) {
            @Override
            public void convert(ViewHolder helper, final GoodsListBean.DataBean item) {
                helper.setText(R.id.m_item_goods_manage_title, item.getGoodsname());
                helper.setText(R.id.m_item_goods_manage_price, "价格: " +
                        item.getPrice());

                Button buttonOne = (Button) helper.getView(R.id.m_item_goods_manage_xj);
                Button buttonTwo = (Button) helper.getView(R.id.m_item_goods_manage_bj);

                // Status "2" gets orange buttons and a relist action with type 1015. Any other
                // status, including unexpected values, gets blue buttons and a take-down action
                // with type 1014.
                if (item.getStatus().equals("2")) {
                    buttonOne.setBackgroundResource(R.drawable.orange_style);
                    buttonTwo.setBackgroundResource(R.drawable.orange_style);
                    buttonOne.setText("重新上架");
                    helper.getView(R.id.m_item_goods_manage_xj).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //重新上架
                            mIntent = new Intent(mContext, AddGoodsActivity.class);
                            mIntent.putExtra("id", mId);
                            // The row's own item is passed to AddGoodsActivity, so DataBean must
                            // be Serializable or Parcelable for this putExtra call.
                            mIntent.putExtra("bean", item);
                            mIntent.putExtra("imgpath", mGoodsListBean.getImgpath());
                            mIntent.putExtra("type_goods", "1015");
                            startActivityForResult(mIntent, 1016);
                        }
                    });
                } else {
                    buttonOne.setText("下架");
                    buttonOne.setBackgroundResource(R.drawable.blue_style);
                    buttonTwo.setBackgroundResource(R.drawable.blue_style);
                    helper.getView(R.id.m_item_goods_manage_xj).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //下架
                            mIntent = new Intent(mContext, AddGoodsActivity.class);
                            mIntent.putExtra("id", mId);
                            mIntent.putExtra("bean", item);
                            mIntent.putExtra("imgpath", mGoodsListBean.getImgpath());
                            mIntent.putExtra("type_goods", "1014");
                            startActivityForResult(mIntent, 1016);
                        }
                    });
                }

                // Edit is offered for every status and passes type 1013 with the same extras as
                // the other row actions.
                helper.getView(R.id.m_item_goods_manage_bj).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑
                        mIntent = new Intent(mContext, AddGoodsActivity.class);
                        mIntent.putExtra("id", mId);
                        mIntent.putExtra("bean", item);
                        mIntent.putExtra("imgpath", mGoodsListBean.getImgpath());
                        mIntent.putExtra("type_goods", "1013");
                        startActivityForResult(mIntent, 1016);
                    }
                });

            }
        };

        mGoodsManageListview.setAdapter(mCommonAdapter);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent
                                            intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK from one of the 1016 launches reloads the list; a cancelled add or edit
        // leaves it as it is.
        if (requestCode == 1016 && resultCode == RESULT_OK) {
            initHttp();
        }
    }
}
