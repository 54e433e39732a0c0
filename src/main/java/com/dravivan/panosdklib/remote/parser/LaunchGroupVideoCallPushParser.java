/*
 * Builds a new VideoCallEntity from the JSON text of a group call-launch push: channel, platform,
 * caller, call type, group id and called users. A parse failure is logged and yields null instead
 * of an exception.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组对话发起服务端推送报文解析类
 */
public class LaunchGroupVideoCallPushParser {

    public static final String TAG = "LaunchGroupVideoCallPushParser";

    private LaunchGroupVideoCallPushParser() throws IllegalAccessException {
        throw new IllegalAccessException("LaunchGroupVideoCallPushParser can not be instanced!");
    }

    public static VideoCallEntity parseLaunchGroupVideoCall(String content) {
        YLog.d(TAG, "parseLaunchGroupVideoCall: " + content);

        try {
            JSONObject jsonObject = new JSONObject(content);
            VideoCallEntity entity = new VideoCallEntity();
            // Keys match the invitation push: "a" channel, "b" platform, "d" caller, "k" call
            // type, "g" group. Missing numeric keys read as 0, giving platform 0 and CallType
            // AUDIO.
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
            entity.launchUserId = jsonObject.optString("d");
            entity.callType = VideoCallEntity.CallType.valueOf(jsonObject.optInt("k"));
            entity.groupId = jsonObject.optString("g");

            JSONArray array = jsonObject.optJSONArray("n");
            // "n" holds objects keyed "c". The loop keeps the server's order and keeps repeated
            // ids as they are.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objSub = array.optJSONObject(i);
                    String addUserId = objSub.optString("c");
                    entity.addUserIds.add(addUserId);
                }
            }

            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parseLaunchGroupVideoCall exp:" + e.getMessage());
            return null;
        }
    }
}
