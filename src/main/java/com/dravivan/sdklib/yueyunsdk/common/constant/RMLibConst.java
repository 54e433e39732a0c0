/*
 * Constants for the lower network library: network plane types, request types, send results,
 * connection event codes 0x0100 to 0x0105 (256 to 261) and login types. SdkDefine extends this
 * interface together with ErrorCode.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * 与rm底层库相关的定义
 *
 */
public interface RMLibConst {

    /**rm网络平面定义**/
    public static final int NETTYPE_WORK_NONE = 0;
    public static final int NETTYPE_WORK_WIFI = 1;
    public static final int NETTYPE_WORK_MOBILE = 2;
    /**
     * -1 lies outside the plane values 0 to 2 above.
     */
    public static final int NETTYPE_WORK_NONE_SET = -1;

    //请求类型
    public static final int REQ_TYPE_ACK = 0x0000;
    public static final int REQ_TYPE_NORMAL = 0x00FF;

    //请求返回
    public static final int SDK_SEND_OK = 0;
    /**
     * Same values, 0 and -1, as SdkDefine's SEND_SUCCESS and SEND_ERROR.
     */
    public static final int SDK_SEND_ERR = -1;

    /**底层请求通知重构**/
    //服务器被断开
    public static final int ERRCODE_CONNECT_BROKEN = 0x0100;
    //服务器正在连接
    public static final int ERRCODE_RECONNECTING = 0x0101;
    //服务器连接失败
    public static final int ERRCODE_CONNECT_FAILED = 0x0102;
    //数据加解密错误
    public static final int ERRCODE_KEY_ERR        = 0x0103;
    //服务器重新连接OK
    public static final int ERRCODE_RECONNECTED    = 0x0104;
    //服务器返回强制升级，如果业务端LOGIN 过程中收到这个错误码，则不影响登录
    public static final int ERRCODE_CBK_FORCE_UPGRADE    = 0x0105;


    public static final int LOGIN_TYPE_MANUAL  = 0x0001;
    public static final int LOGIN_TYPE_AUTO  = 0x0002;
}
