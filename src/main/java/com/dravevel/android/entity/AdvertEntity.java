/*
 * A read-only holder: there are no setters, so the fields stay null unless filled by reflection,
 * as a JSON mapper does.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * An advert of one ad position: its images and the page a click opens.
 */
public class AdvertEntity extends HttpResultBean<AdvertEntity> {

    private List<String> pics;
    private String url;

    public List<String> getPics() {
        return pics;
    }

    public String getUrl() {
        return url;
    }
}
