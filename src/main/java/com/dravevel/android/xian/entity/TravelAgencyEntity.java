/*
 * A read-only holder: logobig, name and licenseno each have a getter and no setter.
 */
package com.dravevel.android.xian.entity;

/**
 * A travel agency of the Xi'an agency query: logo, name and licence number.
 */
public class TravelAgencyEntity {

    private String logobig;
    private String name;
    private String licenseno;

    public String getLogobig() {
        return logobig;
    }

    public String getName() {
        return name;
    }

    public String getLicenseno() {
        return licenseno;
    }
}
