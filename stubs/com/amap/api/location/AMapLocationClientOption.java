// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption), whose fixes
// and addresses come from AMap's online service, which cannot be reached here.
package com.amap.api.location;

/** How an AMapLocationClient locates: once or every interval, with or without the address. */
public class AMapLocationClientOption {

    /** The mode the app asks for; the stand-in always uses every location provider the device has enabled. */
    public enum AMapLocationMode {
        /**
         * Only this constant is defined; the library's enum also has Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    boolean needAddress = true;
    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** The shortest time in milliseconds between two fixes. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
