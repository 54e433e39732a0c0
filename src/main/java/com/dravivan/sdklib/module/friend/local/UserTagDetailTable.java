/*
 * Stores tag membership as rows of tag id, user id and join time, and reads them back either per
 * tag or, joined with UserTagTable, per user. Each method fetches the shared database from
 * DatabaseManager on every call, so the singleton keeps no state besides its own reference. Writes
 * catch and print any exception, so callers get no sign of failure. Queries log errors through
 * YLog and return null rather than an empty list when nothing matches or the query fails.
 * createTable has to have run before any other method touches the table.
 */
package com.dravivan.sdklib.module.friend.local;

import android.util.Log;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IUserTagDetailTable;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserTagDetailTable implements IUserTagDetailTable {

    /**
     * TAG is both the log tag and the SQL table name, so renaming it changes the table used here
     * and in UserTagTable's joins.
     */
    public static final String TAG = "UserTagDetailTable";

    private static UserTagDetailTable instance;

    private UserTagDetailTable() {
    }

    /**
     * Lazily creates the single instance; synchronized so two threads calling at once cannot each
     * build one.
     */
    public static synchronized UserTagDetailTable getInstance() {
        if (null == instance) {
            instance = new UserTagDetailTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // No primary key or unique constraint is declared, so the same tag and user pair can be
        // stored more than once, and the column order here fixes the indexes the queries read.
        final String CREATE_TABLE_STATEMENT = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT,%s TEXT,%s INTEGER)",
                TAG
                , Columns.TAG_ID
                , Columns.USER_ID
                , Columns.USER_JOIN_TIME);
        database.execSQL(CREATE_TABLE_STATEMENT);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // Because creation uses IF NOT EXISTS, an existing table is left exactly as it is; no
        // columns are added or changed on upgrade.
        createTable(database);
    }

    @Override
    public void addOneUserTag(String tagId, String userId, long createTime) {
        Log.d(TAG, "addOneUserTag: " + tagId + "--" + userId + "--" + createTime);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Values are bound as parameters, and createTime lands in the INTEGER column
        // USER_JOIN_TIME.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)", TAG, Columns.TAG_ID, Columns.USER_ID, Columns.USER_JOIN_TIME);
        try {
            db.execSQL(sql, new Object[]{tagId, userId, createTime});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeOneTag(String tagId) {
        Log.d(TAG, "removeOneTag: " + tagId);
        // Deletes every member row of the tag in one statement; the tag's own row in UserTagTable
        // stays.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", TAG, Columns.TAG_ID);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, new Object[]{tagId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeOneUserTag(String tagId, String userId) {
        Log.d(TAG, "removeOneUserTag: " + tagId + "---" + userId);
        // Matching on both ids removes all duplicate rows for that pair together.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ?"
                , TAG
                , Columns.TAG_ID
                , Columns.USER_ID);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, new Object[]{tagId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ContactLabelUser> queryUsersByTagId(String tagId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", TAG, Columns.TAG_ID);
        // Stays null unless at least one row is found, so callers must check for null as well as
        // for an empty list.
        List<ContactLabelUser> resultData = null;
        try {
            cursor = database.rawQuery(sql, new String[]{tagId});
            if (cursor != null && cursor.moveToFirst()) {
                ContactLabelUser contactLabelUser;
                resultData = new ArrayList<ContactLabelUser>();
                do {
                    // With select * the columns follow the create order: 0 TAG_ID, 1 USER_ID, 2
                    // USER_JOIN_TIME.
                    String userId = cursor.getString(1);
                    long joinTime = cursor.getLong(2);

                    // The tag id comes from the argument rather than column 0, since the where
                    // clause makes them equal.
                    contactLabelUser = new ContactLabelUser(tagId,userId);
                    contactLabelUser.setJoinTime(joinTime);

                    resultData.add(contactLabelUser);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultData;
    }

    @Override
    public List<ContactLabel> queryTagsByUserId(String userId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // The left join keeps every membership row for the user even when UserTagTable has no tag
        // with that id, and such rows give a null tag name; columns 0 to 2 are this table's,
        // columns 3 to 6 come from UserTagTable.
        String sql = String.format(Locale.getDefault(), "select * from %s A left join %s B on A.%s = B.%s where A.%s = ?"
                , TAG
                , UserTagTable.TAG
                , Columns.TAG_ID
                , UserTagTable.Columns.TAG_ID
                , Columns.USER_ID);
        List<ContactLabel> resultData = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                ContactLabel contactLabel;
                resultData = new ArrayList<>();
                do {
                    contactLabel = new ContactLabel();
                    String tagId = cursor.getString(0);
                    // column 4 is TAG_NAME of the joined UserTagTable
                    String tagName = cursor.getString(4);

                    contactLabel.setTagId(tagId);
                    contactLabel.setTagName(tagName);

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

    interface Columns {
        String TAG_ID = "TAG_ID";
        String USER_ID = "USER_ID";
        String USER_JOIN_TIME = "USER_JOIN_TIME";
    }
}
