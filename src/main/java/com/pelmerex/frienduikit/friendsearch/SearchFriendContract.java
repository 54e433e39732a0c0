/*
 * Pairs the on-demand user search view with its presenter: the view requests a search with a
 * non-empty key and gets the matching users, possibly null, through handleSearchList.
 */
package com.pelmerex.frienduikit.friendsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface SearchFriendContract {

    interface View extends BaseView<Presenter> {

        void handleSearchList(List<IUserBasicBean> list);
    }

    interface Presenter extends BasePresenter {

        void reqSearchFriend(String key);

    }
}
