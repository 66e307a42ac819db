// Stand-in for the AMap search SDK's RegeocodeAddress: province, city, district, roads and business areas of a point.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;
    private final List<RegeocodeRoad> mRoads;
    private final List<BusinessArea> mBusinessAreas;

    RegeocodeAddress(String province, String city, String district, List<RegeocodeRoad> roads, List<BusinessArea> businessAreas) {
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

    public List<RegeocodeRoad> getRoads() {
        return mRoads;
    }

    public List<BusinessArea> getBusinessAreas() {
        return mBusinessAreas;
    }
}
