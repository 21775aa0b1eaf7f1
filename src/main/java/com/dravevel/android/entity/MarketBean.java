package com.dravevel.android.entity;

/**
 * A marker of the guide map: its name and its audio path (digits only when it has no audio).
 */
public class MarketBean {

    private String name;
    private String audioPath;

    public String getName() {
        return name;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
