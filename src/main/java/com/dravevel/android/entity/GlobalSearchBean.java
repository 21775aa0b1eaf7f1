/*
 * A read-only result with one list per kind and a shared DataInfo row type. There are no setters,
 * so a kind missing from the data stays null rather than empty.
 */
package com.dravevel.android.entity;

import java.util.List;

/**
 * The result of a global search, one list per kind of result.
 */
public class GlobalSearchBean {

    /**
     * Each list may be null, so check it before iterating.
     */
    private List<DataInfo> sourceType_1;
    private List<DataInfo> sourceType_2;
    private List<DataInfo> sourceType_3;
    private List<DataInfo> sourceType_8;
    private List<DataInfo> activity;
    private List<DataInfo> destination;
    private List<DataInfo> type_news;
    private List<DataInfo> video;
    private List<DataInfo> picture;

    /**
     * The getters return the fields themselves, so changing a returned list changes this result.
     */
    public List<DataInfo> getSourceType_1() {
        return sourceType_1;
    }

    public List<DataInfo> getSourceType_2() {
        return sourceType_2;
    }

    public List<DataInfo> getSourceType_3() {
        return sourceType_3;
    }

    public List<DataInfo> getSourceType_8() {
        return sourceType_8;
    }

    public List<DataInfo> getActivity() {
        return activity;
    }

    public List<DataInfo> getDestination() {
        return destination;
    }

    public List<DataInfo> getType_news() {
        return type_news;
    }

    public List<DataInfo> getVideo() {
        return video;
    }

    public List<DataInfo> getPicture() {
        return picture;
    }

    /**
     * One search hit. Which of the names is set depends on the kind.
     */
    public static class DataInfo {

        /**
         * id is text here, unlike the int ids of NewsEntity and NearResource.
         */
        private String id;
        private String name;
        private String channelName;
        private String regionName;
        private String title;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getTitle() {
            return title;
        }
    }
}
