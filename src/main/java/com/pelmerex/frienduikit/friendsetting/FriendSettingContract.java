/*
 * Contract between the friend settings screen and its presenter: two user-id requests, and view
 * callbacks for a finished delete and for the friend-status answer.
 */
package com.pelmerex.frienduikit.friendsetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface FriendSettingContract {

    interface Presenter extends BasePresenter {

        void reqDelFriend(String userId);

        void reqUserIsFriend(String userId);
    }

    interface View extends BaseView<Presenter> {

        void handleFriendDel();

        void handleUserIsFriend(boolean isFriend);
    }
}
