// Stand-in for the AMap 2D map SDK's Projection: map points to view pixels and back, around the camera target
// (zoom z shows 256 * 2^z pixels per 360 degrees, the same scale both ways).
package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;

public class Projection {
    private final MapView mView;
    private final AMap mMap;

    Projection(MapView view, AMap map) {
        mView = view;
        mMap = map;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, mMap.mZoom) / 360.0;
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(mView.getWidth() / 2.0 + (point.longitude - mMap.mTarget.longitude) * pixelsPerDegree()),
                (int) Math.round(mView.getHeight() / 2.0 - (point.latitude - mMap.mTarget.latitude) * pixelsPerDegree()));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(mMap.mTarget.latitude - (point.y - mView.getHeight() / 2.0) / pixelsPerDegree(),
                mMap.mTarget.longitude + (point.x - mView.getWidth() / 2.0) / pixelsPerDegree());
    }
}
