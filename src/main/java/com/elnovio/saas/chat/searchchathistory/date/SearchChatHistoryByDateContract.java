/*
 * Pairs the presenter that runs the history search with the view that receives the raw message
 * list and does the grouping itself.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface SearchChatHistoryByDateContract {
    interface Presenter extends BasePresenter {
        void searchChatMsgGroupByDate(String chatId, int chatType);
    }

    interface View extends BaseView<Presenter> {

        void handleSearchChatMsgGroupByDate(List<IImMessage> imMessageList);

    }
}
