/*
 * Holds one hotel record as it is read from the server, with every value kept as a String, and
 * extends the HTTP result bean typed with this same class. Most fields can only be read here;
 * content, intro and picture are the only ones this class lets callers change.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class HotelEntity extends HttpResultBean<HotelEntity> {

    private String id;
    private String address;
    private String name;
    private String picture;
    /**
     * Coordinates are Strings, so map code must parse them first; for example "114.3" becomes the
     * double 114.3.
     */
    private String longitude;
    private String latitude;
    private String resourcecode;
    /**
     * Counts, levels and prices are Strings too, so compare them only after parsing: as Strings
     * "10".compareTo("9") is negative.
     */
    private String productNum;
    private String commentNum;
    private String commentLevel;
    private String recommend;
    private String prices;
    private String level;

    /**
     * These three detail values are not part of toString; logobig has a getter but no setter.
     */
    private String content;
    private String intro;
    private String logobig;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogobig() {
        return logobig;
    }

    public String getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the picture value, for example when a caller swaps in another image path before
     * display.
     */
    public void setPicture(String pic) {
        this.picture = pic;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getPrices() {
        return prices;
    }


    @Override
    public String toString() {
        // Joins the thirteen fields declared above content, each quoted; a null field prints as
        // 'null'.
        return "ScenicEntity{" +
                "id='" + id + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", resourcecode='" + resourcecode + '\'' +
                ", productNum='" + productNum + '\'' +
                ", commentNum='" + commentNum + '\'' +
                ", commentLevel='" + commentLevel + '\'' +
                ", recommend='" + recommend + '\'' +
                ", prices='" + prices + '\'' +
                ", level='" + level + '\'' +
                '}';
    }
}
