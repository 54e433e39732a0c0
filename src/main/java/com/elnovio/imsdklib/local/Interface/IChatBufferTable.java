/*
 * Declares the table name, two columns keyed by chat target with their zero-based indexes, and
 * insert, update, lookup and upsert operations for ChatContent rows.
 */
package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ChatContent;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

public interface IChatBufferTable extends IBaseTable {

    String TABLE_NAME="ChatBufferTable";

    String CHAT_TO = "CHAT_TO";
    int CHAT_TO_INDEX = 0;

    String MSG_CONTENT = "MSG_CONTENT";
    int MSG_CONTENT_INDEX = 1;

    void insertOne(ChatContent chatContent);

    void updateOne(ChatContent chatContent);

   ChatContent findOne(String chatTo);

    boolean isExist(String chatTo);

    void insertOrUpdateOne(ChatContent chatContent);
}
