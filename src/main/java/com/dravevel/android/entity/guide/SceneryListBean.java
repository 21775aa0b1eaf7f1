/*
 * Holds one monitored scenic spot that Gson parses from the paged reply of getScenery, which is
 * typed with this same class.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * A monitored scenic spot: its name, position (as text) and the URL of its live video.
 */
public class SceneryListBean extends HttpResultBean<SceneryListBean> {

    private String name;
    /**
     * Latitude and longitude stay strings, so callers must parse them before using them as map
     * coordinates; a malformed value fails at that point, not during the Gson parse.
     */
    private String latitude;
    private String longitude;
    private String monitorPath;
    private String picture;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMonitorPath() {
        return monitorPath;
    }

    public String getPicture() {
        return picture;
    }
}
