/*
 * Builds the JSON text reporting the outcome of a video call, with the same six keys and sources
 * as the response message: "a" channel, "b" service id, "c" launching user, "d" response value,
 * "k" call type value and "l" the client's own id. Only the cid differs: VideoCallService sends
 * this one under 21.
 */
package com.dravivan.panosdklib.remote.pkg;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResultVideoCallPkg : 结果报告
 */
public class ResultVideoCallPkg {

    public static final String TAG = "ResponseVideoCallPkg";

    private ResultVideoCallPkg() throws IllegalAccessException {
        throw new IllegalAccessException(TAG + " can not be instanced!");
    }

    /**
     * Returns null on JSONException. The debug log leaves out callType, though it is still written
     * under "k". A null response or callType throws before the string is produced.
     */
    public static String createResultVideoCall(String channelId,
                                               int serviceId,
                                               String launchUserId,
                                               VideoCallDefine.CallResponse response,
                                               VideoCallEntity.CallType callType) {

        YLog.d(TAG, "createResultVideoCall: " + channelId + "---" + serviceId + "---" + launchUserId
                + "---" + response);

        String msgStr = null;

        try {
            JSONObject object = new JSONObject();
            object.put("a", channelId);
            object.put("b", serviceId);
            object.put("c", launchUserId);
            object.put("d", response.getVal());
            object.put("k", callType.getValue());
            object.put("l", YueyunClient.getInstance().getSelfId());

            msgStr = object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createResultVideoCall exp: " + e.getMessage());
        }

        return msgStr;
    }

}
