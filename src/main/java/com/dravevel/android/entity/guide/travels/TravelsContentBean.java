/*
 * Models one editable item of a travel note. getValue and loadTye read the kind flags in a fixed
 * order to pick the item's content and its type code, so if several flags were set, the first flag
 * checked wins. The flags are public fields that the editor sets directly, while the text values
 * go through setters. Serializable lets the whole item list be stored or passed as one value.
 */
package com.dravevel.android.entity.guide.travels;

import java.io.Serializable;

/**
 * One item of a travel note being edited: its title, a text, a stage heading or an image. The
 * flags say which kind it is and whether it was changed or deleted since the last save; id is
 * the server's id once the item has been saved.
 */
public class TravelsContentBean implements Serializable {

    public boolean isTitle;
    public boolean isText;
    public boolean isImg;
    public boolean isStage;
    public boolean isDelete;
    public boolean isupdate;

    private String id;
    private String title;
    private String text;
    /**
     * stage has a setter but no getter; getValue is the only way to read it.
     */
    private String stage;
    private String img;
    /**
     * imgAdr is the place name of an image item and plays no part in getValue.
     */
    private String imgAdr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgAdr() {
        return imgAdr;
    }

    public void setImgAdr(String imgAdr) {
        this.imgAdr = imgAdr;
    }

    /**
     * The content of the item's kind: the title, the text, the stage heading or the image path.
     */
    public String getValue() {
        // Title is tested first, then text, then stage, then image. With no flag set the result is
        // the empty string, not null.
        if (isTitle) {
            return title;
        } else if (isText) {
            return text;
        } else if (isStage) {
            return stage;
        } else if (isImg) {
            return img;
        }
        return "";
    }

    /**
     * The type code sent with the item: "0" title, "1" text, "2" image, "3" stage.
     */
    public String loadTye() {
        // Checks text, then image, then stage, and falls back to "0" for everything else, so an
        // item with no kind flag set is sent as a title.
        if (isText) {
            return "1";
        } else if (isImg) {
            return "2";
        } else if (isStage) {
            return "3";
        }
        return "0";
    }
}
