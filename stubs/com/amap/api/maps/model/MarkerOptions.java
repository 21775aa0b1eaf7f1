// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions), whose map engine is a
// native library that cannot load on the JVM.
package com.amap.api.maps.model;

/**
 * Builder for a marker; AMap.addMarker turns it into a Marker.
 */
public class MarkerOptions {

    LatLng position;
    String title;
    String snippet;
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** The point of the icon that sits on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
