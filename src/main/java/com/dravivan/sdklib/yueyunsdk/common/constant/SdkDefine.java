/*
 * Joins RMLibConst and ErrorCode under one interface and adds client status codes, id offsets,
 * intent action strings and keys.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * Both parents declare ERRCODE_RECONNECTED: 0x0104 in RMLibConst and -4 in ErrorCode. A
 * simple-name use through SdkDefine therefore does not compile and must be qualified with the
 * parent's name.
 */
public interface  SdkDefine extends RMLibConst, ErrorCode{

	/**
	 * Negated below to 1024, so STATUS_CONNECTED is 1025 and the sync statuses run from 1027 to
	 * 1030.
	 */
	public static final int CLIENT_ERROR_BASE = -1024;
	
	//status 定义
	public static final int CLIENT_STATUS_BASE = CLIENT_ERROR_BASE * -1;
	
	//					----由CLIENT_STATUS_BASE + 1 开始
	/**网络连接状态**/
	public static final int STATUS_CONNECTED = CLIENT_STATUS_BASE + 1;

	//					----由CLIENT_STATUS_BASE + 3 开始
	/**数据同步状态**/
	public static final int STATUS_SYNC_DATA_START = CLIENT_STATUS_BASE + 3;
	public static final int STATUS_SYNC_DATA_COMPLETE = CLIENT_STATUS_BASE + 4;

	public static final int STATUS_SYNC_DATA_START_2 = CLIENT_STATUS_BASE + 5;

	public static final int STATUS_BEFORE_SYNC_DATA_START = CLIENT_STATUS_BASE + 6;

	
	//特定清除id 用户信息sp  
	public static final String DEL_IID = "DEL_IID";
	
	//mid计算偏移量
	public static final int MID_MOVE_LEFT = 0x01000000;
	
	//自定义命令字段向左偏移
	public static final int CUSTOM_CID_MOVE_LEFT = 0x00000100;
	
	public static final int SEND_SUCCESS = 0;
	public static final int SEND_ERROR = -1;
	
	/**
	 * -2 equals ErrorCode.ERRCODE_TIMEOUT, so the two cannot be told apart by value.
	 */
	public static final int ERROR_SDK_UNINITED = -2;        //sdk未初始化

	public static final String ACTION_NEWGROUP_MESSAGE = "com.dravivan.kcb_nc.intent.action.NEW_GROUP_MESSAGE";

	public static final String ACTION_DELFRIEND_MESSAGE = "com.dravivan.kcb_nc.intent.action.DEL_FRIEND_MESSAGE";

	/**
	 * intent的key
	 */
	public static final String IM_MESSAGE = "IM_MESSAGE";

	/**
	 * 牺牲端发送请求序列号最初始值
	 */
	public static final int REQ_SEQ_START = 1;


	/**pipe定义**/
	public static byte CODE_NETBROKEN = 0xffffff8e;
}
