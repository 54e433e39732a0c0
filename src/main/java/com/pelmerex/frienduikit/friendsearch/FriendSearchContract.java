/*
 * Pairs the local contact search view with its presenter: the view asks for a search by keyword
 * and receives the matching list, possibly null, through handleFriendSearchCallback.
 */
package com.pelmerex.frienduikit.friendsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;

import java.util.List;

public interface FriendSearchContract {

    interface View extends BaseView<Presenter> {

        void handleFriendSearchCallback(List<FriendSearchBean> list);
    }

    interface Presenter extends BasePresenter {

        void searchLocalFriend(String condition);
    }
}
