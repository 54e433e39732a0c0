/*
 * Implements the chat presenter on top of the ImManager service. Each request builds a message
 * through MessageFactory, or passes ids through, and hands it to the SDK together with one of the
 * presenter's callback objects. Those callbacks forward the result to the view only after
 * checkView() passes, so late results after the view is gone are dropped. Sends, resends and
 * forwards all share `callback`. Live notifications are built in initNotify and then registered
 * and unregistered as the same four objects, so initNotify must run before registNotify, or null
 * listeners are passed. Reply sends add a quoted summary from getReplyContent and the replied
 * message's full id bytes.
 */
package com.elnovio.saas.chat;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class BaseChatPresenter<T extends BaseChatContract.View> extends BaseAbsPresenter<T> implements BaseChatContract.Presenter {

    public static final String TAG = "BaseChatPresenter";

    private IImNotifyCallback.ChatboxTopChangedNotify chatboxTopChangedNotify;
    private IImNotifyCallback.ChatboxMsgClearNotify chatboxMsgClearNotify;
    private IImNotifyCallback.MessageChangedNotify messageChangedNotify;
    private IImNotifyCallback.ChatboxNobotherChangedNotify chatboxNobotherChangedNotify;
    private IImNotifyCallback.NewMsgPushNotify newMsgPushNotify;
    private IImNotifyCallback.MessageRevokeNotify msgRevokedNotify;

    /**
     * Shared by every send, resend and forward, and protected so subclasses can reuse it; it only
     * reports initialisation, so the view gets handleMessageInited for each of these requests.
     */
    protected IImNotifyCallback.MessageSendCallback callback = new IImNotifyCallback.MessageSendCallback() {
        @Override
        public void msgInited(IImMessage imMessage) {
            Log.d(TAG, "msgInited: " + imMessage);
            if (checkView()) {
                view.handleMessageInited(imMessage);
            }
        }
    };

    /**
     * Used by queryMessageByChatId; the page it returns goes to handleMessageList.
     */
    private IImNotifyCallback.MessageListCallback msgListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> imMessageList) {
            Log.d(TAG, "callbackMessageList: " + imMessageList);
            if (checkView()) {
                view.handleMessageList(imMessageList);
            }
        }
    };

    /**
     * The outcome of a revoke request only reaches the log, with the SDK's error code as given;
     * the view is not called from here.
     */
    private INotifyCallBack.CommonCallback revokeCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "revokeCallback callbackSucc: ");
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "revokeCallback callbackErr: " + i);
        }
    };

    /**
     * Used only by queryMessageByTimeRegion.
     */
    private IImNotifyCallback.MessageListCallback regionMsgCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> imMessageList) {
            if (checkView()) {
                view.handleRegionMsgList(imMessageList);
            }
        }
    };

    /**
     * Used only by searchMessagesByMsgId.
     */
    private IImNotifyCallback.MessageListCallback searchMsgsCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> imMessageList) {
            if (checkView()) {
                view.handleSearchMessageList(imMessageList);
            }
        }
    };

    /**
     * Used only by queryMessageDownByChatId, so downward pages go to handleMsgListDown rather than
     * handleMessageList.
     */
    private IImNotifyCallback.MessageListCallback msgListDownCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> imMessageList) {
            if (checkView()) {
                view.handleMsgListDown(imMessageList);
            }
        }
    };

    public BaseChatPresenter(T view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        // Calls the base class first so its own listeners are built before this class adds the
        // message-level ones.
        super.initNotify();
        msgRevokedNotify = new IImNotifyCallback.MessageRevokeNotify() {
            @Override
            public void msgRevoked(IImMessage imMessage) {
                Log.d(TAG, "msgRevoked: " + imMessage);
                if (checkView()) {
                    view.notifyMsgRevoked(imMessage);
                }
            }
        };
        chatboxMsgClearNotify = new IImNotifyCallback.ChatboxMsgClearNotify() {
            @Override
            public void chatboxMsgClear(String dstId) {
                Log.d(TAG, "chatboxMsgClear: ");
                if (checkView()) {
                    view.notifyChatboxMsgClear(dstId);
                }
            }
        };
        messageChangedNotify = new IImNotifyCallback.MessageChangedNotify() {
            @Override
            public void msgChanged(IImMessage imMessage) {
                Log.d(TAG, "msgChanged: " + imMessage);
                if (checkView()) {
                    view.notifyMessageChanged(imMessage);
                }
            }
        };
        newMsgPushNotify = new IImNotifyCallback.NewMsgPushNotify() {
            @Override
            public void newMsgPush(IImMessage imMessage) {
                Log.d(TAG, "newMsgPush: " + imMessage);
                if (checkView()) {
                    view.handleNewMsgPush(imMessage);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers the exact instances built in initNotify; each forwards to the view only while
        // checkView() passes.
        ImManager.getService().registerMessageChangedNotify(messageChangedNotify);
        ImManager.getService().registerNewMsgPushNotify(newMsgPushNotify);
        ImManager.getService().registerMessageRevokeNotify(msgRevokedNotify);
        ImManager.getService().registerChatboxMsgClearNotify(chatboxMsgClearNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Must pass the same instances that were registered, so the SDK can match and remove them;
        // rebuilding the listeners between register and unregister would leave the old ones
        // attached.
        ImManager.getService().unregisterMessageChangedNotify(messageChangedNotify);
        ImManager.getService().unregisterNewMsgPushNotify(newMsgPushNotify);
        ImManager.getService().unregisterMessageRevokeNotify(msgRevokedNotify);
        ImManager.getService().unregisterChatboxMsgClearNotify(chatboxMsgClearNotify);
    }

    @Override
    public void sendPicMessage(String dstid, boolean orignPic, String picLocalpath, int messageType, IImMessage replyMessage) {
        Log.d(TAG, "sendPicMessage: "+dstid + "--" + orignPic);
        IImMessage msg = null;
        // A reply keeps the picture fields and adds the quoted summary and the original message's
        // full id bytes; without a reply a plain picture message is built.
        if (replyMessage != null) {
            msg = MessageFactory.createReplyPicSendMessage(dstid, orignPic, picLocalpath, messageType, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            msg = MessageFactory.createPicSendMessage(dstid, orignPic, picLocalpath, messageType);
        }
        // Sending is asynchronous; the view hears of it only through the shared callback.
        ImManager.getService().reqSendMessage(msg, callback);
    }

    @Override
    public IImMessage queryMessageByRealMsgId(String realMsgId) {
        return ImManager.getService().queryMessageByRealMsgId(realMsgId);
    }

    /**
     * Builds the quoted text shown for a reply: sender name plus a type placeholder or the message text.
     */
    public String getReplyContent(IImMessage replyMessage) {
        // The summary opens with 「 and the sender's display name followed by a colon.
        String preMsg = "「"+
                replyMessage.getSender().getShowUserName()+":";
        // Message types 1 to 6 become fixed placeholders and any other type uses the message text;
        // for example, a type 2 message from Tom gives 「Tom:[图片]」, while a text message "hi" gives
        // 「Tom:hi」.
        int type = replyMessage.getMsgType();
        if (type == 1) {
            preMsg += "[语音]";
        } else if (type == 5) {
            preMsg += "[位置]";
        } else if (type == 2) {
            preMsg += "[图片]";
        } else if (type == 3) {
            preMsg += "[视频]";
        } else if (type == 6) {
            preMsg += "[动态表情]";
        } else if (type == 4) {
            preMsg += "[文件]";
        } else {
            preMsg += replyMessage.getMsgContent();
        }
        // Closes the quote, so every branch yields a bracketed summary.
        preMsg += "」";
        return preMsg;
    }

    @Override
    public void sendWordMessage(String dstId, String content, int messageType, IImMessage replyMessage) {
        Log.d(TAG, "sendWordMessage: "+dstId + "--" + content + "--" + messageType);
        IImMessage msg = null;
        // Same reply pattern as pictures: the text content is sent together with the quoted
        // summary and the original's id bytes.
        if (replyMessage != null) {
            msg = MessageFactory.createReplyTxtSendMessage(dstId, content, messageType, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            msg = MessageFactory.createTxtSendMessage(dstId, content, messageType);
        }
        ImManager.getService().reqSendMessage(msg, callback);
    }

    @Override
    public void sendLocationMessage(double lat, double lng, String location, String description, int messageType, IImMessage replyMessage) {
        Log.d(TAG, "sendLocationMessage: "+lat + "--" + lng + "--" + location + "--" + description+"--"+messageType);
        IImMessage msg = null;
        // A reply location message carries the same coordinates and text as a plain one, plus the
        // quote data.
        if (replyMessage != null) {
            msg = MessageFactory.createReplyLocationSendMessage(lat, lng, location, description, messageType, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            msg = MessageFactory.createLocationSendMessage(lat, lng, location, description, messageType);

        }
        ImManager.getService().reqSendMessage(msg, callback);
    }

    /**
     * Takes no reply message, so files are always sent as plain messages.
     */
    @Override
    public void sendFileMessage(String targetId, String filePath, int messageType) {
        Log.d(TAG, "sendFileMessage:  " + targetId + "---" + filePath + "---" + messageType);
        IImMessage msg = MessageFactory.createFileSendMessage(targetId, filePath, messageType);
        ImManager.getService().reqSendMessage(msg, callback);
    }

    @Override
    public void sendVideoMessage(String dstId, int chatType, String url, int duration, IImMessage replyMessage) {
        Log.d(TAG, "sendVideoMessage: "+dstId + "--" + chatType);
        IImMessage msg = null;
        // Video and audio use chatType for the message type and pass url and duration unchanged to
        // the factory.
        if (replyMessage != null) {
            msg = MessageFactory.createReplyVideoSendMessage(dstId, chatType, url, duration, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            msg = MessageFactory.createVideoSendMessage(dstId, chatType, url, duration);
        }
        ImManager.getService().reqSendMessage(msg, callback);
    }

    @Override
    public void sendAudioMessage(String dstId, int chatType, String url, int duration, IImMessage replyMessage) {
        Log.d(TAG, "sendAudioMessage: " + dstId + "--" + chatType);
        IImMessage msg = null;
        if (replyMessage != null) {
            msg = MessageFactory.createReplyAudioSendMessage(dstId, chatType, url, duration, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        }else {
            msg = MessageFactory.createAudioSendMessage(dstId, chatType, url, duration);
        }
        ImManager.getService().reqSendMessage(msg, callback);
    }

    @Override
    public void sendGifMessage(String dstId, String gifCode, int chatType, IImMessage replyMessage) {
        Log.d(TAG, "sendGifMessage: "+dstId + "--" + gifCode + "--" + chatType);
        IImMessage msg = null;
        if (replyMessage != null) {
            // The same fixed literal is the first argument in both branches, so reply and plain
            // gif messages are built with the same value.
            msg = MessageFactory.createReplyGifSendMessage("EId-gif-v1", dstId, gifCode, chatType, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            msg = MessageFactory.createGifSendMessage("EId-gif-v1", dstId, gifCode, chatType);
        }
        ImManager.getService().reqSendMessage(msg, callback);
    }

    @Override
    public void queryMessageByChatId(String dstId, int chatType, long msgId) {
        Log.d(TAG, "queryMessageByChatId: "+dstId + "--" + chatType + "--" + msgId);
        // The result arrives through msgListCallback and so reaches handleMessageList.
        ImManager.getService().queryMessagesByChatId(dstId, chatType, msgId, msgListCallback);
    }

    @Override
    public void setMessageReadByChatId(String dstId, int dstType) {
        Log.d(TAG, "setMessageReadByChatId: "+dstId + "--" + dstType);
        // Takes no callback, so the view gets no confirmation that the chat was marked read.
        ImManager.getService().setMessageReadByChatId(dstId, dstType);
    }

    @Override
    public void reqMsgRevoke(String dstId, int chatType, String msgId) {
        Log.d(TAG, "reqMsgRevoke: "+dstId + "--" + chatType + "--" + msgId);
        // msgId here is a String while the paging queries take a long.
        ImManager.getService().reqMsgRevoke(dstId, chatType, msgId, revokeCallback);
    }

    @Override
    public void reqResendMessage(IImMessage message) {
        Log.d(TAG, "reqResendMessage: "+message);
        // Reuses the shared send callback, so a resend reports through handleMessageInited just
        // like a new send.
        ImManager.getService().reqResendMessage(message, callback);
    }

    @Override
    public void forwardMessage(IImMessage message, String chatId, int chatType) {
        Log.d(TAG, "forwardMessage: "+message+"-"+chatId+"-"+chatType);
        // Passes an empty string as the fourth argument and reuses the shared send callback.
        ImManager.getService().forwardMessage(message, chatId, chatType, "", callback);
    }

    @Override
    public void queryMessageByTimeRegion(long startTime, long endTime, String chatId, int chatType) {
        Log.d(TAG, "queryMessageByTimeRegion: ");
        // Results go through regionMsgCallback to handleRegionMsgList.
        ImManager.getService().queryMessageByTimeRegion(startTime, endTime, chatId, chatType, regionMsgCallback);
    }

    @Override
    public void delMessageByMsgId(String dstId, int chatType, String msgId) {
        Log.d(TAG, "delMessageByMsgId: ");
        // Takes no callback; any change the view sees has to come from the registered
        // notifications.
        ImManager.getService().delMessageByMsgId(dstId, chatType, msgId);
    }

    @Override
    public void searchMessagesByMsgId(String dstId, int chatType, long msgId) {
        Log.d(TAG, "searchMessagesByMsgId: ");
        // Results go through searchMsgsCallback to handleSearchMessageList.
        ImManager.getService().searchMessagesByMsgId(dstId, chatType, msgId, searchMsgsCallback);
    }

    @Override
    public void queryMessageDownByChatId(String dstId, int chatType, long msgId) {
        Log.d(TAG, "queryMessageDownByChatId: ");
        // Results go through msgListDownCallback to handleMsgListDown.
        ImManager.getService().queryMessageDownByChatId(dstId, chatType, msgId, msgListDownCallback);
    }
}
