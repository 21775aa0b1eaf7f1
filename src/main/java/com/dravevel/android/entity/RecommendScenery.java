/*
 * A read-only holder of a spot. The video, panorama, audio and AR paths and the ticket price are
 * text, any of them may be null, and pics holds nested Pic entries rather than plain URL strings.
 */
package com.dravevel.android.entity;

import java.util.List;

/**
 * A recommended scenic spot of a destination, with its video, 720 panorama, audio and AR links.
 * recommend is 1 for a recommended spot.
 */
public class RecommendScenery {

    /**
     * id is text, unlike the int ids of NewsEntity and NearResource.
     */
    private String id;
    private String name;
    /**
     * Spelled ticketprice here but ticketPrice in ScenicEntity, so the two getters differ too.
     */
    private String ticketprice;
    private String distance;
    private String levelName;
    private String address;
    private String commentLevel;
    /**
     * recommend is an int here but a String in ScenicEntity, so compare with 1 here and with "1"
     * there.
     */
    private int recommend;
    private String monitorPath;
    private String panoramaPathApp;
    private String audioPath;
    private String arPath;
    private String resourcecode;
    private String summary;
    /**
     * Each Pic wraps a single imgPath, so read the list element by element through getImgPath().
     */
    private List<Pic> pics;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTicketprice() {
        return ticketprice;
    }

    public String getDistance() {
        return distance;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getAddress() {
        return address;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getMonitorPath() {
        return monitorPath;
    }

    public String getPanoramaPathApp() {
        return panoramaPathApp;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getArPath() {
        return arPath;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getSummary() {
        return summary;
    }

    public List<Pic> getPics() {
        return pics;
    }

    /**
     * One image of a spot.
     */
    public static class Pic {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }
}
