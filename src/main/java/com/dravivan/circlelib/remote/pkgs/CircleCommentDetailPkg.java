/*
 * Builds the JSON body that asks for one comment's details, holding only the comment id under "m".
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:评论详情
 */
public class CircleCommentDetailPkg {

    public static final String TAG = CircleCommentDetailPkg.class.getSimpleName();

    /**
     * 请求评论详情
     */
    public static String getReqCommentAddtion(String commentId) {
        try {
            JSONObject json = new JSONObject();
            json.put("m", commentId);
            return json.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getReqCommentAddtion exp:" + e.toString());
            // Callers get null instead of a body when the JSON build fails, so they must check
            // before sending.
            return null;
        }
    }
}
