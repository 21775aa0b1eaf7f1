// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate), whose map engine is a native
// library that cannot load on the JVM.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * A camera change made by CameraUpdateFactory: a new centre, a new zoom level, or both. A null
 * target or NaN zoom leaves that part as it is.
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
