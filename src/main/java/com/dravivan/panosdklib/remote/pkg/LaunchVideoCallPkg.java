/*
 * Builds the JSON text for a one-to-one video call request: the call type value under "k", the
 * client's own id under "l" and the called user under "c". VideoCallService sends it under cid 17.
 */
package com.dravivan.panosdklib.remote.pkg;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LaunchVideoCallPkg : 发起视频呼叫
 */
public class LaunchVideoCallPkg {

    public static final String TAG = "LaunchVideoCallPkg";

    private LaunchVideoCallPkg() throws IllegalAccessException {
        throw new IllegalAccessException(TAG + " can not be instanced!");
    }

    /**
     * 发起视频呼叫
     */
    public static String createLaunchVideoCall(VideoCallEntity.CallType callType, String launchUserid) {
        YLog.d(TAG, "createLaunchVideoCall: " + callType + "---" + launchUserid);
        String msgStr = null;

        try {
            JSONObject object = new JSONObject();
            object.put("k", callType.getValue());
            object.put("l", YueyunClient.getInstance().getSelfId());
            // The parameter is the callee: VideoCallService also adds it to the entity's
            // addUserIds, while it sets launchUserId to the own id.
            object.put("c", launchUserid);

            msgStr = object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createLaunchVideoCall exp: " + e.getMessage());
        }

        return msgStr;
    }
}
