/*
 * The value passed to MyMapView.addMarket. The coordinates are fixed at construction, while the
 * title, the window flag and the item are set afterwards. The title and the window flag are read
 * once, when the marker is added.
 */
package com.dravevel.view.mapview.bean;

/**
 * A point to mark on a MyMapView: its coordinates, the marker title, whether the marker opens its
 * info window at once (it does unless told not to), and the item of type T the marker stands for.
 */
public class MapLocation<T> {

    private final float lat;
    private final float lng;
    private String title;
    /**
     * Defaults to true, so callers must turn it off to add a closed marker.
     */
    private boolean showInforWindow = true;
    private T t;

    public MapLocation(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowInforWindow() {
        return showInforWindow;
    }

    public void setShowInforWindow(boolean showInforWindow) {
        this.showInforWindow = showInforWindow;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
