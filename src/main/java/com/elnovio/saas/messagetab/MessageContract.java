/*
 * Message tab contract: View has one handle method for each result or event it receives (chat box
 * list, a deleted or changed chat box, user change, status, push message, unread count, offline
 * finished). Presenter takes the requests. getProtocolStatus is the one request that returns a
 * value directly; the rest return void.
 */
package com.elnovio.saas.messagetab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.thirdpartylib.entities.local.PushMessage;

import java.util.List;

public interface MessageContract {

    interface View extends BaseView<MessageContract.Presenter>{

        void handleChatboxList(List<IChatBox> chatBoxList);

        void handleChatboxDelete(IChatBox chatBox);

        void handleChatboxChange(IChatBox chatBox);

        /**
         * A second change callback beside handleChatboxChange, taking the same IChatBox argument.
         */
        void handleChatboxChange2(IChatBox chatBox);

        void handleUserChanged(UserChangedBean userChangedBean);

        void handleStatusChanged(int status);

        void handlePushNotify(PushMessage pushMessage);

        void handleUnreadNum(int num);

        void handleOfflineFinished();
    }

    interface Presenter extends BasePresenter{

        void findUnreadNum();

        void queryChatBoxs();

        void delChatboxById(String chatId, int chatType);

        void setMessageReadByChatId(String chatId,  int chatType);

        int getProtocolStatus();

        /**
         * Works on a single chat, identified by chat id and chat type as in delete and mark-read;
         * isTop sets or clears pinning.
         */
        void reqSetChatboxTop(String chatId, int chatType, boolean isTop);
    }
}
