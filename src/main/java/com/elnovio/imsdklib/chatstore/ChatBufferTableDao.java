/*
 * Keeps one text per chat recipient in ChatBufferTable, keyed by the CHAT_TO column, in the
 * database from DatabaseManager. getInstance hands out the single instance, and createTable must
 * have run first. insertOrUpdateOne asks isExist and then calls insertOne or updateOne; findOne
 * reads the text back. Errors are caught and logged, leaving false or null as the result.
 */
package com.elnovio.imsdklib.chatstore;

import com.elnovio.imsdklib.entities.ChatContent;
import com.elnovio.imsdklib.local.Interface.IChatBufferTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

public class ChatBufferTableDao implements IChatBufferTable {

    public static final String DATABASE_NAME = "ChatBufferTable";

    /**
     * TALKER names the CHAT_TO column, which is the primary key, so there is at most one content
     * row per recipient.
     */
    public static final String TALKER = "CHAT_TO";
    public static final String CONTENT = "MSG_CONTENT";

    private static ChatBufferTableDao self;

    private ChatBufferTableDao() {

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build only one instance.
     */
    public synchronized static ChatBufferTableDao getInstance() {
        if (null == self) {
            self = new ChatBufferTableDao();
        }
        return self;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        final String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT)", DATABASE_NAME, TALKER, CONTENT);
        YLog.d(sql);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateOne(ChatContent chatContent) {
        // The existence check and the write are two separate statements with no transaction here.
        // If isExist fails it returns false, so an insert is tried, and a key clash is only
        // printed.
        if (!isExist(chatContent.getChatTo())) {
            insertOne(chatContent);
        } else {
            updateOne(chatContent);
        }
    }

    @Override
    public void insertOne(ChatContent chatContent) {
        YLog.d(DATABASE_NAME, "insertOne: " + chatContent);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // There is no column list, so values bind by the table's column order, recipient first and
        // then content. Changing the columns in createTable breaks this insert.
        String sqlInsert = String.format(Locale.getDefault(), "insert into %s values (?, ?)", DATABASE_NAME);
        Object[] bindArgs = new Object[]{chatContent.getChatTo(), chatContent.getContent()};
        YLog.d(DATABASE_NAME, "insertOne sql: " + sqlInsert);
        try {
            database.execSQL(sqlInsert, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOne(ChatContent chatContent) {
        YLog.d(DATABASE_NAME, "updateOne: " + chatContent);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Replaces the whole content, and nothing is written when no row exists for the recipient.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", DATABASE_NAME, CONTENT, TALKER);
        YLog.d(DATABASE_NAME, "updateOne sql: " + sql);
        try {
            database.execSQL(sql, new String[]{chatContent.getContent(), chatContent.getChatTo()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isExist(String chatTo) {
        String sqlCountQuery = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", DATABASE_NAME, TALKER);
        YLog.d(sqlCountQuery);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = database.rawQuery(sqlCountQuery, new String[]{chatTo});
            // count(*) without grouping yields exactly one row, so the check is on its value, and
            // any count above zero means present.
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public ChatContent findOne(String chatTo) {
        String sqlQuery = String.format(Locale.getDefault(), "select * from %s where %s = ?", DATABASE_NAME, TALKER);
        YLog.d(DATABASE_NAME, "findOne sql:" + sqlQuery);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        ChatContent chatContent = null;
        try {
            cursor = database.rawQuery(sqlQuery, new String[]{chatTo});
            if (cursor != null) {
                // Returns null when no row matches. Columns are read by position: 0 is the
                // recipient, 1 is the content.
                if (cursor.moveToFirst()) {
                    chatContent = new ChatContent();
                    chatContent.setChatTo(cursor.getString(0));
                    chatContent.setContent(cursor.getString(1));
                }
            }

        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return chatContent;
    }

    @Override
    public void updateTable(SQLiteDatabase db) {

    }
}
