/*
 * Parses the push sent after the callee answers a one-to-one call, producing a new
 * VideoCallEntity, or null if parsing fails.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 单聊对话呼叫响应服务端推送报文解析类
 */
public class ResponseVideoCallPushParser {

    public static final String TAG = "ResponseVideoCallPushParser";

    private ResponseVideoCallPushParser() throws IllegalAccessException {
        throw new IllegalAccessException("ResponseVideoCallPushParser can not be instanced!");
    }

    public static VideoCallEntity parseResponseVideoCall(String content) {
        YLog.d(TAG, "parseResponseVideoCall: " + content);

        try {
            JSONObject jsonObject = new JSONObject(content);
            VideoCallEntity entity = new VideoCallEntity();
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
            // Roles are reversed compared with the launch push. "c" is the answering user and is
            // stored as the callee, while the local user's own id becomes launchUserId.
            entity.addUserIds.add(jsonObject.optString("c"));
            entity.launchUserId = YueyunClient.getInstance().getSelfId();
            // Here "d" carries the reply code, not a user id. A code of 2 gives REFUSE and 3 gives
            // BUSY, while an absent or unknown code maps to AGREE.
            entity.response = VideoCallDefine.CallResponse.valueOf(jsonObject.optInt("d"));
            entity.callType = VideoCallEntity.CallType.valueOf(jsonObject.optInt("k"));
            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parseResponseVideoCall exp:" + e.getMessage());
            return null;
        }
    }
}
