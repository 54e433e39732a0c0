/*
 * Reads a delete-comment push message and returns a Pair whose first value is the comment id under
 * "m" and whose second is the share id under "f". It returns null when the text is not valid JSON.
 */
package com.dravivan.circlelib.remote.parsers;

import android.util.Pair;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 删除评论PUSH解析
 */

public class CircleCommentDeletePushParser {

    /**
     * 删除评论PUSH解析
     *
     * @param string mCommentId评论id  + shareId分享id
     * @return Pair<String, String>
     */
    public static synchronized Pair<String, String> parseDelCommentPush(String string) {
        // A missing key gives an empty string rather than null, so callers should test each half
        // for emptiness.
        try {
            JSONObject jsonObj = new JSONObject(string);
            String mCommentPushJson = jsonObj.optString("m"); //String类型, 评论id
            String shareId = jsonObj.optString("f"); //String类型, 分享id
            return new Pair<>(mCommentPushJson, shareId);
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }


}
