/*
 * Turns an offline push intent for a one-to-one voice or video call into a VideoCallEntity. Each
 * public getter accepts the intent only when its ACT_TYPE extra matches that getter's call kind,
 * and returns null otherwise. Both getters then share one parser, which reads the channel,
 * platform, caller and call-type extras.
 */
package com.elnovio.saas;

import android.content.Intent;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * 私聊离线推送检测
 */

public class OfflineNotifyCheck {

    public static final String ACT_TYPE = "ACT_TYPE"; //intent中的actType

    public static final String SINGLE_AUDIO = "singleAudioCall";//私聊语音第三方离线推送
    public static final String SINGLE_VIDEO = "singleVideoCall";//私聊视频第三方离线推送

    public static final String CALL_CHANNEL_ID = "CAHNNEL_ID";//离线推送頻道id
    public static final String CALL_PLATFORM = "PLATFORM";//离线推送客户端唯一标识
    public static final String CALL_LAUNCH_USER_ID = "LAUNCH_USER_ID";//离线推送发起人
    public static final String CALL_CALL_TYPE = "CALL_TYPE";// 私聊音视频类型


    public static VideoCallEntity getSingleAudioData(Intent intent) {

        String actType = getIntentActType(intent);
        if (SINGLE_AUDIO.equals(actType)) {
            return parseSingleCallData(intent);
        }

        return null;
    }

    private static VideoCallEntity parseSingleCallData(Intent intent) {

        VideoCallEntity channelEntity = new VideoCallEntity();
        String channelId = intent.getStringExtra(CALL_CHANNEL_ID);

        String platformStr = intent.getStringExtra(CALL_PLATFORM);
        String launchUserId = intent.getStringExtra(CALL_LAUNCH_USER_ID);
        // The call type is parsed with no guard, so a missing or non-numeric CALL_TYPE extra
        // throws NumberFormatException out of the getter.
        VideoCallEntity.CallType callType = VideoCallEntity.CallType.valueOf(Integer.parseInt(intent.getStringExtra(CALL_CALL_TYPE)));

        channelEntity.channelId = channelId;
        // Platform falls back to 1. A null or unparsable PLATFORM string such as "abc" makes
        // parseInt throw, the catch swallows the exception, and 1 remains.
        channelEntity.platform = 1;

        try {
            channelEntity.platform = Integer.parseInt(platformStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local user's id is added as a participant, alongside the caller recorded in
        // launchUserId.
        channelEntity.addUserIds.add(YueyunClient.getInstance().getSelfId());
        channelEntity.callType = callType;
        channelEntity.launchUserId = launchUserId;

        return channelEntity;
    }


    public static VideoCallEntity getSingleVideoData(Intent intent) {

        String actType = getIntentActType(intent);
        if (SINGLE_VIDEO.equals(actType)) {
            return parseSingleCallData(intent);
        }
        return null;
    }

    private static String getIntentActType(Intent intent) {
        return intent.getStringExtra(ACT_TYPE);
    }
}
