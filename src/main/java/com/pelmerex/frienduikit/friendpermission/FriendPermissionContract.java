/*
 * Pairs the permission screen with its presenter: the view gets the loaded level and an
 * update-done signal, and the presenter offers a query and an update keyed by user id.
 */
package com.pelmerex.frienduikit.friendpermission;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public interface FriendPermissionContract {
    interface View extends BaseView<Presenter> {
        /**
         * 好友权限结果回调
         */
        void handleFriendPermission(IFriendConfig.FriendPermission friendPermission);

        /**
         * Takes no value; the shown activity reacts by querying the level again.
         */
        void handleUpdateFriendPermission();

    }

    interface Presenter extends BasePresenter {

        void reqFriendPermission(String userId);

        void reqUpdateFriendPermission(String userId, IFriendConfig.FriendPermission friendPermission);
    }
}
