/*
 * Starts an AMap location client as soon as an instance is built and turns each successful fix
 * into a Handler message whose what shows whether the fix's province, city and district name the
 * configured area. The client lives in one field: initLocation creates and starts it, and
 * deActivate stops, destroys and clears it, after which no further messages arrive.
 */
package basic.amaputil;

import android.content.Context;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Locates the device through the AMap location SDK from the moment it is made and reports each
 * fix to the handler: what 963 with the AMapLocation as obj, or what -963 when the fix lies
 * outside the area (a province, city or district name; "" for anywhere).
 */
public class ALocation {

    private final Context context;
    private final String area;
    private final Handler handler;
    private AMapLocationClient client;

    public ALocation(Context context, String area, Handler handler) {
        // The application context is kept, so the client does not hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.area = area;
        this.handler = handler;
        initLocation(null);
    }

    /** Starts locating with the option, or every two seconds with addresses when it is null. */
    public void initLocation(AMapLocationClientOption option) {
        if (option == null) {
            option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(2000);
        }
        client = new AMapLocationClient(context);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // Null or failed fixes are dropped without any message.
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // Worked: province "湖北省", city "武汉市" and district "江汉区" join to "湖北省武汉市江汉区", which
                // contains area "武汉", so what is 963; a null or empty area lets every fix through.
                boolean inside = area == null || area.isEmpty() || (location.getProvince() + location.getCity()
                        + location.getDistrict()).contains(area);
                handler.obtainMessage(inside ? 963 : -963, location).sendToTarget();
            }
        });
        client.startLocation();
    }

    /** Stops locating. */
    public void deActivate() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Clearing the field makes a repeated call do nothing.
            client = null;
        }
    }
}
