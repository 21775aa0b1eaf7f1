// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), whose fixes and
// addresses come from AMap's online service, which cannot be reached here. The fix comes from the
// device through android.location.LocationManager, and the address from android.location.Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Locates the device from startLocation: the newest fix the device's enabled providers already
 * have, then each new one (only the first with onceLocation), told to the listener on the main
 * thread with its address looked up off it.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final LocationListener mine = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                if (updates == this) {
                    if (option.onceLocation) {
                        stopLocation();
                    }
                    report(fix);
                }
            }
        };
        updates = mine;
        List<String> providers = manager.getProviders(true);
        if (providers.isEmpty()) {
            tell(new AMapLocation(13, "定位失败，设备没有开启的定位来源"));
            return;
        }
        try {
            Location newest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                manager.requestLocationUpdates(provider, option.interval, 0, mine, Looper.getMainLooper());
            }
            if (newest != null) {
                mine.onLocationChanged(newest);
            }
        } catch (SecurityException e) {
            stopLocation();
            tell(new AMapLocation(12, "缺少定位权限"));
        }
    }

    /** Looks the fix's address up on a worker thread (Geocoder may ask a server) when the option wants it. */
    private void report(final Location fix) {
        if (!option.needAddress || !Geocoder.isPresent()) {
            tell(new AMapLocation(fix, null));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address place = null;
                try {
                    List<Address> places = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    place = places == null || places.isEmpty() ? null : places.get(0);
                } catch (Exception e) {
                    // the fix still counts without its address
                }
                tell(new AMapLocation(fix, place));
            }
        }).start();
    }

    private void tell(final AMapLocation result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    public void stopLocation() {
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    /** Stops locating; results not yet told are dropped. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
