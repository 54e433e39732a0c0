/*
 * A read-only view of one contact's settings, implemented by FriendSettings and passed around as a
 * Parcelable.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcelable;

// 和另一个用户的设置，例如消息免打扰，
public interface IFriendSettings extends Parcelable {
    // 消息是否屏蔽
    boolean isNobother();

    boolean isTop();
    // 用户的备注
    String getUserRemark();
}
