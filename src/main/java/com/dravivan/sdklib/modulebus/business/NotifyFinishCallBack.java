/*
 * Single-method callback that the caller implements and registers through
 * BusinessProcess.setNotifyEndCallBack.
 */
package com.dravivan.sdklib.modulebus.business;

/**
 * 业务模块状态通知队列全部处理完毕的回调
 */
public interface NotifyFinishCallBack {

    void notifyEnd();
}
