package com.dravevel.android.entity;

/**
 * A hot scenic spot, offered as a search suggestion.
 */
public class HotScenery {

    private String name;

    public String getName() {
        return name;
    }
}
