// Stand-in for the AMap 2D map SDK's Marker: a marker on the map (position, icon, info window shown or not).
package com.amap.api.maps2d.model;

public class Marker {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final boolean mDraggable;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mIcon = options.mIcon;
        mDraggable = options.mDraggable;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }
}
