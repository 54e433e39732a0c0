/*
 * Constants shared by the video-call module: the reply codes a callee sends, and the command and
 * notification ids. Command ids are a bare low-byte number. Notification ids put the module id in
 * the top byte and OR the same command number into the low byte.
 */
package com.dravivan.panosdklib.constant;

/**
 * 音视频通信相关常量定义
 */
public interface VideoCallDefine {

    /**
     * 呼叫回复类型
     */
    enum CallResponse {
        AGREE(1), // 同意
        REFUSE(2), // 拒绝
        BUSY(3); // 忙线

        private final int val;

        public int getVal() {
            return val;
        }

        CallResponse(int val) {
            this.val = val;
        }

        /**
         * Scans the three values for a matching code; any code that matches none, such as 0 or 7,
         * yields AGREE rather than null.
         */
        public static CallResponse valueOf(int val) {
            for (CallResponse type : CallResponse.values()) {
                if (val == type.getVal()) {
                    return type;
                }
            }
            return AGREE;
        }
    }

    /**
     * 模块ID
     */
    byte MID_IM = 0x09;
    /**
     * 音视频通信模块ID开头
     */
    int FUNC_ID_BASE = (MID_IM << 24);
    /**
     * 音视频通信Token获取
     */
    int CMD_VA_GET_TOKEN = 0x10;
    /**
     * 音视频通信单聊呼叫
     */
    int CMD_VA_SEND_IVT = 0x11;
    /**
     * 音视频通信单聊呼叫推送
     */
    int CMD_VA_PUSH_IVT = 0x12;
    /**
     * 音视频通信单聊呼叫响应推送
     */
    int NOTIFY_VA_PUSH_IVT_PUSH = FUNC_ID_BASE | 0x12;
    /**
     * 音视频通信单聊呼叫结果
     */
    int CMD_VA_IVT_SULT = 0x13;
    /**
     * 音视频通信单聊呼叫结果推送
     */
    int CMD_VA_IVT_SULT_PUSH = 0x14;
    /**
     * 音视频通信单聊呼叫响应
     */
    int NOTIFY_VA_IVT_SULT_PUSH = FUNC_ID_BASE | 0x14;
    /**
     * 音视频通信群发起通话
     */
    int CMD_VA_SULT = 0x15;
    /**
     * 音视频通信群发起通话推送
     */
    int CMD_VA_SULT_PUSH = 0x16;
    /**
     * 音视频通信群发起通话响应推送
     */
    int NOTIFY_VA_SULT_PUSH = FUNC_ID_BASE | 0x16;
    /**
     * 音视频通信群邀请其他人呼叫
     */
    int CMD_VA_MORE_USER_IVT = 0x17;
    /**
     * 音视频通信群通话邀请响应推送
     */
    int CMD_VA_MORE_USER_PUSH = 0x18;
    /**
     * 音视频通信群通话邀请响应
     */
    int NOTIFY_VA_MORE_USER_PUSH = FUNC_ID_BASE | 0x18;
    /**
     * 音视频通信群通话中邀请回复
     */
    int CMD_VA_MORE_USER_GOON = 0x19;
    /**
     * 音视频通信群通话中邀请回复通知，拒绝服务器不下发
     */
    int CMD_VA_MORE_GOON_PUSH = 0x1a;
    /**
     * 音视频通信群通话中邀请回复响应
     */
    int NOTIFY_VA_MORE_GOON_PUSH = FUNC_ID_BASE | 0x1a;
}
