/*
 * Declares the presenter and view pair for a one-to-one chat screen on top of the shared chat
 * contract. The presenter side requests chat drafts, user details, typing status and call
 * messages. The view side receives user info, a stored draft, user changes and input-status
 * changes.
 */
package com.elnovio.saas.chat.singlechat;

import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.elnovio.saas.chat.BaseChatContract;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface SingleChatContract2 {
    interface Presenter extends BaseChatContract.Presenter {

        /**
         * The buffer is keyed by peer id and user type; queryChatBuffer with the same pair reads
         * it back later through handleChatBuffer.
         */
        void saveChatBuffer(String touserid, int usertype, String buffer);

        void queryChatBuffer(String touserid, int usertype);

        void reqUserBasic2(String userid);

        void reqSendInputStatus(UserInputStatus status);

        void reqSendAudioCallMessage(String recipientId);

        void reqSendVideoCallMessage(String recipientId);

    }

    interface View extends BaseChatContract.View<Presenter> {

        void handleUserInfo(IUserBasicBean userBasicBean);

        void handleChatBuffer(String msg);

        void notifyUserChanged(UserChangedBean userChangedBean);

        void notifyChatInputStatusChange(UserInputStatus status);

    }
}
