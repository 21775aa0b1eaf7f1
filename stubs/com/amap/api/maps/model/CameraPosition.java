// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.CameraPosition), whose map engine is a
// native library that cannot load on the JVM.
package com.amap.api.maps.model;

/**
 * Where the map looks: the centre point and the zoom level.
 */
public class CameraPosition {

    /**
     * SDK positions also carry tilt and bearing.
     */
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
