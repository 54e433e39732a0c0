/*
 * Plain holder for a request, its callback and an extra object. ConnectContext.sendTask passes all
 * three unchanged to the service's commonSend, and any field stays null until it is set.
 */
package com.dravivan.sdklib.component.sdk.connect;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class RequestTask {

    ReqParam reqParam;
    INotifyCallBack callBack;
    Object customTransmitParam;


    public Object getCustomTransmitParam() {
        return customTransmitParam;
    }

    public void setCustomTransmitParam(Object customTransmitParam) {
        this.customTransmitParam = customTransmitParam;
    }

    public ReqParam getReqParam() {
        return reqParam;
    }

    public void setReqParam(ReqParam reqParam) {
        this.reqParam = reqParam;
    }

    public INotifyCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(INotifyCallBack callBack) {
        this.callBack = callBack;
    }
}
