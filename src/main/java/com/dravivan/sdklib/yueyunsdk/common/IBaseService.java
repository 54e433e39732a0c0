package com.dravivan.sdklib.yueyunsdk.common;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;

/**
 * 用户实现具体业务服务基类接口
 * 定义基本操作
 */
public interface IBaseService {

	/**
	 * 通知连接ok
	 */
	public void onConnected();


	/**
	 * 网络请求发送接口
	 * @param param      请求参数
	 * @param reqBody    请求消息体
	 * @param callBack   结果callback
	 */
	public void commonSend(ReqParam param, Object reqBody, INotifyCallBack callBack);

	/**
	 * 用于删除请求
	 * @param reqId  client req id
	 */
	public void removeReq(String reqId);

	/**
	 * 通用删除业务请求
	 */
	public void removeAllReq();

	/**
	 * 数据同步回调注册
	 * @param observer
	 */
	public void registDataSyncObserver(StatusObserver observer);

	/**
	 * 数据同步回调反注册
	 * @param observer
	 */
	public void unRegistDataSyncObserver(StatusObserver observer);

	/**
	 * 注册连接监听
	 * @param connectObserver
	 */
	public void registConnectObserver(StatusObserver connectObserver);


	/**
	 * 反注册连接监听
	 * @param connectObserver
	 */
	public void unRegistConnectObserver(StatusObserver connectObserver);

	/**
	 * User端通知接口注册
	 * @param moduleId     模块id
	 * @param notifyCallBack 通知注册
	 */
	public void registNotifier(int moduleId, INotifyCallBack notifyCallBack);

	/**
	 * 注册多个cid
	 * @param callBack
	 * @param list
	 */
	public void registNotifiers(INotifyCallBack callBack, int ... list);

	/**
	 * User端通知接口反注册
	 * @param moduleId     模块id
	 * @param notifyCallBack 通知注册
	 */
	public void unRegistNotifier(int moduleId, INotifyCallBack notifyCallBack);


	/**
	 * Counterpart of registNotifiers: pass the same callback and the same ids used at
	 * registration, so that each pairing made there is undone. The ids arrive as a varargs array,
	 * so a call with no ids is legal and hands the implementation an empty array.
	 */
	public void unRegistNotifiers(INotifyCallBack callBack, int ... list );

	/**
	 * 通用通知接口
	 * @param msg
	 */
	public void notifyUI(int msg);

	/**
	 * 通用通知接口
	 * @param msg
	 * @param result
	 */
	public void notifyUI(int msg, Object result);

	/**
	 * 清除业务相关callback
	 */
	void clearCallbacks();
}
