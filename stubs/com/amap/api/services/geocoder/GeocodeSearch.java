// Stand-in for the AMap search SDK's GeocodeSearch: no geocoding server here; the one place it knows is this
// machine's location (com.amap.api.location.MachineLocation). A name naming its province, city or district is found
// there; any point answers that place's address. Results come on the main thread with code 1000 (success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.MachineLocation;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {
    private static final int SUCCESS = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.mLocationName == null ? "" : query.mLocationName.trim();
        if (!name.isEmpty() && (names(name, MachineLocation.province()) || names(name, MachineLocation.city())
                || names(name, MachineLocation.district()))) {
            found.add(new GeocodeAddress(new LatLonPoint(MachineLocation.latitude(), MachineLocation.longitude())));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGeocodeSearched(new GeocodeResult(found), SUCCESS);
                }
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeAddress address = new RegeocodeAddress(MachineLocation.province(), MachineLocation.city(),
                MachineLocation.district(),
                Collections.singletonList(new RegeocodeRoad(MachineLocation.street())),
                Collections.<BusinessArea>emptyList());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(new RegeocodeResult(address), SUCCESS);
                }
            }
        });
    }

    /** Whether a name (e.g. "北京", "北京市-东城区") names a place ("北京市"). */
    private static boolean names(String name, String place) {
        String bare = place.replaceAll("[省市区县]$", "");
        return !bare.isEmpty() && name.contains(bare);
    }
}
