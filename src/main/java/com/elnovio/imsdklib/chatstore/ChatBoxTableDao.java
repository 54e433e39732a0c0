/*
 * Stores one row per chat box in the ChatboxTable table of the WCDB database from DatabaseManager:
 * its id, type, last timestamp, and the top and no-bother flags as 1/0 integers. Callers get the
 * single instance from getInstance. createTable must have run on the database before any other
 * method, and each of those methods fetches the database itself on every call. Rows are matched by
 * id and type together. insertOrUpdateOne reads the stored timestamp through queryBoxTime to
 * decide whether to skip, update or insert. Every statement's SQL error is caught and logged or
 * printed, so callers see only a default result such as -1, false or null.
 */
package com.elnovio.imsdklib.chatstore;

import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.local.Interface.IChatBoxTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatBoxTableDao implements IChatBoxTable {

    /**
     * This is the table name, despite the constant's name, and every statement formats it into its
     * SQL.
     */
    public static final String DATABASE_NAME = "ChatboxTable";

    /**
     * createTable lays the columns out as id, timestamp, top, type, no-bother. queryBoxTime,
     * queryChatboxs and queryOne read them by those positions 0 to 4, so reordering them in
     * createTable breaks those readers.
     */
    public static final String CHAT_ID = "CHAT_ID";
    public static final String CHAT_TIMESTAMP = "CHAT_TIMESTAMP";
    public static final String CHAT_TOP = "CHAT_TOP";
    public static final String CHAT_TYPE = "CHAT_TYPE";
    public static final String CHAT_NOBOTHER = "CHAT_NOBOTHER";

    /**
     * Created lazily by getInstance.
     */
    private static ChatBoxTableDao self;

    private ChatBoxTableDao() {

    }

    // Returns the stored timestamp of the chat box, or -1 if there is none.
    private long queryBoxTime(String chatId, int chatType) {
        // -1 stands for no row, so a stored timestamp of -1 cannot be told apart from a missing
        // row.
        long timestamp = -1;
        String sqlQueryOne = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ?", DATABASE_NAME, CHAT_ID, CHAT_TYPE);
        YLog.d("queryBoxTime sql:" + sqlQueryOne);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlQueryOne, new String[]{chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                // Index 1 is CHAT_TIMESTAMP in createTable's column order, and only the first
                // matching row is read.
                timestamp = cursor.getLong(1);
            }
        } catch (Exception e) {
            // On error the result stays -1, so insertOrUpdateOne goes on to try an insert.
            YLog.e("queryBoxTime exp:" + e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        YLog.d("timestamp:" + timestamp);
        return timestamp;
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance.
     */
    public synchronized static ChatBoxTableDao getInstance() {
        if (null == self) {
            self = new ChatBoxTableDao();
        }
        return self;
    }

    @Override
    public void clearChatbox() {
        // Removes every row but keeps the table and its schema.
        String sql = String.format(Locale.getDefault(), "delete from %s", DATABASE_NAME);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // CHAT_ID alone is the primary key, so a second row with the same id fails to insert even
        // when its type differs. CHAT_TOP defaults to 0, while CHAT_NOBOTHER has no default and
        // stays NULL on insert.
        final String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY,  %s INTEGER , %s INTEGER DEFAULT 0, %s INTEGER,  %s INTEGER)",
                DATABASE_NAME, CHAT_ID, CHAT_TIMESTAMP, CHAT_TOP, CHAT_TYPE, CHAT_NOBOTHER);
        YLog.d(sql);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // With IF NOT EXISTS this only creates a missing table, and an existing table's columns
        // are left as they are.
        createTable(db);
    }

    @Override
    public void delChatboxById(String chatId, int chatType) {
        // A row is deleted only when both id and type match, so a wrong type deletes nothing.
        final String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ?", DATABASE_NAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        try {
            database.execSQL(sql, new Object[]{chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne(ChatBox chatBox) {
        YLog.d(DATABASE_NAME, "insertOne: " + chatBox);
        // Inserts without checking timestamps or existing rows, and a duplicate CHAT_ID throws and
        // is only printed. The top and no-bother flags are left to their column defaults.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)", DATABASE_NAME, CHAT_ID, CHAT_TIMESTAMP, CHAT_TYPE);
        Object[] bindArgs = new Object[]{chatBox.getChatId(), chatBox.getTimestamp(), chatBox.getChatType()};
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateAll(final List<ChatBox> boxes) {
        // Null or empty input returns before executeInTx is called.
        if (boxes == null || boxes.isEmpty()) {
            return;
        }
        // The runner ignores its db argument. Each insertOrUpdateOne call fetches the database
        // from DatabaseManager and runs its own query followed by an insert or update.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (ChatBox chatBox : boxes) {
                    insertOrUpdateOne(chatBox);
                }
            }
        });
    }

    @Override
    public void insertOrUpdateOne(ChatBox chatBox) {
        YLog.d(DATABASE_NAME, "insertOrUpdateOne :" + chatBox);
        String sql;
        Object[] bindArgs;
        // Example: with 1000 stored, a given 900 returns early, while a given 1000 or 1500
        // rewrites the timestamp. With no row, the result is -1 and an insert follows.
        long timestamp = queryBoxTime(chatBox.getChatId(), chatBox.getChatType());
        if (timestamp != -1) {
            // Keep the stored entry if it is newer than the given one.
            if (timestamp > chatBox.getTimestamp()) {
                return;
            }

            // Only the timestamp changes, so the stored top and no-bother flags survive. The
            // placeholders come in the order type then id, which the bind array below follows.
            sql = String.format(Locale.getDefault(), "update %s set  %s = ?  where %s = ? and %s = ?", DATABASE_NAME, CHAT_TIMESTAMP, CHAT_TYPE, CHAT_ID);
            bindArgs = new Object[]{chatBox.getTimestamp(), chatBox.getChatType(), chatBox.getChatId()};
        } else {
            // If the id is already stored under another type, queryBoxTime returns -1 and this
            // insert hits the CHAT_ID primary key; the exception is caught below.
            sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)", DATABASE_NAME, CHAT_ID, CHAT_TIMESTAMP, CHAT_TYPE);
            bindArgs = new Object[]{chatBox.getChatId(), chatBox.getTimestamp(), chatBox.getChatType()};
        }
        YLog.d(DATABASE_NAME, "insertOrUpdateOne: " + sql);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isNobother(String chatId, int chatType) {
        Cursor cursor = null;
        boolean isNobother = false;
        String sqlQueryOne = String.format(Locale.getDefault(), "select %s from %s where %s = ? and %s = ?", CHAT_NOBOTHER, DATABASE_NAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(sqlQueryOne, new String[]{chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                // Only a stored 1 counts as set, so no row, any other value, or a query error all
                // give false.
                isNobother = 1 == cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isNobother;
    }

    @Override
    public boolean isTop(String chatId, int chatType) {
        boolean isTop = false;
        Cursor cursor = null;
        String sqlQueryOne = String.format(Locale.getDefault(), "select %s from %s where %s = ? and %s = ?", CHAT_TOP, DATABASE_NAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(sqlQueryOne, new String[]{chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                // Same reading rule as isNobother: only a stored 1 is true.
                isTop = cursor.getInt(0) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isTop;
    }

    @Override
    public List<ChatBox> queryChatboxs() {
        YLog.d(DATABASE_NAME, "queryChatboxs: enter");
        String sql = String.format(Locale.getDefault(), "select * from %s", DATABASE_NAME);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d(DATABASE_NAME, "queryChatboxs: " + sql);
        Cursor cursor = null;
        List<ChatBox> chatBoxes = null;
        try {
            // The selection args are null because this query has no placeholders.
            cursor = database.rawQuery(sql, null);
            // Returns null rather than an empty list when the table has no rows or the query
            // fails. Rows come in whatever order the query yields, since there is no ORDER BY.
            if (cursor != null && cursor.moveToFirst()) {
                chatBoxes = new ArrayList<>();
                do {
                    // Columns are read by position in createTable's order: 0 id, 1 timestamp, 2
                    // top, 3 type, 4 no-bother.
                    String chatid = cursor.getString(0);
                    int chatType = cursor.getInt(3);
                    long timestamp = cursor.getLong(1);
                    ChatBox chat = new ChatBox(chatid, chatType);
                    chat.setTimestamp(timestamp);
                    chat.setTop(cursor.getInt(2) == 1);
                    chat.setNobother(cursor.getInt(4) == 1);
                    chatBoxes.add(chat);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        YLog.d(DATABASE_NAME, "queryChatboxs: exit :" + chatBoxes);
        return chatBoxes;
    }

    @Override
    public ChatBox queryOne(String chatId, int chatType) {
        YLog.d(DATABASE_NAME, "queryOne: enter " + chatId + "-" + chatType);
        Cursor cursor = null;
        ChatBox chatBox;
        String sqlQueryOne = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ?", DATABASE_NAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d(DATABASE_NAME, "queryOne: " + sqlQueryOne);
        try {
            cursor = database.rawQuery(sqlQueryOne, new String[]{chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                long timestamp = cursor.getLong(1);
                // The returned box takes id and type from the arguments, not from the row. The
                // return inside try still runs the finally block that closes the cursor.
                chatBox = new ChatBox(chatId, chatType);
                chatBox.setTimestamp(timestamp);
                chatBox.setTop(cursor.getInt(2) == 1);
                chatBox.setNobother(cursor.getInt(4) == 1);
                YLog.d(DATABASE_NAME, "queryOne: exit return:" + chatBox);
                return chatBox;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        YLog.d(DATABASE_NAME, "queryOne: exit :");
        // Reached when no row matches or the query threw.
        return null;
    }

    @Override
    public void updateNobother(boolean nobother, String chatId, int chatType) {
        YLog.d(DATABASE_NAME, "updateNobother: " + nobother + ",chatId:" + chatId + ",chatType:" + chatType);
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", DATABASE_NAME, CHAT_NOBOTHER, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            // Changes an existing row only; if no row matches the id and type, nothing is written
            // and no row is created.
            database.execSQL(sql, new Object[]{nobother ? 1 : 0, chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateOne(ChatBox chat) {
        YLog.d(DATABASE_NAME, "updateOne: " + chat);
        // Unlike insertOrUpdateOne, this writes the timestamp unconditionally, even when it is
        // older than the stored one, and does nothing when no row matches.
        String sql = String.format(Locale.getDefault(), "update %s set  %s = ?  where %s = ? and %s = ?", DATABASE_NAME, CHAT_TIMESTAMP, CHAT_TYPE, CHAT_ID);
        Object[] bindArgs = new Object[]{chat.getTimestamp(), chat.getChatType(), chat.getChatId()};
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTop(boolean top, String chatId, int chatType) {
        String sql = String.format(Locale.getDefault(), "update %s set %s= ? where %s= ? and %s = ?", DATABASE_NAME, CHAT_TOP, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        try {
            // Stores true as 1 and false as 0, and like updateNobother it changes nothing when no
            // row matches.
            database.execSQL(sql, new Object[]{top ? 1 : 0, chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
