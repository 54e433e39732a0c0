/*
 * Pairs the file search screen with its presenter: the presenter loads a chat's file messages and
 * can open one, and the view receives the loaded list.
 */
package com.elnovio.saas.chat.searchchathistory.files;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface SearchChatFilesContract {
    interface Presenter extends BasePresenter {
        void queryFileMessagesByChatId(String chatId, int chatType);

        void openFileMsg(IImMessage msg);
    }

    interface View extends BaseView<SearchChatFilesContract.Presenter> {
        void handleFileMessages(List<IImMessage> messages);
    }
}
