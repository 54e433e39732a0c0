package com.dravivan.sdklib.yueyunsdk.friend.entities;

/**
 * 好友邀请的已读状态（值见 IFriendInvite.getReadStatus）
 */
public interface IFriendInviteReadStatus {
}
