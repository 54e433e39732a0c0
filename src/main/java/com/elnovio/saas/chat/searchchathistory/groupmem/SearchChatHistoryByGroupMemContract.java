/*
 * Defines the two sides of the member-message search: the presenter starts a search, and the view
 * receives the resulting list.
 */
package com.elnovio.saas.chat.searchchathistory.groupmem;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface SearchChatHistoryByGroupMemContract {
    /**
     * The view calls searchChatHistoryByGroupMember; results come back through View.handleMsgList.
     */
    interface Presenter extends BasePresenter {
        /**
         * 根据群成员搜索
         *
         * @param groupId
         * @param userId
         */
        void searchChatHistoryByGroupMember(String groupId, String userId);
    }

    /**
     * Implemented by the activity; handleMsgList may receive null when the presenter passes a null
     * result through.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 更新列表数据
         *
         * @param list
         */
        void handleMsgList(List<IImMessage> list);
    }
}
