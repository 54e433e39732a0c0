/*
 * Pairs the search screen with its presenter: the presenter searches one chat's messages by a text
 * condition, and the view receives the matching message list.
 */
package com.elnovio.saas.search.searchchathistory;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface SearchChatHistoryContract {
    interface View extends BaseView<Presenter> {
        void handleChatMsgListCallback(List<IImMessage> list);
    }

    interface Presenter extends BasePresenter {
        void searchChatMsgByCondition(final String chatId, final int chatType, final String condition);
    }
}
