// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView), whose map engine is a native
// library that cannot load on the JVM.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A map view for a layout; see BaseMapView for what it shows. The screen forwards its lifecycle
 * (onCreate, onResume, onPause, onDestroy, onSaveInstanceState) and works on getMap().
 */
public class MapView extends BaseMapView {

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
