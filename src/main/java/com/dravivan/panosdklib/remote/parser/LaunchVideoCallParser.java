/*
 * Writes the channel id ("a") and platform ("b") from a one-to-one launch reply into an entity
 * that the caller owns.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 对话发起请求回包解析类
 */
public class LaunchVideoCallParser {

    public static final String TAG = "LaunchVideoCallParser";

    private LaunchVideoCallParser() throws IllegalAccessException {
        throw new IllegalAccessException("LaunchVideoCallParser can not be instanced!");
    }

    /**
     * On failure the error is logged and the entity is not reset, so fields set before the call
     * remain.
     */
    public static void parseLaunchVideoCall(String content, VideoCallEntity entity) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
        } catch (Exception e) {
            YLog.e(TAG, "parseAudioMessage exp:" + e.getMessage());
        }
    }
}
