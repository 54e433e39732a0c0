/*
 * Builds the JSON body for cancelling a like on a share, with the share id under "f", logging the
 * input and the result at debug level.
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:赞取消JSON数据包
 */
public class CirclePraiseCancelPkg {

    public static final String TAG = CirclePraiseCancelPkg.class.getSimpleName();

    /**
     * 赞取消
     */
    public static String getPraiseCancelBody(String shareId) {
        YLog.d(TAG, "getPraiseCancelBody: " + shareId);
        try {
            JSONObject json = new JSONObject();
            json.put("f", shareId);
            String ret = json.toString();
            YLog.d(TAG, "getPraiseCancelBody res: " + ret);
            return ret;
        } catch (JSONException e) {
            // On a JSON failure the exception is logged and null is returned, so callers must
            // check for null.
            YLog.d(TAG, "getPraiseCancelBody exp:" + e.toString());
            return null;
        }
    }
}
