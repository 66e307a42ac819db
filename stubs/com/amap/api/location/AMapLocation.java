// Stand-in for the AMap location SDK's AMapLocation: a fix (an android.location.Location) with its address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mCountry = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mStreet = "";
    private String mAddress = "";

    AMapLocation(String provider) {
        super(provider);
    }

    /** A fix at this machine's location; the address only when it was asked for. */
    static AMapLocation atMachine(boolean needAddress) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(MachineLocation.latitude());
        fix.setLongitude(MachineLocation.longitude());
        fix.setTime(System.currentTimeMillis());
        if (needAddress) {
            fix.mCountry = MachineLocation.country();
            fix.mProvince = MachineLocation.province();
            fix.mCity = MachineLocation.city();
            fix.mDistrict = MachineLocation.district();
            fix.mStreet = MachineLocation.street();
            fix.mAddress = MachineLocation.address();
        }
        return fix;
    }

    /**
     * Always 0 in this stub, as nothing sets mErrorCode; the AMap SDK returns a nonzero code when
     * locating fails.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getCountry() {
        return mCountry;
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

    public String getStreet() {
        return mStreet;
    }

    public String getAddress() {
        return mAddress;
    }
}
