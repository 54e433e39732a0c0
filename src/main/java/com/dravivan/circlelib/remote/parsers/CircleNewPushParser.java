/*
 * Returns the value under key "x" of a new-share push message. It gives an empty string if the key
 * is absent, and logs and returns null when the text is not valid JSON.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 朋友圈推送
 */

public class CircleNewPushParser {

    public static synchronized String parseSharePushJson(String string) {
        try {
            JSONObject jsonObj = new JSONObject(string);
            return jsonObj.optString("x");
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }


}
