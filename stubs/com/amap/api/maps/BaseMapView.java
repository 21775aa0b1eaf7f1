// Stand-in for the AMap 3D map SDK's map views (com.amap.api.maps.MapView / TextureMapView), whose
// map engine is a native library that cannot load on the JVM.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * What MapView and TextureMapView share: a plain map with no tiles. It draws each marker as a dot
 * (Web Mercator projection around the camera target), the open info window as a text box, and
 * zoom buttons while the UiSettings enable them. A drag pans the map; a tap clicks the nearest
 * marker within reach, or else the map.
 */
abstract class BaseMapView extends FrameLayout {

    private static final String STATE_CAMERA = "com.amap.api.maps.camera";

    private final AMap map;
    private final float density;
    private final int touchSlop;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout zoomControls;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    BaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        dotPaint.setColor(Color.rgb(0xE0, 0x40, 0x30));
        boxPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);

        map = new AMap(new Runnable() {
            @Override
            public void run() {
                zoomControls.setVisibility(map.getUiSettings().isZoomControlsEnabled() ? VISIBLE : GONE);
                invalidate();
            }
        });

        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1));
        zoomControls.addView(zoomButton(context, "-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    private Button zoomButton(Context context, String label, final int step) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                map.moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + step));
            }
        });
        return button;
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState, if the bundle has it. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CAMERA)) {
            double[] camera = savedInstanceState.getDoubleArray(STATE_CAMERA);
            map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(camera[0], camera[1])));
            map.moveCamera(CameraUpdateFactory.zoomTo((float) camera[2]));
        }
    }

    /** Nothing runs in the background (no tiles, no location updates), so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the markers. */
    public void onDestroy() {
        // Only the markers go and the map stays usable; the library's onDestroy releases the map
        // itself.
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA,
                new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    // Web Mercator: the whole world is a square of 256 dp at zoom 0, twice as wide per level.

    private double worldSize() {
        return 256 * density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private double worldX(LatLng p) {
        return (p.longitude + 180) / 360 * worldSize();
    }

    private double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private float screenX(LatLng p) {
        return (float) (getWidth() / 2f + worldX(p) - worldX(map.getCameraPosition().target));
    }

    private float screenY(LatLng p) {
        return (float) (getHeight() / 2f + worldY(p) - worldY(map.getCameraPosition().target));
    }

    private LatLng fromScreen(float x, float y) {
        LatLng target = map.getCameraPosition().target;
        double size = worldSize();
        double wx = worldX(target) + x - getWidth() / 2f;
        double wy = worldY(target) + y - getHeight() / 2f;
        double lng = wx / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * wy / size)));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6 * density;
        for (Marker marker : map.markers()) {
            // Each marker is drawn as a plain dot; the library draws the marker's icon, a pin by
            // default.
            canvas.drawCircle(screenX(marker.getPosition()), screenY(marker.getPosition()), radius, dotPaint);
        }
        for (Marker marker : map.markers()) {
            if (marker.isInfoWindowShown()) {
                drawInfoWindow(canvas, marker, radius);
            }
        }
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, float radius) {
        String title = marker.getTitle() == null ? "" : marker.getTitle();
        String snippet = marker.getSnippet() == null ? "" : marker.getSnippet();
        float line = textPaint.getTextSize() * 1.3f;
        float pad = 4 * density;
        float width = Math.max(textPaint.measureText(title), textPaint.measureText(snippet)) + 2 * pad;
        float height = (snippet.isEmpty() ? 1 : 2) * line + 2 * pad;
        float left = screenX(marker.getPosition()) - width / 2;
        float bottom = screenY(marker.getPosition()) - radius - pad;
        canvas.drawRect(left, bottom - height, left + width, bottom, boxPaint);
        canvas.drawText(title, left + pad, bottom - height + pad + textPaint.getTextSize(), textPaint);
        if (!snippet.isEmpty()) {
            canvas.drawText(snippet, left + pad, bottom - height + pad + line + textPaint.getTextSize(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps are handled; the library's pinch and double-tap zoom,
        // rotation and tilt gestures do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng center = fromScreen(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    map.moveCamera(CameraUpdateFactory.changeLatLng(center));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tap(float x, float y) {
        Marker nearest = null;
        double nearestDistance = 16 * density;
        for (Marker marker : map.markers()) {
            double distance = Math.hypot(screenX(marker.getPosition()) - x, screenY(marker.getPosition()) - y);
            if (distance <= nearestDistance) {
                nearest = marker;
                nearestDistance = distance;
            }
        }
        if (nearest != null) {
            map.clickMarker(nearest);
        } else {
            map.clickMap(fromScreen(x, y));
        }
    }
}
