/*
 * Holds one guide-map entry as Gson builds it from a reply. The class is its own envelope type, so
 * a reply parsed into GuideBean carries entries of the same class in the inherited data or datas.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * A guide map of the guide-map list: name, cover image path and an HTML summary.
 * Its id opens the map.
 */
public class GuideBean extends HttpResultBean<GuideBean> {

    private String id;
    private String name;
    private String path;
    private String summary;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSummary() {
        return summary;
    }
}
