// Stand-in for the AMap 3D map SDK (com.amap.api.maps.TextureMapView), whose map engine is a native
// library that cannot load on the JVM.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The map view that screens put inside scrolling content (in the SDK it renders into a texture);
 * here it is the same as MapView. See BaseMapView for what it shows.
 */
public class TextureMapView extends BaseMapView {

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
