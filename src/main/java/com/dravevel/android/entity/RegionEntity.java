/*
 * A read-only pair of display name and region code, both text and null unless set by reflection.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * One of the site's regions: its name and region code.
 */
public class RegionEntity extends HttpResultBean<RegionEntity> {

    private String name;
    private String region;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }
}
