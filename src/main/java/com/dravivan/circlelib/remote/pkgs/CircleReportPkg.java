/*
 * Builds the JSON body for reporting a circle post, holding only the share id under "f"; a
 * JSONException is logged and turns into a null return.
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:圈子举报JSON数据包
 */
public class CircleReportPkg {

    public static final String TAG = CircleReportPkg.class.getSimpleName();

    /**
     * 举报内容
     */
    public static String getReportBody(String shareId) {
        try {
            JSONObject json = new JSONObject();
            json.put("f", shareId);
            return json.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getReportBody exp:" + e.toString());
            return null;
        }
    }
}
