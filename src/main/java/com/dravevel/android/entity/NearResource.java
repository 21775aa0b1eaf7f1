/*
 * A read-only holder of a nearby place. Every value except id is text, including the counts,
 * rating and distance, and with no setters they are null unless filled by reflection.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * A resource near the user's position. type is one of SCENERY, HOTEL, DINING, SHOPPING and
 * RECREATION; lat and lon are text.
 */
public class NearResource extends HttpResultBean<NearResource> {

    /**
     * id is an int, so a missing id reads as 0. This differs from the text ids of ScenicEntity and
     * RecommendScenery.
     */
    private int id;
    private String name;
    private String logo;
    private String lat;
    private String lon;
    /**
     * Plain text, not an enum, so an unexpected value is kept rather than rejected.
     */
    private String type;
    private String commentLevel;
    private String commentNum;
    private String productNum;
    private String address;
    private String summary;
    private String rescode;
    private String distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getType() {
        return type;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getAddress() {
        return address;
    }

    public String getSummary() {
        return summary;
    }

    public String getRescode() {
        return rescode;
    }

    /** Distance from the query's centre in km, as the server computed it. */
    public String getDistance() {
        return distance;
    }
}
