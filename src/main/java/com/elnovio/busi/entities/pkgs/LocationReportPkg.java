/*
 * Builds JSON location-report request strings through three static methods that share no state.
 * Each returns the JSON text, or null after a JSONException. Two of them join latitude and
 * longitude into one comma-separated string under b. The third takes location text the caller has
 * already formed.
 */
package com.elnovio.busi.entities.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationReportPkg {

    public static final String TAG = LocationReportPkg.class.getSimpleName();

    public static String locationReport(String waybillNo, double lon, double lat, String locationText, int time) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A null or empty waybill number leaves key a out rather than sending a blank value.
            if (!TextUtils.isEmpty(waybillNo)) {
                jsonObject.put("a", waybillNo);
            }
            // Latitude comes first, so lat 30.5 and lon 114.3 give "30.5,114.3". Both doubles use
            // Java's default string form, with no rounding.
            jsonObject.put("b", lat + "," + lon);
            jsonObject.put("c", locationText);
            jsonObject.put("w", time);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "locationReport exception:" + e.toString());
        }
        return null;
    }

    public static String locationNewReport(int type, int carId, double lon, double lat, String locationText,
                                                 int deviceType, int time) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("a", carId);
            object.put("b", lat + "," + lon);
            if (!TextUtils.isEmpty(locationText)) {
                object.put("c", locationText);
            }
            object.put("d", type);
            object.put("e", deviceType);
            object.put("w", time);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "locationReport exception:" + e.toString());
        }
        return null;
    }

    public static String pkgLocationReport (long orderId, String carNo, String locationInfo, String locationTime, int locationDeviceType, int gpsTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Zero counts as no order, so key a is left out when orderId is 0.
            if (orderId != 0) {
                jsonObject.put("a", orderId);
            }
            jsonObject.put("b", carNo);
            jsonObject.put("c", locationInfo);
            jsonObject.put("d", locationTime);
            jsonObject.put("e", locationDeviceType);
            jsonObject.put("w", gpsTime);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
