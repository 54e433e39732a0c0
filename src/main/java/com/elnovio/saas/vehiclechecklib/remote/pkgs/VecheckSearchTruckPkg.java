/*
 * Builds the JSON request body for a truck search from productId ("f"), entId ("w") and the search
 * text ("c"), and logs the inputs and the output.
 */
package com.elnovio.saas.vehiclechecklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VecheckSearchTruckPkg {

    public static final String TAG = "VecheckSearchTruckPkg";

    /**
     * Callers get null only if building the JSON throws. An empty search string is sent as an
     * empty "c" value and is not left out.
     */
    public static String pkgVecheckSearchTruck(String productId, int entId, String search) {
        YLog.d(TAG, "pkgVecheckSearchTruck productId: " + productId + "-entId:" + entId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("f", productId);
            jsonObject.put("w", entId);
            jsonObject.put("c", search);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgVecheckSearchTruck res: " + res);
            return res;
        } catch (Exception e ) {
            YLog.e(TAG, "pkgVecheckSearchTruck json err: " + e.getMessage());
            return null;
        }
    }
}
