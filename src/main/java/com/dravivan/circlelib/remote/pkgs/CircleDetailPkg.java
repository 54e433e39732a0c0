/*
 * Builds the JSON body requesting a circle's content, with the circle id under "f", or null if the
 * JSON build fails.
 */
package com.dravivan.circlelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:圈子详情请求JSON数据包
 */
public class CircleDetailPkg {

    public static String getCircleContent(String circleId) {
        try {
            JSONObject json = new JSONObject();
            json.put("f", circleId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
