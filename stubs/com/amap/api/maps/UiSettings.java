// Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings), whose map engine is a native
// library that cannot load on the JVM.
package com.amap.api.maps;

/**
 * The map's on-screen controls. The map view shows its zoom buttons while they are enabled.
 */
public class UiSettings {

    private final Runnable onChange;
    private boolean zoomControlsEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
