/*
 * A read-only holder. Its times are kept as text and never parsed here, and the extra image list
 * sits in a nested ExInfo.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * A news article or activity: the list item of the news, information and activity lists.
 * The id is numeric.
 */
public class NewsEntity extends HttpResultBean<NewsEntity> {

    /**
     * An int, so a missing id reads as 0.
     */
    private int id;
    private String title;
    private String cover;
    private String summary;
    private String content;
    private String channelName;
    private String createTime;
    /**
     * A primitive, so an absent count reads as 0 rather than null.
     */
    private int viewCount;
    private String openTime;
    private String beginTime;
    private String endTime;
    private String address;
    /**
     * May be null, so check it before calling getImgs().
     */
    private ExInfo exInfo;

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

    public String getContent() {
        return content;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public ExInfo getExInfo() {
        return exInfo;
    }

    /**
     * Extra data of an article: the URLs of its images.
     */
    public static class ExInfo {

        /**
         * Returned without copying, and null when never set.
         */
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }
}
