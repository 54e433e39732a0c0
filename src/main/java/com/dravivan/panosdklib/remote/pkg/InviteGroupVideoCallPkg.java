/*
 * Builds the JSON text for inviting users into a group video call that already has a channel. The
 * group id goes under "g", the channel id under "a", the call type value under "k" and the
 * client's own id under "l". Each invitee gets one {"c": userId} object under "n".
 * VideoCallService sends the result under cid 25.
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
 * InviteGroupVideoCallPkg : 邀请加入群视频通话
 */
public class InviteGroupVideoCallPkg {

    public static final String TAG = "LaunchGroupVideoCallPkg";

    private InviteGroupVideoCallPkg() throws IllegalAccessException {
        throw new IllegalAccessException(TAG + " can not be instanced!");
    }

    /**
     * Returns null if a put throws JSONException, which is logged; a null list or call type is not
     * caught. For example, invitees u1 and u2 give "n":[{"c":"u1"},{"c":"u2"}], and an empty list
     * gives "n":[].
     */
    public static String createInviteGroupVideoCall(String groupId, String channelId, List<String> userIds, VideoCallEntity.CallType callType) {
        YLog.d(TAG, "createLaunchGroupVideoCall: " + callType + "---" + groupId + "---" + userIds);
        String msgStr = null;

        try {
            JSONObject object = new JSONObject();
            object.put("g", groupId);
            object.put("a", channelId);
            object.put("k", callType.getValue());
            object.put("l", YueyunClient.getInstance().getSelfId());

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
