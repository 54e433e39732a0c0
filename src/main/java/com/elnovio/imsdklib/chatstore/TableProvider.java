/*
 * Static lookups that give callers the chat box, chat buffer and message tables as interfaces,
 * each obtained from that DAO class's getInstance.
 */
package com.elnovio.imsdklib.chatstore;

import com.elnovio.imsdklib.local.Interface.IChatBoxTable;
import com.elnovio.imsdklib.local.Interface.IChatBufferTable;
import com.elnovio.imsdklib.local.Interface.IMessageTable;

public class TableProvider {

    public static IChatBoxTable getChatBoxTable() {
        return ChatBoxTableDao.getInstance();
    }

    public static IChatBufferTable getChatBufferTable() {
        return ChatBufferTableDao.getInstance();
    }

    public static IMessageTable getMessageTable() {
        return MessageTableDao.getInstance();
    }

}
