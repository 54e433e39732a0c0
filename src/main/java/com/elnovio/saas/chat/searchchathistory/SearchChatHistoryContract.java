/*
 * Pairs the chat history search screen with its presenter: the view receives result lists, and the
 * presenter runs a search by chat id, chat type and condition text.
 */
package com.elnovio.saas.chat.searchchathistory;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface SearchChatHistoryContract {
    interface View extends BaseView<Presenter> {

        void handleChatMsgListCallback(List<IImMessage> chatMsgList);

    }

    interface Presenter extends BasePresenter {

        void searchChatMsgByCondition(String chatId, int chatType, String condition);

    }

}
