/*
 * A mutable holder filled through its setters. img is a boxed Integer, so it is null until set,
 * and unboxing it then throws NullPointerException.
 */
package com.dravevel.android.entity;

/**
 * A module entry of a grid menu: its icon (a drawable id) and its name.
 */
public class ApplyModuleEntity {

    private Integer img;
    private String name;

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
