// Stand-in for the AMap search SDK's RegeocodeAddress: province, city, district, roads and business areas of a point.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;
    private final List<Named> mRoads;
    private final List<Named> mBusinessAreas;

    RegeocodeAddress(String province, String city, String district, List<Named> roads, List<Named> businessAreas) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mRoads = roads;
        mBusinessAreas = businessAreas;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public List<Named> getRoads() {
        return mRoads;
    }

    public List<Named> getBusinessAreas() {
        return mBusinessAreas;
    }

    /** A road or business area. */
    public static class Named {
        private final String mName;

        Named(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
