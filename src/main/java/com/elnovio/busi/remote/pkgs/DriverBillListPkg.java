/*
 * Four static builders turn driver bill queries into JSON text. If JSONObject rejects a value,
 * each logs the error through YLog and returns null. The three list builders share one layout:
 * page number under x, a fixed 10 under y and the request id under w. The detail builder sends
 * only the bill id under a. The class cannot be instantiated.
 */
package com.elnovio.busi.remote.pkgs;

import com.elnovio.busi.utils.ArrayUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverBillListPkg {


    public static final String TAG = DriverBillListPkg.class.getSimpleName();

    /**
     * Throwing here means even a reflective constructor call fails, so the static builders are the
     * only way to use the class.
     */
    private DriverBillListPkg() throws IllegalAccessException {
        throw new IllegalAccessException("DriverBillListPkg may not be instanced!");
    }

    public static String pkgDriverBillList(List<Integer> billIds, int pageNumber, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray list = new JSONArray();

            // Ids are copied in list order only when ArrayUtils.isEmpty reports that the list has
            // content.
            if (!ArrayUtils.isEmpty(billIds)) {
                for (int i = 0, size = billIds.size(); i < size; ++i) {
                    list.put(billIds.get(i));
                }
            }

            // The b key is left out when no ids were added. For example, billIds [3, 7] gives
            // "b":[3,7], while an empty list yields only x, y and w.
            if (list.length() != 0) {
                jsonObject.put("b", list);
            }
            jsonObject.put("x", pageNumber);
            jsonObject.put("y", 10);
            jsonObject.put("w", requestId);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }

        return null;
    }

    /**
     * billState goes under a, followed by the same paging fields and request id as the bill list.
     */
    public static String pkgDriverChargeBillList(int billState, int pageNumber, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", billState);
            jsonObject.put("x", pageNumber);
            jsonObject.put("y", 10);
            jsonObject.put("w", requestId);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }

        return null;
    }
    /**
     * Sends only the paging fields and the request id, with no filter key.
     */
    public static String pkgDriverConfirmingList(int pageNumber,int requestId) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("x", pageNumber);
            jsonObject.put("y", 10);
            jsonObject.put("w", requestId);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }

        return null;
    }

    /**
     * Unlike the other builders here, this one carries no request id and no paging fields.
     */
    public static String pkgDriverBillDetail(int billId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", billId);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgDriverBillList exception:" + e.toString());
        }
        return null;
    }

}
