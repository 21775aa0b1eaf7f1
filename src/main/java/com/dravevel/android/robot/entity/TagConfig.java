/*
 * The id selects which questions the server returns; the name labels the tag's radio button.
 */
package com.dravevel.android.robot.entity;

/**
 * A question tag of the robot, offered in the tag pager.
 */
public class TagConfig {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
