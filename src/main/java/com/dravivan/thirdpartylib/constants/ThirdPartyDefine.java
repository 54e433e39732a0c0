/*
 * Protocol identifiers for the third-party service: command bytes, function IDs formed by adding a
 * command byte to FUNC_ID_BASE, and notify IDs written as literals.
 */
package com.dravivan.thirdpartylib.constants;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface ThirdPartyDefine extends SdkDefine {

    byte SERVICE_ID = 0x40;// 服务号

    byte SAAS_SEND_MSG = 0x20;// 站内消息

    ///////////////////////////////////////COMMAND///////////////////////////////////////

    byte CMD_PUSH_ORDER = 0x10; //推送订单

    byte CMD_SEND_ORDER = 0x11;//发送指令

    byte CMD_PUSH_ON_ORDER = 0x12;//推送订单状态

    byte CMD_SEND_ORDER_P2P = 0x13;//发送指令P2P

    byte CMD_SEND_ORDER_P2P_OFF = 0x14;//发送指令P2P离线

    byte CMD_SEND_ORDER_P2P_CUSTOM = 0x55;//发送指令P2P_自定义通知

    byte CMD_SEND_ORDER_P2P_OFF_CUSTOM = 0x56;//发送指令P2P离线_自定义通知

    ///////////////////////////////////////CMD///////////////////////////////////////

    byte CUSTOM_CID_PUSH_THIRDPARTY_BATCH = 0x04;// 第三方订单批量推送

    int CUSTOM_CID_TRAINING_PUSH = 0x14;// 培训数据推送

    ///////////////////////////////////////FUNC///////////////////////////////////////

    int FUNC_ID_BASE = 0x4000_0000;


    /**
     * The byte widens to int before the addition, and every command here is below 0x80, so no sign
     * extension occurs; for example, 0x4000_0000 + 0x10 gives 0x4000_0010.
     */
    int FUNC_ID_PUSH_ORDER = FUNC_ID_BASE + CMD_PUSH_ORDER; //推送订单
    int FUNC_ID_SEND_ORDER = FUNC_ID_BASE + CMD_SEND_ORDER;//发送指令
    int FUNC_ID_PUSH_ON_ORDER = FUNC_ID_BASE + CMD_PUSH_ON_ORDER;//通知订单状态变更
    int FUNC_ID_SEND_ORDER_P2P = FUNC_ID_BASE + CMD_SEND_ORDER_P2P;//发送指令P2P
    int FUNC_ID_SEND_ORDER_P2P_OFF = FUNC_ID_BASE + CMD_SEND_ORDER_P2P_OFF;//发送指令P2P离线

    int FUNC_ID_SEND_ORDER_P2P_CUSTOM = FUNC_ID_BASE + CMD_SEND_ORDER_P2P_CUSTOM;//发送指令P2P_自定义通知
    int FUNC_ID_SEND_ORDER_P2P_OFF_CUSTOM = FUNC_ID_BASE + CMD_SEND_ORDER_P2P_OFF_CUSTOM;//发送指令P2P离线_自定义通知

    //Saas服务号消息发送
    int FUNC_ID_SEND_PUSH_MSG = FUNC_ID_BASE+SAAS_SEND_MSG;

    /**
     * Built from SERVICE_ID (0x40), giving 0x4000_0040.
     */
    int FUNC_ID_SEND_PUSH_READ = FUNC_ID_BASE + SERVICE_ID;


    ///////////////////////////////////////NOTIFY///////////////////////////////////////

    int NOTIFY_ID_THIRDPARTY_PUSH_BATCH = 0x4000_0400;// 第三方推送批量

    /**
     * This likewise equals FUNC_ID_BASE plus CUSTOM_CID_TRAINING_PUSH (0x14) shifted left 8 bits,
     * but it is written out as a literal.
     */
    int NOTIFY_ID_TRAINING_PUSH = 0x4000_1400;// 培训数据推送



}
