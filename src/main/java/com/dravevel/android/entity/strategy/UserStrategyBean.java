/*
 * Holds the statistics that getUserStrategy returns for a token, parsed through an envelope typed
 * with this same class so that they arrive in data. All counts are ints, so a missing key reads as
 * 0 rather than null.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

/**
 * The user's travel-note statistics: head image, numbers of notes, drafts, images and
 * characters, and the likes received.
 */
public class UserStrategyBean extends HttpResultBean<UserStrategyBean> {

    private String head;
    private int totalNum;
    private int draftNum;
    private int imageNum;
    private int charNum;
    private int givepointNum;

    public String getHead() {
        return head;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getDraftNum() {
        return draftNum;
    }

    public int getImageNum() {
        return imageNum;
    }

    public int getCharNum() {
        return charNum;
    }

    public int getGivepointNum() {
        return givepointNum;
    }
}
