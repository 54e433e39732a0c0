/*
 * Stores chat messages in one SQLite table through the WCDB API, turning IImMessage and ImMessage
 * objects into 24 fixed-position columns and back again. Writes go through insertMessageRow, which
 * binds every column by position. Reads go through fillMessageFromRow or fillMessageFromCursor,
 * which read columns 0 to 23 by index, so the column order in createTable, the insert statement
 * and both readers must stay in step. Most queries then attach a sender profile, from the friend
 * service or, for group chats, from the group member service first. Each method fetches the shared
 * database from DatabaseManager itself, and most public methods catch their own exceptions and
 * return a default instead of throwing.
 */
package com.elnovio.imsdklib.chatstore;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.local.Interface.IMessageTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds no per-call state. The only field is the lazily created singleton, so every caller shares
 * one instance, and the synchronized updateMsgReceiptStatus locks on it.
 */
public class MessageTableDao implements IMessageTable {
    /**
     * Stays null until the first getInstance call.
     */
    private static MessageTableDao instance = null;

    private MessageTableDao() {
    }

    /**
     * The second null check inside the class lock keeps a thread that waited on the lock from
     * building another instance after a different thread has already set the field.
     */
    public static MessageTableDao getInstance() {
        if (instance == null) {
            synchronized (MessageTableDao.class) {
                if (null == instance) {
                    instance = new MessageTableDao();
                }
            }
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column positions matter because the readers fetch by index, 0 MESSAGE_ID through 23
        // GROUP_AT_MSG_CONTENT, and the insert binds the same order. Locale.US keeps the %d
        // default for MESSAGE_STATUS (10) in ASCII digits inside the SQL.
        String sql = String.format(Locale.US, "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s INTEGER, %s TEXT NOT NULL, %s TEXT, %s TEXT , %s INTEGER, %s INTEGER , %s INTEGER, %s INTEGER DEFAULT %d, %s INTEGER,%s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT,%s TEXT ,%s TEXT,%s INTEGER,%s TEXT)",
                "MessageTable", "MESSAGE_ID", "MESSAGE_TYPE",
                "CHAT_ID", "SENDER_ID", "MESSAGE_CONTENT",
                "MESSAGE_DURATION", "MESSAGE_READED", "TIMESTAMP",
                "MESSAGE_STATUS", 10, "MESSAGE_PHOTO_RADIO",
                "CHAT_TYPE", "AUDIO_READ_STATUS",
                "MESSAGE_RECEIPT_STATUS", "REAL_UPLOAD_FILE_ID", "REPLY_MESSSAGE_ID",
                "SEND_FILE_NAME", "SEND_FILE_PATH", "EXPRESSION_ID",
                "EXPRESSION_NAME", "REAL_MSG_ID", "REPLY_MESSSAGE_CONTENT", "GROUP_SYS_MSG_IDS", "SEND_FILE_SIZE",
                "GROUP_AT_MSG_CONTENT"
                );
        // This call is not wrapped in a try, so a failure reaches the caller. IF NOT EXISTS turns
        // a repeated call into a no-op, and updateTable also checks for the table before calling.
        db.execSQL(sql);
    }

    @Override
    public void delInvalidateMessageByChatId(String chatId, int chatType, long timestamp) {
        // Removes only rows of the chat that are strictly older than timestamp. For example, a
        // timestamp of 5000 deletes a row stamped 4999 but keeps one stamped 5000.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ? and %s < ?",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            // Errors are printed and swallowed, so the caller cannot tell whether anything was
            // deleted.
            sqLiteDatabase.execSQL(sql, new Object[]{chatId, chatType, timestamp});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delMessageByChatId(String chatId, int chatType) {
        // Both CHAT_ID and CHAT_TYPE must match, so a private chat and a group that share an id
        // are kept apart.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ?", "MessageTable",
                "CHAT_ID", "CHAT_TYPE");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delMessageById(String msgId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // MESSAGE_ID is the primary key, so at most one row goes; an unknown id changes nothing
        // and raises no error.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ", "MessageTable",
                "MESSAGE_ID");
        try {
            db.execSQL(sql, new Object[]{msgId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Empties the table but keeps its schema.
        String sql = String.format(Locale.getDefault(), "delete from %s", "MessageTable");
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleUnfinishedMsgStatus() {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Rewrites MESSAGE_STATUS 10, 4, 17 and 15 to 2 in one statement. Because 10 is also the
        // column default, a row that never got an explicit status is included too.
        String sql = String.format(Locale.US,"update %s set %s = %d where %s = %d or %s = %d or %s = %d or %s = %d","MessageTable", "MESSAGE_STATUS",
                2,  "MESSAGE_STATUS",10,"MESSAGE_STATUS",
                4,"MESSAGE_STATUS",17,"MESSAGE_STATUS",15
                );
        try {
            sqLiteDatabase.execSQL(sql);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // Runs as a separate statement with its own catch, so it still executes when the first
        // update fails. It moves status 102 to 103.
        SQLiteDatabase sqLiteDatabase1 = DatabaseManager.getInstance().getDatabase();
        String sql1 = String.format(Locale.US,"update %s set %s = %d where %s = %d ","MessageTable", "MESSAGE_STATUS",
                103,  "MESSAGE_STATUS",102);
        try {
            sqLiteDatabase1.execSQL(sql1);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private long insertMessageRow(IImMessage message, SQLiteDatabase sqLiteDatabase) {
        // insert or ignore skips a row whose MESSAGE_ID already exists instead of failing.
        // executeInsert then returns -1, which is how insertMessages tells new rows from
        // duplicates. The 24 placeholders follow createTable's column order, and the statement is
        // compiled on the database passed in, which inside insertMessages is the one DbTxUtils
        // hands to the runner.
        SQLiteStatement statement = sqLiteDatabase.compileStatement("insert or ignore into MessageTable ( MESSAGE_ID, MESSAGE_TYPE, CHAT_ID, SENDER_ID, MESSAGE_CONTENT, MESSAGE_DURATION,                MESSAGE_READED, TIMESTAMP, MESSAGE_STATUS, MESSAGE_PHOTO_RADIO, CHAT_TYPE, AUDIO_READ_STATUS,                MESSAGE_RECEIPT_STATUS, REAL_UPLOAD_FILE_ID, REPLY_MESSSAGE_ID, SEND_FILE_NAME, SEND_FILE_PATH,                EXPRESSION_ID, EXPRESSION_NAME, REAL_MSG_ID, REPLY_MESSSAGE_CONTENT, GROUP_SYS_MSG_IDS, SEND_FILE_SIZE, GROUP_AT_MSG_CONTENT                   ) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?)");

        // bindString does not accept null, so each text field falls back to "" when it is null or
        // empty.
        statement.bindString(1, TextUtils.isEmpty(message.getLocalMsgId()) ? "" : message.getLocalMsgId());
        statement.bindLong(2, message.getMsgType());
        statement.bindString(3, TextUtils.isEmpty(message.getChatId()) ? "" : message.getChatId());
        statement.bindString(4, TextUtils.isEmpty(message.getSenderId()) ? "" : message.getSenderId());
        statement.bindString(5, TextUtils.isEmpty(message.getMsgContent()) ? "" : message.getMsgContent());
        statement.bindLong(6, message.getDuration());
        statement.bindLong(7, message.getReadStatus());
        statement.bindLong(8, message.getTimestamp());
        statement.bindLong(9, message.getStatus());
        // A double is bound into a column declared INTEGER. SQLite's INTEGER affinity keeps a
        // non-integral value such as 0.75 as REAL, and the readers fetch it back with getFloat.
        statement.bindDouble(10, message.getPhotoRadio());
        statement.bindLong(11, message.getChatType());
        statement.bindLong(12, message.getAudioReadStatus());
        statement.bindLong(13, message.getReceiptStatus());
        statement.bindString(14, TextUtils.isEmpty(message.getRealUploadFileId()) ? "" : message.getRealUploadFileId());
        // getReplyMsg() is dereferenced without a null check, so it must return an object even for
        // a message that replies to nothing; an empty reply id is stored as "".
        statement.bindString(15, TextUtils.isEmpty(message.getReplyMsg().getMsgId()) ? "" : message.getReplyMsg().getMsgId());
        statement.bindString(16,TextUtils.isEmpty(message.getSendFileName()) ? "":message.getSendFileName());
        statement.bindString(17,TextUtils.isEmpty(message.getSendFilePath()) ? "" : message.getSendFilePath());
        statement.bindString(18,TextUtils.isEmpty(message.getExpressionId()) ? "": message.getExpressionId());
        statement.bindString(19,TextUtils.isEmpty(message.getExpressionName()) ? "":message.getExpressionName());
        // REAL_MSG_ID receives getMsgIdFullBytes(). The lookups by real message id and by revoke
        // id both search this column.
        statement.bindString(20,TextUtils.isEmpty(message.getMsgIdFullBytes()) ? "":message.getMsgIdFullBytes());
        statement.bindString(21,TextUtils.isEmpty(message.getReplyMsg().getContent()) ? "" : message.getReplyMsg().getContent());
        statement.bindString(22,TextUtils.isEmpty(message.getGroupSysMsgIds()) ? "" : message.getGroupSysMsgIds());
        statement.bindLong(23,message.getFileSize());
        // joinAtUserIds returns null for a null or empty list, which is stored as "". Otherwise
        // the ids are stored comma-joined, for example ["u1","u2"] becomes "u1,u2".
        statement.bindString(24,!TextUtils.isEmpty(joinAtUserIds(message.getAtUserIds())) ? joinAtUserIds(message.getAtUserIds()) : "");

        // This row id is -1 when the ignore clause skipped the row.
        long id = statement.executeInsert();
        Log.d("MessageTable", "insertMessage: " + id);
        return id;
    }

    @Override
    public long insertMessage(IImMessage message) {
        // Logs the whole message through its toString before writing.
        YLog.d("MessageTable", "insertMessage message: " + message);

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            // Any exception, including one thrown by a bind, is logged and turned into -1, the
            // same value a duplicate id produces, so callers see no difference between the two.
            return insertMessageRow(message,sqLiteDatabase);

        } catch (Exception exp) {
            YLog.e("MessageTable", "insertMessage exp:" + exp.getMessage());
            return -1;
        }
    }

    /**
     * Reverses splitAtUserIds. It appends a comma after each id and then deletes the last
     * character, so ["a"] gives "a" and ["a","b"] gives "a,b". The early null return keeps
     * deleteCharAt from running on an empty builder.
     */
    public String joinAtUserIds(List<String> atUserIds) {
        if (atUserIds == null || atUserIds.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : atUserIds) {
            builder.append(s).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        String content = builder.toString();
        Log.d("MessageTable", "getAtContent: " + content);
        return content;
    }

    @Override
    public List<ImMessage> insertMessages(List<ImMessage> msgList) {
        // Collects only the messages whose row was actually inserted. Duplicates skipped by insert
        // or ignore are left out, so the result can be shorter than msgList.
        List<ImMessage> imMessages = new ArrayList<>();
        // All inserts run in one DbTxUtils transaction on the database it passes to run. There is
        // no catch around insertMessageRow here, so an exception leaves the loop and is handled,
        // if at all, by DbTxUtils.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                for(ImMessage message: msgList) {
                    long ret = insertMessageRow(message, database);
                    if(ret != -1) {
                        imMessages.add(message);
                    }
                }
            }
        });

        return imMessages;
    }

    @Override
    public boolean isExist(String msgId) {
        Cursor cursor = null;
        boolean isExist = false;
        try {
            SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
            // Selects whole rows only to count them. Any matching row gives true, while an
            // exception or a null cursor leaves the result false.
            String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "MessageTable",
                    "MESSAGE_ID");
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{msgId});
            if (null == cursor) {
                return false;
            }

            if (cursor.getCount() > 0) {
                isExist = true;
            }

        } catch (Exception exp) {
            YLog.e(exp);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public boolean isMessageExist(String realMsgId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "MessageTable",
                "REAL_MSG_ID");
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{realMsgId});
            if (null == cursor || !cursor.moveToFirst()) {
                return false;
            }

            if (cursor.getCount() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public boolean queryAtMessageByChatId(String chatId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Counts unread (MESSAGE_READED 0) messages of group chat type 2 whose
        // GROUP_AT_MSG_CONTENT contains the current user's id. Wrapping the id in % makes it a
        // substring test over the comma-joined list written by joinAtUserIds. chatId and the
        // pattern are bound, and the constants are inlined with Locale.US.
        String sql = String.format(Locale.US, "select count(1) from %s where %s = ? and %s= %d and %s = %d and %s like ?", "MessageTable",
                "CHAT_ID", "CHAT_TYPE", 2, "MESSAGE_READED",
                0, "GROUP_AT_MSG_CONTENT");
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{chatId,
                    "%" + YueyunClient.getInstance().getSelfId() + "%"});
            if (null == cursor || !cursor.moveToFirst()) {
                return false;
            }

            // count(1) always yields one row, so this reads the count itself rather than relying
            // on the row count.
            if (cursor.getInt(0) > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public List<ImMessage> queryDownloadingMsgs(String fileId) {
        // Returns every message that references the file id, so one file used by several messages
        // gives several entries. The result is null, not an empty list, when nothing matches or
        // the query fails before the first row.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "MessageTable",
                "REAL_UPLOAD_FILE_ID");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<ImMessage> resultList = null;

        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{fileId});
            if (null == cursor || !cursor.moveToFirst()) {
                return resultList;
            }

            resultList = new ArrayList<>();
            do {
                ImMessage message = new ImMessage();
                fillMessageFromRow(message, cursor);
                // System-type messages get no sender; every other row is given the friend
                // service's profile.
                if (!message.isSystemType()) {
                    message.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId()));
                }
                resultList.add(message);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return resultList;
    }

    @Override
    public boolean queryFileDownloadSuccess(String fileId) {
        // True when at least one message for the file id has MESSAGE_STATUS 104. The status is
        // bound as the text "104", and SQLite applies the column's INTEGER affinity to the bound
        // value, so it compares as the number 104.
        String sql = String.format(Locale.getDefault(), "select count(1) from %s where %s = ? and %s= ?", "MessageTable",
                "REAL_UPLOAD_FILE_ID", "MESSAGE_STATUS");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{fileId, String.valueOf(104)});
            if (null == cursor || !cursor.moveToFirst()) {
                return false;
            }

            if (cursor.getInt(0) > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public List<IImMessage> queryFileMessagesByChatId(String chatId, int chatType) {
        // Always returns a list, empty when nothing matches or on error.
        List<IImMessage> imMessages = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Only MESSAGE_TYPE 4 rows of one chat, newest first. The chat type is bound as text and
        // compared numerically through the column's affinity.
        String sql = String.format(Locale.US, "select * from %s where %s = ? and %s = ? and %s = %d order by %s desc", "MessageTable",
                "CHAT_ID", "CHAT_TYPE", "MESSAGE_TYPE",
                4, "TIMESTAMP");

        String[] args = new String[]{chatId, String.valueOf(chatType)};
        YLog.d("MessageTable", "queryFileMessagesByChatId sql: " + sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    // Here the sender is resolved for every row, system messages included, unlike
                    // the readers that check isSystemType.
                    fillMessageFromCursor(imMessage, cursor);
                    //判断当前消息是群消息还是单聊消息然后调用不同方法为发送者赋值
                    if (imMessage.getChatType() == 2) {
                        IUserBasicBean basicBean = GroupManager.getService().queryGroupMember(imMessage.getChatId(), imMessage.getSenderId());
                        // A sender not found among the group's members falls back to the friend
                        // service's basic profile.
                        if (null == basicBean) {
                            basicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId());
                        }
                        imMessage.setSender(basicBean);
                    } else {
                        imMessage.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId()));
                    }
                    imMessages.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != cursor)
                cursor.close();

        }

        return imMessages;
    }

    @Override
    public ImMessage queryLastMsgByChatId(String chatId, int chatType) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Takes the newest message of the chat by TIMESTAMP. Returns null when the chat has no
        // rows.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ? order by %s desc limit 1", "MessageTable",
                "CHAT_ID", "CHAT_TYPE", "TIMESTAMP");

        Cursor cursor = null;
        ImMessage imMessage = null;
        try {
            cursor = db.rawQuery(sql, new String[]{chatId, String.valueOf(chatType)});
            if (null == cursor || !cursor.moveToFirst()) {
                return imMessage;
            }
            imMessage = new ImMessage();
            fillMessageFromRow(imMessage, cursor);

            if (!imMessage.isSystemType()) {
                IUserBasicBean friend = YueyunClient.getInstance().getFriendService().queryUserBasic(
                        imMessage.getSenderId());
                imMessage.setSender(friend);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            // Drops a partly filled message when filling or the sender lookup throws, so callers
            // get null rather than an incomplete object.
            imMessage = null;

        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }

        return imMessage;
    }

    @Override
    public long queryLatestMsgTime() {
        // Finds the newest timestamp among messages sent by other users, skipping rows whose
        // MESSAGE_TYPE has every bit of 12288 set. For example, updateMessageRevokedByRevokeId
        // sets type 12302, and 12302 & 12288 = 12288, so that row is skipped; type 0 gives 0 and
        // counts.
        String sql = String.format(Locale.US, "select %s from %s where %s != ? and (%s & %d) != %d order by %s desc limit 1",
                "TIMESTAMP", "MessageTable", "SENDER_ID", "MESSAGE_TYPE",
                12288, 12288, "TIMESTAMP");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{YueyunClient.getInstance().getSelfId()});
            if (null == cursor || !cursor.moveToFirst()) {
                // -1 means no qualifying message. The same value is returned after an exception.
                return -1;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return -1;
    }

    /**
     * Reads the MessageTable columns by 0-based position: 0 MESSAGE_ID, 1 MESSAGE_TYPE, 2 CHAT_ID,
     * 3 SENDER_ID, 4 MESSAGE_CONTENT, 5 MESSAGE_DURATION, 6 MESSAGE_READED, 7 TIMESTAMP, 8
     * MESSAGE_STATUS, 9 MESSAGE_PHOTO_RADIO, 10 CHAT_TYPE, 11 AUDIO_READ_STATUS, 12
     * MESSAGE_RECEIPT_STATUS, 13 REAL_UPLOAD_FILE_ID, 14 REPLY_MESSSAGE_ID, 15–16 file name and
     * path, 17–18 expression id and name, 19 REAL_MSG_ID, 20 reply content, 21 GROUP_SYS_MSG_IDS,
     * 22 SEND_FILE_SIZE, 23 GROUP_AT_MSG_CONTENT. It works on select * from MessageTable, and on
     * joins where MessageTable is the left table, because select * lists that table's columns
     * first.
     */
    private void fillMessageFromCursor(ImMessage message, Cursor cursor) {
        message.setLocalMsgId(cursor.getString(0));
        message.setSenderId(cursor.getString(3));
        message.setChatId(cursor.getString(2));
        message.setChatType(cursor.getInt(10));
        message.setMsgType(cursor.getInt(1));
        message.setMsgContent(cursor.getString(4));
        message.setReadStatus(cursor.getInt(6));
        message.setTimestamp(cursor.getLong(7));
        message.setStatus(cursor.getInt(8));
        message.setPhotoRadio(cursor.getFloat(9));
        message.setDuration(cursor.getInt(5));
        message.setAudioReadStatus(cursor.getInt(11));
        message.setReceiptStatus(cursor.getInt(12));
        message.setRealUploadFileId(cursor.getString(13));
        message.setSendFileName(cursor.getString(15));
        message.setSendFilePath(cursor.getString(16));
        message.setExpressionId(cursor.getString(17));
        message.setExpressionName(cursor.getString(18));
        message.setMsgIdFullBytes(cursor.getString(19));
        // The reply object must already exist, as it does for the insert path.
        message.getReplyMsg().setMsgId(cursor.getString(14));
        message.getReplyMsg().setContent(cursor.getString(20));
        message.setGroupSysMsgIds(cursor.getString(21));
        message.setFileSize(cursor.getLong(22));
        // A NULL or empty column becomes an empty list, so addAtUserIds always receives a non-null
        // list.
        List<String> atUserIds = splitAtUserIds(cursor.getString(23));
        message.addAtUserIds(atUserIds);
    }

    /**
     * Uses the same column mapping as fillMessageFromCursor, line for line, so a schema change has
     * to be made in both.
     */
    private void fillMessageFromRow(ImMessage message, Cursor cursor) {
        message.setLocalMsgId(cursor.getString(0));
        message.setSenderId(cursor.getString(3));
        message.setChatId(cursor.getString(2));
        message.setChatType(cursor.getInt(10));
        message.setMsgType(cursor.getInt(1));
        message.setMsgContent(cursor.getString(4));
        message.setReadStatus(cursor.getInt(6));
        message.setTimestamp(cursor.getLong(7));
        message.setStatus(cursor.getInt(8));
        message.setPhotoRadio(cursor.getFloat(9));
        message.setDuration(cursor.getInt(5));
        message.setAudioReadStatus(cursor.getInt(11));
        message.setReceiptStatus(cursor.getInt(12));
        message.setRealUploadFileId(cursor.getString(13));
        message.setSendFileName(cursor.getString(15));
        message.setSendFilePath(cursor.getString(16));
        message.setExpressionId(cursor.getString(17));
        message.setExpressionName(cursor.getString(18));
        message.setMsgIdFullBytes(cursor.getString(19));
        message.getReplyMsg().setMsgId(cursor.getString(14));
        message.getReplyMsg().setContent(cursor.getString(20));
        message.setGroupSysMsgIds(cursor.getString(21));
        message.setFileSize(cursor.getLong(22));
        List<String> atUserIds = splitAtUserIds(cursor.getString(23));
        message.addAtUserIds(atUserIds);
    }

    /**
     * Splits the stored comma-joined ids back into a list: null or "" gives an empty list, and
     * "a,b" gives [a, b]. String.split drops trailing empty pieces, so "a," also gives [a]. The
     * result is a mutable ArrayList.
     */
    public List<String> splitAtUserIds(String content) {

        List<String> atUserIds = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            atUserIds.addAll(Arrays.asList(content.split(",")));
        }

        return atUserIds;
    }

    @Override
    public ImMessage queryMessageByMsgId(String msgId) {
        ImMessage message = null;
        // A primary-key lookup, so at most one row. The result is null when the id is unknown or
        // the query fails.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "MessageTable",
                "MESSAGE_ID");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{msgId});
            if (null != cursor && cursor.moveToFirst()) {
                message = new ImMessage();
                fillMessageFromRow(message, cursor);
                if (!message.isSystemType()) {
                    IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                    message.setSender(senderBasic);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != cursor) {
                cursor.close();
            }
        }

        return message;
    }

    @Override
    public ImMessage queryMessageByRealMsgId(String realMsgId) {
        // REAL_MSG_ID is not unique in the schema, so when several rows match only the first one
        // the cursor returns is used.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "MessageTable",
                "REAL_MSG_ID");
        ImMessage message = null;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{realMsgId});
            if (null != cursor && cursor.moveToFirst()) {
                message = new ImMessage();
                fillMessageFromRow(message, cursor);
                if (!message.isSystemType()) {
                    IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                    message.setSender(senderBasic);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return message;
    }

    @Override
    public ImMessage queryMessageByRevokeId(String revokeId) {
        // Runs the same query as queryMessageByRealMsgId. updateMsgRevokeIdByMsgId stores revoke
        // ids in REAL_MSG_ID, so both lookups read the same column.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? ",
                "MessageTable", "REAL_MSG_ID");
        ImMessage imMessage = null;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{revokeId});
            if (null != cursor && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                fillMessageFromRow(imMessage, cursor);
                if (!imMessage.isSystemType()) {
                    IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId());
                    imMessage.setSender(senderBasic);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return imMessage;
    }

    @Override
    public List<ImMessage> queryMessageByTimeRegion(long begin, long end, String chatId, int chatType) {
        // Group chats (type 2) go to queryMessagesInTimeRange, which runs the same range query but
        // fills rows with fillMessageFromCursor.
        if (chatType == 2) {
            return queryMessagesInTimeRange(chatId, begin, end);
        }

        ArrayList<ImMessage> resultList = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The window is half-open: begin is included and end is excluded, so begin 100 and end 200
        // return rows stamped 100 and 199 but not 200. The left join appends UserBasicInfoTable's
        // columns after MessageTable's, so the index-based fill ignores them, and the sender is
        // still looked up through the friend service.
        String sql = String.format(Locale.getDefault(), "select * from %s a left join %s b on a.%s = b.%s where %s = ? and %s= ? and %s < ? and %s >= ? order by %s desc", "MessageTable",
                "UserBasicInfoTable", "SENDER_ID", "IID", "CHAT_ID",
                "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{chatId, String.valueOf(chatType), String.valueOf(end), String.valueOf(begin)});
            if (null != cursor && cursor.moveToFirst()) {
                resultList = new ArrayList<>();
                do {
                    ImMessage message = new ImMessage();
                    fillMessageFromRow(message, cursor);
                    if (!message.isSystemType()) {
                        IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                        message.setSender(senderBasic);
                    }
                    // Rows arrive newest first, and inserting each at index 0 leaves the list
                    // oldest first: 300, 200, 100 becomes [100, 200, 300]. The list stays null
                    // when no row matches.
                    resultList.add(0, message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != cursor) {
                cursor.close();
            }
        }

        return resultList;
    }

    @Override
    public int queryMessageCountByFileName(String fileName) {
        int count = 0;
        // count(0) counts every row, because the expression 0 is never NULL.
        String sql = String.format(Locale.getDefault(), "select count(0) from %s where %s = ?", "MessageTable", "SEND_FILE_NAME");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{fileName});
            if (null != cursor && cursor.moveToFirst()) {
                // 0 is returned both when no message uses the name and after an exception.
                return cursor.getInt(0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return count;
    }

    @Override
    public List<ImMessage> queryMessagesByChatId(String chatId, int chatType, long lastTime) {
        // Group chats are routed to queryMessagesBeforeTime, which builds the same page with chat
        // type fixed to 2.
        if (chatType == 2) {
            return queryMessagesBeforeTime(chatId, lastTime);
        }

        ArrayList<ImMessage> resultList = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Pages back through history by returning the 30 newest messages strictly older than
        // lastTime. With lastTime 5000 a row stamped 5000 is excluded, so passing the oldest
        // timestamp of the current page yields the page before it.
        String sql = String.format(Locale.US, "select * from %s a left join %s b on a.%s = b.%s where %s = ? and %s= ? and %s < ? " +
                        "order by %s desc limit %d", "MessageTable", "UserBasicInfoTable",
                "SENDER_ID", "IID", "CHAT_ID",
                "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", 30);

        String[] args = new String[]{chatId, String.valueOf(chatType), String.valueOf(lastTime)};
        // A lastTime of 0 or less drops the time filter and returns the latest 30 messages;
        // searchMessagesByMsgId relies on this by passing 0.
        if (lastTime <= 0) {
            sql = String.format(Locale.US, "select * from %s a left join %s b on a.%s = b.%s where %s = ? and %s= ? " +
                            "order by %s desc limit %d", "MessageTable", "UserBasicInfoTable",
                    "SENDER_ID", "IID", "CHAT_ID",
                    "CHAT_TYPE", "TIMESTAMP", 30);

            args = new String[]{chatId, String.valueOf(chatType)};

        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            if (null != cursor && cursor.moveToFirst()) {
                resultList = new ArrayList<>();
                do {
                    ImMessage message = new ImMessage();
                    fillMessageFromRow(message, cursor);
                    if (!message.isSystemType()) {
                        IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                        message.setSender(senderBasic);
                    }

                    // Reverses the descending rows into chronological order; the list is null when
                    // nothing matched.
                    resultList.add(0, message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

    @Override
    public List<ImMessage> queryMessagesDownByChatId(String chatId, int chatType, long lastTime) {
        ArrayList<ImMessage> resultList = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Pages forward by returning up to 30 messages strictly newer than lastTime, in ascending
        // order, so no reversal is needed. There is no join and no separate group path, and the
        // result is null when nothing matches.
        String sql = String.format(Locale.US, "select * from %s where %s = ? and %s= ? and %s > ? " +
                "order by %s asc limit %d", "MessageTable", "CHAT_ID",
                "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", 30);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{chatId, String.valueOf(chatType), String.valueOf(lastTime)});
            if (null != cursor && cursor.moveToFirst()) {
                resultList = new ArrayList<>();
                do {
                    ImMessage message = new ImMessage();
                    fillMessageFromRow(message, cursor);
                    if (!message.isSystemType()) {
                        IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                        message.setSender(senderBasic);
                    }

                    resultList.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

    @Override
    public List<ImMessage> queryMessagesGroupByDate(String chatId, int chatType) {
        List<ImMessage> imMessages = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Returns one row per local calendar day of the chat, with days in ascending TIMESTAMP
        // order. TIMESTAMP is divided by 1000 before 'unixepoch', so it is treated as
        // milliseconds, and 'localtime' puts the day boundary in the device time zone. The
        // strftime pattern is passed as a %s argument so String.format inserts its percent signs
        // literally. Which message of a day supplies the non-grouped columns is left to SQLite.
        String sql = String.format(Locale.US, "select * from (select * from %s order by %s desc) " +
                        "where %s = ? and %s = ? group by strftime('%s',datetime( %s /1000, 'unixepoch', 'localtime')) order by %s",
                "MessageTable", "TIMESTAMP", "CHAT_ID",
                "CHAT_TYPE", "%Y-%m-%d", "TIMESTAMP", "TIMESTAMP");

        String[] args = new String[]{chatId, String.valueOf(chatType)};
        YLog.d("MessageTable", "queryMessagesGroupByDate sql: " + sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    // System messages get no sender; for group rows the group member lookup is
                    // tried before the friend service.
                    fillMessageFromCursor(imMessage, cursor);
                    if (!imMessage.isSystemType()) {
                        //判断当前消息是群消息还是单聊消息然后调用不同方法为发送者赋值
                        if (imMessage.getChatType() == 2) {
                            IUserBasicBean basicBean = GroupManager.getService().queryGroupMember(imMessage.getChatId(), imMessage.getSenderId());
                            if (null == basicBean) {
                                basicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId());
                            }
                            imMessage.setSender(basicBean);
                        } else {
                            imMessage.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId()));
                        }
                    }
                    imMessages.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != cursor)
                cursor.close();

        }

        return imMessages;
    }

    @Override
    public List<ImMessage> queryPictureMsgsByChatId(String userId, int chatType) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The userId argument is bound as CHAT_ID. Returns MESSAGE_TYPE 2 rows oldest first, or
        // null when there are none.
        String sql = String.format(Locale.US, "select * from %s where %s = ? and %s = ? and %s=%d  order by %s",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", "MESSAGE_TYPE",
                2, "TIMESTAMP");
        Cursor cursor = null;
        List<ImMessage> resultList = null;
        try {
            cursor = db.rawQuery(sql, new String[]{userId, String.valueOf(chatType)});
            if (null != cursor && cursor.moveToFirst()) {
                resultList = new ArrayList<>();
                do {
                    ImMessage message = new ImMessage();
                    fillMessageFromRow(message, cursor);
                    if (!message.isSystemType()) {
                        IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                        message.setSender(senderBasic);
                    }
                    resultList.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;

    }

    @Override
    public List<String> queryTimesByLatestEffectiveTime(long msgReadedTime) {

        // Collects REAL_MSG_ID values, not timestamps, of messages from other users stamped
        // strictly after msgReadedTime, across all chats. The list is empty on no match or on
        // error.
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s != ? and %s > ?",
                "REAL_MSG_ID", "MessageTable", "SENDER_ID", "TIMESTAMP");

        List<String> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{YueyunClient.getInstance().getSelfId(), String.valueOf(msgReadedTime)});
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != cursor) {
                cursor.close();
            }
        }

        return list;

    }

    @Override
    public int queryUnreadMessageCount() {
        int unReadCount = 0;
        // Counts unread messages across every chat. The constant is inlined, so no arguments are
        // bound and the selection arguments are null.
        String sql = String.format(Locale.US, "select count(*) from %s where %s = %d",
                "MessageTable", "MESSAGE_READED", 0);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }

        }

        return unReadCount;
    }

    @Override
    public int queryUnreadMessageCountByChatId(String chatId, int chatType) {
        int count = 0;
        // chatType is written into the SQL as a number through %d under Locale.US, while chatId is
        // bound. The count stays 0 when nothing matches or the query fails.
        String sql = String.format(Locale.US, "select count(*) from %s where %s = ? and %s = %d and %s = %d",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType,
                "MESSAGE_READED", 0);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{chatId});
            if (null != cursor && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }

        }

        return count;
    }


    @Override
    public List<ChatSearchBean> searchChatByCondition(String keyword) {
        // Returns one row per chat with the number of MESSAGE_TYPE 0 messages whose content
        // contains keyword. CHAT_TYPE, MESSAGE_CONTENT and TIMESTAMP are bare columns under GROUP
        // BY, so SQLite takes them from one of the grouped rows, not necessarily the newest. The
        // keyword is bound inside % wildcards, so any % or _ it contains also acts as a LIKE
        // wildcard, and SQLite's LIKE ignores case for ASCII letters.
        String sql =  String.format(Locale.US,"select count(1),%s,%s,%s,%s from %s where %s like ? and %s = %d group by %s",
                "CHAT_ID", "CHAT_TYPE", "MESSAGE_CONTENT",
                "TIMESTAMP", "MessageTable", "MESSAGE_CONTENT",
                "MESSAGE_TYPE", 0,
                "CHAT_ID");
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<ChatSearchBean> chatSearchBeanList = new ArrayList<>();
        try {
            cursor = sqLiteDatabase.rawQuery(sql,new String[]{"%" + keyword + "%"});
            if (null == cursor || !cursor.moveToFirst()) {
                return chatSearchBeanList;
            }
                // Reads by position in the select list: 0 the count, 1 chat id, 2 chat type, 3
                // content, 4 timestamp.
                ChatSearchBean chatSearchBean;
                do {
                    chatSearchBean = new ChatSearchBean();
                    chatSearchBean.msgCount = cursor.getInt(0);
                    chatSearchBean.chatId = cursor.getString(1);
                    chatSearchBean.chatType = cursor.getInt(2);
                    chatSearchBean.msgContent = cursor.getString(3);
                    chatSearchBean.msgTimestamp = cursor.getLong(4);
                    chatSearchBeanList.add(chatSearchBean);
                } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != cursor) {
                cursor.close();
            }
        }

        return chatSearchBeanList;
    }


    @Override
    public List<ImMessage> searchChatMsgByCondition(String chatId, int chatType, String keyword) {
        // Applies the same keyword test within one chat and returns full messages newest first;
        // the list is empty, never null, when nothing matches.
        String sql =  String.format(Locale.US,"select * from %s where %s like ? and %s = %d and %s = ? and %s = ? order by %s desc",
                "MessageTable", "MESSAGE_CONTENT", "MESSAGE_TYPE",
                0, "CHAT_ID", "CHAT_TYPE",
                "TIMESTAMP");
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<ImMessage> chatSearchBeanList = new ArrayList<>();
        try {
            cursor = sqLiteDatabase.rawQuery(sql,new String[]{"%" + keyword + "%",chatId,String.valueOf(chatType)});
            if (null == cursor || !cursor.moveToFirst()) {
                return chatSearchBeanList;
            }
            do {
                ImMessage msgs = new ImMessage();
                fillMessageFromRow(msgs, cursor);
                if (!msgs.isSystemType()) {
                    msgs.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(msgs.getSenderId()));
                }
                chatSearchBeanList.add(msgs);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return chatSearchBeanList;
    }

    @Override
    public List<ImMessage> searchChatMsgByGroupMem(String chatId, String senderId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Limited to group chat type 2 and one sender within it, newest first.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ? and %s = ? order by %s desc", "MessageTable",
                "CHAT_ID", "CHAT_TYPE", "SENDER_ID", "TIMESTAMP");

        String[] args = new String[]{chatId, String.valueOf(2), senderId};
        YLog.d("MessageTable", "searchChatMsgByGroupMem sql: " + sql);
        Cursor cursor = null;
        List<ImMessage> list = null;
        try {
            cursor = db.rawQuery(sql, args);
            if (null != cursor && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    ImMessage imMessage = new ImMessage();
                    fillMessageFromCursor(imMessage, cursor);
                    // Only non-system messages are added, so system rows are dropped from the
                    // result entirely. The list is null when the query returns no rows.
                    if (!imMessage.isSystemType()) {
                        //判断当前消息是群消息还是单聊消息然后调用不同方法为发送者赋值
                        if (imMessage.getChatType() == 2) {
                            IUserBasicBean basicBean = GroupManager.getService().queryGroupMember(imMessage.getChatId(), imMessage.getSenderId());
                            if (null == basicBean) {
                                basicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId());
                            }
                            imMessage.setSender(basicBean);
                        } else {
                            imMessage.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId()));
                        }
                        list.add(imMessage);
                    }
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != cursor) {
                cursor.close();
            }
        }

        return list;
    }

    @Override
    public List<ImMessage> searchMessagesByMsgId(String chatId, int chatType, long msgTime) {
        List<ImMessage> resultList = null;

        // Subtracting 1 makes the strict > include the target message itself: msgTime 1000 becomes
        // TIMESTAMP > 999, which keeps 1000 and newer for integer timestamps.
        resultList = queryMessagesDownByChatId(chatId, chatType, msgTime-1);
        // fewer than a page of newer messages: load the latest page instead
        if(resultList == null || resultList.size() < 30) {
            resultList = queryMessagesByChatId(chatId, chatType,0);
        }
        // The result is either the page starting at the target or the latest page, both oldest
        // first.
        return resultList;
    }

    @Override
    public List<ImMessage> searchPicVideoChatMsg(String chatId, int chatType) {
        List<ImMessage> list = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Returns MESSAGE_TYPE 2 or 3 rows of the chat, oldest first, always as a list.
        String sql = String.format(Locale.US, "select * from %s where %s = ? and %s = ? and (%s = %d or %s = %d) order by %s",
                "MessageTable", "CHAT_ID", "CHAT_TYPE",
                "MESSAGE_TYPE", 2, "MESSAGE_TYPE",
                3, "TIMESTAMP");

        String[] args = new String[]{chatId, String.valueOf(chatType)};
        YLog.d("MessageTable", "searchPicVideoChatMsg sql: " + sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    fillMessageFromCursor(imMessage, cursor);
                    IUserBasicBean friend;
                    // The sender is resolved for every row here, system messages included, with
                    // the group member lookup tried first for group chats.
                    if (imMessage.getChatType() == 2) {
                        friend = GroupManager.getService().queryGroupMember(imMessage.getChatId(), imMessage.getSenderId());
                        if (null == friend) {
                            friend = YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId());
                        }
                    } else {
                        friend = YueyunClient.getInstance().getFriendService().queryUserBasic(imMessage.getSenderId());
                    }

                    imMessage.setSender(friend);
                    list.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != cursor) {
                cursor.close();
            }
        }

        return list;
    }


    @Override
    public void updateAudioReadStatus(String msgId, int audioStatus) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Targets one row by primary key. A failure is only logged.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "MessageTable",
                "AUDIO_READ_STATUS", "MESSAGE_ID");
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{audioStatus, msgId});

        } catch (Exception exp) {
            YLog.e("MessageTable", "updateAudioReadStatus err:" + exp.getMessage());
        }

    }

    @Override
    public void updateFileMessagePath(ImMessage message) {
        // Matches on REAL_MSG_ID using getMsgIdFullBytes(), the same value insertMessageRow stores
        // there, so the message needs that id for its path to be updated.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "MessageTable",
                "SEND_FILE_PATH", "REAL_MSG_ID");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{message.getSendFilePath(), message.getMsgIdFullBytes()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMessageRevokedByRevokeId(String revokeId) {
        // Sets the message found by REAL_MSG_ID to type 12302 and blanks its content.
        // queryLatestMsgTime then skips it because 12302 & 12288 = 12288.
        String sql = String.format(Locale.US, "update %s set %s = %d , %s = '' where %s = ?", "MessageTable",
                "MESSAGE_TYPE", 12302, "MESSAGE_CONTENT",
                "REAL_MSG_ID");
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{revokeId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    synchronized
    public void updateMsgReceiptStatus(String msgId, int status) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // status is inlined with %d under Locale.US, while msgId is bound. The synchronized
        // modifier orders only calls to this method, not other writes to the table.
        String sql = String.format(Locale.US, "update %s set %s = %d where %s = ?", "MessageTable",
                "MESSAGE_RECEIPT_STATUS", status, "MESSAGE_ID");
        YLog.d(sql);
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{msgId});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMsgRevokeIdByMsgId(String msgId, String revokeId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Overwrites REAL_MSG_ID with the revoke id. Afterwards queryMessageByRevokeId and
        // queryMessageByRealMsgId find the message by revokeId, and the earlier value no longer
        // matches.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "MessageTable",
                "REAL_MSG_ID", "MESSAGE_ID");
        try {
            db.execSQL(sql, new Object[]{revokeId, msgId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateMsgStatusByMsgId(String msgId, int status) {
        YLog.d("MessageTable", "updateMsgStatusByMsgId msgId: " + msgId + ",status:" + status);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "MessageTable",
                "MESSAGE_STATUS", "MESSAGE_ID");
        try {
            // status is bound as an Integer. A msgId that matches no row changes nothing and
            // raises no error.
            db.execSQL(sql, new Object[]{status,msgId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateReadStatusByChatId(String chatId, int type) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Marks every message of the chat as read (1), which removes them from both unread counts
        // and from queryAtMessageByChatId.
        String sql = String.format(Locale.US, "update %s set %s = %d where %s = ? and %s = ?", "MessageTable",
                "MESSAGE_READED", 1, "CHAT_ID",
                "CHAT_TYPE");
        try {
            db.execSQL(sql, new Object[]{chatId, type});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateRealUploadFileId(String content, String realFileId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Keyed by content equality, so every message whose MESSAGE_CONTENT equals content
        // receives the new file id.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?",
                "MessageTable", "REAL_UPLOAD_FILE_ID",
                "MESSAGE_CONTENT");
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{realFileId, content});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateTable(SQLiteDatabase sql) {
        // Creating the table first means a new table already has GROUP_AT_MSG_CONTENT and passes
        // the next check. The alter runs only on a table that lacks the column and appends it
        // last, at index 23, where the readers expect it. Neither step catches exceptions.
        if (!DatabaseManager.tableExist(sql, "MessageTable")) {
            createTable(sql);
        }

        if (!DatabaseManager.fieldExist(sql, "MessageTable", "GROUP_AT_MSG_CONTENT")) {
            sql.execSQL(String.format(Locale.getDefault(), "alter table %s add %s TEXT", "MessageTable",
                    "GROUP_AT_MSG_CONTENT"));
        }
    }

    @Override
    public void updateTimestamp(String msgId, long timestamp) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // timestamp is inlined with %d under Locale.US, so it is written in ASCII digits.
        String sql = String.format(Locale.US, "update %s set %s = %d where %s = ?",
                "MessageTable", "TIMESTAMP", timestamp,
                "MESSAGE_ID");
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{msgId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Group version of queryMessagesByChatId with CHAT_TYPE fixed to 2: the 30 messages before
     * lastTime, or the latest 30 when lastTime is 0 or less.
     */
    public List<ImMessage> queryMessagesBeforeTime(String id, long lastTime) {
        String sql = String.format(Locale.US, "select * from %s A left join %s B on A.%s = B.%s where %s = ? and %s= ? and %s < ? " +
                        "order by %s desc limit %d", "MessageTable", "UserBasicInfoTable", "SENDER_ID",
                "IID", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP",
                "TIMESTAMP", 30);

        String[] args = new String[]{id, String.valueOf(2), String.valueOf(lastTime)};
        if (lastTime <= 0) {
            sql = String.format(Locale.US, "select * from %s A left join %s B on A.%s = B.%s where %s = ? and %s= ? " +
                            "order by %s desc limit %d", "MessageTable", "UserBasicInfoTable",
                    "SENDER_ID", "IID", "CHAT_ID",
                    "CHAT_TYPE", "TIMESTAMP", 30);

            args = new String[]{id, String.valueOf(2)};
        }
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<ImMessage> messageList = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, args);
            if (null != cursor && cursor.moveToFirst()) {
                messageList = new ArrayList<>();
                do {
                    ImMessage message = new ImMessage();
                    fillMessageFromCursor(message, cursor);
                    if (!message.isSystemType()) {
                        IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                        message.setSender(senderBasic);
                    }
                    // Reverses the descending rows so the result is oldest first; it stays null
                    // when no row matched.
                    messageList.add(0, message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return messageList;
    }

    public List<ImMessage> queryMessagesInTimeRange(String id, long begin, long end) {
        ArrayList<ImMessage> resultList = null;

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select * from %s A left join %s B on A.%s = B.%s where %s = ? and %s= ? and %s < ? and %s >= ? order by %s desc", "MessageTable",
                "UserBasicInfoTable", "SENDER_ID", "IID", "CHAT_ID",
                "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP");
        
        // CHAT_TYPE is fixed to 2, and the window is half-open, including begin and excluding end.
        String[] args = new String[]{id, String.valueOf(2), String.valueOf(end), String.valueOf(begin)};
        Cursor cursor = null;
        try {
        cursor = sqLiteDatabase.rawQuery(sql, args);
        if (null != cursor && cursor.moveToFirst()) {
            resultList = new ArrayList<>();
            do {
                ImMessage message = new ImMessage();
                fillMessageFromCursor(message, cursor);
                if (!message.isSystemType()) {
                    IUserBasicBean senderBasic = YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId());
                    message.setSender(senderBasic);
                }
                // Same reversal as the other pages: newest-first rows become an oldest-first list,
                // which is null when there are none.
                resultList.add(0, message);
            } while (cursor.moveToNext());
        }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

}
