/*
 * Builds a sign-in detail request with the app id under a and w under w. It logs and returns null
 * on JSONException. The private constructor throws IllegalAccessException, so the class is never
 * instantiated.
 */
package com.elnovio.busi.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TruckbillSignInDetailPkg {

    public static final String TAG = TruckbillSignInDetailPkg.class.getSimpleName();

    private TruckbillSignInDetailPkg() throws IllegalAccessException {
        throw new IllegalAccessException("TruckbillSignInDetailPkg may not be instanced!");
    }


    /**
     * appId is put as given, with no emptiness check, unlike the other app-id builders in this
     * package.
     */
    public static String pkgTruckbillSignInDetail(String appId, int w) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", appId);
            jsonObject.put("w", w);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgTruckbillSignInDetail exception:" + e.toString());
        }
        return null;
    }
}
