/*
 * No setters or constructor arguments exist here, so a plain new RobotConfig() returns null from
 * every getter.
 */
package com.dravevel.android.robot.entity;

/**
 * The voice robot's setup from the server: its greeting, background image and nickname.
 */
public class RobotConfig {

    private String greeting;
    private String background;
    private String nickName;

    public String getGreeting() {
        return greeting;
    }

    public String getBackground() {
        return background;
    }

    public String getNickName() {
        return nickName;
    }
}
