/*
 * Adapters that turn the generic INotifyCallBack<UIData> notification into typed IM callbacks:
 * each notifyCallBack takes data.getData(), casts it to the type its event carries and hands it to
 * one abstract method a subclass fills in. Plain single-method interfaces deliver message lists,
 * chatbox lists and a chat buffer id, and MessageSendCallback and the list callbacks build on
 * INotifyCallBack.CommonAbsCallback. As members of an interface, the nested types are implicitly
 * public and static, so they can be subclassed without an outer instance.
 */
package com.elnovio.imsdklib.constant;

import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.entities.interfaces.ChatboxNobotherChanged;
import com.elnovio.imsdklib.entities.interfaces.ChatboxTopChanged;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface IImNotifyCallback {

    /**
     * The cast throws ClassCastException if the payload is not an IImMessage, so whatever fires
     * each event has to attach the object type its adapter expects.
     */
    abstract class NewMsgPushNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            newMsgPush((IImMessage) data.getData());
        }

        public abstract void newMsgPush(IImMessage imMessage);

    }

    abstract class ChatboxNobotherChangedNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            chatboxNobotherChanged((ChatboxNobotherChanged) data.getData());
        }

        public abstract void chatboxNobotherChanged(ChatboxNobotherChanged chatboxNobotherChanged);
    }

    abstract class ChatboxTopChangedNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            chatboxTopChanged((ChatboxTopChanged) data.getData());
        }

        public abstract void chatboxTopChanged(ChatboxTopChanged chatboxTopChanged);
    }

    abstract class ChatboxDeleteNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            chatboxDelete((IChatBox) data.getData());
        }

        public abstract void chatboxDelete(IChatBox chatBox);
    }

    abstract class ChatboxUpdateNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            chatboxUpdate((IChatBox) data.getData());
        }

        public abstract void chatboxUpdate(IChatBox chatBox);
    }

    /**
     * Here the payload is a plain String, passed on as chatId, rather than an entity object.
     */
    abstract class ChatboxMsgClearNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            chatboxMsgClear((String) data.getData());
        }

        public abstract void chatboxMsgClear(String chatId);
    }

    abstract class MessageRevokeNotify implements INotifyCallBack<UIData>{

        @Override
        public void notifyCallBack(UIData data) {
            msgRevoked((IImMessage) data.getData());
        }

        public abstract void msgRevoked(IImMessage imMessage);

    }

    abstract class MessageChangedNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            msgChanged((IImMessage) data.getData());
        }

        public abstract void msgChanged(IImMessage msgId);
    }

    abstract class MsgStatusChangedNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            msgStatusChanged((IImMessage) data.getData());
        }

        public abstract void msgStatusChanged(IImMessage msgId);

    }

    abstract class MessageSendProgressNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            msgSendProgress((IImMessage) data.getData());
        }

        public abstract void msgSendProgress(IImMessage msgId);
    }

    abstract class MessageSendNotify implements INotifyCallBack<UIData>{
        @Override
        public void notifyCallBack(UIData data) {
            msgSendBack((IImMessage) data.getData());
        }

        public abstract void msgSendBack(IImMessage msgId);
    }

    abstract class ChatInputStatusChangeNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData data) {
            notifyChatInputStatusChange((UserInputStatus) data.getData());
        }

        public abstract void notifyChatInputStatusChange(UserInputStatus inputStatus);
    }

    abstract class OfflineMsgFinishedNotify implements INotifyCallBack<UIData> {


        /**
         * The payload is ignored; only the arrival of the notification matters.
         */
        @Override
        public void notifyCallBack(UIData data) {
            notifyOfflineMsgFinished();
        }

        public abstract void notifyOfflineMsgFinished();
    }

    abstract class MsgUnreadCountChangeNotify implements INotifyCallBack<UIData>{

        @Override
        public void notifyCallBack(UIData data) {
            // The Integer is unboxed for the int parameter, so a null payload throws
            // NullPointerException before msgUnreadCountChange runs.
            msgUnreadCountChange((Integer) data.getData());
        }

        public abstract void msgUnreadCountChange(int count);
    }

    abstract class MessageSendCallback extends INotifyCallBack.CommonAbsCallback<IImMessage>{

        /**
         * callbackSucc and callbackErr are final and empty, so subclasses can't override them and
         * those results are dropped; only msgInited is left to implement.
         */
        @Override
        public final void callbackSucc(IImMessage iImMessage) {

        }

        @Override
        public final void callbackErr(int err) {

        }

        public abstract void msgInited(IImMessage iImMessage);

    }

    interface MessageListCallback{
        void callbackMessageList(List<IImMessage> imMessages);
    }

    interface ChatboxListCallback{
        void callbackChatboxList(List<IChatBox> chatBoxList);
    }

    /**
     * Adds no members; it only fixes the CommonAbsCallback result type to a list of IChatBox.
     */
    abstract class AvailableChatboxListCallback extends INotifyCallBack.CommonAbsCallback<List<IChatBox>>{

    }

    /**
     * Likewise only fixes the result type, here to a list of ChatSearchBean.
     */
    abstract class ChatSearchListCallback extends INotifyCallBack.CommonAbsCallback<List<ChatSearchBean>>{

    }

    interface ChatBufferCallback{
        void callbackChatBuffer(String chatBufferId);
    }
}
