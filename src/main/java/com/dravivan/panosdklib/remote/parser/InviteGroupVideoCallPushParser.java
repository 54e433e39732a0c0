/*
 * Turns the JSON text of a group invitation push into a new VideoCallEntity: channel, platform,
 * inviter, call type, group and invited user ids. On malformed input it logs the error and returns
 * null.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组对话邀请服务端推送报文解析类
 */
public class InviteGroupVideoCallPushParser {

    public static final String TAG = "InviteGroupVideoCallPushParser";

    /**
     * Always throws, so the class is used only through its static method.
     */
    private InviteGroupVideoCallPushParser() throws IllegalAccessException {
        throw new IllegalAccessException("InviteGroupVideoCallPushParser can not be instanced!");
    }

    public static VideoCallEntity parseInviteGroupVideoCall(String content) {
        YLog.d(TAG, "parseInviteGroupVideoCall: " + content);

        try {
            JSONObject jsonObject = new JSONObject(content);
            VideoCallEntity entity = new VideoCallEntity();
            // Absent keys do not throw here: optString gives an empty string and optInt gives 0,
            // so a missing "k" becomes CallType AUDIO.
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
            entity.launchUserId = jsonObject.optString("d");
            entity.callType = VideoCallEntity.CallType.valueOf(jsonObject.optInt("k"));
            entity.groupId = jsonObject.optString("g");

            JSONArray array = jsonObject.optJSONArray("n");
            // Each element of "n" is an object whose "c" is one invited id, appended in array
            // order. A missing or empty "n" leaves addUserIds empty.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objSub = array.optJSONObject(i);
                    String addUserId = objSub.optString("c");
                    entity.addUserIds.add(addUserId);
                }
            }

            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parseInviteGroupVideoCall exp:" + e.getMessage());
            return null;
        }
    }
}
