/*
 * Static helpers around AMap location. setlntlat starts an ALocation whose handler saves each
 * successful fix (coordinates, address, city, city code) into SpFile and passes "lat,lng" to a
 * callback. The getLast* methods read those saved values back, with defaults when they are absent.
 * Other helpers turn a "lat,lng" string into a LatLng, load a marker bitmap, and open the
 * navigation route screen.
 */
package com.dravevel.android.helps_gdmap;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import basic.amaputil.ALocation;
import basic.amaputil.zNaviRouteActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;

public class HelpMaps {

	/**
	 * Holds the ALocation from the latest setlntlat call; each call replaces it, and
	 * setondestorylocation deactivates only the one held now.
	 */
	static ALocation mALocation = null;

	public static void setondestorylocation() {
		if (Utils.isnotNull(mALocation)) {
			mALocation.deActivate();
		}
	}

	/**
	 * The callback runs only for messages with what 963; -963 is just logged, and other values are
	 * ignored.
	 */
	public static void setlntlat(String message,
			final CompleteFuncData fun) {
		mALocation = new ALocation(IApplication.mActivity, "", new Handler() {
			// Lives in the handler, so it starts at "0.0,0.0" and is kept between messages.
			String result = "0.0,0.0";

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case -963: // 超过了范围
					Log.e("定位没有在指定的范围内！");
					break;
				case 963: // 定位成功

					AMapLocation location = (AMapLocation) msg.obj;
					LatLng latLng = new LatLng(location.getLatitude(),
							location.getLongitude());
					Log.e("返回定位信息!!!!!!!" + latLng.toString() + "---"
							+ location.getAddress());
					if (latLng == null) {
						ShowToast.showText("定位失败！");
					} else {
						// Coordinates are stored as concatenated Strings, for example 30.5 becomes
						// "30.5", and getLastlatlng reads them back.
						SpFile.putString("lastLat", location.getLatitude()
								+ "");
						SpFile.putString("lastLng", location.getLongitude()
								+ "");
						/**
						 * 存储位置
						 */
						SpFile.putString("lastLocName",
								location.getAddress());
						SpFile.putString("lastLocCityName",
								location.getCity());
						SpFile.putString("lastLocCityCode",
								location.getCityCode());
						result = (location.getLatitude() + "," + location
								.getLongitude());
					}
					fun.success(result);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		});
	}

	/**
	 * Splits on the comma, so "30.5,114.3" gives LatLng(30.5, 114.3); input without a comma throws
	 * an index exception, and a non-number throws NumberFormatException.
	 */
	public static LatLng getLatLngbyString(String str) {
		LatLng latLng = new LatLng(Double.parseDouble(str.split(",")[0]),
				Double.parseDouble(str.split(",")[1]));
		return latLng;
	}

	/**
	 * Decodes the drawable resource again on every call, using the resources of
	 * IApplication.mActivity.
	 */
	public static BitmapDescriptor getMarkerPic(int picid) {
		BitmapDescriptor defaultMarker = BitmapDescriptorFactory
				.fromBitmap(BitmapFactory.decodeResource(IApplication.mActivity
						.getResources(), picid));
		return defaultMarker;
	}

	/**
	 * Needs both saved values; otherwise it returns "0.0,0.0", which getLatLngbyString parses to
	 * (0, 0).
	 */
	public static String getLastlatlng() {
		String result = "0.0,0.0";
		if (Utils.isnotNull(SpFile.getString("lastLat"))
				&& Utils.isnotNull(SpFile.getString("lastLng"))) {
			result = SpFile.getString("lastLat") + ","
					+ SpFile.getString("lastLng");
		}
		return result;
	}

	public static String getLastPahtname() {
		String result = "";
		if (Utils.isnotNull(SpFile.getString("lastLocName"))) {
			result = SpFile.getString("lastLocName");
		}
		return result;
	}

	/**
	 * The target string is passed as the "endPoints" extra of the route screen.
	 */
	public static void openGuidRoat(Activity ac,String where) {
		Bundle bundle=new Bundle();
		bundle.putString("endPoints", where);
		Utils.startActivity(ac, new zNaviRouteActivity(),bundle);
	}

	/**
	 * Joins the address, city name and city code with commas, skipping any that are missing; with
	 * no saved address but city X and code Y, the result is ",X,Y".
	 */
	public static String getLastPahtinfo() {
		String result = "";
		if (Utils.isnotNull(SpFile.getString("lastLocName"))) {
			result = SpFile.getString("lastLocName");
		}
		if (Utils.isnotNull(SpFile.getString("lastLocCityName"))) {
			result += "," + SpFile.getString("lastLocCityName");
		}
		if (Utils.isnotNull(SpFile.getString("lastLocCityCode"))) {
			result += "," + SpFile.getString("lastLocCityCode");
		}

		return result;
	}

	/**
	 * Deactivates the given location, then starts it again with initLocation(null); the parameter
	 * hides the static field of the same name.
	 */
	public static void getLocationMappath(ALocation mALocation) {
		mALocation.deActivate();
		mALocation.initLocation(null);
	}
}
