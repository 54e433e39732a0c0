package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

/**
 * 认证服务的 SDK 内部接口
 */
public interface IAuthServiceInner {

    /**
     * 按保存的登录记录自动登录
     */
    void reqAutoLogin();

    /**
     * 上报推送 key 与 token
     */
    void reqAuthReport(INotifyCallBack.CommonCallback callback);
}
