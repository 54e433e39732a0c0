/*
 * Mutable holder for one call, which the push parsers fill and hand on: caller, callee list,
 * channel, platform, reply, call type and group. Fields are public and unchecked, so any of them
 * can stay at its default when a message lacks it: null, 0, or an empty list.
 */
package com.dravivan.panosdklib.entities;

import com.dravivan.panosdklib.constant.VideoCallDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话集合数据实体
 */
public class VideoCallEntity {

    /**
     * 发起通话类型
     */
    public enum CallType
    {
        AUDIO(0x00000001),
        VIDEO(0x00000002),
        AUDIO_VIDEO(0x00000003);

        private int value;


        CallType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }

        /**
         * Linear scan over the three types for a matching code; unmatched codes map to AUDIO,
         * including the 0 that a missing JSON field produces.
         */
        public static CallType valueOf(int val)
        {
            for (CallType type : CallType.values())
            {
                if (val == type.getValue())
                {
                    return type;
                }
            }
            return AUDIO;
        }
    }

    /**
     * 发起通话用户ID，一户一账号下时为账号ID，多户多账号下为账号ID和户ID拼接串
     */
    public String launchUserId;
    /**
     * 接受通话用户ID队列，一户一账号下时为账号ID，多户多账号下为账号ID和户ID拼接串
     */
    public List<String> addUserIds = new ArrayList<>();
    /**
     * 发起终端平台
     */
    public int platform;
    /**
     * 通话频道
     */
    public String channelId;
    /**
     * 通话响应，同意、拒绝、忙碌等
     */
    public VideoCallDefine.CallResponse response;
    /**
     * 通话类型，音频通话、视频通话、音视频通话等
     */
    public CallType callType;
    /**
     * 群发起组ID
     */
    public String groupId;

    public VideoCallEntity() {
    }

    @Override
    public String toString() {
        return "VideoCallEntity{" +
                "launchUserId='" + launchUserId + '\'' +
                ", addUserIds=" + addUserIds +
                ", platform=" + platform +
                ", channelId='" + channelId + '\'' +
                ", response=" + response +
                ", callType=" + callType +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
