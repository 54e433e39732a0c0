/*
 * Integer message-type codes reached through IImMessage and used by MessageFactory. Basic kinds
 * use 0 to 8, while client, other, system and event codes sit at 0x1000, 0x2000, 0x3000 and 0x4000
 * with small offsets added; for example TYPE_SYSTEM + 18 is 0x3012, that is 12306. MessageFactory
 * ORs an event type into TYPE_EVENT.
 */
package com.elnovio.imsdklib.entities.interfaces;

public interface MessageType {
    int TYPE_NONE = -1;

    int TYPE_WORD = 0;
    /**
     * CUSTOM_TYPE_ORG_SHARE_TO_CHAT below also equals 2, so a raw value of 2 on its own matches
     * both.
     */
    int TYPE_PICTURE = 2;
    int TYPE_VIDEO = 3;
    int TYPE_AUDIO = 1;
    int TYPE_FILE = 4;
    int TYPE_LOCATION = 5;
    int TYPE_EXPRESSION = 6;
    int TYPE_AUDIO_CALL = 7;// 语音会话
    int TYPE_VIDEO_CALL = 8;// 视频会话

    /**
     * 由客户添加的自定义消息
     */
    int TYPE_CLIENT = 0x1000;

    /**
     * Evaluates to 0x1001, that is 4097.
     */
    int TYPE_CLIENT_AT = TYPE_CLIENT + 1;
    /**
     * Custom type for org share to chat
     */
    int CUSTOM_TYPE_ORG_SHARE_TO_CHAT = 2;

    /**
     * 事件通知
     */
    int TYPE_EVENT = 0x4000;

    /**
     * 未知消息
     */
    int TYPE_OTHER = 0x2000;
    /**
     * Evaluates to 0x2002, that is 8194.
     */
    int TYPE_OTHER_SHARE_TO_CHAT = TYPE_OTHER + 2;

    /**
     * 服务端通知消息
     */
    int TYPE_SYSTEM = 0x3000;

    // 系统消息 --退出群聊
    int TYPE_SYSTEM_USER_EXIT_GROUP = TYPE_SYSTEM + 1;
    // 系统消息 --入群消息
    int TYPE_SYSTEM_USER_ENTER_GROUP = TYPE_SYSTEM + 2;
    // 系统消息 --踢出群聊
    int TYPE_SYSTEM_USER_KICK_GROUP = TYPE_SYSTEM + 3;
    // 系统消息 --欢迎新人入群
    int TYPE_SYSTEM_WELCOME_ADD_GROUP = TYPE_SYSTEM + 4;
    // 系统消息 --邀请加入讨论组
    @Deprecated
    int TYPE_SYSTEM_USER_INVITE_GROUP = TYPE_SYSTEM + 5;
    // 系统消息--设置管理员
    int TYPE_SYSTEM_GROUP_MNG_ADD = TYPE_SYSTEM + 11;
    // 系统消息--取消管理员
    int TYPE_SYSTEM_GROUP_MNG_DELETE = TYPE_SYSTEM + 12;
    // 系统消息--讨论组名称修改
    int TYPE_SYSTEM_GROUP_NAME_CHANGED = TYPE_SYSTEM + 13;
    // 系统消息--撤回服务推送的消息
    int TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE = TYPE_SYSTEM + 14;

    // 系统消息--加为好友
    int TYPE_SYSTEM_FRIEND_ADD = TYPE_SYSTEM + 15;

    // 系统消息--多人语音开始
    int TYPE_SYSTEM_GROUP_TALK_START = TYPE_SYSTEM + 16;
    // 系统消息--多人语音结束
    int TYPE_SYSTEM_GROUP_TALK_END = TYPE_SYSTEM + 17;
    // 系统消息--多人语音无人应答
    int TYPE_SYSTEM_GROUP_TALK_NO_ANSWERED = TYPE_SYSTEM + 18;
}
