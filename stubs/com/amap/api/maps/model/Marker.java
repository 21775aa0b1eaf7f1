// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker), whose map engine is a native
// library that cannot load on the JVM.
package com.amap.api.maps.model;

import java.util.List;

/**
 * A point on the map made by AMap.addMarker. At most one marker of a map shows its info window
 * at a time.
 */
public class Marker {

    private final List<Marker> mapMarkers;
    private final Runnable onChange;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object object;
    private boolean infoWindowShown;

    /**
     * Made by AMap.addMarker, which passes its marker list (this marker adds itself) and what to
     * run when the marker changes (redraw the map).
     */
    public Marker(MarkerOptions options, List<Marker> mapMarkers, Runnable onChange) {
        this.mapMarkers = mapMarkers;
        this.onChange = onChange;
        // Only position, title and snippet are taken from the options; the SDK also draws the icon
        // at the anchor and lets draggable markers be dragged.
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        mapMarkers.add(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Shows this marker's title and snippet and hides the info window of every other marker. */
    public void showInfoWindow() {
        for (Marker other : mapMarkers) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
        onChange.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        onChange.run();
    }

    /** Takes the marker off its map. */
    public void remove() {
        infoWindowShown = false;
        mapMarkers.remove(this);
        onChange.run();
    }
}
