/*
 * Adds lookup by title to the inherited map view's markers, so the marker behind a list entry can
 * be found.
 */
package com.dravevel.android.view.mapview;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.maps.model.Marker;

/**
 * The map of the map-guide screens: a com.dravevel.view.mapview.MyMapView whose markers can be
 * looked up by name, so a list entry can toggle its marker's info window.
 */
public class MyMapView extends com.dravevel.view.mapview.MyMapView {

    public MyMapView(Context context) {
        super(context);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first marker whose title is name, or null.
     */
    public Marker getMarket(String name) {
        // Scans the inherited markers in their iteration order and returns the first match; a null
        // name matches nothing.
        for (Marker marker : markers) {
            if (name != null && name.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }
}
