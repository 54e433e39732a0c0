/*
 * Pairs the search screen with its presenter. The view receives friend, group and chat results
 * through callbacks, and the presenter runs one search per type for a given key string.
 */
package com.elnovio.saas.search;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView<Presenter> {
        void handleFriendSearchCallback(List<FriendSearchBean> friendSearchBeans);
        void handleChatListCallback(List<ChatSearchBean> chatSearchBeans);
        void handleGroupSearchCallback(List<GroupSearchBean> groupSearchBeans);
    }

    /**
     * Each method takes the raw search text. Its result comes back through the matching View
     * callback rather than a return value.
     */
    interface Presenter extends BasePresenter {
        void searchLocalFriend(String key);
        void searchChatByCondition(String key);
        void searchLocalGroup(String key);
    }

}
