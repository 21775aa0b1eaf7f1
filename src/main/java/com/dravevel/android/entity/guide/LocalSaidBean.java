/*
 * Holds one local-tips entry (title, text and cover image). Gson parses it from the reply of
 * getLocalSaid, whose envelope is typed with this same class.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * An entry of the local-tips lists.
 */
public class LocalSaidBean extends HttpResultBean<LocalSaidBean> {

    private String title;
    private String content;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }
}
