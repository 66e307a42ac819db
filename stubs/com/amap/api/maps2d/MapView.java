// Stand-in for the AMap 2D map SDK's MapView: no map tiles here; a plain view that draws the map's markers and own
// location around the camera target, and turns a tap on a marker into a marker click, a long press into a map long click.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null && mMap.mMarkerClickListener != null) {
                    mMap.mMarkerClickListener.onMarkerClick(marker);
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mMap.mMapLongClickListener != null) {
                    mMap.mMapLongClickListener.onMapLongClick(latLngAt(e.getX(), e.getY()));
                }
            }
        });
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * Empty in this stub, as are onResume, onPause and onSaveInstanceState; the SDK's MapView
     * needs these lifecycle calls to run its map and keep its state, while this view draws the
     * same without them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mMap.clear();
    }

    private Point at(double latitude, double longitude) {
        return mMap.getProjection().toScreenLocation(new LatLng(latitude, longitude));
    }

    private LatLng latLngAt(float x, float y) {
        return mMap.getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y)));
    }

    /** The top marker drawn within 24dp of the point. */
    private Marker markerAt(float x, float y) {
        float slop = 24 * getResources().getDisplayMetrics().density;
        for (int i = mMap.mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMap.mMarkers.get(i);
            Point p = at(marker.getPosition().latitude, marker.getPosition().longitude);
            if (Math.abs(p.x - x) <= slop && Math.abs(p.y - y) <= slop) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures here give only marker taps and map long clicks; dragging or pinching never
        // moves or zooms the camera as the SDK's map does.
        return mMap.getUiSettings().mGestures && mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMap.mMyLocation != null) {
            Point p = at(mMap.mMyLocation.getLatitude(), mMap.mMyLocation.getLongitude());
            float x = p.x;
            float y = p.y;
            Bitmap icon = mMap.mMyLocationStyle.getMyLocationIcon() == null ? null
                    : mMap.mMyLocationStyle.getMyLocationIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, mPaint);
            } else {
                mPaint.setColor(Color.BLUE);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, mPaint);
            }
        }
        for (Marker marker : mMap.mMarkers) {
            Point p = at(marker.getPosition().latitude, marker.getPosition().longitude);
            float x = p.x;
            float y = p.y;
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), mPaint);
            } else {
                mPaint.setColor(Color.RED);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, mPaint);
            }
        }
    }
}
