/*
 * Holds the int function IDs, byte command IDs and int notification IDs for group operations as
 * constants of an interface. Each function ID is FUNC_ID_BASE plus its command byte. Each
 * notification ID carries its custom command byte one byte above the lowest, so either number can
 * be worked out from the other.
 */
package com.elnovio.groupsdklib.constant;

/**
 * Description：接口函数
 */
public interface GroupDefine {

    /**
     * The top byte, 0x17, equals MID_GROUP, so every ID built on this base has 0x17 in bits 24 to
     * 31 and its specific value in the low bits.
     */
    int FUNC_ID_BASE = 0x17000000;

    //创建群组
    int FUNC_ID_CREATE_GROUP = (FUNC_ID_BASE + 0x01);
    /**
     * Pairs with FUNC_ID_CREATE_GROUP: 0x17000000 + 0x01 = 0x17000001, whose low byte is this
     * command byte.
     */
    byte CID_CREATE_GROUP = 0x01;

    //邀请群成员
    int FUNC_ID_INVITE_MEMBER = (FUNC_ID_BASE + 0x02);
    byte CID_GROUP_INVITE = 0x02;

    //讨论组邀请成员（兼容老）
    @Deprecated
    byte CID_GROUP_INVITE_PUSH = 0x0003;

    //退出群聊
    int FUNC_ID_EXIT_GROUP = (FUNC_ID_BASE + 0x4);
    byte CID_EXIT_GROUP = 0x4;

    //解散群聊
    int FUNC_ID_DISBAND_GROUP = (FUNC_ID_BASE + 0x5);
    byte CID_DISBAND_GROUP = 0x5;

    //广播群组改变(兼容老接口)
    byte CID_BROADCAST_GROUP_INFO_CHANGE = 0x6;

    //获取群组成员信息
    @Deprecated
    int FUNC_ID_GET_GROUP_MEMBERS = (FUNC_ID_BASE + 0x7);
    @Deprecated
    byte CID_GET_GROUP_MEMBERS = 0x7;

    //踢出群聊
    int FUNC_ID_KICK_MEMBER = (FUNC_ID_BASE + 0x8);
    byte CID_KICK_OUT_GROUP = 0x8;

    //获取我的群组
    int FUNC_ID_MY_GROUPS = (FUNC_ID_BASE + 0x9);
    /**
     * Three command bytes, 0x09, 0x1B and 0x29, exist for the same query, but only 0x09 has a
     * matching function ID, FUNC_ID_MY_GROUPS = 0x17000009.
     */
    byte CID_GET_MY_GROUPS = 0x9;
    byte CID_GET_MY_GROUPS_2 = 0x1B;
    byte CID_GET_MY_GROUPS_3 = 0x29;

    //修改群资料
    byte CID_MODIFY_GROUP_INFO = 0x0a;

    //获取群资料
    byte CID_GET_GROUP_INFO = 0x0b;

    // 获取讨论组成员
    /**
     * Description：获取讨论组成员命令ID
     */
    @Deprecated
    byte CMD_TG_TGETMEMS = 0x0c;

    /**
     * Description：推送讨论组成员命令ID
     */
    @Deprecated
    byte CMD_TG_TPUSHMEMS = 0x0d;

    //推送更新讨论组全部成员
    @Deprecated
    byte CUSTOM_CID_GROUP_INFO_UPDATE = 0x03;

    /**
     * Description：推送讨论组信息
     */
    byte CID_GET_GROUP_MEMBERS_NEW = 0x0f;

    /**
     * 讨论组设置消息提醒
     */
    byte CID_SET_GROUP_NOBOTHER = 0x10;
    /**
     * Pairs with FUNC_ID_TG_NODISTURB_PUSH, 0x17000012, declared below.
     */
    byte CMD_TG_NODISTURB_PUSH = 0x12;

    /**
     * 消息置顶
     */
    byte CID_SET_GROUP_TOP = 0x11;

    //群置顶消息，推送了群主人的所有讨论组置顶状态
    byte CMD_TG_TOP_PUSH = 0x13;

    //讨论组批注设置与推送
    byte CMD_SET_GROUP_REMARK = 0x25;
    byte CMD_SET_GROUP_USER_NICK = 0x24;

    //讨论组公告推送
    byte CMD_SET_GROUP_ANNOUNCEMENT = 0x23;

    //群主改变
    byte CMD_SET_GROUP_OWNER_CHANGE = 0x20;

    //群管理员改变
    byte CMD_SET_GROUP_MNG_CHANGE = 0x21;

    /**
     * These follow the base-plus-byte rule for commands declared above. For example,
     * FUNC_ID_SET_GROUP_TOP = 0x17000011 matches CID_SET_GROUP_TOP 0x11.
     */
    int FUNC_ID_CHANGE_GROUP_INFO = FUNC_ID_BASE + 0xA;
    int FUNC_ID_GET_GROUP_INFO = FUNC_ID_BASE + 0xB;
    int FUNC_ID_GET_GROUP_MEMBERS_NEW = FUNC_ID_BASE + 0xF;
    int FUNC_ID_SET_GROUP_NOBOTHER = FUNC_ID_BASE + 0x10;
    int FUNC_ID_SET_GROUP_TOP = FUNC_ID_BASE + 0x11;
    int FUNC_ID_TG_NODISTURB_PUSH = FUNC_ID_BASE + 0x12;
    int FUNC_ID_TG_TOP_PUSH = FUNC_ID_BASE + 0X13;

    byte MID_GROUP = 0x17;


    /**
     * 推送
     */
    int NOTIFY_ID_INVITE = 0x17000100;/*邀请被加入群聊的通知ID*/
    byte CUSTOM_CID_GROUP_INVITE = 0x01;/*内部命令ID：邀请*/

    /**
     * Shifting the notification ID right by 8 and masking with 0xFF gives its custom byte:
     * 0x17000200 gives 0x02, matching CUSTOM_CID_GROUP_MEMBER_CHANGE.
     */
    int NOTIFY_ID_MEMBER_CHANGE = 0x17000200;/*有人加入或者退出群聊的通知ID*/
    byte CUSTOM_CID_GROUP_MEMBER_CHANGE = 0x02;/*内部命令ID：加入或者退出*/

    /**
     * Only 0x04 matches this ID's byte. Custom bytes 0x05 to 0x08 pair instead with the
     * NOTIFY_ID_RECEIVE_* values below, from base + 0x500 to base + 0x800.
     */
    int NOTIFY_ID_KICK_OR_DISBAND = 0x17000400;/*你被踢出或群聊被解散的通知ID*/
    byte CUSTOM_CID_RECEIVE_GROUP_DISBAND = 0x04;/*   内部命令ID：群聊被解散*/
    byte CUSTOM_CID_RECEIVE_GROUP_CREATE = 0x05;/*内部命令ID：你被邀请加入群聊*/
    byte CUSTOM_CID_RECEIVE_GROUP_ADD = 0x06;/*内部命令ID：通知群成员你被邀请加入群聊*/
    byte CUSTOM_CID_RECEIVE_GROUP_KICKED = 0x07;/*内部命令ID：有人在群聊中被踢出*/
    byte CUSTOM_CID_RECEIVE_GROUP_DISBAND2 = 0x08;/*内部命令ID：获取群聊信息是发现群聊被解散了*/

    int NOTIFY_ID_GROUP_NOT_EXIST = 0x17000900;/*群聊不存在*/
    byte CUSTOM_CID_GROUP_NOT_EXIST = 0x09;/*内部命令ID：获取群信息发现讨论组不存在*/

    //以下公有群组
    int NOTIFY_ID_RECEIVE_GROUP_CREATE = (FUNC_ID_BASE + 0x500);//你被邀请加入群聊的通知ID
    int NOTIFY_ID_RECEIVE_GROUP_ADD = (FUNC_ID_BASE + 0x600);//通知群成员你被邀请加入群聊的通知ID
    int NOTIFY_ID_RECEIVE_GROUP_KICKED = (FUNC_ID_BASE + 0x700);//你被踢出群聊的通知ID
    int NOTIFY_ID_RECEIVE_GROUP_DISBAND = (FUNC_ID_BASE + 0x800);//群聊被解散的通知ID
    int NOTIFY_ID_RECEIVE_MEMBERS_ADD = (FUNC_ID_BASE + 0x1000);//被邀请人加入群聊的通知ID
    int NOTIFY_ID_RECEIVE_MEMBERS_EXIT = (FUNC_ID_BASE + 0x1100);//有人加入离开退群聊的通知ID
    int NOTIFY_ID_RECEIVE_MEMBERS_KICKED = (FUNC_ID_BASE + 0x1200);//被踢出群聊的通知ID
    /**
     * These bytes, 0x10 to 0x12, equal CID_SET_GROUP_NOBOTHER, CID_SET_GROUP_TOP and
     * CMD_TG_NODISTURB_PUSH, so a byte value alone does not identify which constant was meant.
     */
    byte CUSTOM_CID_RECEIVE_MEMBERS_ADD = 0x10;
    byte CUSTOM_CID_RECEIVE_MEMBERS_EXIT = 0x11;
    byte CUSTOM_CID_RECEIVE_MEMBERS_KICKED = 0x12;
    byte CUSTOM_CID_GROUP_MEMBERS_CHANGED = 0x13;//群成员信息改变(加入或者退出群聊)

    int NOTIFY_ID_GROUP_MEMBERS_CHANGED = (FUNC_ID_BASE + 0x1300);//群成员信息改变(加入或者退出群聊)
    int NOTIFY_ID_GROUP_MEMBERS_DELETED = (FUNC_ID_BASE + 0x1400);//群成员信息改变(加入或者退出群聊)

    byte CUSTOM_CID_GROUP_MEMBERS_DELETED = 0x14;//群成员信息改变(加入或者退出群聊)
    byte CUSTOM_CID_GROUP_ANNOUNCEMENT_CHANGED = 0x15;
    byte CUSTOM_CID_GROUP_NAME_CHANGED = 0x16;

    /**
     * 0x17001600 pairs with CUSTOM_CID_GROUP_NAME_CHANGED 0x16. The manager add and delete pairs
     * below follow the same shift: 0x17 goes with 0x1700 and 0x18 goes with 0x1800.
     */
    int NOTIFY_ID_GROUP_NAME_CHANGED = (FUNC_ID_BASE + 0x1600);
    byte CUSTOM_CID_GROUP_MNG_ADD = 0x17;
    int NOTIFY_ID_GROUP_MNG_ADD = (FUNC_ID_BASE + 0x1700);
    byte CUSTOM_CID_GROUP_MNG_DELETE = 0x18;
    int NOTIFY_ID_GROUP_MNG_DELETE = (FUNC_ID_BASE + 0x1800);

}
