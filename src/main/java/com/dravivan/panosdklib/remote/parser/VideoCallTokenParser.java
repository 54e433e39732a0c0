/*
 * Extracts the video-call token string from the token reply JSON.
 */
package com.dravivan.panosdklib.remote.parser;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * Token获取回包解析类
 */
public class VideoCallTokenParser {

    public static final String TAG = "VideoCallTokenParser";

    private VideoCallTokenParser() throws IllegalAccessException {
        throw new IllegalAccessException("VideoCallTokenParser can not be instanced!");
    }

    public static String parseGetToken(String content) {
        Log.d(TAG, "parseGetToken");

        try {
            JSONObject jsonObject = new JSONObject(content);
            // If key "a" is absent, optString returns an empty string rather than null. Only text
            // that is not valid JSON makes the method return null.
            return jsonObject.optString("a");
        } catch (Exception e) {
            YLog.e(TAG, "parseGetToken exp:" + e.toString());
            return null;
        }
    }

}
