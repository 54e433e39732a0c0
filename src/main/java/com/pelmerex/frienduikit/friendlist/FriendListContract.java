/*
 * Pairs the friend list screen with its presenter: reqFriendList starts loading, and the view
 * receives the full list through handleFriendList and later single changes through
 * notifyUserChange and notifyFriendChange.
 */
package com.pelmerex.frienduikit.friendlist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface FriendListContract {
    interface View extends BaseView<FriendListContract.Presenter> {
        void handleFriendList(List<IUserBasicBean> basicBeans);

        void notifyUserChange(UserChangedBean changedBean);

        void notifyFriendChange(FriendChangedBean changedBean);
    }

    interface Presenter extends BasePresenter {
        void reqFriendList();
    }
}
