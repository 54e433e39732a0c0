/*
 * Copies the channel id and platform from a group-launch reply into an entity that the caller
 * supplies, leaving its other fields as they were.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 群组对话发起请求回包解析类
 */
public class LaunchGroupVideoCallParser {

    public static final String TAG = "LaunchGroupVideoCallParser";

    private LaunchGroupVideoCallParser() throws IllegalAccessException {
        throw new IllegalAccessException("LaunchGroupVideoCallParser can not be instanced!");
    }

    /**
     * On bad JSON the exception is only logged, and the entity keeps whatever channelId and
     * platform it already had.
     */
    public static void parseLaunchGroupVideoCall(String content, VideoCallEntity entity) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
        } catch (Exception e) {
            YLog.e(TAG, "parseAudioMessage exp:" + e.getMessage());
        }
    }
}
