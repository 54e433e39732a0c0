/*
 * Builds the JSON request string for a truck bill sign-in detail query, with the waybill id under
 * a and the entry id under w. A JSONException is logged and null is returned.
 */
package com.elnovio.busi.entities.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TruckbillSignInDetailPkg {

    public static final String TAG = TruckbillSignInDetailPkg.class.getSimpleName();

    /**
     * Throwing makes even reflective instantiation fail.
     */
    private TruckbillSignInDetailPkg() throws IllegalAccessException {
        throw new IllegalAccessException("TruckbillSignInDetailPkg may not be instanced!");
    }

    public static String pkgTruckbillSignInDetail (String waybillId, int entryAttId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("a", waybillId);
            jsonObject.put("w", entryAttId);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgTruckbillSignInDetail exception:" + e.toString());
        }
        return null;
    }
}
