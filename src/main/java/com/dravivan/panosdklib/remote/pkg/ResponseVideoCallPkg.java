/*
 * Builds the JSON text a callee sends to answer a video call: channel id "a", service id "b", the
 * caller's id "c", the answer's value "d", the call type value "k" and the client's own id "l".
 * Errors from the JSON library are logged and yield null; VideoCallService sends the result under
 * cid 19.
 */
package com.dravivan.panosdklib.remote.pkg;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResponseVideoCallPkg : 回复视频呼叫
 */
public class ResponseVideoCallPkg {

    public static final String TAG = "ResponseVideoCallPkg";

    private ResponseVideoCallPkg() throws IllegalAccessException {
        throw new IllegalAccessException(TAG + " can not be instanced!");
    }

    /**
     * 视频通话回复
     */
    public static String createResponseVideoCall(String channelId,
                                                 int serviceId,
                                                 String launchUserId,
                                                 VideoCallDefine.CallResponse response,
                                                 VideoCallEntity.CallType callType) {

        YLog.d(TAG, "createResponseVideoCall: " + channelId + "---" + serviceId + "---" + launchUserId + "---" + response + "---" + callType);

        String msgStr = null;

        try {
            JSONObject object = new JSONObject();
            object.put("a", channelId);
            // serviceId is stored as a JSON number, while channelId and launchUserId go in as
            // strings.
            object.put("b", serviceId);
            object.put("c", launchUserId);
            // "c" carries the launching user and "l" the responder, so both ids travel in one
            // message.
            object.put("l", YueyunClient.getInstance().getSelfId());
            object.put("d", response.getVal());
            object.put("k", callType.getValue());
            msgStr = object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createResponseVideoCall exp: " + e.getMessage());
        }

        return msgStr;
    }

}
