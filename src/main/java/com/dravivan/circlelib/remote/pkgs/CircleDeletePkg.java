/*
 * Builds the JSON body for deleting a circle post, holding only the share id under "f"; a JSON
 * build failure is printed and yields null.
 */
package com.dravivan.circlelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:删除圈子JSON数据包
 */
public class CircleDeletePkg {

    public static final String TAG = CircleDeletePkg.class.getSimpleName();

    /**
     * 删除圈子
     */
    public static String getDelCircle(String shareId) {
        try {
            JSONObject json = new JSONObject();
            json.put("f", shareId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
