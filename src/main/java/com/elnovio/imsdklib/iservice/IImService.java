/*
 * Defines the chat API the module exposes. It folds in the IImNotify listener pairs, the
 * IBaseService contract and the ImDefine members, then adds queries, sending, deletion, search and
 * chatbox settings. Most methods return void and deliver results through a callback argument. The
 * two unread-count queries, queryMessageByRealMsgId and the deprecated mode getters return their
 * result directly instead. In most methods a chat is addressed by a chatId together with an int
 * chatType, so both values travel as a pair.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.constant.ImDefine;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

/**
 * Because this interface extends ImDefine, ImDefine's members are reachable through IImService and
 * through any implementing class.
 */
public interface IImService extends IImNotify, IBaseService, ImDefine {

    void queryChatBoxs(IImNotifyCallback.ChatboxListCallback callback);

    void queryMessageByTimeRegion(long start, long end,

                                  String chatId, int chatType,
                                  IImNotifyCallback.MessageListCallback callback);

    void queryFileMessagesByChatId(String chatId, int chatType,
                                   IImNotifyCallback.MessageListCallback callback);

    void queryMessagesByChatId(String chatId, int chatType, long timestamp,
                               IImNotifyCallback.MessageListCallback callback);

    void queryMessageDownByChatId(String chatId, int chatType, long timestamp,
                                  IImNotifyCallback.MessageListCallback callback);

    /**
     * Returns the count directly rather than through a callback, so the caller gets it on the
     * calling thread.
     */
    int queryUnreadMessageCount();

    int queryUnreadMessageCountByChatId(String chatId, int chatType);

    void searchMessagesByMsgId(String chatId, int chatType, long timestamp,
                               IImNotifyCallback.MessageListCallback callback);

    /**
     * These four deprecated members form a setter and getter for vibration and another for
     * ringtone.
     */
    @Deprecated
    void setVibrationMode(boolean isVibrate);

    @Deprecated
    void setRingtoneMode(boolean isRingtone);

    @Deprecated
    boolean getVibrationMode();

    @Deprecated
    boolean getRingtoneMode();

    void reqSendMessage(IImMessage message, IImNotifyCallback.MessageSendCallback callback);

    void reqResendMessage(IImMessage message, IImNotifyCallback.MessageSendCallback callback);

    void handleSendLocalErrMsg(IImMessage message, IImNotifyCallback.MessageSendCallback callback);

    void handleLocalEventMsg(IImMessage message);

    void reqSendInputStatus(UserInputStatus inputStatus);

    void delMessageByChatId(String chatId, int chatType);

    void delMessageByMsgId(String chatId, int chatType, String id);

    /**
     * Returns the message synchronously, unlike the callback-based queries above.
     */
    IImMessage queryMessageByRealMsgId(String msgId);

    void asyncDownloadMsgFile(IImMessage imMessage);

    /**
     * This overload takes no isOrigin flag; the two-argument overload below lets the caller pass
     * one explicitly.
     */
    void asyncDownloadMsgFileHttp(IImMessage imMessage);

    void asyncDownloadMsgFileHttp(IImMessage imMessage, boolean isOrigin);

    void delChatBoxById(String chatId, int chatType);

    /**
     * These three chatbox requests report through INotifyCallBack.CommonCallback rather than
     * through an IImNotifyCallback type.
     */
    void reqSetChatboxTop(String chatId, int chatType, boolean isTop, INotifyCallBack.CommonCallback callback);

    void reqSetChatNobother(String chatId, int chatType, boolean isNobother, INotifyCallBack.CommonCallback callback);

    void reqMsgRevoke(String chatId, int chatType, String msgId, INotifyCallBack.CommonCallback callback);

    void reqAllAvailableChatBox(IImNotifyCallback.AvailableChatboxListCallback callback);

    void queryChatBuffer(String chatId, int chatType, IImNotifyCallback.ChatBufferCallback callback);

    void saveChatBuffer(String chatId, int chatType, String buffer);


    void searchChatByCondition(String condition, IImNotifyCallback.ChatSearchListCallback callback);

    void forwardMessage(IImMessage imMessage, String forwardId, int forwardChatType, String chatName,
                        IImNotifyCallback.MessageSendCallback callback);

    void setMessageReadByChatId(String chatId, int chatType);

    void searchChatMsgByCondition(String targetId, int chatType, String condition, IImNotifyCallback.MessageListCallback callback);

    /**
     * Unlike its neighbours, this search takes no chatType, and members is passed as a single
     * String.
     */
    void searchChatMsgByGroupMem(String members, String chatId, IImNotifyCallback.MessageListCallback callback);

    void searchChatMsgGroupByDate(String groupId, int chatType,IImNotifyCallback.MessageListCallback callback);

    void searchPicVideoChatMsg(String targetId, int chatType, IImNotifyCallback.MessageListCallback callback);

    void updateAudioPlayStatus(String msgId, int audioStatus);
}
