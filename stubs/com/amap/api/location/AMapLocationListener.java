// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), whose fixes and
// addresses come from AMap's online service, which cannot be reached here.
package com.amap.api.location;

/** Told each result of an AMapLocationClient, on the main thread. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
