/*
 * Builds the JSON text that starts a group video call: group id under "g", call type value under
 * "k", the client's own id under "l", and the invited users under "n" as one {"c": userId} object
 * each. Unlike the invite message it carries no channel id; VideoCallService sends it under cid
 * 23.
 */
package com.dravivan.panosdklib.remote.pkg;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LaunchGroupVideoCall : 发起群视频聊天
 */
public class LaunchGroupVideoCallPkg {

    public static final String TAG = "LaunchGroupVideoCallPkg";

    private LaunchGroupVideoCallPkg() throws IllegalAccessException {
        throw new IllegalAccessException(TAG + " can not be instanced!");
    }

    /**
     * 发起群视频通话
     */
    public static String createLaunchGroupVideoCall(String groupId, List<String> userIds, VideoCallEntity.CallType callType) {
        YLog.d(TAG, "createLaunchGroupVideoCall: " + callType + "---" + groupId + "---" + userIds);
        String msgStr = null;

        try {
            JSONObject object = new JSONObject();
            object.put("g", groupId);
            object.put("k", callType.getValue());
            object.put("l", YueyunClient.getInstance().getSelfId());

            // The list order is kept and duplicates are not removed. A JSONException from any put
            // skips the toString, so the method returns null.
            JSONArray nArray = new JSONArray();
            JSONObject cObject = null;
            for (String userId : userIds) {
                cObject = new JSONObject();
                cObject.put("c",userId);
                nArray.put(cObject);
            }
            object.put("n", nArray);
            msgStr = object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createLaunchGroupVideoCall exp: " + e.getMessage());
        }

        return msgStr;
    }
}
