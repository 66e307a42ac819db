// Stand-in for the AMap search SDK's BusinessArea: a business area near a point.
package com.amap.api.services.geocoder;

public class BusinessArea {
    private final String mName;

    BusinessArea(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
