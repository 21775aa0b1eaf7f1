/*
 * Describes a chat partner and travels between components as a Parcelable. The Parcel constructor
 * reads JID, name and icon in the order writeToParcel writes them. The avatar bitmap is written as
 * a nested Parcelable, so a large bitmap makes a large parcel.
 */
package com.dravevel.android.ui.mine.society.xmpp.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat partner: jid, name and avatar.
 */
public class User implements Parcelable {

    private String JID;
    private String name;
    private Bitmap icon;

    public User(String JID, String name, Bitmap icon) {
        this.JID = JID;
        this.name = name;
        this.icon = icon;
    }

    protected User(Parcel in) {
        JID = in.readString();
        name = in.readString();
        // Bitmap's class loader lets readParcelable rebuild the avatar, and a null icon written by
        // writeParcelable comes back as null.
        icon = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getJID() {
        return JID;
    }

    public String getName() {
        return name;
    }

    public Bitmap getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JID);
        dest.writeString(name);
        dest.writeParcelable(icon, flags);
    }
}
