/*
 * Lists the SDK's int result codes as interface constants, so any type that implements or extends
 * this interface, SdkDefine among them, can use them by simple name. Most values fall into ranges.
 * 0 is success. -1 to -5, written 0xFFFFFFFF down to 0xFFFFFFFB, cover push, timeout, system,
 * reconnect and poor-network states. Small positive hex values are server-side business errors,
 * and -1000 to -1008 are SDK-local file and task errors. 10000 to 10013 are file transfer results,
 * and the 15000 and 16000 blocks hold custom errors. 0x2AF9 to 0x2AFB (11001 to 11003) and 0x4268
 * to 0x4269 (17000 to 17001) cover init, login and auth. Some values repeat under two names, such
 * as SUCCESS and ERRCODE_SUCCESS, which are both 0, so a switch cannot use both as case labels.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * Fields in an interface are implicitly public static final, and these values are compile-time
 * constants that get inlined into every class reading them, so changing a value needs those
 * classes rebuilt.
 */
public interface ErrorCode {

    /**以下为请求结果状态码定义**/
    public static final int SUCCESS = 0x0000;

    /**正常**/
    public static final int ERRCODE_SUCCESS = 0x0000;
    /**
     * Hex literals with the top bit set are negative ints in two's complement. 0xFFFFFFFF is -1,
     * the next two lines are -2 and -3, and the count goes on to -4 and -5 for the reconnect and
     * poor-network codes below.
     */
    public static final int ERRCODE_PUSH    = 0xFFFFFFFF;
    /**
     * This is -2, the same value as ErrorCodeUtil.ErrorCode.ERRCODE_REQ_TIMEOUT, so getErrorDesc
     * on it returns "Request time out".
     */
    public static final int ERRCODE_TIMEOUT   = 0xFFFFFFFE;
    /**
     * This is -3. ErrorCodeUtil lists no constant for -3 or for -1, so getErrorDesc returns
     * "Unknown error" for both.
     */
    public static final int ERRCODE_SYSTEM    = 0xFFFFFFFD;
    /**
     * 网络重连
     */
    public static final int ERRCODE_RECONNECTED = 0xFFFFFFFC;
    /**
     * 网络不好
     */
    public static final int ERRCODE_NETBRONDK = 0xFFFFFFFB;

    /**
     * Because of the leading zeros this stays positive at 255, unlike ERRCODE_PUSH, which is -1.
     */
    public static final int ERRCODE_PUSH_ORIGIN =  0x000000FF;//原生sdk

    /**请求包格式错误**/
    public static final int ERRCODE_MSGBODYERR    = 0x0001;

    /**连接已经中断**/
    public static final int ERRCODE_CONN_BROKEN = 0x0003;

    /**无效版本号**/
    public static final int ERRCODE_VERNOTEXIST    = 0x0006;

    /**无效用户名或密码**/
    public static final int ERRCODE_USERNAMEPWDERR = 0x0007;

    /**用户未注册**/
    public static final int ERRCODE_CAUSERNOTEXIST =0x0008;

    /**验证码不存在或已过期**/
    public static final int ERRCODE_VERICODEEXIST = 0x0009;

    /**当前手机号已绑定**/
    public static final int ERRCODE_PHONEBINDED    = 0x000A;

    /**非法数据包**/
    public static final int ERRCODE_ILLEGALPACKAGE = 0x000B;

    /**当前手机号已注册**/
    public static final int ERRCODE_PHONEISREGIST  = 0x000C;

    /**请求包体过长**/
    public static final int ERRCODE_UP_TOO_LONG   = 0x000D;

    /**文件包异常**/
    public static final int ERRCODE_FILELENERR    = 0x000E;

    /**文件不存在**/
    public static final int ERRCODE_FILENOTEXIST  = 0x000F;

    /**群组不存在**/
    public static final int ERRCODE_GROUPNOTEXIST = 0x0011;

    /**群组非法**/
    public static final int ERRCODE_GROUPILLEGAL  = 0x0012;

    /**用户不存在**/
    public static final int ERRCODE_USER_NOT_EXIST = 0X0013;

    /**重复登录**/
    public static final int ERRCODE_AUTOLOGIN = 0X2AFB;

    /**标准机构不存在**/
    public static final int ERRCODE_ORG_NOT_EXIST = 0X0015;

    /**标准机构名称重复**/
    public static final int ERRCODE_ORG_NAME_EXIST = 0X0014;

    /**同伴未登录**/
    public static final int ERRCODE_ORG_NOT_LOGIN = 0X0031;

    /**无权限操作**/
    public static final int ERRCODE_ORG_NO_RIGHT = 0x0032;

    /**机构无此机构目录**/
    public static final int ERRCODE_ORG_NO_CONTENT = 0x0033;

    /**机构不存在**/
    public static final int ERR_SCHOOL_NOT_EXISTS = 0x0034;

    /**重复上报**/
    public static final int ERR_REREPORT  = 0x0035;

    /**上报截止**/
    public static final int ERR_REPOTY_END = 0x0036;

    /**机构目录数超出上限**/
    public static final int ERRCODE_ORG_FOLDER_MAX = 0x0039;

    /**机构不存在目录**/
    public static final int ERRCODE_ORG_DIR_NOT_EXIST = 0x003a;

    /**已有签到不需要重复操作**/
    public static final int ERRCODE_NO_PUNCH_CARD = 0x003b;

    /**签到时间错误**/
    public static final int ERRCODE_PUNCH_CARD_TIME_ERROR = 0x003c;

    /**已经签到**/
    public static final int ERRCODE_ALREADY_PUNCH_CARD = 0x003d;

    /**非法操作**/
    public static final int ERRCODE_ILLEGAL_OPERATION = 0x003e;

    /**部门成员超过限制**/
    public static final int ERRCODE_DEPARTMENT_MORE_THEN_LIMIT = 0x003f;

    /**部门不能删除有成员**/
    public static final int ERRCODE_DEPARTMENT_HAS_EMPLOYEES = 0x0040;

    /**企业级企业超过最大值**/
    public static final int ERRCODE_ENTERPRISE_MORE_THEN_LIMIT = 0x0041;

    /**部门不存在**/
    public static final int ERRCODE_DEPART_NOT_EXSIT = 0x0043;

    /***赞不用创建钱包**/
    public static final int ERRCODE_PUERSE_NOT_OPEN = 0x0044;

    /***钱包已开通**/
    public static final int ERRCODE_PUERSE_OPEN_REPEAT = 0x0045;

    /***支付密码验证错误**/
    public static final int ERRCODE_PUERSE_PAY_PWD_ERR = 0x0046;
    /***当钱包少于0.1**/
    public static final int ERRCODE_PUERSE_NOT_MONEY = 0x0047;
    /***赞礼物只能使用一次**/
    public static final int ERRCODE_GIFT_NOT_EXSIT = 0x004c;
    /***年假和病假不能超过限制**/
    public static final int ERRCODE_MAX_LEAVE_COUNT = 0x004b;

    /***参数错误**/
    public static final int ERRCODE_PARAMETERS_ERROR = 0x004d;

    /**连接已经中断**/
    public static final int CONNECT_CLOSED = -1006;


    /**无法连接**/
    public static final int CODE_ERROR = 16;

    /**超时**/
    public static final int CODE_TIMEOUT = 0xFFFFFF8F;

    /**纯sdk错误码定义 领先-1024 **/
    //单个文件传输错误
    public static final int FILE_TRANSMIT_ERROR = -1000;

    //文件已经在传送任务中
    public static final int FILE_IS_ALREADY_IN_TASK = -1001;

    //存储器不可用
    public static final int STORAGE_NOT_AVAILABLE = -1002;

    //任务加入失败
    public static final int ADD_TASK_ERROR = -1003;

    //停止等待任务
    public static final int STOP_WAITING_TASK = -1004;

    //没有等待的任务
    public static final int NO_WAITING_TASK = -1005;

    //服务器断开
    public static final int CONNECT_CLOSE_ERROR = 10008;

    //需要用户重试
    public static final int NEED_USER_RETRY = -1007;

    //文件没发现
    public static final int FILE_NOT_EXIST = -1008;

    /**以下为其他自定义错误码，业务相关**/
    public static final int HTTP_FILE_ERROR = 10000;

    //文件不存在
    public static final int DOWNLOAD_FILE_NOT_EXIST = 10001;

    //下载文件失败
    public static final int DOWNLOAD_FILE_ERROR = 10003;

    //上传临时错误
    public static final int UPLOAD_FILE_ERROR = 10002;

    //下载原图
    public static final int DOWNLOAD_SRC_PIC = 10010;

    //其他原因上传失败
    public static final int STR_MEDIA_UPLOAD_FAILURE = 10004;

    //权限不足
    public static final int FILE_AUTH_ERROR = 10005;

    //获得ID成功
    public static final int GET_FILE_ID_SUCCESS = 10006;

    //获得ID失败
    public static final int GET_FILE_ID_FAILED = 10007;

    //文件传输中不用继续
    public static final int FILE_TRANSMITTING =10009;

    //文件ID不存在
    public static final int FILE_ID_IS_NULL = 10011;

    //本地已经存在缓存文件
    public static final int FILE_IS_LOCAL_EXIST = 10012;

    //文件上传成功
    public static final int FILE_UPLOAD_SUCCESS = 10013;

    //自定义错误码
    public static final int http_error = 16000;
    //点赞预校验错误
    public static final int ORG_ERROR = 15000;
    //自己不能给自己点赞
    public static final int ORG_ERROR_CAN_NOT_PARISE = 15001;

    /**
     * Sits in the 16000 block next to http_error; ErrorCodeUtil has no entry for any 16000 code,
     * so getErrorDesc returns "Unknown error" for them.
     */
    public static final int HTTP_SEND_ERROR = 16001;
    public static final int HTTP_GET_ERROR = 16002;


    //sdk未初始化
    public static final int NORMAL_ERROR_INIT = 0x2AF9;
    //不需要请求
    public static final int NOT_NEED_REQ = 0x2AFa;
    //鉴权错误
    public static final int AUTH_ERROR = 0x4268;
    //原密码错误
    public static final int AUTH_ERROR_ORIGIN_PWD_ERR = 0x4269;
}
