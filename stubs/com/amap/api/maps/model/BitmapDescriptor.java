// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor), whose map engine is
// a native library that cannot load on the JVM.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon: either a drawable resource id or a ready bitmap. The stand-in map view draws
 * markers as dots, so the icon is only kept.
 */
public class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
