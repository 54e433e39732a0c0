/*
 * Package-private queue item pairing a callback with the object later handed to it. The param is
 * typed Object, so it must match what that callback expects.
 */
package com.dravivan.sdklib.modulebus.notify;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

/**
 * 通知队列的一项：回调与回调参数
 */
class NotifyBean {

    private INotifyCallBack notifyCallBack;
    private Object param;

    public INotifyCallBack getNotifyCallBack() {
        return notifyCallBack;
    }

    public void setNotifyCallBack(INotifyCallBack notifyCallBack) {
        this.notifyCallBack = notifyCallBack;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }
}
