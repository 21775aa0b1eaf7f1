package com.dravevel.android.entity;

/**
 * One of the site's regions: its name and region code.
 */
public class RegionEntity {

    private String name;
    private String region;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }
}
