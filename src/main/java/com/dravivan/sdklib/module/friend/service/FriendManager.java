/*
 * Static entry that hands out the friend service as its public class or its SDK-internal
 * interface.
 */
package com.dravivan.sdklib.module.friend.service;

/**
 * 好友服务入口
 */
public class FriendManager {

    public static FriendService getService() {
        return FriendService.getFriendService();
    }

    public static IFriendServiceInner getServiceInner() {
        return FriendService.getFriendServiceInner();
    }
}
