/*
 * Builds the JSON request body for fetching vehicle-check events, with productId under "f" and
 * entId under "w", and logs both the inputs and the serialised text.
 */
package com.elnovio.saas.vehiclechecklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VehicleCheckEventsPkg {
    public static final String TAG = "VehicleCheckEventsPkg";

    /**
     * Logs the message and returns null when the JSON cannot be built, so callers must check for
     * null before sending.
     */
    public static String pkgVehicleCheckEvents(String productId, int entId) {
        YLog.d(TAG, "pkgVehicleCheckEvents productId: " + productId + "-entId:" + entId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("f", productId);
            jsonObject.put("w", entId);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgVehicleCheckEvents res: " + res);
            return res;
        } catch (Exception e ) {
            YLog.e(TAG, "pkgVehicleCheckEvents json err: " + e.getMessage());
            return null;
        }
    }
}
