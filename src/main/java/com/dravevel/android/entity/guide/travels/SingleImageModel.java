/*
 * Pairs a picked image's local path with its place name in public fields that callers set
 * directly; it is Serializable so it can travel as one value.
 */
package com.dravevel.android.entity.guide.travels;

import java.io.Serializable;

/**
 * An image picked from the album: its local path and the place it was taken.
 */
public class SingleImageModel implements Serializable {

    public String path;
    public String adr;
}
