package com.dravivan.sdklib.yueyunsdk.friend.entities;

/**
 * 好友邀请的同意状态（值见 IFriendInvite.getAgreeStatus）
 */
public interface IFriendInviteAgreeStatus {
}
