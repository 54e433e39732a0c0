/*
 * Declares the friend chat settings screen's View callbacks for a fetched or changed profile, and
 * the Presenter requests for the profile and the do-not-disturb and top flags.
 */
package com.pelmerex.frienduikit.friendchatsetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class FriendChatSettingContract {

    interface View extends BaseView<Presenter> {

        void handleUserBasic(IUserBasicBean userBasicBean);

        void notifyUserChanged(UserChangedBean userChangedBean);

        /**
         * Empty default bodies let a View skip these two notifications; FriendChatSettingActivity
         * does not override them.
         */
        default void handleChatboxNobotherChanged() {};
        default void handleChatboxTopChanged() {};

    }

    interface Presenter extends BasePresenter {

        void reqUserBasic2(String userId);

        void reqSetFriendNobother(boolean isNobother, String chatboxId);

        void reqSetFriendTop(boolean isTop, String chatboxId);

    }
}
