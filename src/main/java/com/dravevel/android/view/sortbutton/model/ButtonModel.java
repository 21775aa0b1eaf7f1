/*
 * A plain holder read by SortButtonAdapter. The icon is a boxed Integer so that "no icon" can be
 * null, which the adapter shows as a blank image.
 */
package com.dravevel.android.view.sortbutton.model;

/**
 * One shortcut button of the home menu grid: its icon resource and its label.
 */
public class ButtonModel {

    private Integer drawableIcon;
    private String name;

    public Integer getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(Integer drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
