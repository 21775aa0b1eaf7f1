/*
 * Takes the centre and radius from the extras, with fallbacks, then centres the map and marks that
 * point. It adds one button per entry of TYPES. Selecting a button requests up to 50 resources of
 * that type and adds a marker for each one that has coordinates, with the resource stored as the
 * marker's object. Deselecting removes the markers of that type, and a marker tap fills the card
 * from the stored object. TYPES, NAMES, ICONS and the pages array in open share one order, and the
 * request's type code is the index plus one, so these must change together. Every MapView
 * lifecycle call is forwarded from the activity.
 */
package com.dravevel.android.ui.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import basic.amaputil.zRouteActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Nearby resources on a map, around extras lat/lon (else the last location, else the site's
 * point) within extra distance km (10 when absent). Five type buttons turn each type's markers on
 * and off; extra type (in any case, "Scenic" for scenery) is the one shown first, scenery when
 * absent. A marker's card shows the resource: its picture opens the resource's page and 到这去
 * plans a route there.
 */
public class NearMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    /**
     * Package-visible; indexOf on this array turns a resource's type string into the shared index.
     */
    static final String[] TYPES = {"SCENERY", "HOTEL", "DINING", "SHOPPING", "RECREATION"};
    private static final String[] NAMES = {"景区", "酒店", "餐馆", "购物", "娱乐"};
    private static final int[] ICONS = {R.mipmap.found_travel_around_map_attractions, R.mipmap.found_travel_around_map_accommodation,
            R.mipmap.found_travel_around_map_restaurant, R.mipmap.found_travel_around_map_shopping,
            R.mipmap.found_travel_around_map_entertainment};

    private MapView mapView;
    private AMap aMap;
    private String lat;
    private String lon;
    /**
     * Radius in km, kept as a string because it is sent as one.
     */
    private String distance;

    /** The last location as {lat, lon}, or the site's point when there is none. */
    public static String[] lastLatLon() {
        // Both stored values must pass Utils.isnotNull. If only one half is stored, the whole
        // point falls back to the site's point.
        if (Utils.isnotNull(SpFile.getString("lastLat")) && Utils.isnotNull(SpFile.getString("lastLng"))) {
            return new String[]{SpFile.getString("lastLat"), SpFile.getString("lastLng")};
        }
        return new String[]{Config.COMMON_LAT, Config.COMMON_LNG};
    }

    /** Opens the page of a nearby resource; a resource of another type opens nothing. */
    static void open(NearResource resource) {
        // Same order as TYPES. Example: "HOTEL" is index 1 and opens Constant.HOTEL. Any other
        // type, null included, gives indexOf -1.
        int[] pages = {Constant.SCENIC, Constant.HOTEL, Constant.FOOD, Constant.SHOPPING, Constant.RECREATION};
        int type = Arrays.asList(TYPES).indexOf(resource.getType());
        if (type >= 0) {
            RequestHtmlData.hrefHtmlPage(pages[type], resource.getId() + "", resource.getName(), resource.getSummary(),
                    resource.getLogo(), resource.getRescode(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_map);
        ((TextView) findViewById(R.id.include_title_tv)).setText("周边");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        String[] centre = lastLatLon();
        // Each coordinate falls back on its own, so a lat extra without a lon extra is paired with
        // the stored or site longitude.
        lat = Utils.isnotNull(getIntent().getStringExtra("lat")) ? getIntent().getStringExtra("lat") : centre[0];
        lon = Utils.isnotNull(getIntent().getStringExtra("lon")) ? getIntent().getStringExtra("lon") : centre[1];
        distance = Utils.isnotNull(getIntent().getStringExtra("distance")) ? getIntent().getStringExtra("distance") : "10";

        mapView = (MapView) findViewById(R.id.near_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(this);
        aMap.setMyLocationEnabled(true);
        // Both coordinates must be numeric strings, because parseDouble throws otherwise.
        LatLng here = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        // Zoom and centre are applied as two separate camera updates.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(here));
        // This centre marker carries no object, so onMarkerClick returns false for it and clear
        // never removes it.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 1).position(here).title("")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.found_exploring_scenery_positioning_tags)));

        String type = getIntent().getStringExtra("type");
        // Examples: "scenic" becomes "SCENIC", then "SCENERY", which is index 0; "Hotel" becomes
        // "HOTEL", index 1. An unknown or absent type gives indexOf -1, and Math.max turns that
        // into 0 (scenery).
        String wanted = type == null ? "" : type.toUpperCase(Locale.ROOT).replace("SCENIC", "SCENERY");
        int first = Math.max(0, Arrays.asList(TYPES).indexOf(wanted));
        LinearLayout bar = (LinearLayout) findViewById(R.id.near_map_types);
        for (int i = 0; i < TYPES.length; i++) {
            final int index = i;
            TextView button = (TextView) getLayoutInflater().inflate(R.layout.include_near_map_type, bar, false);
            button.setText(NAMES[i]);
            // Width 0 with weight 1 gives each of the five buttons an equal share of the bar, 50
            // dp tall.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, Utils.dip2px(this, 50), 1));
            button.setOnClickListener(v -> {
                // Each select sends a new request; each deselect clears the markers of that type.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    load(index, v);
                } else {
                    clear(TYPES[index]);
                }
            });
            bar.addView(button);
            if (i == first) {
                button.setSelected(true);
                load(i, button);
            }
        }
    }

    private void load(final int type, final View button) {
        // The type code is the index plus one, so SCENERY is "1" and RECREATION is "5". Longitude
        // goes before latitude. Only page "1" with 50 rows is asked for, so there are at most 50
        // markers per type.
        RequestData.getNearList(type + 1 + "", distance, lon, lat, "1", "50", new HttpCallBack<NearResource>(NearResource.class, this) {
            @Override
            public void success(HttpResultBean<NearResource> bean) {
                for (NearResource resource : bean.getDatas()) {
                    // The selection is checked when the reply arrives, so a button deselected
                    // while its request was pending adds no markers. Resources missing either
                    // coordinate are skipped.
                    if (button.isSelected() && Utils.isnotNull(resource.getLat()) && Utils.isnotNull(resource.getLon())) {
                        Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                                .position(new LatLng(Double.parseDouble(resource.getLat()), Double.parseDouble(resource.getLon())))
                                .title(resource.getName()).snippet(resource.getAddress())
                                .icon(BitmapDescriptorFactory.fromResource(ICONS[type])));
                        marker.setObject(resource);
                    }
                }
            }
        });
    }

    /** Removes the markers of resources of the type. */
    private void clear(String type) {
        // Matches on the type string of the resource stored in each marker, so a resource's
        // getType must equal its TYPES entry to be removed.
        for (Marker marker : aMap.getMapScreenMarkers()) {
            if (marker.getObject() instanceof NearResource && type.equals(((NearResource) marker.getObject()).getType())) {
                marker.remove();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the centre marker, and any marker without a resource, to the
        // map's default handling.
        if (!(marker.getObject() instanceof NearResource)) {
            return false;
        }
        final NearResource resource = (NearResource) marker.getObject();
        marker.showInfoWindow();
        ImageView img = (ImageView) findViewById(R.id.near_card_img);
        Glide.with(this).load(resource.getLogo()).error(R.mipmap.banner_default).into(img);
        // The listeners are set again on every tap, so the card always acts on the latest marker
        // tapped.
        img.setOnClickListener(v -> open(resource));
        ((TextView) findViewById(R.id.near_card_name)).setText(resource.getName());
        ((TextView) findViewById(R.id.near_card_info)).setText(resource.getCommentLevel() + "分  " + resource.getCommentNum() + "条评论  "
                + resource.getProductNum() + "个相关产品");
        findViewById(R.id.near_card_go).setOnClickListener(v -> {
            Intent route = new Intent(this, zRouteActivity.class);
            // Sent as "lat,lon", for example "30.5,114.3".
            route.putExtra("endPoints", resource.getLat() + "," + resource.getLon());
            route.putExtra("endAddr", Utils.isnotNull(resource.getAddress()) ? Utils.tr(resource.getAddress()) : "目的地");
            startActivity(route);
        });
        findViewById(R.id.near_card).setVisibility(View.VISIBLE);
        // true marks the click as handled; the info window was shown explicitly above.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity's lifecycle only through these forwarded calls, here
        // and in onPause, onDestroy and onSaveInstanceState.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
