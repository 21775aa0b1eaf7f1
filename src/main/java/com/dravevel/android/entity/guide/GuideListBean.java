/*
 * Carries one tour guide's record. getGuideList types its envelope with this same class, so Gson
 * returns each guide as a GuideListBean item.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * A tour guide found by the guide query.
 */
public class GuideListBean extends HttpResultBean<GuideListBean> {

    private String name;
    /**
     * All four fields stay text, so sex and level are shown exactly as the server sent them;
     * nothing here maps them to other values.
     */
    private String sex;
    private String number;
    private String level;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNumber() {
        return number;
    }

    public String getLevel() {
        return level;
    }
}
