// Stand-in for the AMap location SDK's AMapLocationClientOption: how to locate (once or every interval, address or not).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving
    }

    /**
     * Mode, Wi-Fi scan, HTTP timeout and cache settings are only stored in this stub and change
     * nothing, whereas the AMap SDK applies them when locating.
     */
    private AMapLocationMode mLocationMode = AMapLocationMode.Battery_Saving;
    private boolean mOnceLocation;
    private boolean mOnceLocationLatest;
    private boolean mNeedAddress = true;
    private boolean mWifiActiveScan = true;
    private long mHttpTimeOut = 30000;
    private boolean mLocationCacheEnable = true;
    long mInterval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        mOnceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        mWifiActiveScan = scan;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        mHttpTimeOut = millis;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        mLocationCacheEnable = enable;
        return this;
    }

    boolean isOnce() {
        return mOnceLocation || mOnceLocationLatest;
    }

    boolean isNeedAddress() {
        return mNeedAddress;
    }
}
