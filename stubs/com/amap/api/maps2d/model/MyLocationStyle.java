// Stand-in for the AMap 2D map SDK's MyLocationStyle: how the own-location dot is drawn.
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    BitmapDescriptor mIcon;
    int mStrokeColor;
    int mRadiusFillColor;
    float mStrokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    /**
     * Unlike the SDK, no accuracy circle is drawn here, so these three show nothing.
     */
    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }
}
