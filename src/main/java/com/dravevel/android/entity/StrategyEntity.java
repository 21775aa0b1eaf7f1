/*
 * A read-only holder. id is an int that reads 0 when absent, and the other fields are text or
 * null.
 */
package com.dravevel.android.entity;

/**
 * A travel strategy shown in the destination banner.
 */
public class StrategyEntity {

    private int id;
    private String title;
    private String cover;
    private String summary;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }
}
