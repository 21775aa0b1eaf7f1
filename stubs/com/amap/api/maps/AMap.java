// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap), whose map engine is a native library
// that cannot load on the JVM.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView or TextureMapView: its markers, camera and listeners. Taps on the view
 * come in through clickMarker and clickMap, which a test may call as well.
 */
public class AMap {

    /** Smallest and largest zoom level the map accepts. */
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    public interface OnMarkerClickListener {
        /** Returns true if it handled the click; otherwise the map shows the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final Runnable redraw;
    private final UiSettings uiSettings;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    AMap(Runnable redraw) {
        this.redraw = redraw;
        this.uiSettings = new UiSettings(redraw);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        redraw.run();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        redraw.run();
        return marker;
    }

    /**
     * The markers on the map, as a new list, so that removing markers while walking it is safe.
     * The stand-in counts every marker as on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : getMapScreenMarkers()) {
            marker.remove();
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is kept: nothing is located or drawn, where the library shows the device's
        // position on the map.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * A tap on a marker: the listener gets it first; if there is none or it returns false, the
     * marker's info window is shown.
     */
    public void clickMarker(Marker marker) {
        boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            marker.showInfoWindow();
        }
    }

    /** A tap on the map away from any marker: closes the open info window, then tells the listener. */
    public void clickMap(LatLng latLng) {
        for (Marker marker : markers) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    List<Marker> markers() {
        return markers;
    }
}
