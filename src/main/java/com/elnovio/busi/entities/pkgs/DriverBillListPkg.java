/*
 * Builds JSON request strings for driver bill queries. Each static method fills a new JSONObject
 * with single-letter keys taken from its arguments and returns the object's text; on a
 * JSONException it logs the error and returns null. No state is kept, so the methods can be called
 * in any order. The three list builders share the keys x, y and w: x is firstItem, w is lastItem,
 * and y is always 10 whatever the arguments.
 */
package com.elnovio.busi.entities.pkgs;

import com.elnovio.baselib.utils.ArrayUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverBillListPkg {

    public static final String TAG = DriverBillListPkg.class.getSimpleName();

    /**
     * Throwing here makes even reflective construction fail, so the class is reachable only
     * through its static methods.
     */
    private DriverBillListPkg() throws IllegalAccessException {
        throw new IllegalAccessException("DriverBillListPkg may not be instanced!");
    }
    public static String pkgDriverBillList (List<Integer> billStates, int firstItem, int lastItem) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (!ArrayUtils.isEmpty(billStates)) {
                for (int i = 0; i < billStates.size(); i++) {
                    jsonArray.put(billStates.get(i));
                }
            }
            // Key b is written only when at least one state was copied in, so a null or empty
            // billStates list leaves b out entirely rather than sending an empty array.
            if (jsonArray.length() != 0) {
                jsonObject.put("b", jsonArray);
            }
            jsonObject.put("x", firstItem);
            jsonObject.put("y", 10);
            jsonObject.put("w", lastItem);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }
        return null;
    }

    public static String pkgDriverChargeBillList (int chargeCustomerId, int firstItem, int lastItem) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("a", chargeCustomerId);
            jsonObject.put("x", firstItem);
            jsonObject.put("y", 10);
            jsonObject.put("w", lastItem);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }
        return null;
    }

    public static String pkgDriverConfirmingList (int firstItem, int lastItem) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("x", firstItem);
            jsonObject.put("y", 10);
            jsonObject.put("w", lastItem);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }
        return null;
    }

    public static String pkgDriverBillDetail (int id) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("a", id);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }
        return null;
    }
}
