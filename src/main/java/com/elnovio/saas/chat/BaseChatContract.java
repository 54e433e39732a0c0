/*
 * Defines the contract between a chat screen and its presenter. The presenter takes requests to
 * send each kind of message, page or search history, mark a chat read, revoke, resend, forward and
 * delete. The view receives the outcome as single messages or message lists. In BaseChatPresenter
 * the list queries return nothing directly: their results reach the view later through the
 * matching handle method, called from an IM SDK callback once checkView() passes.
 */
package com.elnovio.saas.chat;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface BaseChatContract {

    /**
     * Typed by its presenter so a concrete view can hold its concrete presenter.
     */
    interface View<T extends Presenter> extends BaseView<T> {

        /**
         * Called from the shared send callback when the SDK reports a message as initialised
         * during a send, resend or forward.
         */
        void handleMessageInited(IImMessage imMessage);

        void handleMessageList(List<IImMessage> imMessageList);

        /**
         * Receives the results of queryMessageDownByChatId, kept separate from handleMessageList
         * so the view can tell the two page directions apart.
         */
        void handleMsgListDown(List<IImMessage> imMessageList);

        void handleNewMsgBatchPush(List<IImMessage> imMessageList);

        void notifyChatboxMsgClear(String chatboxId);

        void notifyMsgRevoked(IImMessage imMessage);

        void notifyMessageChanged(IImMessage imMessage);

        void handleNewMsgPush(IImMessage imMessage);

        void handleRegionMsgList(List<IImMessage> imMessageList);

        void handleSearchMessageList(List<IImMessage> imMessageList);
    }

    interface Presenter extends BasePresenter {

        void sendPicMessage(String dstid, boolean orignPic, String picLocalpath, int messageType, IImMessage replyMessage);

        /**
         * The only presenter query that returns its result synchronously instead of through a view
         * callback.
         */
        IImMessage queryMessageByRealMsgId(String realMsgId);

        void sendWordMessage(String dstId, String content, int messageType, IImMessage replyMessage);

        void sendLocationMessage(double lat, double lng, String location, String description, int messageType, IImMessage replyMessage);

        void sendFileMessage(String targetId, String filePath, int messageType);

        void sendVideoMessage(String dstId, int chatType, String url, int duration, IImMessage replyMessage);

        void sendAudioMessage(String dstId, int chatType, String url, int duration, IImMessage replyMessage);

        void sendGifMessage(String dstId, String gifCode, int chatType, IImMessage replyMessage);

        /**
         * msgId is the anchor message for the page; the list arrives later through
         * handleMessageList.
         */
        void queryMessageByChatId(String dstId, int chatType, long msgId);

        void setMessageReadByChatId(String dstId, int dstType);

        void reqMsgRevoke(String dstId, int chatType, String msgId);

        void reqResendMessage(IImMessage message);

        void forwardMessage(IImMessage message, String chatId, int chatType);

        /**
         * Results arrive through handleRegionMsgList, not through the normal history list.
         */
        void queryMessageByTimeRegion(long startTime, long endTime, String chatId, int chatType);

        void delMessageByMsgId(String dstId, int chatType, String msgId);

        /**
         * Results arrive through handleSearchMessageList.
         */
        void searchMessagesByMsgId(String dstId, int chatType, long msgId);

        void queryMessageDownByChatId(String dstId, int chatType, long msgId);
    }
}
