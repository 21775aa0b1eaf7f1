/*
 * A read-only holder of one name with no setter; it is null unless set by reflection.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * A hot scenic spot, offered as a search suggestion.
 */
public class HotScenery extends HttpResultBean<HotScenery> {

    private String name;

    public String getName() {
        return name;
    }
}
