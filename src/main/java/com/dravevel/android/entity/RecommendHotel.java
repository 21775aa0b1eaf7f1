/*
 * A read-only holder where everything except recommend is text, including the id, counts and
 * prices.
 */
package com.dravevel.android.entity;

/**
 * A recommended hotel of a destination. level is a code such as "hotelStarLevel_3";
 * recommend is 1 for a recommended hotel.
 */
public class RecommendHotel {

    private String id;
    private String name;
    private String address;
    private String commentNum;
    private String productNum;
    /**
     * Keeps the whole code, e.g. "hotelStarLevel_3"; no label is derived from it here.
     */
    private String level;
    private String commentLevel;
    /**
     * prices is a single string, not a list or a number.
     */
    private String prices;
    private String picture;
    /**
     * An int, so an absent flag reads as 0.
     */
    private int recommend;
    private String logobig;
    private String resourcecode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getLevel() {
        return level;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getPrices() {
        return prices;
    }

    public String getPicture() {
        return picture;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getLogobig() {
        return logobig;
    }

    public String getResourcecode() {
        return resourcecode;
    }
}
