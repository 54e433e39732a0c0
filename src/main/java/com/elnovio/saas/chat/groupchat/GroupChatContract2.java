/*
 * Declares the two halves of the group chat screen's contract. The View receives group details,
 * user changes, the stored chat buffer text, and group update, exit, disband and kick events. The
 * Presenter takes requests to send @-mention messages, fetch group info, send a video call message
 * and load or store the chat buffer.
 */
package com.elnovio.saas.chat.groupchat;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.chat.BaseChatContract;
import com.elnovio.saas.chat.pano.group.UserInfo;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.ArrayList;
import java.util.List;

public interface GroupChatContract2 {
    interface View extends BaseChatContract.View<Presenter> {
        void handleGroupInfo(IGroupEntity groupEntity);

        void handleUserChange(UserChangedBean userChangedBean);

        void handleChatBuffer(String chatBuffer);

        void notifyGroupUpdate(IGroupEntity groupEntity);
        void notifyExitGroup(IGroupEntity groupEntity);
        void notifyDisbandGroup(IGroupEntity groupEntity);

        void notifyGroupDisbanded(IGroupEntity groupEntity);
        void notifyGroupKicked(IGroupEntity groupEntity);


    }

    interface Presenter extends BaseChatContract.Presenter {
        /**
         * msg is the message being replied to; the presenter sends a reply-style @ message when it
         * is non-null and a plain @ text message when it is null.
         */
        void sendWordAtMessage(String groupId, String content, int msgStyle, List<String> receiver,IImMessage msg);

        void reqGroupInfo(String groupId);

        void reqSendVideoCallMessage(String mGroupId, ArrayList<UserInfo> atlist);

        void queryChatBuffer(String groupId, int type);

        void saveChatBuffer(String groupId, int type, String buffer);
    }
}
