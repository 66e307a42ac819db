// Stand-in for the AMap 2D map SDK's UiSettings: which controls and gestures the map offers.
package com.amap.api.maps2d;

public class UiSettings {
    private boolean mScaleControls;
    private boolean mZoomControls = true;
    private boolean mCompass;
    boolean mGestures = true;
    private boolean mMyLocationButton;

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }
}
