/*
 * Declares messaging operations exposed to other modules through ARouter's provider lookup. The
 * defaults do nothing or return null.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

public interface IImRouterService extends IProvider {
    default void delMessageByChatId(String groupId, int chatType) {

    }

    default void sendNewCall(CallTask callTask) {

    }

    default void reqSendMessage(IImMessage imMessage, IImNotifyCallback.MessageSendCallback imSendCallback) {

    }

    /**
     * By default this returns null, so a caller that passes the result on to reqSendMessage must
     * check it first.
     */
    default IImMessage createTxtSendMessage(String contentStr, String toUserId, int isGroup) {
        return null;
    }

}
