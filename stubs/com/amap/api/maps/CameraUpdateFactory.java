// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory), whose map engine is a
// native library that cannot load on the JVM.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Makes camera changes for AMap.moveCamera.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Moves the centre to the point and keeps the zoom level. */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }
}
