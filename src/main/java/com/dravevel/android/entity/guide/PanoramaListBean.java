/*
 * Holds one panorama entry that Gson parses from the reply of getPanoramaList. That reply's
 * envelope is typed with this same class, and all three fields stay raw strings.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * A 720 panorama of the panorama list.
 */
public class PanoramaListBean extends HttpResultBean<PanoramaListBean> {

    private String name;
    private String cover;
    private String url;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
