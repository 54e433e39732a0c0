/*
 * Builds the JSON body for fetching a circle's comment ids from a given time, in one of two
 * directions.
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:评论ID列表获取JSON数据包
 */
public class CircleCommentIdListPkg {

    public static final String TAG = CircleCommentIdListPkg.class.getSimpleName();

    public static String getRefreshCommentBody(String circleId, long commentTime, boolean forward) {
        try {
            long time = commentTime;
            // Non-positive times are sent as 0, so -5 becomes 0.
            if(time <= 0)
                time = 0;

            JSONObject json = new JSONObject();
            json.put("q", circleId);
            json.put("f", time);
            // true maps to 1 and false to 2 under "t".
            json.put("t", forward ? 1 : 2);
            return json.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getRefreshCommentBody exp:" + e.toString());
            return null;
        }
    }
}
