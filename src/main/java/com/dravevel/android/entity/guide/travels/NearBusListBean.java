/*
 * Holds one bus station returned by getNearBusStation, whose envelope uses this same class.
 * distance is a long, so a fractional or non-numeric value makes the Gson parse fail.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

/**
 * A bus station near the user's position: its name, the lines that stop there and its distance
 * in metres.
 */
public class NearBusListBean extends HttpResultBean<NearBusListBean> {

    private String name;
    private String lines;
    private long distance;

    public String getName() {
        return name;
    }

    public String getLines() {
        return lines;
    }

    public long getDistance() {
        return distance;
    }
}
