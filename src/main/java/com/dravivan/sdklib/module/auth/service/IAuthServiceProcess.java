package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * 关于用户验证登录模块
 */

public interface IAuthServiceProcess {

    /**
     * 认证上报
     */
    public void handleAuthReport(RspParam object);

    /**
     * 用户注册
     */
    public void handleRegistRsp(RspParam object);


    //用户注册
    public void handleRegistRsp2(RspParam object);


    /**
     * 检查号码是否已注册
     */
    public void handleCheckNumIsRegistRsp(RspParam object);

    /**
     * 密码更改
     */
    public void handleModifyPwd(RspParam object);

    /**
     * 获取重置密码验证码
     */
    public void handleGetCodeRsp(RspParam object);

    /**
     * 重置密码
     */
    public void handleFindPasswordRsp(RspParam object);

    /**
     * 登录响应
     */
    public void handleLoginResponse(RspParam object);

    /**
     * 续租
     */
    public void handleReauthen(RspParam object);

    /**
     * 断开链接
     */
    public void handleLogout(RspParam object);

    /**
     * 心跳
     */
    public void handleHeartbeat(RspParam object);

    /**
     * 定位心跳
     */
    public void handleHeartbeatLoc(RspParam object);

    /**
     * 意见反馈
     */
    public void handleIdeaBack(RspParam object);

    /**
     * 检查更新
     */
    public void handleCheckVersionRsp(RspParam object);


    /**
     * 被踢下线
     */
    public void handleKickedPush(RspParam object);


    /**
     * 应用更新推送
     */
    public void handleVersionPush(RspParam object);


}
