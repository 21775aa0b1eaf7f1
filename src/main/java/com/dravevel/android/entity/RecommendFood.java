/*
 * A read-only holder. id and recommend are ints, so missing values read as 0, which is not the
 * recommended value 1.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * A food of a destination or of the food list; recommend is 1 for a recommended one.
 */
public class RecommendFood extends HttpResultBean<RecommendFood> {

    private int id;
    private String cover;
    private String name;
    private String summary;
    /**
     * The rating is text, not a number.
     */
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
