/*
 * Holds one place returned by getStrategyAddress. It is Serializable so a chosen place can be
 * passed on, and region is a region code of the kind submitStrategyTag sends.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

import java.io.Serializable;

/**
 * A place found by name for a travel note: its name, address and region code.
 */
public class StrategyAdrBean extends HttpResultBean<StrategyAdrBean> implements Serializable {

    private String name;
    private String address;
    private String region;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getRegion() {
        return region;
    }
}
