/*
 * Holds one row of the recent-chats list; it is filled through setters and read by
 * RecentChartAdapter. from is the partner's jid and stands in as the name when nickName is empty,
 * and a null icon makes the adapter show the default avatar. noticeSum is the unread count, and
 * null and 0 both hide the badge. noticeTime needs at least 16 characters, because the adapter
 * shows its first 16.
 */
package com.dravevel.android.ui.mine.society.xmpp.entity;

import android.graphics.Bitmap;

/**
 * A row of the recent-chats list: the partner (jid, nickname, avatar), the last message and its
 * time, and the number of unread messages (null when none were counted).
 */
public class ChartHisBean {

    private String from;
    private String nickName;
    private Bitmap icon;
    private String content;
    private String noticeTime;
    private Integer noticeSum;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNickName() {
        return nickName;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public Integer getNoticeSum() {
        return noticeSum;
    }

    public void setNoticeSum(Integer noticeSum) {
        this.noticeSum = noticeSum;
    }
}
