// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory), whose map
// engine is a native library that cannot load on the JVM.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Keeps the id only; the SDK decodes the bitmap.
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
