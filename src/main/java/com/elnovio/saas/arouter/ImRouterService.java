/*
 * Exposes IM operations as a routing service registered under the IM service path, so other
 * modules can create and send text messages, delete a chat's messages or start a call through the
 * IImRouterService interface. Each method is a single pass-through to MessageFactory, the
 * ImManager service or the CallStatusContext singleton, and init does nothing.
 */
package com.elnovio.saas.arouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.content.Context;

import com.elnovio.baselib.arouter.CallTask;
import com.elnovio.baselib.arouter.IImRouterService;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;

@Route(path = ImRouterCons.SERVICE_IM)
public class ImRouterService implements IImRouterService {

    /**
     * Empty, so no setup is needed before any other method here is called.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public IImMessage createTxtSendMessage(String content, String chatId, int chatType) {
        return MessageFactory.createTxtSendMessage(content, chatId, chatType);
    }

    @Override
    public void delMessageByChatId(String chatId, int chatType) {
        ImManager.getService().delMessageByChatId(chatId, chatType);
    }

    @Override
    public void reqSendMessage(IImMessage message, IImNotifyCallback.MessageSendCallback messageSendCallback) {
        ImManager.getService().reqSendMessage(message, messageSendCallback);
    }

    @Override
    public void sendNewCall(CallTask callTask) {
        // Hands the call task to the shared call status machine; this service keeps no call state
        // of its own.
        CallStatusContext.getInstance().newCall(callTask);
    }
}
