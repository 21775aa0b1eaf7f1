/*
 * Wraps an AMap MapView that is built in create() rather than in the constructors, so every other
 * method depends on create() having run. addMarket turns a MapLocation into a marker: drawView
 * renders a plain View into a bitmap for the icon, and the location's item is stored on the
 * marker. location() moves the camera. Markers are appended to a shared list in the order they are
 * added.
 */
package com.dravevel.view.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dravevel.android.view.mapview.impl.GaoDeMapManager;
import com.dravevel.view.mapview.bean.MapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout holder for an AMap map. create() must run first (from the screen's onCreate with its
 * saved state); it builds the map view and its GaoDeMapManager, through which the screen sets the
 * marker click listener and forwards its lifecycle. Markers are added from MapLocations with a
 * view drawn as their icon.
 */
public class MyMapView extends FrameLayout {

    private MapView mapView;
    private GaoDeMapManager mapManager;
    /** Every marker added, in order. */
    protected final List<Marker> markers = new ArrayList<>();

    public MyMapView(Context context) {
        super(context);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void create(Bundle savedInstanceState) {
        mapView = new MapView(getContext());
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Passes the saved state so the map restores what onSaveInstanceState kept.
        mapView.onCreate(savedInstanceState);
        mapManager = new GaoDeMapManager(mapView);
    }

    public GaoDeMapManager getMapManager() {
        return mapManager;
    }

    /**
     * Puts a marker at the location, titled with its title, carrying its item as the marker
     * object and showing markerView (drawn once, as a picture) as the icon.
     */
    public void addMarket(MapLocation location, View markerView) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(location.getLat(), location.getLng()))
                .title(location.getTitle());
        Bitmap icon = drawView(markerView);
        // A view with no size yields null, and the marker then keeps the map's default icon.
        if (icon != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
        Marker marker = mapView.getMap().addMarker(options);
        // The item lets marker handlers get back from a marker to its data; it is null when the
        // location carries none.
        marker.setObject(location.getT());
        // Only locations that keep the default of true open their window at once.
        if (location.isShowInforWindow()) {
            marker.showInfoWindow();
        }
        markers.add(marker);
    }

    /**
     * Centres the map on the point, keeping the zoom level.
     */
    public void location(float lat, float lng) {
        // moveCamera jumps straight to the point without animating.
        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
    }

    private static Bitmap drawView(View view) {
        // UNSPECIFIED lets the view take its natural size: an ImageView holding a 48 × 48 image
        // with no padding measures 48 × 48.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Layout is needed before drawing, because a view that was never attached has no bounds.
        view.layout(0, 0, width, height);
        // ARGB_8888 keeps the transparency around the icon.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
