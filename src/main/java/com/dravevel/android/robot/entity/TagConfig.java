package com.dravevel.android.robot.entity;

/**
 * A question tag of the robot, offered in the tag pager.
 */
public class TagConfig {
}
