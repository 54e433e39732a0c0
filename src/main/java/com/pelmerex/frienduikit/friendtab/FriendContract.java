/*
 * Contract for the friends tab. The presenter loads the friend list and the user's own info
 * asynchronously, with results coming back through View.handleFriendList and View.handleUserInfo.
 * It returns the unread notification count directly. The view also takes notifications of friend
 * changes, user changes, friend sync, and updated unread counts.
 */
package com.pelmerex.frienduikit.friendtab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface FriendContract {

    interface Presenter extends BasePresenter {

        void reqFriendList();

        void reqUserInfo();

        /** 查询未读通知数量 */
        int queryUnreadNotifyCount();
    }

    interface View extends BaseView<Presenter> {

        void handleFriendList(List<IUserBasicBean> basicDataList);

        void handleUserInfo(EntUserInfo userInfo);

        void notifyFriendChange(FriendChangedBean friendChangedBean);

        void notifyUserChange(UserChangedBean userChangedBean);

        void notifyFriendSync(FriendSyncBean friendSyncBean);

        void notifyUnreadNotifyCount(int unreadCount);
    }
}
