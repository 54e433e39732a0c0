/*
 * Holds the friend module's protocol constants: byte command IDs for module 19, custom
 * notification CIDs, and the int IDs built from them. A function ID puts the module in the top
 * byte and adds the command ID, so FUNC_ID_ADD_FRIEND = (19 << 24) + 2 = 318767106. A notification
 * ID first shifts its custom CID left by 8, so NOTIFY_ID_UPDATE_NICK = 318767104 + (4 << 8) =
 * 318768128. The two layouts use different bits, so a custom CID may reuse a command ID's number,
 * as 3 and 7 do, without the derived ints colliding.
 */
package com.dravivan.sdklib.yueyunsdk.friend.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

/**
 * 用户定义
 */

public interface FriendDefine extends SdkDefine {
    /**
     * Every derived ID below shifts this left by 24 into the top byte; any byte value up to 127
     * keeps the result a positive int.
     */
    byte MID_FRIEND = 19;

    byte CID_SEARCH_USER = 1;
    byte CID_ADD_FRIEND = 2;
    byte CID_ADD_FRIEND_PUSH = 3;
    byte CID_ADD_FRIEND_REPLAY = 4;
    byte CID_DEL_FRIEND = 5;
    byte CID_FRIEND_INCREMENT_PUSH = 6;
    byte CID_FRIEND_STATUS_PUSH = 7;
    byte CID_GET_USER_BASIC_INFO = 8;
    byte CID_GET_USER_EXTRA_INFO = 9;
    byte CID_MODIFY_USER_INFO = 10;
    /**
     * Deprecated, yet FUNC_ID_MODIFY_PWD below is built from it, so removing it also removes that
     * ID.
     */
    @Deprecated
    byte CID_MODIFY_PASSWORD = 11;

    @Deprecated
    byte CID_BIND_PHONE = 12;
    byte CID_MODIFY_NICK = 13;
    @Deprecated
    byte CID_GET_AUTHEN_CODE = 14;
    byte CID_GET_USER_BASIC_INFO_BATCH = 15;


    byte CID_FRIEND_POST = 16;
    byte CID_FRIEND_ADD_PASS = 18;

    byte CID_UPLOAD_HEAD_POST_TCP = 19;

    /**
     * Custom CIDs are used here only to build the NOTIFY_ID values, where they sit in bits 8 to
     * 15.
     */
    byte CUSTOM_CID_FRIEND_INVITE = 3; // 好友邀请有新的没读的

    byte CUSTOM_CID_FRIEND_CHANGE2 = 7;
    byte CUSTOM_CID_FRIEND_SYNC = 8;
    byte CUSTOM_CID_USER_CHANGE2 = 6;
    byte CUSTOM_CID_INVITE_UNREAD_COUNT_CHANGE = 9; //(好友邀请未读数发生变化)

    /**
     * These are declared int, not byte, but the shifted result is the same because a byte is
     * widened to int before any shift.
     */
    int CUSTOM_CID_UPDATE_NICK = 4;
    int CUSTOM_CID_UPDATE_HEAD = 5;
    // 添加联系人标签
    byte CUSTOM_CID_CONTACT_LABEL_ADD = 17;
    // 删除联系人标签
    byte CUSTOM_CID_CONTACT_LABEL_DEL = (byte) 18;
    // 编辑联系人标签
    byte CUSTOM_CID_CONTACT_LABEL_CHANGE = (byte) 19;
    // 联系人标签中添加人员
    byte CUSTOM_CID_CONTACT_LABEL_USER_ADD = (byte) 20;
    // 联系人标签中删除人员
    byte CUSTOM_CID_CONTACT_LABEL_USER_DEL = (byte) 21;

    /**
     * Of these CMD values, only CMD_USER_RELA_FRI_CH_NY and CMD_USER_MODIFY_OTHER get a FUNC_ID in
     * this interface.
     */
    byte CMD_USER_RELA_PRI_ALL_PUSH = 17;
    byte CMD_USER_RELA_FRI_STA_RSP = 20;
    byte CMD_USER_RELA_FRI_REMARK = 21;
    byte CMD_USER_RELA_FRI_CH_NY = 22;
    byte CMD_USER_MODIFY_OTHER = 24;
    //privacy
    byte CMD_SELF_PERMISSION_SET = 32;
    byte CMD_FRIEND_PERMISSION_SET = 33;
    byte CMD_FRIEND_PERMISSION_GET = 34;
    byte CMD_USER_TAG_CREATE = 35;
    byte CMD_USER_TAG_LIST = 36;
    byte CMD_USER_TAG_REMOVE = 37;
    byte CMD_USER_TAG_MODIFY = 38;
    byte CMD_TAG_USER_OPERATE = 39;
    byte CMD_USER_TAG_USER_LIST = 40;

    // 通知ID: 模块ID在高字节, 自定义CID左移8位
    int NOTIFY_ID_UPDATE_NICK = (MID_FRIEND << 24) + (CUSTOM_CID_UPDATE_NICK << 8);
    int NOTIFY_ID_UPDATE_HEAD = (MID_FRIEND << 24) + (CUSTOM_CID_UPDATE_HEAD << 8);
    int NOTIFY_ID_USER_CHANGE_NOTIFY2 = (MID_FRIEND << 24) + (CUSTOM_CID_USER_CHANGE2 << 8);
    int NOTIFY_ID_FRIEND_CHANGE_NOTIFY2 = (MID_FRIEND << 24) + (CUSTOM_CID_FRIEND_CHANGE2 << 8);
    int NOTIFY_ID_FRIEND_SYNC_NOTIFY = (MID_FRIEND << 24) + (CUSTOM_CID_FRIEND_SYNC << 8);
    int NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE = (MID_FRIEND << 24) + (CUSTOM_CID_INVITE_UNREAD_COUNT_CHANGE << 8);
    int NOTIFY_ID_FRIEND_INVITE_NOTIFY = (MID_FRIEND << 24) + (CUSTOM_CID_FRIEND_INVITE << 8);

    int NOTIFY_ID_CONTACT_LABEL_ADD = (MID_FRIEND << 24) + (CUSTOM_CID_CONTACT_LABEL_ADD << 8);
    int NOTIFY_ID_CONTACT_LABEL_DEL = (MID_FRIEND << 24) + (CUSTOM_CID_CONTACT_LABEL_DEL << 8);
    int NOTIFY_ID_CONTACT_LABEL_CHANGE = (MID_FRIEND << 24) + (CUSTOM_CID_CONTACT_LABEL_CHANGE << 8);
    int NOTIFY_ID_CONTACT_LABEL_USER_ADD = (MID_FRIEND << 24) + (CUSTOM_CID_CONTACT_LABEL_USER_ADD << 8);
    int NOTIFY_ID_CONTACT_LABEL_USER_DEL = (MID_FRIEND << 24) + (CUSTOM_CID_CONTACT_LABEL_USER_DEL << 8);

    /**
     * The low 24 bits are zero, so adding a command ID leaves that ID in the lowest byte.
     */
    int FUNC_ID_BASE = MID_FRIEND << 24;
    int FUNC_ID_SEARCH_FRIEND = FUNC_ID_BASE + CID_SEARCH_USER;
    int FUNC_ID_ADD_FRIEND = FUNC_ID_BASE + CID_ADD_FRIEND;
    int FUNC_ID_ADD_FRIEND_INVITE = FUNC_ID_BASE + CID_ADD_FRIEND_PUSH;
    int FUNC_ID_ADD_FRIEND_PASS = FUNC_ID_BASE + CID_FRIEND_ADD_PASS;
    int FUNC_ID_REPLY_FRIEND_INVITE = FUNC_ID_BASE + CID_ADD_FRIEND_REPLAY;
    int FUNC_ID_DEL_FRIEND = FUNC_ID_BASE + CID_DEL_FRIEND;
    int FUNC_ID_FRIEND_INCREMENT_PUSH = FUNC_ID_BASE + CID_FRIEND_INCREMENT_PUSH;
    int FUNC_ID_GET_USER_BASIC_INFO_BATCH = FUNC_ID_BASE + CID_GET_USER_BASIC_INFO_BATCH;

    /**
     * Unlike the other NOTIFY_ID values, this one uses the function-ID layout with the command ID
     * unshifted: 318767104 + 7 = 318767111.
     */
    int NOTIFY_ID_FRIEND_ONLINE_STATUS = FUNC_ID_BASE + CID_FRIEND_STATUS_PUSH;
    int FUNC_ID_GET_USER_BASIC_INFO = FUNC_ID_BASE + CID_GET_USER_BASIC_INFO;
    int FUNC_ID_GET_USER_EXTRA_INFO = FUNC_ID_BASE + CID_GET_USER_EXTRA_INFO;
    int FUNC_ID_MODIFY_EXTRA = FUNC_ID_BASE + CID_MODIFY_USER_INFO;
    int FUNC_ID_MODIFY_PWD = FUNC_ID_BASE + CID_MODIFY_PASSWORD;
    int FUNC_ID_MODIFY_NICKNAME = FUNC_ID_BASE + CID_MODIFY_NICK;
    int FUNC_ID_BIND_PHONE = FUNC_ID_BASE + CID_BIND_PHONE;
    int FUNC_ID_GET_CODE = FUNC_ID_BASE + CID_GET_AUTHEN_CODE;

    int FUNC_ID_FRIEND_POST = FUNC_ID_BASE + CID_FRIEND_POST;


    int FUNC_ID_USER_RELA_FRI_CH_NY = FUNC_ID_BASE + CMD_USER_RELA_FRI_CH_NY;
    int FUNC_ID_CMD_USER_MODIFY_OTHER = FUNC_ID_BASE + CMD_USER_MODIFY_OTHER;


    int FUNC_ID_UPLOAD_HEAD_POST = FUNC_ID_BASE + CID_UPLOAD_HEAD_POST_TCP;

    /**
     * These are the two reply codes for a friend invite; 0 is not assigned here.
     */
    int REPLY_FRIEND_INVITE_AGREE = 1; // 同意
    int REPLY_FRIEND_INVITE_REFUSE = 2; // 拒绝

    int FRIEND_SEX_MALE = 1;
    int FRIEND_SEX_FAMALE = 2;

}
