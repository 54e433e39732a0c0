/*
 * Shared constants for the authentication layer: module, command and message ids, function and
 * notify ids, the heartbeat period and action string, and login type names. Function and notify
 * ids combine one of two bases with a small offset, so the high byte separates the two ranges.
 */
package com.dravivan.sdklib.yueyunsdk.auth.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

/**
 * Constant Definition
 * 
 */
public interface AuthDefine extends SdkDefine{

    /** 周期请求Heartbeat */
    public static final int REQ_CODE_HEARTBEAT = 1;

    /**自定义CID*/
    public static final byte CUSTOM_CID_AUTOLOGIN_ERROR = 1;
    public static final byte CUSTOM_CID_HEARTBEAT = 2;

    /** 登录注销 */
    public static final byte LOGIN_OVER = 2;

    /** MID */
    public static final byte MID_GA = 16;
    public static final byte MID_PESON = 18;

    /**
     * The two bases differ only in the high byte: 0x10 for this range and 0x12 for the next.
     */
    public static final int CA_FUNC_ID_BASE = 0x10000000;
    public static final int PA_FUNC_ID_BASE = 0x12000000;
    /** GA 功能ID **/
    public static final byte CMD_GA_AUTHON = 0x1;
    public static final byte CMD_GA_ID_AUTHON = 0x2;
    public static final byte CMD_GA_VISITOR_AUTHON = 0x3;
    public static final byte CMD_GA_GET_CODE = 0x4;
    public static final byte CMD_GA_CHECK_UNREGIEST = 0x5;
    public static final byte CMD_GA_REGIEST = 0x6;
    public static final byte CMD_GA_PASSWD_RETRIEVAL = 0x7;
    /**
     * This shares the value 0xB with CMD_AUTH_REPORT below, which belongs to a separate command
     * group.
     */
    public static final byte CMD_GA_REGISTER_2 = 0xB;
    public static final byte CMD_GA_CODE_AUTHON = 0x10;

    /** carring network功能ID **/
    public static final byte CMD_AUTH_MD_PWD = 0xA;
    public static final byte CMD_AUTH_REPORT = 0xB;
    public static final byte CMD_AUTH_BACK = 0xC;

    /** CID **/
    public static final byte CID_PESON_AUTHEN = 0x1;
    public static final byte CID_PESON_LOGOUT = 0x2;
    public static final byte CID_PESON_HEARTBEAT = 0x3;
    public static final byte CID_PESON_KICKED = 0x4;
    public static final byte CID_PESON_REAUTHEN = 0x5;
    public static final byte CID_PESON_PUSH_UPDATE = 0x6;
    public static final byte CID_PESON_CHECK_UPDATE = 0x7;
    public static final byte CID_PESON_HEARTBEAT_LOC = 0x8;

    /** 功能ID */
    // local
    public static final int FUNC_ID_CA_IDENT            = CA_FUNC_ID_BASE | 0x0001; // id authen
    public static final int FUNC_ID_LOGIN_OVER          = CA_FUNC_ID_BASE | 0x0200;

    // remote
    public static final int FUNC_ID_GETCODE             = CA_FUNC_ID_BASE | 0x0004;
    public static final int FUN_ID_CHECK_NUM_IS_REGISTED = CA_FUNC_ID_BASE | 0x0005;
    public static final int FUNC_ID_REGIST              = CA_FUNC_ID_BASE | 0x0006;
    public static final int FUNC_ID_FIND_PASSWORD       = CA_FUNC_ID_BASE | 0x0007;

    /**
     * 0x12000000 | 0x0001 gives 0x12000001. It has the same offset as FUNC_ID_CA_IDENT but a
     * different base.
     */
    public static final int FUNC_ID_AUTH                = PA_FUNC_ID_BASE | 0x0001;
    public static final int FUNC_ID_MODIFY_PWD          = PA_FUNC_ID_BASE | 0x000A;
    public static final int FUNC_ID_CHECK_VERSION       = PA_FUNC_ID_BASE | 0x0007;
    /**
     * These use + where the lines above use |. The base's low bits are zero, so both give
     * 0x1000000C and 0x1000000B.
     */
    public static final int FUN_ID_CMD_AUTH_BACK             = CA_FUNC_ID_BASE + 0xC;
    public static final int FUNC_ID_REGISTER_2              = CA_FUNC_ID_BASE + 0xB;

    /** Notify ID */
    // local
    public static final int NOTIFY_ID_AUTOLOGIN_ERROR = PA_FUNC_ID_BASE + 0x100;

    public static final int NOTIFY_ID_HEARTBEAT = PA_FUNC_ID_BASE + 0x200;

    // remote
    public static final int NOTIFY_ID_LOGOUT = PA_FUNC_ID_BASE + 0x2;
    public static final int NOTIFY_ID_KICKED = PA_FUNC_ID_BASE + 0x4;

    // 上报版本更新信息
    public static final int NOTIFY_ID_VERSION = PA_FUNC_ID_BASE + 0x6;

    /** 周期定时心跳的 interval*/
    public static final int HEARTBEAT_INTERVAL_MILLIS = 3 * 60 * 1000;
    public static final String ACTION_HEARTBEAT = "com.dravivan.action.ACTION_ALARM";

    public static final String LOGINTYPE_PWD_LOGIN = "pwdLogin";
    public static final String LOGINTYPE_CODE_LOGIN = "codeLogin";

}
