/*
 * Constants shared by the IM layer: function and notification ids built as offsets from one base,
 * custom command ids, and byte codes for message kinds, receipts and chat commands. Interface
 * fields are implicitly public static final, so other classes read them directly or by
 * implementing the interface.
 */
package com.elnovio.imsdklib.constant;

public interface ImDefine {
    String ACTION_INSTANTMESSAGE = "com.dravivan.basePro.service.ACTION_MESSAGE-saas";
    String EXTRA_INSTANTMESSAGE = "EXTRA_INSTANTMESSAGE";
    String SYSTEM_USER_ID = "JUMP_SYSTEM_USER_ID_0";

    /**
     * Every FUNC_ID and NOTIFY_ID adds an offset to this base; for example FUNC_ID_SEND_MSG is
     * 352321536 + 256 = 352321792.
     */
    int FUNC_ID_BASE = 352321536;
    /*底层发送数据事件*/
    int FUNC_ID_SEND_MSG = FUNC_ID_BASE + 256;

    @Deprecated
    int FUNC_ID_SEND_MSG_RSP = FUNC_ID_BASE + 512;
    /**
     * These offsets (22, 23, 49, 36) equal CMD_CHAT_SINGLE_REVOKE, CMD_CHAT_GROUP_REVOKE,
     * CID_RECEIPT_MESSAGE_READ and CID_RECEIPT_FILE_MSG, while the other ids step by multiples of
     * 256 starting at 256, so the two sets never coincide.
     */
    int NOTIFY_ID_CMD_CHAT_SINGLE_REVOKE = FUNC_ID_BASE + 22;
    int NOTIFY_ID_CMD_CHAT_GROUP_REVOKE = FUNC_ID_BASE + 23;

    int FUNC_ID_RECEIPT_MESSAGE_READ = FUNC_ID_BASE + 49;
    int NOTIFY_ID_RECEIPT_FILE_TRANSFER = FUNC_ID_BASE + 36;


    /*服务器推送消息通知*/
    int NOTIFY_ID_IM_PUSH = FUNC_ID_BASE + 768;
    /*接口注释:服务器批量推送通知*/
    int NOTIFY_ID_IM_PUSH_BATCH = FUNC_ID_BASE + 1024;
    /*接口注释:消息状态变化*/
    @Deprecated
    int NOTIFY_ID_MSG_STATUS_CHANGE = FUNC_ID_BASE + 1280;
    /*接口注释:消息收据状态*/
    int NOTIFY_ID_MSG_RECEIPT_STATUS = FUNC_ID_BASE + 1536;
    /*接口注释:文件上传进度*/
    @Deprecated
    int NOTIFY_ID_FILE_PROGRESS = FUNC_ID_BASE + 1792;

    int NOTIFY_ID_MSG_FILE_DOWNLOAD_STATUS = FUNC_ID_BASE + 2048;

    /*接口注释:与chatBox相关*/
    int NOTIFY_ID_CHAT_BOX_UPDATE = FUNC_ID_BASE + 2304;//chatbox update
    /**
     * A separate id from NOTIFY_ID_CHAT_BOX_UPDATE, at offset 4608 instead of 2304.
     */
    int NOTIFY_ID_CHAT_BOX_UPDATE2 = FUNC_ID_BASE + 4608;//chatbox update
    int NOTIFY_ID_CHAT_BOX_UNREAD_CLEAR = FUNC_ID_BASE + 2560;//chatbox清空未读数
    int NOTIFY_ID_CHAT_BOX_DELETE = FUNC_ID_BASE + 2816;//chatbox delete
    int NOTIFY_ID_CHAT_BOX_MSG_CLEAR = FUNC_ID_BASE + 3328;//清空消息
    int NOTIFY_ID_CHAT_BOX_TOP_CHANGE = FUNC_ID_BASE + 3584;
    /**
     * Different from NOTIFY_ID_CHAT_BOX_TOP_CHANGE (offset 3584) despite the similar name; this
     * one uses offset 5120, so match on the exact constant.
     */
    int NOTIFY_ID_CHATBOX_TOP_CHANGE = FUNC_ID_BASE + 5120;
    int NOTIFY_ID_CHATBOX_NOBOTHER_CHANGE = FUNC_ID_BASE + 5376;

    @Deprecated
    int NOTIFY_ID_MSG_SYS_NICK_CHANGE = FUNC_ID_BASE + 3840;

    int NOTIFY_ID_MSG_CHANGE = FUNC_ID_BASE + 4352;
    int NOTIFY_ID_MSG_UNREAD_COUNT_CHANGE = FUNC_ID_BASE + 4096;
    int NOTIFY_ID_OFFLINE_MSG_FINISHED = FUNC_ID_BASE + 4864;

    int NOTIFY_ID_CHAT_INPUT_STATUS_CHANGE = FUNC_ID_BASE + 5632;

    /*上层自定义ID*/
    byte CUSTOM_CID_SEND_MSG = (byte) 1;
    /**
     * With CUSTOM_CID_SEND_MSG above, custom ids run 1 to 22 with 12 unused, and they share
     * numbers with the system CID constants below (CID_IM_POST is also 1), so a byte alone does
     * not tell which family it belongs to.
     */
    byte CUSTOM_CID_SEND_MSG_RSP = (byte) 2;
    byte CUSTOM_CID_PUSH_MSG = (byte) 3;
    byte CUSTOM_CID_PUSH_MSG_BATCH = (byte) 4;
    byte CUSTOM_CID_MSG_STATUS_CHANGE = (byte) 5;
    byte CUSTOM_CID_MSG_RECEIPT_STATUS = (byte) 6;
    byte CUSTOM_CID_FILE_PROGRESS = (byte) 7;
    byte CUSTOM_CID_MSG_FILE_DOWNLOAD_STATUS = (byte) 8;
    byte CUSTOM_CID_CHAT_BOX_UPDATE = (byte) 9;
    byte CUSTOM_CID_CHAT_BOX_UNREAD_CLEAR = (byte) 10;
    byte CUSTOM_CID_CHAT_BOX_DELETE = (byte) 11;
    byte CUSTOM_CID_CHAT_BOX_MSG_CLEAR = (byte) 13;
    byte CUSTOM_CID_CHAT_BOX_TOP_CHANGE = (byte) 14;
    byte CUSTOM_CID_SYS_NICK_CHANGE = (byte) 15;
    byte CUSTOM_CID_MSG_UNREAD_COUNT_CHANGE = (byte) 16;
    byte CUSTOM_CID_MSG_CHANGE = (byte) 17;
    byte CUSTOM_CID_CHAT_BOX_UPDATE2 = (byte) 18;
    byte CUSTOM_CID_OFFLINE_MSG_FINISHED = (byte) 19;


    byte CUSTOM_CID_CHATBOX_TOP_CHANGE = (byte) 20;
    byte CUSTOM_CID_CHATBOX_NOBOTHER_CHANGE = (byte) 21;

    byte CUSTOM_CID_CHAT_INPUT_STATUS_CHANGE = (byte) 22;


    /************************系统级别CMD枚举******************/
    byte CID_IM_POST = (byte) 1;
    /**
     * Message-kind CIDs are not in numeric order; the values missing from them, 12, 20, 22 to 24,
     * 38, 44 and 46, are the ones the CMD_CHAT constants at the end use, so those two sets don't
     * overlap.
     */
    byte CID_IM_SENDFILE = (byte) 10;
    byte CID_WORD_MSG = (byte) 6;
    byte CID_PIC_MSG = (byte) 7;
    byte CID_AUDIO_MSG = (byte) 8;
    byte CID_VIDEO_MSG = (byte) 9;
    byte CID_LOCATION_MSG = (byte) 11;
    byte CID_OTHER_MSG = (byte) 13;

    byte CID_WORD_MSG_GROUP = (byte) 14;
    byte CID_PIC_MSG_GROUP = (byte) 15;
    byte CID_AUDIO_MSG_GROUP = (byte) 16;
    byte CID_VIDEO_MSG_GROUP = (byte) 17;
    byte CID_SEND_FILE_GROUP = (byte) 18;
    byte CID_LOCATION_MSG_GROUP = (byte) 19;
    byte CID_OTHER_MSG_GROUP = (byte) 21;
    byte CID_RECEIPT_WORD_MSG = (byte) 32;
    byte CID_RECEIPT_PIC_MSG = (byte) 33;
    byte CID_RECEIPT_AUDIO_MSG = (byte) 34;
    byte CID_RECEIPT_VIDEO_MSG = (byte) 35;
    byte CID_RECEIPT_FILE_MSG = (byte) 36;
    byte CID_RECEIPT_LOCATION_MSG = (byte) 37;
    byte CID_RECEIPT_OTHER_MSG = (byte) 39;
    byte CID_RECEIPT_WORD_MSG_GROUP = (byte) 40;
    byte CID_RECEIPT_WORD_PIC_GROUP = (byte) 41;
    byte CID_RECEIPT_WORD_AUDIO_GROUP = (byte) 42;
    byte CID_RECEIPT_WORD_VIDEO_GROUP = (byte) 43;

    byte CID_RECEIPT_LOCATION_MSG_GROUP = (byte) 45;
    byte CID_RECEIPT_OTHER_MSG_GROUP = (byte) 47;
    byte CID_RECEIPT_MESSAGE_RECEIVED = (byte) 48;
    byte CID_RECEIPT_MESSAGE_READ = (byte) 49;


    /**
     * The cast keeps -15 as a signed byte; read as unsigned it is 241.
     */
    byte MID_OFFLINE = (byte) -15;
    byte MID_IM = (byte) 21;

    /**
     * No cast is needed because these int constants fit in a byte and Java narrows constant
     * expressions that are in range.
     */
    byte CMD_CHAT_SINGLE_EXPRESSION = 12;
    byte CMD_CHAT_GROUP_EXPRESSION = 20;
    byte CMD_CHAT_SINGLE_REVOKE = 22;
    byte CMD_CHAT_GROUP_REVOKE = 23;
    byte CMD_CHAT_CURRENT_STATUS = 24;/*聊天状态*/

    byte CMD_CHAT_RP_GROUP_CONVEY_FILE = 44;
    byte CMD_CHAT_RP_GROUP_EXPRESSION = 46;
    byte CMD_CHAT_RP_SINGLE_EXPRESSION = 38;
}
