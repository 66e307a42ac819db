/*
 * Lists the sellers returned for the current user token. Each row shows four buttons whose look
 * and enabled state follow the item's status. Button one reopens the seller form for result.
 * Buttons two and three first query that seller's goods or Hj list. Then getData sends the user to
 * a manage screen when the list has entries, or to an add screen when it is empty. Button four
 * opens SetSellerActivity with the time converted to days. The mId field carries the chosen seller
 * from the button tap to the response handler.
 */
package com.example.maomaoshare.activity.realseller;

import android.app.Activity;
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
import com.example.bean.HjListBean;
import com.example.bean.RealSellerBean;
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
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家管理
 */
@MView(R.layout.activity_manage_seller)
public class ManageSellerActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_manage_seller_listview)
    MyListView mManageSellerListview;
    @Bind(R.id.m_manage_seller_btn)
    Button mManageSellerBtn;
    @Bind(R.id.m_manage_seller_scrollview)
    MyScrollview mManageSellerScrollview;

    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Replaced, not appended to, by each list response. The adapter is then rebuilt over the new
     * list.
     */
    private List<RealSellerBean.DataBean> mRealSellerList = new ArrayList<>();
    private CommonAdapter<RealSellerBean.DataBean> mCommonAdapter = null;
    /**
     * Kept so button one can pass its imgpath value along with the row's bean.
     */
    private RealSellerBean mRealSellerBean = null;
    private Intent mIntent = null;
    /**
     * Set by buttons two and three just before their request. getData reads it when the reply
     * arrives. A second tap before the first reply overwrites it, and both replies then use the
     * later seller.
     */
    private String mId;

    @Override
    public View getRootView() {
        return this.mManageSellerScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView creates mDataPresenter, which initHttp needs, so the two calls cannot swap
        // places.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("商家管理");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
    }

    private void initHttp() {
        mDataPresenter.loadDataPost(this,
                "https://api.example/mobile.php?s=/Usertwo/apisellerApprovelist",
                RequestParams.realSellerList(UserInfo.getMmtoken(mContext)),
                true);
    }

    private void initCommAdapter() {
        // convert binds one item into a row: the company name, the address as area and address
        // joined by "-", and the four buttons.
        mCommonAdapter = new CommonAdapter<RealSellerBean.DataBean>(ManageSellerActivity.this, mRealSellerList, R.layout.item_manage_seller) {
            @Override
            public void convert(ViewHolder helper, RealSellerBean.DataBean item) {
                helper.setText(R.id.m_item_manage_seller_title, item.getCom());
                helper.setText(R.id.m_item_manage_seller_address, "地址: " + item.getLicense_area() + "-" + item.getLicense_address());
                Button mButtonOne = (Button) helper.getView(R.id.m_item_manage_seller_btnone);
                Button mButtonTwo = (Button) helper.getView(R.id.m_item_manage_seller_btntwo);
                Button mButtonThree = (Button) helper.getView(R.id.m_item_manage_seller_btnthree);
                Button mButtonFour = (Button) helper.getView(R.id.m_item_manage_seller_btnfour);
                // Status "0" shows a pending label, and "1" shows an approved label. Any other
                // value, including an unexpected one, shows the refused label. Only "1" enables
                // buttons two to four. Each branch sets every button explicitly, so the outcome
                // depends only on this item's status.
                if (item.getStatus().equals("0")) {
                    mButtonOne.setText("审核中");
                    setStatus(mButtonOne, mButtonTwo, mButtonThree, mButtonFour);
                } else if (item.getStatus().equals("1")) {
                    mButtonOne.setText("已通过");
                    setStatusResult(mButtonOne, mButtonTwo, mButtonThree, mButtonFour);
                } else {
                    mButtonOne.setText("已拒绝");
                    setStatus(mButtonOne, mButtonTwo, mButtonThree, mButtonFour);
                }


                // This listener is attached whatever the status, and setStatus never disables
                // button one. The seller form can therefore be reopened from a pending or refused
                // row. The "1003" type, the item and imgpath go with request code 111.
                mButtonOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, RealSellerActivity.class);
                        mIntent.putExtra("type", "1003");
                        mIntent.putExtra("bean", item);
                        mIntent.putExtra("imgpath", mRealSellerBean.getImgpath());
                        startActivityForResult(mIntent, 111);
                    }
                });

                mButtonTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored before posting, because the reply in getData carries
                        // only the response body and the tag.
                        mId = item.getId();
                        mDataPresenter.loadDataPost(ManageSellerActivity.this,
                                "https://api.example/mobile.php?s=/Usertwo/apisellerShoplist",
                                RequestParams.goodsList(UserInfo.getMmtoken(mContext), item.getId()),
                                true);
                    }
                });

                mButtonThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the same request builder as button two, but a different URL.
                        // The reply therefore takes the Hj branch of getData.
                        mId = item.getId();
                        mDataPresenter.loadDataPost(ManageSellerActivity.this,
                                "https://api.example/mobile.php?s=/Usertwo/apisellerShophjlist",
                                RequestParams.goodsList(UserInfo.getMmtoken(mContext), item.getId()),
                                true);
                    }
                });

                mButtonFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, SetSellerActivity.class);
                        mIntent.putExtra("id", item.getId());
                        // The wthin_time value is divided by 86400, the number of seconds in a
                        // day, using integer division. For example, "259200" becomes "3", and
                        // "100000" becomes "1" because the remainder is dropped. Concatenating
                        // with "" turns the result into the String extra.
                        mIntent.putExtra("time", (Integer.parseInt(item.getWthin_time()) / (24 * 60 * 60)) + "");
                        mIntent.putExtra("price", item.getWthin_money());
                        startActivity(mIntent);
                    }
                });
            }
        };
        mManageSellerListview.setAdapter(mCommonAdapter);
    }

    /**
     * 设置背景, 并禁用后三个按钮
     */
    private void setStatus(Button mButtonOne, Button mButtonTwo, Button mButtonThree, Button mButtonFour) {
        // Pending and refused rows get this background on button one and a grey rounded background
        // on the other three.
        mButtonOne.setBackgroundResource(R.drawable.discount_quit);

        mButtonTwo.setBackgroundResource(R.drawable.all_hui_radius);
        mButtonThree.setBackgroundResource(R.drawable.all_hui_radius);
        mButtonFour.setBackgroundResource(R.drawable.all_hui_radius);

        mButtonTwo.setClickable(false);
        mButtonTwo.setFocusable(false);
        mButtonTwo.setEnabled(false);
        mButtonThree.setClickable(false);
        mButtonThree.setFocusable(false);
        mButtonThree.setEnabled(false);
        mButtonFour.setClickable(false);
        mButtonFour.setFocusable(false);
        mButtonFour.setEnabled(false);
    }

    /**
     * Sets the passed backgrounds and makes the last three buttons clickable, focusable and
     * enabled again.
     */
    private void setStatusResult(Button mButtonOne, Button mButtonTwo, Button mButtonThree, Button mButtonFour) {
        // All four buttons get the same blue background. Then buttons two to four are re-enabled,
        // which undoes setStatus.
        mButtonOne.setBackgroundResource(R.drawable.blue_radius_style);
        mButtonTwo.setBackgroundResource(R.drawable.blue_radius_style);
        mButtonThree.setBackgroundResource(R.drawable.blue_radius_style);
        mButtonFour.setBackgroundResource(R.drawable.blue_radius_style);

        mButtonTwo.setClickable(true);
        mButtonTwo.setFocusable(true);
        mButtonTwo.setEnabled(true);
        mButtonThree.setClickable(true);
        mButtonThree.setFocusable(true);
        mButtonThree.setEnabled(true);
        mButtonFour.setClickable(true);
        mButtonFour.setFocusable(true);
        mButtonFour.setEnabled(true);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void getData(String allData, String tag) {
        try {
            // The tag is the URL each request was posted to. The three cases match the list
            // request, the goods probe from button two and the Hj probe from button three.
            switch (tag) {
                case "https://api.example/mobile.php?s=/Usertwo/apisellerApprovelist":
                    mRealSellerBean = JsonUtil.toObjectByJson(allData, RealSellerBean.class);
                    mRealSellerList = mRealSellerBean.getData();
                    initCommAdapter();
                    break;
                case "https://api.example/mobile.php?s=/Usertwo/apisellerShoplist":
                    GoodsListBean goodsListBean = JsonUtil.toObjectByJson(allData, GoodsListBean.class);
                    // A non-empty goods list opens ManageGoodsActivity for seller mId. An empty
                    // list opens AddGoodsActivity with the "1011" marker. Neither screen is
                    // started for result.
                    if (goodsListBean.getData().size() > 0) {
                        mIntent = new Intent(mContext, ManageGoodsActivity.class);
                        mIntent.putExtra("id", mId);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, AddGoodsActivity.class);
                        mIntent.putExtra("id", mId);
                        mIntent.putExtra("type_goods", "1011");
                        startActivity(mIntent);
                    }
                    break;
                case "https://api.example/mobile.php?s=/Usertwo/apisellerShophjlist":
                    HjListBean hjListBean = JsonUtil.toObjectByJson(allData, HjListBean.class);
                    // This follows the goods branch, but opens ManageHjActivity when the list has
                    // entries and AddHjActivity with the "1021" marker when it is empty.
                    if (hjListBean.getData().size() > 0) {
                        mIntent = new Intent(mContext, ManageHjActivity.class);
                        mIntent.putExtra("id", mId);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, AddHjActivity.class);
                        mIntent.putExtra("id", mId);
                        mIntent.putExtra("type_hj", "1021");
                        startActivity(mIntent);
                    }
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


    @OnClick({R.id.m_actionbar_back, R.id.m_manage_seller_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                this.finish();
                break;
            case R.id.m_manage_seller_btn:
                //添加商家
                Intent intent = new Intent(this, RealSellerActivity.class);
                intent.putExtra("type", "1002");
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 111 with RESULT_OK triggers a reload. Returns from the screens started
        // without a result never reach this check.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            initHttp();
        }
    }
}
