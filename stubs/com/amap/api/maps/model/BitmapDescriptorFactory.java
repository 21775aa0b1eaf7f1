// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory), which needs
// a native engine and is not served by any Maven registry.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
