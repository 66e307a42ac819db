/*
 * Shows one seller's position on an AMap 2D map and offers to hand it to an outside map app.
 * onCreate reads the seller's coordinates, name and address from the intent, then initMap sets the
 * map up once: listeners and a custom marker first, then the location layer, which lets the map
 * call activate for a single low-power fix. A successful fix in onLocationChanged stores the
 * device position and reruns onMapLoaded, so the camera fits both points whether the map finishes
 * loading before or after the fix. Tapping the marker opens a picker whose choice launches AMap,
 * Baidu or Tencent, and Tencent also needs the device fix. onDestroy releases the location client.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.MapUtils;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.example.utils.http.params.RequestParams;
import com.example.utils.pw.PwHdMap;
import com.example.utils.status.StatusBarUtil;

/**
 * 商家位置
 */
@MView(R.layout.activity_map)
public class MapActivity extends BaseActivity implements AMap.OnMarkerClickListener,
        AMap.OnMarkerDragListener, AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, LocationSource, AMapLocationListener {


    //视图
    private AMap mAMap;
    /**
     * Picker shown on marker taps; its item callback receives the chosen position.
     */
    private PwHdMap mPwHdMap = null;
    private UiSettings mUiSettings = null;
    /**
     * Seller position parsed from the intent extras; the marker, the camera bounds and the
     * navigation options use it as the destination.
     */
    private LatLng mLatLogTwo = null;

    @Bind(R.id.m_map)
    MapView mMap;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_map_alllayout)
    LinearLayout mMapAlllayout;
    //数据
    private LatLng mLatLogOne = null;
    private Context mContext = null;
    /**
     * Raw extras as received; mLat and mLng stay strings because the AMap option passes them on
     * unparsed.
     */
    private String mLat = "", mLng = "", mTitle = "", mAddress = "";

    //定位参数
    public AMapLocationClient mLocationClient = null;//定位发起端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    /**
     * Set only between activate and deactivate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The MapView must receive onCreate with the saved state before initView calls getMap on
        // it.
        mMap.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public View getRootView() {
        return mMapAlllayout;
    }

    /**
     * 视图初始化
     */
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwHdMap = new PwHdMap(this);
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
        // Requires lat and lng extras holding decimal strings, e.g. "31.23" and "121.47" give
        // LatLng(31.23, 121.47); this must run before initMap because the marker is placed at this
        // point.
        mLatLogTwo = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
        mTitle = getIntent().getStringExtra("title");
        mAddress = getIntent().getStringExtra("address");
        mActionbarTitle.setText("商家位置");

        initMap();
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        // The null check makes listener setup, the marker and the location layer happen once even
        // if initMap runs again, while the UI settings below are reapplied each time.
        if (mAMap == null) {
            mAMap = mMap.getMap();
            mUiSettings = mAMap.getUiSettings();
            setUpMap();
            initGaoDe();
        }
        mUiSettings.setScaleControlsEnabled(true);//设置地图默认的比例尺是否显示
        mUiSettings.setZoomControlsEnabled(true);//设置缩放按钮是否显示
        mUiSettings.setCompassEnabled(true);//指南针
        mUiSettings.setAllGesturesEnabled(true);//所有手势监听
    }

    /**
     * 初始化高德
     */
    private void initGaoDe() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.map_location2));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // Enabling the layer after setLocationSource lets the map call activate on this activity,
        // which starts the one-shot fix.
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
    }

    /**
     * 更新地图
     */
    private void setUpMap() {
        mAMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        mAMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        mAMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        // Runs before initGaoDe, so the seller marker exists before any location fix can move the
        // camera.
        addMarkersToMap();// 往地图上添加marker
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client before the MapView itself is destroyed.
        deactivate();
        mMap.onDestroy();
    }


    /**
     * 添加标志物
     */
    private void addMarkersToMap() {
        //用自定义视图作为标记图标
        View mView = getLayoutInflater().inflate(R.layout.item_map_style, null);
        // The inflated layout is filled with the seller's name and address and then converted to a
        // bitmap for the marker icon.
        TextView textTitle = (TextView) mView.findViewById(R.id.m_item_map_title);
        textTitle.setText(mTitle);
        TextView textAddress = (TextView) mView.findViewById(R.id.m_item_map_address);
        textAddress.setText(mAddress);
        Button button = (Button) mView.findViewById(R.id.m_item_map_tzl);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwHdMap.isShow();
                mPwHdMap.setOnItemListener(new PwHdMap.OnItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        //0、高德地图 1、百度地图 2、腾讯地图 3、取消
                        if (pos == 0) {
                            mPwHdMap.cancle();
                            MapUtils.toMap(mContext, "androidamap://viewMap", RequestParams.getGaoDe(mTitle, mAddress, mLat, mLng));
                        } else if (pos == 1) {//百度地图
                            mPwHdMap.cancle();
                            MapUtils.selectBaidu(MapActivity.this, Double.toString(mLatLogTwo.latitude), Double.toString(mLatLogTwo.longitude), mAddress);
                        } else if (pos == 2) {//腾讯地图
                            mPwHdMap.cancle();
                            if (mLatLogOne == null) {
                                ToastUtil.toast(mContext, "定位失败");
                                return;
                            }
                            MapUtils.selectTencentWeb(MapActivity.this, mLatLogOne.latitude, mLatLogOne.longitude, "", mLatLogTwo.latitude, mLatLogTwo.longitude, mAddress);
                        }
                    }
                });
            }
        });
        // Not draggable, so the empty drag callbacks below never fire for this marker.
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .position(mLatLogTwo)
                .icon(BitmapDescriptorFactory.fromBitmap(Util.convertViewToBitmap(mView)))
                .draggable(false));
        marker.showInfoWindow();
    }


    //标记点击事件
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each tap passes a fresh item listener to the picker; positions other than 0, 1 and 2
        // fall through without action.
        mPwHdMap.isShow();
        mPwHdMap.setOnItemListener(new PwHdMap.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                //0、高德地图 1、百度地图 2、腾讯地图 3、取消
                if (pos == 0) {
                    mPwHdMap.cancle();
                    // AMap is opened with the viewMap scheme and parameters built from the name,
                    // address and the raw coordinate strings.
                    MapUtils.toMap(mContext, "androidamap://viewMap", RequestParams.getGaoDe(mTitle, mAddress, mLat, mLng));
                } else if (pos == 1) {//百度地图
                    mPwHdMap.cancle();
                    // Baidu needs only the destination, passed as decimal strings, e.g. latitude
                    // 31.23 becomes "31.23".
                    MapUtils.selectBaidu(MapActivity.this, Double.toString(mLatLogTwo.latitude), Double.toString(mLatLogTwo.longitude), mAddress);
                } else if (pos == 2) {//腾讯地图
                    mPwHdMap.cancle();
                    // Tencent routing needs a start point, so without a successful fix it only
                    // shows a toast and launches nothing.
                    if (mLatLogOne == null) {
                        ToastUtil.toast(mContext, "定位失败");
                        return;
                    }
                    // Start is the device fix with an empty start name; end is the seller
                    // position.
                    MapUtils.selectTencentWeb(MapActivity.this, mLatLogOne.latitude, mLatLogOne.longitude, "", mLatLogTwo.latitude, mLatLogTwo.longitude, mAddress);
                }
            }
        });
        // Returning true consumes the tap so the map's default marker-click handling does not run.
        return true;
    }


    //拖动时
    @Override
    public void onMarkerDrag(Marker marker) {

    }

    //拖动结束
    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    //拖动开始
    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    //地图加载成功事件，把我的位置和marker的位置展示在地图上
    @Override
    public void onMapLoaded() {
        // Called both by the map on load and by onLocationChanged after a fix; until a fix exists
        // only the seller marker is shown, so there is nothing to fit.
        if (mLatLogOne != null) {
            LatLngBounds bounds = new LatLngBounds.Builder().include(mLatLogOne).include(mLatLogTwo).build();// include用于添加要在地图上显示的点。
            // The 150 is padding in pixels kept around the box spanning the device and seller
            // points.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));// 设置所有maker显示在视图中
        }
    }


    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.item_map_style, null);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.item_map_style, null);
        return infoWindow;
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The guard keeps a second activate call from creating another client; deactivate nulls
        // the client so a later activate builds a new one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为省电定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位为一次定位模式,不是持续定位
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient.startLocation();//开启定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a successful fix; any other code only shows the failure
            // toast and leaves the device position, null at first, unchanged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // The only place the device position is set, and the Tencent option depends on it.
                mLatLogOne = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Refitting here covers a fix that arrives after the map has already loaded.
                onMapLoaded();
            } else {
                ToastUtil.toast(mContext, "定位失败");
            }
        }
    }
}
