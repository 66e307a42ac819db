// Stand-in for the AMap 2D map SDK's AMap: the map's state (camera, markers, own location, listeners); its MapView
// draws it and turns a tap on a marker into OnMarkerClickListener, a long press into OnMapLongClickListener at that
// point. Tests: getMapScreenMarkers() and getProjection().toScreenLocation(marker.getPosition()) give where to tap
// (the view must be laid out). setMyLocationEnabled(true) activates the LocationSource; the map calls
// OnMapLoadedListener once its view is attached.
package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;

import com.amap.api.location.MachineLocation;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> mMarkers = new ArrayList<>();
    LatLng mTarget = new LatLng(MachineLocation.latitude(), MachineLocation.longitude());
    float mZoom = 10;
    OnMarkerClickListener mMarkerClickListener;
    OnMarkerDragListener mMarkerDragListener;
    OnMapLongClickListener mMapLongClickListener;
    MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    Location mMyLocation;

    AMap(MapView view) {
        mView = view;
    }

    public Projection getProjection() {
        return new Projection(mView, this);
    }

    /** The markers on the map (those within the view, as drawn). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        Projection projection = getProjection();
        for (Marker marker : mMarkers) {
            android.graphics.Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= mView.getWidth() && p.y <= mView.getHeight()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        mMarkerDragListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mMapLongClickListener = listener;
    }

    /** Called once the map view is attached and laid out. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        mView.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMapLoaded();
                }
            }
        });
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    /** Turning it on activates the location source, which then reports the own location; off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource == null) {
            return;
        }
        if (enabled) {
            mLocationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mMyLocation = location;
                    mView.invalidate();
                }
            });
        } else {
            mLocationSource.deactivate();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    public void clear() {
        mMarkers.clear();
        mView.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.mBounds != null) {
            LatLng sw = update.mBounds.southwest;
            LatLng ne = update.mBounds.northeast;
            mTarget = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            int w = mView.getWidth() - 2 * update.mPadding;
            int h = mView.getHeight() - 2 * update.mPadding;
            double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
            if (w > 0 && h > 0 && span > 0) {
                // zoom z shows 256 * 2^z pixels per 360 degrees
                mZoom = (float) (Math.log(Math.min(w, h) * 360.0 / span / 256) / Math.log(2));
            }
        } else {
            mTarget = update.mTarget;
            mZoom = update.mZoom;
        }
        mZoom = Math.max(3, Math.min(19, mZoom));
        mView.invalidate();
    }
}
