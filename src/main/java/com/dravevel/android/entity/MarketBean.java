/*
 * A read-only holder. latitude and longitude are text, so they must be parsed, e.g. with
 * Double.parseDouble, before use as numbers.
 */
package com.dravevel.android.entity;

/**
 * A marker of the guide map: its name, its audio path (digits only when it has no audio) and its
 * position as text.
 */
public class MarketBean {

    private String name;
    private String audioPath;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
