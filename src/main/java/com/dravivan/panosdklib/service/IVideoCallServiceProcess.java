/*
 * Declares one handler per video call message type that VideoCallProcess dispatches by cid. Cid 16
 * and the odd cids 17 to 25 are the same numbers VideoCallService sends with, while the even cids
 * 18 to 26 are pushes. VideoCallServiceProcess implements it, and for each push the dispatcher
 * calls ack after the handler returns.
 */
package com.dravivan.panosdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IVideoCallServiceProcess {

    /**
     * 获取视频通话令牌
     */
    public void handleGetToken(RspParam param);

    /**
     * 发起视频通话
     */
    public void handleLaunchVideoCall(RspParam param);

    /**
     * 发起视频通话推送
     */
    public void handleLaunchVideoCallPush(RspParam param);

    /**
     * 响应视频通话
     */
    public void handleResponseVideoCall(RspParam param);

    /**
     * 响应视频通话推送
     */
    public void handleResponseVideoCallPush(RspParam param);

    /**
     * 发送呼叫结果
     */
    public void handleResultVideoCall(RspParam param);

    /**
     * 收到呼叫结果
     */
    public void handleResultVideoCallPush(RspParam param);

    /**
     * 发起群视频通话
     */
    public void handleLaunchGroupVideoCall(RspParam param);

    /**
     * 发起群视频通话推送
     */
    public void handleLaunchGroupVideoCallPush(RspParam param);

    /**
     * 邀请加入群视频通话
     */
    public void handleInviteGroupVideoCall(RspParam param);

    /**
     * 邀请加入群视频通话推送
     */
    public void handleInviteGroupVideoCallPush(RspParam param);
}
