/*
 * Pairs the chat search screen with its presenter: the view starts a query by keyword and receives
 * the matching chats through handleChatListCallback.
 */
package com.elnovio.saas.search.chatsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;

import java.util.List;

public interface ChatSearchContract {
    interface View extends BaseView<ChatSearchContract.Presenter> {
        void handleChatListCallback(List<ChatSearchBean> updataList);
    }

    interface Presenter extends BasePresenter {
        void searchChatByCondition(String condition);

    }

}
