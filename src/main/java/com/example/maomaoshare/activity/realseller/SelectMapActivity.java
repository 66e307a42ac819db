/*
 * Lets the user pick a point on an AMap map, either from a one-shot device location fix or by
 * long-pressing the map. Each pick goes through addMarker, which does four things: it draws a
 * marker, centres the camera on the point, starts an asynchronous reverse geocode that fills the
 * address text, and stores the point. The select button returns the stored point to the caller as
 * "longitude,latitude". The map's location layer drives activate and deactivate, and the MapView
 * lifecycle is forwarded from the activity's own callbacks.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_select_map)
public class SelectMapActivity extends BaseActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_select_map_address)
    TextView mSelectMapAddress;
    @Bind(R.id.m_select_map)
    MapView mSelectMap;
    @Bind(R.id.m_select_map_alllayout)
    RelativeLayout mSelectMapAlllayout;

    private AMap mAMap;//高德地图对象

    private UiSettings mUiSettings = null;
    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged ignores fixes while
     * it is null.
     */
    private OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The latest successful device fix.
     */
    private LatLng mLatLogOne = null;
    /**
     * The last point passed to addMarker, from a fix or a long-press. The select button returns
     * this value.
     */
    private LatLng mLatLog = null;
    private GeocodeSearch mGeocodeSearch = null;

    @Override
    public View getRootView() {
        return mSelectMapAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before initMap calls getMap, so this
        // call comes first.
        mSelectMap.onCreate(savedInstanceState);
        initView();
        initMap();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mActionbarTitle.setText("选择位置");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Must be set up before any pick, because addMarker sends every chosen point through
        // mGeocodeSearch; answers arrive in onRegeocodeSearched.
        mGeocodeSearch = new GeocodeSearch(this);//注册地址解析监听
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        if (mAMap == null) {
            mAMap = mSelectMap.getMap();
            mUiSettings = mAMap.getUiSettings();
        }
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);//缩放大小控制器
        mUiSettings.setCompassEnabled(true);//指南针
        mUiSettings.setAllGesturesEnabled(true);//全部手势控制，true可以操作，false为屏蔽
        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Clearing first keeps a single marker on the map: the previous pick, including
                // one placed from the location fix, goes before the new one is drawn.
                mAMap.clear();//清空覆盖物
                addMarker(latLng);
            }
        });//地图长按监听

        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // Turning on the location layer makes the map call activate with its listener, which
        // starts the fix.
        mAMap.setMyLocationEnabled(true);// 显示定位层并可触发定位

    }

    @OnClick({R.id.m_actionbar_back, R.id.m_select_map_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_select_map_btn:
                // 尚未选中位置时不返回结果
                if (mLatLog == null) {
                    break;
                }
                Intent intent = new Intent();
                // Longitude comes first: a pick at latitude 39.9 and longitude 116.4 returns
                // "116.4,39.9".
                intent.putExtra("latlng", mLatLog.longitude + "," + mLatLog.latitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 marks a successful fix. Any other code shows the failure toast and
            // leaves the previous pick and mLatLog unchanged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mLatLogOne = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                addMarker(mLatLogOne);
            } else {
                ToastUtil.toast(this, "定位失败");
            }
        }
    }

    /**
     * 选中的位置地址
     */
    private void addMarker(LatLng latLng) {
        Marker marker = mAMap.addMarker(new MarkerOptions().position(latLng)//定位点
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location2))//定位点图标
                .draggable(false));//是否可拖动
        marker.showInfoWindow();
        // Zoom 18 gives a close street-level view centred on the pick.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

        //解析
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 50 meters of the point, which is given in AMap ("autonavi") coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 50, "autonavi");
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);//异步解析位置信息

        //存储经度维度
        mLatLog = latLng;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is built only when none exists; a second activate while one is running just
        // replaces the listener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            // With once-location set, the client delivers a single fix and then stops, so the map
            // centres on the user once instead of following them.
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulling the client lets a later activate build a fresh one after this stop and destroy.
        mLocationClient = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSelectMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSelectMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSelectMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client before the map view is destroyed, whether or not the map
        // has already called deactivate.
        deactivate();
        mSelectMap.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result or address returns early and leaves the address text as it was. The result
        // code i is not checked.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // Business area names are only logged, one per line; they are never shown.
        int size = regeocodeResult.getRegeocodeAddress().getBusinessAreas().size();
        for (int j = 0; j < size; j++) {
            LogUtil.e(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(j).getName() + "\n");
        }
        // 附近没有道路时只显示省市区
        String road = regeocodeResult.getRegeocodeAddress().getRoads().isEmpty()
                ? "" : regeocodeResult.getRegeocodeAddress().getRoads().get(0).getName();
        // Province, city, district and the first road name are joined with no separators; when
        // there are no roads, only the first three appear.
        mSelectMapAddress.setText(regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getDistrict() + road);
    }

    /**
     * Only reverse queries are issued, so this forward-geocode callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
