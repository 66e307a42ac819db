// Stand-in for the AMap search SDK's RegeocodeRoad: a road near a point.
package com.amap.api.services.geocoder;

public class RegeocodeRoad {
    private final String mName;

    RegeocodeRoad(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
