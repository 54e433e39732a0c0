/*
 * Declares register and unregister methods in matching pairs over IImNotifyCallback listener
 * types, covering chatbox changes, new and offline messages, input status, message changes,
 * revokes and unread counts. Every register method has an unregister partner that takes the same
 * parameter type, so a caller removes a listener by passing back the same object.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.constant.IImNotifyCallback;

public interface IImNotify {

    void registerChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify);

    void unregisterChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify);

    /**
     * Takes the same ChatboxUpdateNotify type as registerChatboxUpdateNotify, so one listener
     * class can be passed to either register method.
     */
    void registerChatboxUpdateNotifyNoNeedSort(IImNotifyCallback.ChatboxUpdateNotify notify);

    void unregisterChatboxUpdateNotifyNoNeedSort(IImNotifyCallback.ChatboxUpdateNotify notify);


    void registerChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify);

    void unregisterChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify);

    void registerChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify);

    void unregisterChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify);

    void registerChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify);

    void unregisterChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify);

    void registerChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify);

    void unregisterChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify);


    void registerNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify);

    void unregisterNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify);

    void registerOfflineMsgFinishedNotify(IImNotifyCallback.OfflineMsgFinishedNotify notify);

    void unregisterOfflineMsgFinishedNotify(IImNotifyCallback.OfflineMsgFinishedNotify notify);

    void registerChatInputStatusChangedNotify(IImNotifyCallback.ChatInputStatusChangeNotify notify);

    void unregisterChatInputStatusChangedNotify(IImNotifyCallback.ChatInputStatusChangeNotify notify);

    void registerMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify);

    void unregisterMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify);

    void registerMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify);

    void unregisterMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify);

    /**
     * The unread-count pair is the only deprecated pair in this interface.
     */
    @Deprecated void registerMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify);

    @Deprecated void unregisterMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify);
}
