/*
 * Only the name can be changed through a method; sex, identification and level have getters only
 * and are read-only here.
 */
package com.dravevel.android.xian.entity;

/**
 * A tour guide of the Xi'an guide query: name, sex, certificate number and level.
 */
public class GuideEntity {

    private String name;
    private String sex;
    private String identification;
    private String level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentification() {
        return identification;
    }

    public String getLevel() {
        return level;
    }
}
