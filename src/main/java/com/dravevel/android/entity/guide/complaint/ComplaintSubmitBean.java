/*
 * Holds the complaint form between screens. It is filled through setters and read back when the
 * complaint is sent, and it is Serializable so the whole form can be passed to the confirm screen
 * as one value. addComplain takes sex and open as strings, so the int and boolean here must be
 * turned into text by whoever calls it. The credentials paths become multipart file parts.
 */
package com.dravevel.android.entity.guide.complaint;

import java.io.Serializable;
import java.util.List;

/**
 * A complaint as typed by the user, carried to the confirm screen before it is sent.
 * sex is 1 for male; credentials are local image paths.
 */
public class ComplaintSubmitBean implements Serializable {

    private String phone;
    private String name;
    private int sex;
    private String unit;
    private String title;
    private String reason;
    /**
     * Kept as a boolean here, while addComplain sends open as a string, so the caller chooses the
     * text that goes into the form.
     */
    private boolean open;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up here.
     * RequestData.files skips any entry that is null or is not an existing file.
     */
    private List<String> credentials;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<String> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<String> credentials) {
        this.credentials = credentials;
    }
}
