/*
 * A contact row that can be passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same four fields in the same order (jid, name, image, sortLetters), and
 * CREATOR rebuilds a model from a parcel. Unlike the server entities, it has setters and is filled
 * in code.
 */
package com.dravevel.android.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A roster contact in the contact list: jid, shown name, avatar and the letter of its section
 * ("A".."Z" or "#").
 */
public class SortModel implements Parcelable {

    private String jid;
    private String name;
    private Bitmap image;
    private String sortLetters;

    public SortModel() {
    }

    protected SortModel(Parcel in) {
        jid = in.readString();
        name = in.readString();
        // Bitmap's class loader lets readParcelable rebuild the avatar, and a null image written
        // by writeParcelable reads back as null.
        image = in.readParcelable(Bitmap.class.getClassLoader());
        sortLetters = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel SortModel.
     */
    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            return new SortModel(in);
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match SortModel(Parcel); changing one without the other shifts every
        // later field.
        dest.writeString(jid);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeString(sortLetters);
    }

    @Override
    public String toString() {
        // The image is left out, so two models that differ only in avatar print the same.
        return "SortModel{jid=" + jid + ", name=" + name + ", sortLetters=" + sortLetters + "}";
    }
}
