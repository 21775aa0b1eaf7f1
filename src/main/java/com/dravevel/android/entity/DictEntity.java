/*
 * A read-only pair with no setters or constructor, so both fields stay null unless set by
 * reflection.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * One option of a server dictionary (scenery types, line types, hotel star levels): the label
 * shown and the value sent back as a filter.
 */
public class DictEntity extends HttpResultBean<DictEntity> {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
