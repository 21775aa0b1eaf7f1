// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation), whose fixes and
// addresses come from AMap's online service, which cannot be reached here.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A result of AMapLocationClient: the device's fix with the address the device's Geocoder gives for
 * it, or an error code (not LOCATION_SUCCESS) with its text.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;

    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String address = "";
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    AMapLocation(Location fix, Address place) {
        super(fix);
        if (place != null) {
            province = text(place.getAdminArea());
            city = text(place.getLocality());
            district = text(place.getSubLocality());
            street = text(place.getThoroughfare());
            address = place.getMaxAddressLineIndex() >= 0 ? text(place.getAddressLine(0)) : province + city + district + street;
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    /** AMap's city code (the telephone area code): the device's Geocoder has none, so "". */
    public String getCityCode() {
        return "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
