/*
 * Holds one MapView, which may be null, and at most one live location client. startLocation builds
 * a fresh client on each call, destroying the previous one, and its listener turns every result
 * into a Handler message. A one-shot client destroys itself after its first result. The lifecycle
 * methods forward to the map view, and onDestroy also stops any running client.
 */
package com.dravevel.android.view.mapview.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dravevel.android.common.Log;
import com.dravevel.android.view.mapview.IMapLifeCycleManager;

/**
 * Works an AMap (GaoDe) map view for a screen: its marker clicks and lifecycle, and device
 * location through the AMap location SDK. Screens that only need a location pass a null map view.
 * Each location result is posted to the caller's Handler as a Message with what=0 and obj the
 * AMapLocation, or obj null when locating failed.
 */
public class GaoDeMapManager implements IMapLifeCycleManager {

    private final MapView mapView;
    private AMapLocationClient locationClient;

    public GaoDeMapManager(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Needs a map view: this method and the forwarding methods other than onDestroy use it without
     * a null check.
     */
    public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        mapView.getMap().setOnMarkerClickListener(listener);
    }

    public IMapLifeCycleManager getIMapLifeCycleManager() {
        return this;
    }

    /**
     * Locates the device once.
     */
    public void startLocation(Context context, Handler handler) {
        startLocation(context, true, handler);
    }

    /**
     * Locates the device once (once true) or every two seconds until onDestroy.
     * Results carry the address (province, city, district, street).
     */
    public void startLocation(Context context, final boolean once, final Handler handler) {
        // Only one client is kept: a new call destroys the one from an earlier call before
        // replacing it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The client gets the application context rather than the caller's context.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        locationClient = client;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(once);
        option.setInterval(2000);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // what is 0 for every result. obj stays null on failure, and a null location is
                // sent without a log line.
                Message msg = handler.obtainMessage(0);
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    msg.obj = location;
                } else if (location != null) {
                    Log.e("定位失败 " + location.getErrorCode() + ": " + location.getErrorInfo());
                }
                handler.sendMessage(msg);
                // A one-shot client is destroyed after its result. The field is cleared only if it
                // still points to this client, so a client started later by another call is kept.
                if (once) {
                    client.onDestroy();
                    if (locationClient == client) {
                        locationClient = null;
                    }
                }
            }
        });
        client.startLocation();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // This is the only place that stops a continuous client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        // A manager made only for locating has no map view.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }
}
