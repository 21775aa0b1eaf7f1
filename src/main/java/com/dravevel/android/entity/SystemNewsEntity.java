/*
 * A read-only message holder. type is text, so test it with "1".equals(getType()), and createtime
 * is kept as text, not parsed.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * A system message of the member's message list. type "1" marks a notice.
 */
public class SystemNewsEntity extends HttpResultBean<SystemNewsEntity> {

    private int id;
    private String type;
    private String content;
    private String createtime;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
