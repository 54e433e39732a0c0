/*
 * Extracts the added comment text stored under key "c" of a comment-detail response. It returns an
 * empty string when the key is missing and null when parsing fails.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 评论详情
 */

public class CircleCommentDetailParser {

    /**
     * 解析评论追加JSON数据
     * @param strJson 评论追加JSON数据
     * @return 评论追加详情
     */
    public static String parseCommnentAddtion(String strJson) {
        try {
            JSONObject jObj = new JSONObject(strJson);
            return jObj.optString("c");
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }
}
