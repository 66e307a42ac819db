/*
 * Shows a paged list of sellers for a region and an optional search text. After the views are
 * bound, initView reads the stored address and coordinates, builds the three-level region picker
 * and requests page 0 if an address is stored. Each request goes through the DataPresenter with
 * page P and flag bol. getData parses the reply: page 0 puts the tjlist entries, converted to list
 * items, ahead of the page rows, and later pages only append to mSellerListAll. Searching,
 * clearing the search and picking a region reset the list, P and bol before requesting again,
 * while scrolling to the end advances P. Tapping a row opens the seller detail screen with that
 * row and the response's image path prefix.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bean.CityBean;
import com.example.bean.SellerListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity;
import com.example.utils.AutoFitTextView;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.SearchEditText;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.dbutils.AddressInterface;
import com.example.utils.dbutils.AddressOperateUtil;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OneFragment extends Fragment implements DataView, LoadMoreScrollView.OnLoadMoreListener {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_fragment_one_loadmorescroll)
    LoadMoreScrollView mFragmentOneLoadmorescroll;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_fragment_one_address)
    AutoFitTextView mFragmentOneAddress;
    @Bind(R.id.m_fragment_one_search)
    SearchEditText mFragmentOneSearch;
    @Bind(R.id.m_fragment_one_listview)
    MyListView mFragmentOneListview;
    @Bind(R.id.edittext)
    EditText mEditText;

    /**
     * Adapter over mSellerListAll. It stays null until a response with rows arrives, and getData
     * checks for null before notifying it.
     */
    private CommonAdapter<SellerListBean.ListBean> mCommonAdapter = null;
    private List<SellerListBean.ListBean> mSellerList = new ArrayList<>();
    /**
     * Every row shown, in order: on page 0 the tjlist copies and then that page's rows, followed
     * by each later page. It is cleared on every reset to page 0.
     */
    private List<SellerListBean.ListBean> mSellerListAll = new ArrayList<>();
    private SellerListBean.ListBean mListBean = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Page index sent with each request; getData treats 0 as a fresh list and any other value as a
     * page to append.
     */
    private int P = 0;
    /**
     * Sent as text with each request. It is reset to "true" together with P, and set to "false"
     * once a response has no rows or reports no more.
     */
    private String bol = "true";
    /**
     * Latest parsed response. Its image path prefix is used for every row, both in the adapter and
     * for the detail screen.
     */
    private SellerListBean mSellerListBean = null;

    private OptionsPickerView mPvOptions = null;
    /**
     * Picker levels filled by showData, kept index-aligned: mA2.get(i) holds the children of
     * mA1.get(i), and mA3.get(i).get(j) holds those of mA2.get(i).get(j).
     */
    private ArrayList<CityBean.DataBean> mA1 = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mA2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mA3 = new ArrayList<>();
    /**
     * Shared placeholder with an empty id and name. It is the only third-level entry for
     * second-level items that have no children.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;
    /**
     * Region text sent with each request. It stays empty until a region is picked, so the first
     * request goes out without one.
     */
    private String mAddress = "";
    private PwDialog mPwDialog = null;
    private AddressInterface mAddressInterface = null;
    /**
     * Stored coordinates joined by '-'. mLng and mLat are its two halves and are what the requests
     * send.
     */
    private String mLngLat = "";
    private String mLng = "";
    private String mLat = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Fills the @Bind fields and click handlers from this view; initView, which runs later
        // from onActivityCreated, relies on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    /**
     * 初始化
     */
    private void initView() {
        mActionbarTitle.setText("附近的商家");
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        mFragmentOneLoadmorescroll.setOnLoadMoreListener(this);
        mAddressInterface = new AddressOperateUtil();
        mFragmentOneSearch.setOnClickListener(new SearchEditText.OnClickListener() {
            @Override
            public void onSearchClick(View view) {
                // A new search restarts at page 0 with an empty list; initHttp reads the search
                // text itself.
                mSellerListAll.clear();
                P = 0;
                bol = "true";
                initHttp();
            }

            @Override
            public void onCloseClick() {
                // The cleared box lists the region again, as an empty search does.
                mSellerListAll.clear();
                P = 0;
                bol = "true";
                initHttp();
            }
        });
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(getActivity());
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        String mAddressNew = UserInfo.getAddress(getActivity());
        // With no stored address, no request is sent and the list stays empty until a region is
        // picked.
        if (mAddressNew.equals("")) {
            mPwDialog.mShowScan("获取地理位置失败,请手动选择地区");
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("暂时没有商家");
            mFragmentOneAddress.setText("无");
        } else {
            mLngLat = UserInfo.getLonLat(getActivity());
            // Splits at the first '-': "116.4-39.9" gives mLng "116.4" and mLat "39.9".
            mLng = mLngLat.substring(0, mLngLat.indexOf("-"));
            mLat = mLngLat.substring(mLngLat.indexOf("-") + 1, mLngLat.length());
            // Shows 全国 as the label because mAddress is still empty for this first request.
            mFragmentOneAddress.setText("全国");
            initHttp();
        }
        // The placeholder's empty name must be in place before any pick, because showData puts
        // this same instance into mA3 and onOptionsSelect tests that name.
        childBean.setId("");
        childBean.setName("");
        // Builds the picker on both branches, so a region can be chosen even without a stored
        // address.
        initCity();

    }

    /**
     * 请求网络
     */
    private void initHttp() {
        // Sends mAddress, mLng, mLat, page P, flag bol and the current search text. The reply
        // comes back to getData with this same URL string as its tag.
        mDataPresenter.loadDataPost(getActivity(), "https://shop-api.example/mobile.php?s=/Baobiaotwo/apinearbyshop", RequestParams.sellerList(mAddress, mLng, mLat, String.valueOf(P), bol, Util.mGetText(mFragmentOneSearch)), true);
    }

    /**
     * 适配器
     */
    private void initCommonAdapter() {
        // Built on every page-0 response (or on a later page if page 0 had no rows) and bound to
        // mSellerListAll, so later pages only need notifyDataSetChanged.
        mCommonAdapter = new CommonAdapter<SellerListBean.ListBean>(getActivity(), mSellerListAll, R.layout.item_fragement_one) {
            @Override
            public void convert(ViewHolder helper, SellerListBean.ListBean item) {
                // The image URL is the latest response's prefix followed by the row's file name.
                helper.setImageSizeByUrl(R.id.m_item_fragmentone_image, mSellerListBean.getImgpath() + item.getSeller_img(), getActivity(), 210, 210);
                helper.setText(R.id.m_item_fragmentone_title, item.getCom());
                helper.setText(R.id.m_item_fragmentone_address, item.getLicense_area() + item.getLicense_address());
                helper.setText(R.id.m_item_fragmentone_jl, item.getJuli());

                // Share percent is Util.sub(1, zhekou) times 100 as an exact decimal, with everything
                // from the '.' cut off. For example 0.15 gives "15.0", shown as "15".
                double sub = Util.sub(1, Double.valueOf(item.getZhekou()));
                String mBfb = new BigDecimal(Double.toString(sub)).movePointRight(2).setScale(1, RoundingMode.DOWN).toPlainString();
                String mZhekou = mBfb.substring(0, mBfb.indexOf("."));
                helper.setText(R.id.m_item_fragmentone_title_bfb, "分享:" + mZhekou + "%");
                // Divides by 86400, the seconds in a day, and drops the remainder: "172800" shows
                // as 2天, and "200000" also shows as 2天.
                helper.setText(R.id.m_item_fragmentone_title_time, "时间:" + Integer.parseInt(item.getWthin_time()) / (60 * 60 * 24) + "天");
                helper.setText(R.id.m_item_fragmentone_title_price, "金额:" + item.getWthin_money() + "元");

                // Each tap on the title layout switches this row's text between shown and gone.
                final TextView mTitleText = (TextView) helper.getView(R.id.m_item_fragmentone_title_text);
                helper.getView(R.id.m_item_fragmentone_title_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTitleText.isShown()) {
                            mTitleText.setVisibility(View.GONE);
                        } else {
                            mTitleText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        // Setting a new adapter redraws the whole list from mSellerListAll.
        mFragmentOneListview.setAdapter(mCommonAdapter);
        mFragmentOneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent mIntent = new Intent(getActivity(), SellerDetailActivity.class);
                // The position indexes mSellerListAll directly, the same list the adapter shows.
                mIntent.putExtra("bean", (Serializable) mSellerListAll.get(position));
                mIntent.putExtra("img", mSellerListBean.getImgpath());
                startActivity(mIntent);
            }
        });
    }

    /**
     * 响应
     */
    @Override
    public void getData(String allData, String tag) {
        try {
            // Replies are matched by the request URL used as the tag; any other tag is ignored.
            switch (tag) {
                case "https://shop-api.example/mobile.php?s=/Baobiaotwo/apinearbyshop":
                    // Called for every reply to this request, before parsing.
                    mFragmentOneLoadmorescroll.startLoadMore();
                    mSellerListBean = JsonUtil.toObjectByJson(allData, SellerListBean.class);
                    mSellerList = mSellerListBean.getList();
                    if (P == 0) {
                        // An empty page 0 stops paging, shows 暂时没有商家 and refreshes any existing
                        // adapter so it redraws mSellerListAll.
                        if (mSellerListBean.getList().size() < 1) {
                            bol = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有商家");
                            mFragmentOneLoadmorescroll.endLoadMore();
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Each tjlist entry is copied field by field into a new list item and
                            // placed ahead of the page's own rows.
                            for (int i = 0; i < mSellerListBean.getTjlist().size(); i++) {
                                LogUtil.e("aaa" + i);
                                mListBean = new SellerListBean.ListBean();
                                mListBean.setCom(mSellerListBean.getTjlist().get(i).getCom());
                                mListBean.setId(mSellerListBean.getTjlist().get(i).getId());
                                mListBean.setJuli(mSellerListBean.getTjlist().get(i).getJuli());
                                mListBean.setLicense_address(mSellerListBean.getTjlist().get(i).getLicense_address());
                                mListBean.setLicense_area(mSellerListBean.getTjlist().get(i).getLicense_area());
                                mListBean.setLat(mSellerListBean.getTjlist().get(i).getLat());
                                mListBean.setLng(mSellerListBean.getTjlist().get(i).getLng());
                                mListBean.setMobile(mSellerListBean.getTjlist().get(i).getMobile());
                                mListBean.setSeller_img(mSellerListBean.getTjlist().get(i).getSeller_img());
                                mListBean.setStatus(mSellerListBean.getTjlist().get(i).getStatus());
                                mListBean.setZhekou(mSellerListBean.getTjlist().get(i).getZhekou());
                                mListBean.setWthin_money(mSellerListBean.getTjlist().get(i).getWthin_money());
                                mListBean.setWthin_time(mSellerListBean.getTjlist().get(i).getWthin_time());
                                mListBean.setUsername(mSellerListBean.getTjlist().get(i).getUsername());
                                mSellerListAll.add(mListBean);
                            }
                            mSellerListAll.addAll(mSellerList);
                            // When the server reports no more pages, bol becomes "false" and the
                            // footer reads 没有更多了. The adapter is still built below.
                            if (!mSellerListBean.isHas_more()) {
                                bol = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mFragmentOneLoadmorescroll.endLoadMore();
                            }
                            initCommonAdapter();
                        }
                    } else {
                        // Later pages are appended in the order they arrive.
                        mSellerListAll.addAll(mSellerList);
                        if (!mSellerListBean.isHas_more()) {
                            bol = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mFragmentOneLoadmorescroll.endLoadMore();
                        }
                        // Creates the adapter if no earlier page-0 response had rows.
                        if (mCommonAdapter == null) {
                            initCommonAdapter();
                        } else {
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (IOException e) {
            // A parse failure leaves the list unchanged and shows 加载失败 in the footer, along with a
            // toast.
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("加载失败");
            ToastUtil.toast(getActivity(), "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // A failure reported by the server only shows its message; the list and footer are left as
        // they were.
        ToastUtil.toast(getActivity(), codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        ToastUtil.toast(getActivity(), msg);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }


    @OnClick({R.id.m_actionbar_back, R.id.m_fragment_one_address_layout, R.id.m_fragment_one_alllinear, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                getActivity().finish();
                break;
            case R.id.m_fragment_one_address_layout:
                // mPvOptions is built in initCity, which initView calls.
                mPvOptions.show();
                break;
            case R.id.btn:
                try {
                    // A typed page number replaces P. getData then handles the reply in the branch
                    // for that page, on top of the rows already listed.
                    P = Integer.parseInt(mEditText.getText().toString());
                } catch (NumberFormatException e) {
                    // Input that is empty or not a number shows a prompt and sends no request.
                    ToastUtil.toast(getActivity(), "请输入页码");
                    break;
                }
                initHttp();
                break;
        }
    }

    @Override
    public void onLoad() {
        // Called by the scroll view when it needs more rows: it sets the footer text, moves to the
        // next page and requests it, and getData appends the rows.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        P += 1;
        initHttp();
    }

    /**
     * 根据地址获取经纬度
     */
    private void getLatlon(String cityName) {
        // Resolves a place name to coordinates in the background. The first match overwrites mLat
        // and mLng, which later requests then send; the method itself sends no request.
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only result code 1000 is handled; any other code is ignored without a message.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longititude = address.getLatLonPoint().getLongitude();
                        mLat = String.valueOf(latitude);
                        mLng = String.valueOf(longititude);
                    } else {
                        ToastUtil.toast(getActivity(), "地理位置不正确");
                    }
                }
            }
        });

        GeocodeQuery query = new GeocodeQuery(cityName.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 选择城市
     */
    private void initCity() {
        // Fills mA1, mA2 and mA3 before the builder below hands them to setPicker.
        showData(Util.getBeanCitys(getActivity()));
        //选项选择器
        mPvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mAddress = !mA3.get(options1).get(options2).get(options3).getName().equals("") ? mA1.get(options1).getName() + "-" + mA2.get(options1).get(options2).getName() + "-" + mA3.get(options1).get(options2).get(options3).getName() : mA1.get(options1).getName() + "-" + mA2.get(options1).get(options2).getName();
                mFragmentOneAddress.setText(mA3.get(options1).get(options2).get(options3).getName().equals("") ? mA2.get(options1).get(options2).getName() : mA3.get(options1).get(options2).get(options3).getName());
                // Picking a region restarts paging at page 0 with an empty list.
                mSellerListAll.clear();
                P = 0;
                bol = "true";
                initHttp();
            }
        }).setTitleText("城市选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.GREEN)//设置分割线的颜色
                .setSelectOptions(0, 0, 1)//默认选中项
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        mPvOptions.setPicker(mA1, mA2, mA3);//三级选择器
    }

    /**
     * 解析城市数据，填充三级选择器的数据
     */
    private void showData(CityBean mCityBean) {
        mA1.addAll(mCityBean.getData());
        for (int i = 0; i < mA1.size(); i++) {
            // The second level takes each first-level item's child list as it is.
            mA2.add(mA1.get(i).getChild());
        }
        for (int i = 0; i < mA1.size(); i++) {
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> mA3Item = new ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> mA3Leaf = new ArrayList<>();
            for (int j = 0; j < mA1.get(i).getChild().size(); j++) {
                // A second-level item with no children gets a one-item list holding the shared
                // placeholder. That way every index pair in mA3 leads to an entry, and
                // onOptionsSelect can test its empty name.
                if (mA1.get(i).getChild().get(j).getChild().size() == 0) {
                    mA3Leaf = new ArrayList<>();
                    mA3Leaf.add(childBean);
                    mA3Item.add(mA3Leaf);
                } else {
                    mA3Item.add(mA1.get(i).getChild().get(j).getChild());
                }
            }
            mA3.add(mA3Item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through ButterKnife once the view is gone.
        ButterKnife.unbind(this);
    }
}
