/*
 * Keeps one row per tag with its name, creation time and a sync flag, and answers tag lookups by
 * counting members from UserTagDetailTable through a left join. Tags are added with the flag at
 * its default 0 and set to 1 by updateUserTagSync; the read methods turn that integer into a
 * boolean by comparing with 1. getAllTags, queryTag and queryTagsByCondition share the same select
 * list, so each reads columns 0 to 4 as id, name, create time, sync and member count. Writes catch
 * and log their exceptions, and reads return null when no row matches or the query fails.
 */
package com.dravivan.sdklib.module.friend.local;

import android.util.Log;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IUserTagTable;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserTagTable implements IUserTagTable {

    /**
     * Also the table name used in SQL here and in UserTagDetailTable's join.
     */
    public static final String TAG = "UserTagTable";
    private static UserTagTable instance;

    private UserTagTable() {
    }

    /**
     * Lazily creates the single instance under the class lock; it holds no database state of its
     * own.
     */
    public static synchronized UserTagTable getInstance() {
        if (null == instance) {
            instance = new UserTagTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // No key or unique constraint stops two rows from sharing a TAG_ID.
        final String CREATE_TABLE_STATEMENT = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT,%s TEXT,%s INTEGER,%s INTEGER default 0)"
                , TAG
                , Columns.TAG_ID
                , Columns.TAG_NAME
                , Columns.TAG_CREATE_TIME
                , Columns.TAG_USER_SYNC);
        YLog.d(CREATE_TABLE_STATEMENT);
        database.execSQL(CREATE_TABLE_STATEMENT);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table untouched, so this adds no new columns to an
        // older schema.
        createTable(database);
    }

    @Override
    public void addTag(String tagId, String tagName, long createTime) {
        Log.d(TAG, "addTag: "+tagId+"---"+tagName+"--"+createTime);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // TAG_USER_SYNC is left out of the insert so the column default 0 applies.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)", TAG, Columns.TAG_ID, Columns.TAG_NAME, Columns.TAG_CREATE_TIME);
        try {
            db.execSQL(sql,new Object[]{tagId,tagName,createTime});
        } catch (Exception e) {
            // Only the message is logged; the caller is not told the insert failed.
            Log.e(TAG, "addTag: "+e.getMessage() );
        }
    }

    @Override
    public void removeTag(String tagId) {
        Log.d(TAG, "removeTag: "+tagId);
        // Only the tag row is deleted; its member rows in UserTagDetailTable remain until
        // UserTagDetailTable.removeOneTag is called.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", TAG, Columns.TAG_ID);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, new Object[]{tagId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ContactLabel> getAllTags() {
        Log.d(TAG, "getAllTags: ");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // count(B.USER_ID) counts only non-null values, so a tag with no members still appears
        // through the left join with a count of 0, while a tag with two member rows gives 2.
        // Grouping by A.TAG_ID folds the joined rows back to one row per tag id.
        String sql = String.format(Locale.getDefault(), "select A.%s,A.%s,A.%s,A.%s,count(B.%s) from %s A left join %s B on A.%s=B.%s group by A.%s"
                , Columns.TAG_ID
                , Columns.TAG_NAME
                , Columns.TAG_CREATE_TIME
                , Columns.TAG_USER_SYNC
                , UserTagDetailTable.Columns.USER_ID
                , TAG
                , UserTagDetailTable.TAG
                , Columns.TAG_ID
                , UserTagDetailTable.Columns.TAG_ID
                , Columns.TAG_ID);
        List<ContactLabel> resultData = null;
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                ContactLabel contactLabel;
                resultData = new ArrayList<ContactLabel>();
                do {
                    contactLabel = new ContactLabel();
                    contactLabel.setTagId(cursor.getString(0));
                    contactLabel.setTagName(cursor.getString(1));
                    contactLabel.setCreateTime(cursor.getLong(2));
                    // Any stored value other than 1, including the default 0, maps to not synced.
                    contactLabel.setSync(cursor.getInt(3) == 1);
                    contactLabel.setUserCount(cursor.getInt(4));
                    resultData.add(contactLabel);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultData;
    }

    @Override
    public void updateUserTag(String tagId, String tagName) {
        Log.d(TAG, "updateUserTag: "+tagId+"---"+tagName);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // An unknown tagId matches no rows and changes nothing without raising an error.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", TAG, Columns.TAG_NAME, Columns.TAG_ID);
        try {
            database.execSQL(sql, new Object[]{tagName, tagId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUserTagSync(String tagId) {
        Log.d(TAG, "updateUserTagSync: "+tagId);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // The flag is only ever set to 1 here; nothing in this class resets it to 0.
        String sql = String.format(Locale.getDefault(), "update %s set %s = 1 where %s = ?", TAG, Columns.TAG_USER_SYNC, Columns.TAG_ID);
        try {
            database.execSQL(sql, new Object[]{tagId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ContactLabel queryTag(String tagId) {
        Log.d(TAG, "queryTag: "+tagId);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // Same select as getAllTags narrowed to one tag id, so grouping yields at most one row.
        String sql = String.format(Locale.getDefault(), "select A.%s,A.%s,A.%s,A.%s,count(B.%s) from %s A left join %s B on A.%s = B.%s where A.%s = ? group by A.%s"
                , Columns.TAG_ID
                , Columns.TAG_NAME
                , Columns.TAG_CREATE_TIME
                , Columns.TAG_USER_SYNC
                , UserTagDetailTable.Columns.USER_ID
                , TAG
                , UserTagDetailTable.TAG
                , Columns.TAG_ID
                , UserTagDetailTable.Columns.TAG_ID
                , Columns.TAG_ID
                , Columns.TAG_ID);
        ContactLabel contactLabel;
        try {
            cursor = database.rawQuery(sql, new String[]{tagId});
            if (cursor != null && cursor.moveToFirst()) {
                contactLabel = new ContactLabel();
                contactLabel.setTagId(cursor.getString(0));
                contactLabel.setTagName(cursor.getString(1));
                contactLabel.setCreateTime(cursor.getLong(2));
                contactLabel.setSync(cursor.getInt(3) == 1);
                contactLabel.setUserCount(cursor.getInt(4));
                // Returning from inside try still runs the finally block, so the cursor is closed
                // before the tag is handed back.
                return contactLabel;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when no tag has this id or the query threw.
        return null;
    }

    @Override
    public List<ContactLabel> queryTagsByCondition(String condition) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // Here the where clause filters on TAG_NAME, not TAG_ID, while grouping stays on TAG_ID.
        String sql = String.format(Locale.getDefault(), "select A.%s,A.%s,A.%s,A.%s,count(B.%s) from %s A left join %s B on A.%s = B.%s where A.%s like ? group by A.%s"
                , Columns.TAG_ID
                , Columns.TAG_NAME
                , Columns.TAG_CREATE_TIME
                , Columns.TAG_USER_SYNC
                , UserTagDetailTable.Columns.USER_ID
                , TAG
                , UserTagDetailTable.TAG
                , Columns.TAG_ID
                , UserTagDetailTable.Columns.TAG_ID
                , Columns.TAG_NAME
                , Columns.TAG_ID);
        List<ContactLabel> resultData = null;
        try {
            // Wrapping the condition in % gives a substring match: "wor" matches "Work" and
            // "coworker" under SQLite's default ASCII case-insensitive LIKE. An empty condition
            // gives "%%" and matches every non-null name, a null one becomes the text "%null%",
            // and % or _ inside the condition act as wildcards.
            cursor = database.rawQuery(sql, new String[]{ "%"+condition+"%"});
            if (cursor != null && cursor.moveToFirst()) {
                ContactLabel contactLabel;
                resultData = new ArrayList<ContactLabel>();
                do {
                    contactLabel = new ContactLabel();
                    contactLabel.setTagId(cursor.getString(0));
                    contactLabel.setTagName(cursor.getString(1));
                    contactLabel.setCreateTime(cursor.getLong(2));
                    contactLabel.setSync(cursor.getInt(3) == 1);
                    contactLabel.setUserCount(cursor.getInt(4));
                    resultData.add(contactLabel);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // After logging, the method returns whatever resultData holds: null if the failure
            // came before the first row, otherwise the rows read so far.
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultData;
    }

    interface Columns {
        String TAG_ID             = "TAG_ID";
        String TAG_NAME           = "TAG_NAME";
        String TAG_CREATE_TIME    = "TAG_CREATE_TIME";
        String TAG_USER_SYNC      = "TAG_USER_SYNC";
    }
}
