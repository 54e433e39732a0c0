/*
 * Defines how the invite list screen and its presenter talk: the presenter loads or answers
 * invites, and the view receives the full list, reply results and single change events.
 */
package com.pelmerex.frienduikit.notifylist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.List;

public interface NotifyListContract {

    interface View extends BaseView<Presenter> {
        void handleNotifyList(List<IFriendInvite> list);
        void handleReplyInvite();
        void handleInviteChangeNotify(FriendInviteChangeBean friendInviteChangeBean);
    }

    interface Presenter extends BasePresenter {
        void reqNotifyList();
        void reqReplyFriendInvite2(boolean agree, String friendId, String reason);
    }
}
