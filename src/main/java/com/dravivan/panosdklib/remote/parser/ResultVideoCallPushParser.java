/*
 * Parses the push that reports the outcome of a one-to-one call into a new VideoCallEntity;
 * malformed JSON is logged and gives null.
 */
package com.dravivan.panosdklib.remote.parser;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 单聊对话结果服务端推送报文解析类
 */
public class ResultVideoCallPushParser {

    public static final String TAG = "ResultVideoCallPushParser";

    private ResultVideoCallPushParser() throws IllegalAccessException {
        throw new IllegalAccessException("ResultVideoCallPushParser can not be instanced!");
    }

    public static VideoCallEntity parseResultVideoCall(String content) {
        YLog.d(TAG, "parseResultVideoCall: " + content);

        try {
            JSONObject jsonObject = new JSONObject(content);
            VideoCallEntity entity = new VideoCallEntity();
            entity.channelId = jsonObject.optString("a");
            entity.platform = jsonObject.optInt("b");
            // Unlike the response push, the local user is the callee here and key "c" names the
            // caller.
            entity.addUserIds.add(YueyunClient.getInstance().getSelfId());
            entity.launchUserId = jsonObject.optString("c");
            entity.callType = VideoCallEntity.CallType.valueOf(jsonObject.optInt("k"));
            // Key "d" goes through CallResponse.valueOf, so a missing or unknown code gives AGREE,
            // 2 gives REFUSE and 3 gives BUSY.
            entity.response = VideoCallDefine.CallResponse.valueOf(jsonObject.optInt("d"));
            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parseResultVideoCall exp:" + e.getMessage());
            return null;
        }
    }
}
