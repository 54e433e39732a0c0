/*
 * Builds the location heartbeat body, with latitude and longitude joined into one string under b.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 位置心跳报文 (0x12/8)：b "纬度,经度"（同 LocationReportPkg）
public class LocationHeartbeatPkg {

    public static String createLocationHeartbeat(double latitude, double longtitude) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Doubles are concatenated in Java's default form with latitude first, so 31.2 and
            // 121.5 give "31.2,121.5".
            jsonObject.put("b", latitude + "," + longtitude);// location
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
