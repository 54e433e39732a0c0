/*
 * Builds a truck list query with the department id, request id and licence number, a fixed 1 under
 * b, siginFlag under x and a fixed 20 under y. Exceptions are only printed, so JSON text is always
 * returned.
 */
package com.elnovio.busi.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class TruckListPkg {
    public static String pkgTruckList(int deparmentId, int requestId, int siginFlag, String lisenceNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", deparmentId);
            jsonObject.put("w", requestId);
            jsonObject.put("c", lisenceNumber);
            jsonObject.put("b", 1);// 未签到
            jsonObject.put("x", siginFlag);
            jsonObject.put("y", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
