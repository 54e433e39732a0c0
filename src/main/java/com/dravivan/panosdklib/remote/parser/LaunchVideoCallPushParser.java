/*
 * Parses a one-to-one incoming-call push into a new VideoCallEntity, or returns null when the text
 * is not valid JSON.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 对话发起服务端推送报文解析类
 */
public class LaunchVideoCallPushParser {

    public static final String TAG = "LaunchVideoCallPushParser";

    private LaunchVideoCallPushParser() throws IllegalAccessException {
        throw new IllegalAccessException("LaunchVideoCallPushParser can not be instanced!");
    }

    public static VideoCallEntity parseLaunchVideoCall(String content) {
        YLog.d(TAG, "parseLaunchVideoCall: " + content);

        try {
            JSONObject jsonObject = new JSONObject(content);
            VideoCallEntity entity = new VideoCallEntity();
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
            // The push names only the caller (key "d"), so the local user's id from YueyunClient
            // is added as the sole callee.
            entity.addUserIds.add(YueyunClient.getInstance().getSelfId());
            entity.launchUserId = jsonObject.optString("d");
            // A missing or unknown "k" reads as AUDIO; for example, 2 gives VIDEO and 3 gives
            // AUDIO_VIDEO.
            entity.callType = VideoCallEntity.CallType.valueOf(jsonObject.optInt("k"));
            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parseLaunchVideoCall exp:" + e.getMessage());
            return null;
        }
    }
}
