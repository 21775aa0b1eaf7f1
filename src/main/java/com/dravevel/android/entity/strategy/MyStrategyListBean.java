/*
 * Holds one travel note as listed by getMyStrategyList, whose envelope uses this same class, so
 * the notes arrive in datas. contents lets an editor rebuild the note. Each Content carries its
 * saved id, its indexOrder and its type, and those type codes are the ones
 * TravelsContentBean.loadTye sends back.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * A travel note (strategy) of the travel-notes lists: its cover, title, author, views, status
 * ("1" published, anything else a draft) and its content items.
 */
public class MyStrategyListBean extends HttpResultBean<MyStrategyListBean> {

    private String id;
    private String title;
    private String cover;
    private String nickName;
    private String createTime;
    /**
     * viewCount is an int, so a missing key reads as 0.
     */
    private int viewCount;
    /**
     * status is a string, so callers compare it with "1" using equals rather than as a number.
     */
    private String status;
    private List<Content> contents;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getStatus() {
        return status;
    }

    public List<Content> getContents() {
        return contents;
    }

    /**
     * One saved item: type "1" text, "2" image, "3" stage; relationName is the image's place.
     */
    public static class Content {

        private String id;
        /**
         * indexOrder is the item's position in the note; sorting by it restores the saved order
         * whatever order the list arrives in.
         */
        private int indexOrder;
        private String type;
        private String content;
        private String relationName;

        public String getId() {
            return id;
        }

        public int getIndexOrder() {
            return indexOrder;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getRelationName() {
            return relationName;
        }
    }
}
