/*
 * Stores a locally made message without sending it; handleSendLocalErrMsg queues it on the worker
 * thread. It looks up the sender profile for ordinary messages, saves the message, and posts
 * MsgInitNotifier to the main thread. It then refreshes the chat box.
 */
package com.elnovio.imsdklib.chat;

import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

class LocalErrMsgTask implements Runnable {
    final ImServiceImpl service;
    final IImMessage message;
    final IImNotifyCallback.MessageSendCallback callback;

    LocalErrMsgTask(ImServiceImpl service, IImMessage message, IImNotifyCallback.MessageSendCallback callback) {
        this.service = service;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!(message instanceof ImMessage)) {
            return;
        }

        ImMessage pendingMessage = (ImMessage) message;

        // Event and system messages keep whatever sender they already carry; only other messages
        // get the sender looked up.
        if (!(message.isEventMsg()) && !(message.isSystemType())) {
            String senderId = pendingMessage.getSenderId();
            pendingMessage.setSender(YueyunClient.getInstance()
                    .getFriendService().queryUserBasic(senderId));
        }

        service.saveMessage(pendingMessage);

        // The notifier reads the callback and service back through this task.
        service.main(new MsgInitNotifier(this, pendingMessage));

        if (pendingMessage.getChatType() == 1) {
            YueyunClient.getInstance().getFriendService()
                    .queryUserBasic(pendingMessage.getChatId());
        }

        // Uses the sorting chat box update, where status changes in ImServiceImpl use the no-sort
        // one.
        service.notifyChatBoxUpdate(pendingMessage.getChatId(), pendingMessage.getChatType());
    }
}
