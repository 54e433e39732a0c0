/*
 * Business-side view of the dispatcher: modules register a TaskProcess under their module id and
 * receive status notices, and a callback reports when the notice queue is done.
 */
package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.business.NotifyFinishCallBack;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;

/**
 * 业务层管理：模块注册与登录状态通知
 */
public interface BusinessProcess {

    int regiest(int mid, TaskProcess process) throws Exception;

    int notifyBusinessModule(int mid, int status);

    void setNotifyEndCallBack(NotifyFinishCallBack callBack);

    void clearLoginSuccessNotifyQueue();
}
