/*
 * Records one incoming chat notice: the sender, the text and the arrival time, all set once by the
 * constructor and read through getters. It is Serializable so it can be passed on as a whole.
 */
package com.dravevel.android.ui.mine.society.xmpp.entity;

import java.io.Serializable;

/**
 * A notice of a new chat message: who sent it, its text and when it came.
 */
public class Notice implements Serializable {

    private String from;
    private String content;
    private String noticeTime;

    public Notice(String from, String content, String noticeTime) {
        this.from = from;
        this.content = content;
        this.noticeTime = noticeTime;
    }

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }

    public String getNoticeTime() {
        return noticeTime;
    }
}
