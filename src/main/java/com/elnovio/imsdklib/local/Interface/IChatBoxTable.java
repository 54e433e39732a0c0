package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ChatBox;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * One row per conversation in the chat list: chat id, type, the time of its latest message and its
 * top / no-bother flags.
 */
public interface IChatBoxTable extends IBaseTable {

    void clearChatbox();

    void delChatboxById(String chatId, int chatType);

    void insertOne(ChatBox chatBox);

    void insertOrUpdateAll(List<ChatBox> boxes);

    void insertOrUpdateOne(ChatBox chatBox);

    boolean isNobother(String chatId, int chatType);

    boolean isTop(String chatId, int chatType);

    List<ChatBox> queryChatboxs();

    ChatBox queryOne(String chatId, int chatType);

    void updateNobother(boolean nobother, String chatId, int chatType);

    void updateOne(ChatBox chat);

    void updateTop(boolean top, String chatId, int chatType);
}
