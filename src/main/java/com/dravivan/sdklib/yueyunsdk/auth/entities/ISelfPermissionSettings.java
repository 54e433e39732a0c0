/*
 * A read-only, Parcelable view of the user's own privacy settings: stranger visibility, whether
 * verification is needed, and the circle history range.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public interface ISelfPermissionSettings extends Parcelable {
    // 是否允许陌生人访问朋友圈
    boolean isStrangersVisible();
    // 是否需要验证
    boolean isNeedCheck();
    // 朋友圈的历史可见范围，这里只负责存储
    IFriendConfig.CircleVisibleTime getCircleVisibleTime();
}
