/*
 * Builds two small JSON request strings with static methods. Each puts one id under its own key
 * and a second value under w, and returns null after logging a JSONException.
 */
package com.elnovio.busi.entities.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PoundInfoListPkg {

    public final static String TAG = PoundInfoListPkg.class.getSimpleName();

    /**
     * The empty private constructor blocks construction from outside the class but, unlike a
     * throwing one, still allows it from inside.
     */
    private PoundInfoListPkg() {

    }

    public static String pkgWaybillsInfoList(int entryId, int waybillId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("d", entryId);
            jsonObject.put("w", waybillId);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgWaybillsInfoList exception:" + e.toString());
        }
        return null;
    }

    public static String pkgPoundInfoList (int chargeCustomerAttId, int w) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("a", chargeCustomerAttId);
            jsonObject.put("w", w);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgPoundInfoList exception:" + e.toString());
        }
        return null;
    }

}
