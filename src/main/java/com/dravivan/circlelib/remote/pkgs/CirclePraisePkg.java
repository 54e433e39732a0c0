/*
 * Builds the JSON body for liking a share, with the share id under "f"; its shape is the same as
 * the like-cancel body, and only the log messages differ.
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:赞JSON数据包
 */
public class CirclePraisePkg {

    public static final String TAG = CirclePraisePkg.class.getSimpleName();

    /**
     * 赞主体内容
     */
    public static String getPraiseBody(String shareId) {
        // Input and output are logged at debug level, and a JSONException gives null.
        YLog.d(TAG, "getPraiseBody: " + shareId);
        try {
            JSONObject json = new JSONObject();
            json.put("f", shareId);
            String ret = json.toString();
            YLog.d(TAG, "getPraiseBody res: " + ret);
            return ret;
        } catch (JSONException e) {
            YLog.d(TAG, "getPraiseBody exp:" + e.toString());
            return null;
        }
    }
}
