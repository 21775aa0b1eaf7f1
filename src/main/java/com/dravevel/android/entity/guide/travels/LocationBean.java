/*
 * Holds the geocoding result of getLocation. Callers split location on the comma, longitude first,
 * before using it.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

/**
 * The coordinates of an address, as "lng,lat".
 */
public class LocationBean extends HttpResultBean<LocationBean> {

    private String location;

    public String getLocation() {
        return location;
    }
}
