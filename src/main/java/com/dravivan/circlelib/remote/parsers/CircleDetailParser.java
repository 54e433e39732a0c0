/*
 * Pulls a share's detail content from key "p" of a response. It gives an empty string when the key
 * is missing and null when parsing fails.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 朋友圈详情
 */

public class CircleDetailParser {


    public static synchronized String parseCircleContent(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            return jsonObj.optString("p"); // String类型, 朋友圈详情
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }

}
