/*
 * Returns the share id under key "f" from a delete-share push message. The result is an empty
 * string if that key is absent, and null if the text is not valid JSON.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 删除朋友圈PUSH解析
 */

public class CircleDeletePushParser {


    /**
     * 删除朋友圈PUSH解析
     *
     * @param string f分享id
     * @return 分享id，解析失败时为null
     */
    public static synchronized String parseShareDelPushJson(String string) {
        try {
            JSONObject jsonObj = new JSONObject(string);
            return jsonObj.optString("f"); //String类型, 分享id
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }


}
