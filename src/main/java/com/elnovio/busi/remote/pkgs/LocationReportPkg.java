/*
 * Three builders for location and pound reports; each returns JSON text, or null after logging a
 * JSONException. Both location builders join the coordinates into a single string under b, with
 * latitude first even though the parameters list longitude first. Optional fields are left out
 * rather than sent empty.
 */
package com.elnovio.busi.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationReportPkg {


    public static final String TAG = LocationReportPkg.class.getSimpleName();

    public static String locationReport(String appId, double longtitude, double latitude, String data, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // appId is sent only when TextUtils.isEmpty reports content, so both null and "" leave
            // out a.
            if (!TextUtils.isEmpty(appId)) {
                jsonObject.put("a", appId);
            }
            // Concatenating the doubles uses their default string form; for example, latitude 31.5
            // and longitude 121.25 give "31.5,121.25".
            jsonObject.put("b", latitude + "," + longtitude);
            jsonObject.put("c", data);
            jsonObject.put("w", requestId);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "locationReport exception:" + e.toString());
        }
        return null;
    }


    public static String locationNewReport(int serviceType, double longtitude, double latitude, String data, int requestId,String extra) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", serviceType);
            jsonObject.put("b", latitude + "," + longtitude);
            // data is optional here, while extra is always put under f. A null extra still leaves
            // f out, because Android's JSONObject.put removes the key when the value is null.
            if (!TextUtils.isEmpty(data)) {
                jsonObject.put("c", data);
            }
            jsonObject.put("f", extra);
            jsonObject.put("w", requestId);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "locationReport exception:" + e.toString());
        }
        return null;
    }
    /**
     * A poundId of 0 leaves out a. The file id and both value strings are put as given, with
     * status under e and the request id under w.
     */
    public static String pkgLocationReport(long poundId, String fileId, String laodValue, String unloadValue, int status, int requestId) {
        try{
            JSONObject jsonObject = new JSONObject();
            if (poundId != 0) {
                jsonObject.put("a", poundId);
            }
            jsonObject.put("b", fileId );
            jsonObject.put("c", laodValue);
            jsonObject.put("d", unloadValue);
            jsonObject.put("e", status);
            jsonObject.put("w", requestId);
            return jsonObject.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

}
