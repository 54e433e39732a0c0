package com.dravivan.sdklib.yueyunsdk.common;

/**
 * 任务回调定义
 */
public interface TaskProcess {

	/**
	 * 网络状态回调
	 * @param status 网络状态
	 */
	public void notifyStatus(int status);

	/**
	 * 数据回调
	 * @param mid        模块id--服务端模块定义
	 * @param cid		 命令id--服务端命令定义
	 * @param msgId		 消息id
	 * @param param		 字节消息体--protobuff
	 * @param tiid		 特定id
	 * @param timestamp	 时间戳
	 * @param thirdMid	第三方模块id--中间件
	 * @param thirdCid	第三方命令id--中间件
	 * @param businessTag 业务标识--服务端定义
	 */
	public void dataProcess(int mid, int cid,
                            byte[] msgId, byte[] param, byte[] tiid, long timestamp, int thirdMid, int thirdCid, byte[] businessTag);



}
