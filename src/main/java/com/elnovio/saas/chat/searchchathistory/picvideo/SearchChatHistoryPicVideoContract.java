/*
 * Couples the search screen and its presenter: the view asks for a chat's picture and video
 * messages and asks for forwards, and the presenter answers through these callbacks.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface SearchChatHistoryPicVideoContract {


    interface View extends BaseView<SearchChatHistoryPicVideoContract.Presenter> {

        void handleSearchMsgList(List<IImMessage> list);

        void handleForwardMessage(IImMessage msg);
    }

    interface Presenter extends BasePresenter {
        void searchChatHistoryPicVideos(final String imId, final int chatType);
        void forwardMessage(IImMessage msg, final String imId, final int chatType);
    }
}
