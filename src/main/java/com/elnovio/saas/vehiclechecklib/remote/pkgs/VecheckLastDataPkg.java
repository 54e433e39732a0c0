/*
 * Builds the JSON request body for the last-data query, with productId under "f" and entId under
 * "w", and logs both the inputs and the result.
 */
package com.elnovio.saas.vehiclechecklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VecheckLastDataPkg {
    public static final String TAG = "VecheckLastDataPkg";

    /**
     * Returns null only when building the JSON throws. A null productId just leaves "f" out,
     * because JSONObject.put with a null value removes the key.
     */
    public static String pkgVecheckLastData(String productId, int entId) {
        YLog.d(TAG, "pkgVecheckLastData productId: " + productId + "-entId:" + entId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("f", productId);
            jsonObject.put("w", entId);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgVecheckLastData res: " + res);
            return res;
        } catch (Exception e ) {
            YLog.e(TAG, "pkgVecheckLastData json err: " + e.getMessage());
            return null;
        }
    }
}
