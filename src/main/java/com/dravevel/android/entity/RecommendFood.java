package com.dravevel.android.entity;

/**
 * A recommended food of a destination; recommend is 1 for a recommended one.
 */
public class RecommendFood {

    private int id;
    private String cover;
    private String name;
    private String summary;
    private String commentLevel;
    private int recommend;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public int getRecommend() {
        return recommend;
    }
}
