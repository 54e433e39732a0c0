/*
 * Pairs the friend-list screen with its presenter: the presenter fetches friends and the view
 * receives the full list plus later add/delete and user-change notifications.
 */
package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface AddrFriendListContract {
    interface View extends BaseView<Presenter> {
        void handleFriendList(List<IUserBasicBean> friendList);

        void notifyFriendChange(FriendChangedBean friendChangedBean);

        void notifyUserChange(UserChangedBean changedBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Answered asynchronously through View.handleFriendList or showError.
         */
        void reqFriendList();
    }
}
