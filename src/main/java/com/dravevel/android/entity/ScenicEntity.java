/*
 * A read-only holder where every field, including id, coordinates and recommend, is text. Nothing
 * is parsed here, so any conversion falls to whoever reads the values.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * A scenic spot in the scenery lists. Level, price and score are text as the server sends them;
 * a ticket price of "0.00" means free entry and recommend "1" marks a recommended spot.
 */
public class ScenicEntity extends HttpResultBean<ScenicEntity> {

    private String id;
    private String name;
    private String levelName;
    private String commentLevel;
    private String picture;
    /**
     * equals("0.00") does not match "0", but Utils.getDouble gives "0.00" for both, so compare its
     * output to test for free entry.
     */
    private String ticketPrice;
    private String commentNum;
    private String productNum;
    private String address;
    /**
     * A String here, so "1".equals(getRecommend()) tests it and also handles null.
     */
    private String recommend;
    private String resourcecode;
    private String summary;
    /**
     * Coordinates are text, and Double.parseDouble(null) throws, so check them with
     * Utils.isnotNull first.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getPicture() {
        return picture;
    }

    public String getTicketPrice() {
        return ticketPrice;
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

    public String getRecommend() {
        return recommend;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getSummary() {
        return summary;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
