/*
 * Builds the JSON request body for the vehicle-check project query, with productId under "f" and
 * the other arguments put under "w", and logs the inputs and the serialised result.
 */
package com.elnovio.saas.vehiclechecklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VecheckProjectsPkg {
    public static final String TAG = "VecheckProjectsPkg";

    /**
     * Only productId and entId appear in the opening log line. On any exception the error message
     * is logged and null is returned in place of a body, so callers must check for null.
     */
    public static String pkgVecheckProjects(String productId, int entId, String cardName, String contactName, String checkBatch) {
        YLog.d(TAG, "pkgVecheckProjects productId: " + productId + "-entId:" + entId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("f", productId);
            jsonObject.put("w", entId);
            jsonObject.put("w", cardName);
            jsonObject.put("w", contactName);
            jsonObject.put("w", checkBatch);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgVecheckProjects res: " + res);
            return res;
        } catch (Exception e ) {
            YLog.e(TAG, "pkgVecheckProjects json err: " + e.getMessage());
            return null;
        }
    }
}
