/*
 * Holds one chat bubble: the me flag chooses the user's or the robot's layout, and the text shown
 * is robotName when set, else content.
 */
package com.dravevel.android.robot.entity;

/**
 * One bubble of the robot chat. me marks what the user said; a robot bubble shows the robot's
 * name or content and may carry an answer and a link (url titled urlTitle).
 */
public class Robot {

    private boolean me;
    private String robotName;
    private String content;
    private String answer;
    private String url;
    private String urlTitle;

    public Robot() {
    }

    /**
     * For plain bubbles; url and urlTitle stay null, so a robot bubble built this way shows no
     * link.
     */
    public Robot(boolean me, String content) {
        this.me = me;
        this.content = content;
    }

    /**
     * For robot answers that carry a link; the adapter shows urlTitle as the link text.
     */
    public Robot(boolean me, String content, String answer, String url, String urlTitle) {
        this.me = me;
        this.content = content;
        this.answer = answer;
        this.url = url;
        this.urlTitle = urlTitle;
    }

    public boolean isMe() {
        return me;
    }

    public String getRobotName() {
        return robotName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
