/*
 * Gson fills this from the data object of the guide-set reply, matching JSON keys to these field
 * names; MapInformationActivity then binds it to the area card. Fields missing from the reply stay
 * null.
 */
package com.dravevel.bean;

/**
 * The configuration of a guide map shown on its content view: cover, name, address, opening
 * time and summary of the scenic spot.
 */
public class MapConfigureBean {

    private String cover;
    private String name;
    private String sceneryAddress;
    private String sceneryOpentime;
    private String summary;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getSceneryAddress() {
        return sceneryAddress;
    }

    public String getSceneryOpentime() {
        return sceneryOpentime;
    }

    public String getSummary() {
        return summary;
    }
}
