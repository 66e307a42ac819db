// Stand-in part of the AMap SDK: where this machine is. System properties standin.lat, standin.lng, standin.country,
// standin.province, standin.city, standin.district, standin.street set it; unset, it is Tian'anmen, Beijing.
package com.amap.api.location;

public final class MachineLocation {
    private MachineLocation() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("standin.lat", "39.908692"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("standin.lng", "116.397477"));
    }

    public static String country() {
        return System.getProperty("standin.country", "中国");
    }

    public static String province() {
        return System.getProperty("standin.province", "北京市");
    }

    public static String city() {
        return System.getProperty("standin.city", "北京市");
    }

    public static String district() {
        return System.getProperty("standin.district", "东城区");
    }

    public static String street() {
        return System.getProperty("standin.street", "东长安街");
    }

    /** The full address, e.g. "北京市东城区东长安街" (a city named like its province is not repeated). */
    public static String address() {
        return province() + (city().equals(province()) ? "" : city()) + district() + street();
    }
}
