/*
 * Builds the JSON text for a video call token request from two channel ids and a fixed value.
 * VideoCallService sends it under cid 16, and the reply is parsed by VideoCallTokenParser.
 */
package com.dravivan.panosdklib.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallTokenPkg {

    public static final String TAG = "VideoCallTokenPkg";

    private VideoCallTokenPkg() throws IllegalAccessException {
        throw new IllegalAccessException(TAG + " can not be instanced!");
    }

    /**
     * 获取视频通话令牌
     */
    public static String createVideoCallToken(String channelId, String videoChannelId) {
        YLog.d(TAG, "createVideoCallToken: " + channelId + "---" + videoChannelId);
        String msgStr = null;

        try {
            JSONObject object = new JSONObject();

            object.put("c", channelId);
            // "d" is always 15 whatever the arguments; only "c" and "e" vary between requests.
            object.put("d", 15);
            object.put("e",videoChannelId);
            msgStr = object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createVideoCallToken exp: " + e.getMessage());
        }

        return msgStr;
    }
}
