/*
 * Builds the JSON request body for a search, with productId under "f", entId under "w" and the
 * search text under "c", which are the same keys that VecheckSearchTruckPkg writes.
 */
package com.elnovio.saas.vehiclechecklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VecheckSearchTruckGuaPkg {

    public static final String TAG = "VecheckSearchTruckGuaPkg";

    /**
     * A null search leaves "c" out of the body. Null is returned only when building the JSON
     * throws, after the error has been logged.
     */
    public static String pkgVecheckSearchTruckGua(String productId, int entId, String search) {
        YLog.d(TAG, "VecheckSearchTruckGuaPkg productId: " + productId + "-entId:" + entId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("f", productId);
            jsonObject.put("w", entId);
            jsonObject.put("c", search);
            String res = jsonObject.toString();
            YLog.d(TAG, "VecheckSearchTruckGuaPkg res: " + res);
            return res;
        } catch (Exception e ) {
            YLog.e(TAG, "VecheckSearchTruckGuaPkg json err: " + e.getMessage());
            return null;
        }
    }
}
