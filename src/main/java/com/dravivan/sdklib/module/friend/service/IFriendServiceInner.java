/*
 * SDK-internal friend calls, each reporting through a CommonCallback as either plain success or an
 * error code.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

/**
 * 好友服务的 SDK 内部接口
 */
public interface IFriendServiceInner {

    /**
     * 同步好友列表，timestamp 为 0 时全量同步
     */
    void reqFriendPost(long timestamp, INotifyCallBack.CommonCallback callback);

    void reqDelFriend(String friendId, INotifyCallBack.CommonCallback callback);
}
