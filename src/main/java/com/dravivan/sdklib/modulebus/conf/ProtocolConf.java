/*
 * Holds the per-frame byte limit and the result codes returned by the bus queues.
 */
package com.dravivan.sdklib.modulebus.conf;

public class ProtocolConf {

	public final static int MAX_BYTE_LEN = 16384;
	/** 成功 */
	public final static int SUCCESS = 0;
	/** 注册太多了 */
	public final static int ERR_REGIEST_MORE = 1001;
	
	/** 业务通知队列太多了*/
	public final static int ERR_BUSS_QUE_MORE = 1002;
}
