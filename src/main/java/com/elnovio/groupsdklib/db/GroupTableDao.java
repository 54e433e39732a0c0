/*
 * Stores group records in the GroupTable SQLite table through one shared instance. Most methods
 * fetch the database from DatabaseManager on each call; insertAll, deleteRow and createTable use a
 * database passed in by a transaction or the caller. Values are bound as SQL arguments. Most
 * public methods catch and print exceptions instead of rethrowing, so on failure callers see
 * false, null or no change. Each row holds a group's identity, a member-sync flag and its latest
 * announcement, and queryOne joins MyGroupIdTable to add per-user settings. createTable must have
 * run before the other calls.
 */
package com.elnovio.groupsdklib.db;

import com.elnovio.groupsdklib.entities.GroupAnnouncement;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.local.Interface.IGroupTable2;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupTableDao implements IGroupTable2 {
    /**
     * Created lazily by getInstance; the private constructor leaves that as the only way to obtain
     * one.
     */
    private static GroupTableDao instance;

    private GroupTableDao() {
    }

    public static GroupTableDao getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the class
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (GroupTableDao.class) {
                if (instance == null) {
                    instance = new GroupTableDao();
                }
            }
        }
        return instance;
    }

    /**
     * Writes only the identity columns; insertAll calls it inside its transaction.
     */
    private void insertEntity(GroupEntity entity, SQLiteDatabase database) {
        insertRow(entity.getGroupId(), entity.getGroupName(), entity.getSponsorId(), entity.getType(), database);
    }

    /**
     * Plain insert: the announcement columns stay null, and GROUP_MEMBER_SYNC and GROUP_DEL_TAG
     * take their default 0. A duplicate GROUP_ID fails on the primary key, which is why insertAll
     * deletes first. Errors are not caught here, so they reach the caller.
     */
    private void insertRow(String groupId, String groupName, String sponsorId, int groupType, SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s) values (?,?,?,?)", "GroupTable"
                , "GROUP_ID", "GROUP_NAME", "SPONSOR_ID", "GROUP_TYPE");
        YLog.d("GroupTable2", "insertOne: " + sql);
        database.execSQL(sql, new Object[]{groupId, groupName, sponsorId, groupType});
    }

    /**
     * 'insert or replace' removes any row with the same GROUP_ID before inserting. Columns not
     * listed, such as GROUP_MEMBER_SYNC, therefore go back to 0 for an existing group.
     */
    private void insertRowWithAnnouncement(String groupId, String groupName, String sponsorId, int groupType, String userId, String content, long timeStamp) {
        String sql = String.format(Locale.getDefault(), "insert or replace into %s (%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?)", "GroupTable"
                , "GROUP_ID", "GROUP_NAME", "SPONSOR_ID", "GROUP_TYPE", "ANNOUNCEMENT_USER_ID", "ANNOUNCEMENT_CONTENT", "ANNOUNCEMENT_PUB_TIMESTAMP");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d("GroupTable2", "insertOne: " + sql);
        try {
            database.execSQL(sql, new Object[]{groupId, groupName, sponsorId, groupType, userId, content, timeStamp});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the caller's database so it can run inside insertAll's transaction; errors are not
     * caught.
     */
    public void deleteRow(String groupId, SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", "GroupTable", "GROUP_ID");
        YLog.d("GroupTable2", "deleteOne: " + sql);
        database.execSQL(sql, new Object[]{groupId});
    }

    @Override
    public void clearGroupAnnouncement(String groupId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? ,%s = ? ,%s = ? where %s = ?", "GroupTable", "ANNOUNCEMENT_USER_ID", "ANNOUNCEMENT_CONTENT", "ANNOUNCEMENT_PUB_TIMESTAMP", "GROUP_ID");
        YLog.d(sql);
        try {
            // Resets the announcement: user id and timestamp become 0 and content becomes null. If
            // no row matches groupId, nothing changes.
            database.execSQL(sql, new Object[]{0, null, 0, groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // This column order fixes the cursor indexes read in queryAll and queryOne: 0 GROUP_ID, 1
        // GROUP_NAME, 2 SPONSOR_ID, 3 GROUP_TYPE, 4 GROUP_MEMBER_SYNC, 5 GROUP_DEL_TAG, 6
        // ANNOUNCEMENT_USER_ID, 7 ANNOUNCEMENT_PUB_TIMESTAMP, 8 ANNOUNCEMENT_CONTENT. Reordering
        // it breaks those reads.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT , %s TEXT , %s INTEGER , %s INTEGER default 0,%s INTEGER default 0,%s TEXT , %s INTEGER, %s TEXT)", "GroupTable", "GROUP_ID"
                , "GROUP_NAME", "SPONSOR_ID", "GROUP_TYPE", "GROUP_MEMBER_SYNC", "GROUP_DEL_TAG", "ANNOUNCEMENT_USER_ID", "ANNOUNCEMENT_PUB_TIMESTAMP", "ANNOUNCEMENT_CONTENT");
        YLog.d("GroupTable2", "createTable: " + sql);
        database.execSQL(sql);
    }

    @Override
    public void deleteOne(String groupId) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", "GroupTable", "GROUP_ID");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d("GroupTable2", "deleteOne: " + sql);
        try {
            database.execSQL(sql, new Object[]{groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void insertAll(final List<GroupEntity> entities) {
        // Null or empty input returns before any transaction is opened.
        if(entities == null || entities.isEmpty()) return;
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                for (GroupEntity entity : entities) {
                    // Deleting and then inserting each entity upserts its identity columns, but it
                    // also drops the sync flag and announcement of an existing row. A duplicate id
                    // later in the list overwrites the earlier one.
                    deleteRow(entity.getGroupId(), database);
                    insertEntity(entity, database);
                }
            }
        });
    }


    @Override
    public void insertOne(GroupEntity entity) {
        YLog.d("GroupTable2", "insertOne: ");
        if(entity == null) return;
        // Unlike insertAll, this also writes the entity's announcement, and it runs outside any
        // transaction.
        insertRowWithAnnouncement(entity.getGroupId(), entity.getGroupName(), entity.getSponsorId(), entity.getType(), entity.getGroupAnnouncement().getPubUserId(),
                entity.getGroupAnnouncement().getContent(), entity.getGroupAnnouncement().getPubTimestamp());
    }

    @Override
    public boolean isExist(String groupId) {
        Cursor cursor = null;
        String sql = String.format(Locale.getDefault(), "select 1 from %s where %s = ?", "GroupTable", "GROUP_ID");
        YLog.d("GroupTable2", "isExist: " + sql);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            // Any returned row means the group exists; a query error is printed and reported as
            // false.
            cursor = database.rawQuery(sql, new String[]{groupId});
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public boolean isGroupMemberSync(String groupId) {
        Cursor cursor = null;
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", "GROUP_MEMBER_SYNC", "GroupTable", "GROUP_ID");
        YLog.d("GroupTable2", "isGroupMemberSync: " + sql);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(sql, new String[]{groupId});
            if (cursor != null && cursor.moveToFirst()) {
                int anInt = cursor.getInt(0);
                // Only a stored 1 counts as synced; 0, a missing row or a failed query all give
                // false.
                return anInt == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public List<GroupEntity> queryAll() {
        Cursor cursor = null;
        // Stays null when the table is empty or the query fails, so callers must check for null
        // rather than for an empty list.
        List<GroupEntity> groups = null;
        String sql = String.format(Locale.getDefault(), "select * from %s ", "GroupTable");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d("GroupTable2", "queryAll: " + sql);
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                groups = new ArrayList<>();
                do {
                    // Copies only columns 0 to 3; announcement and sync data keep the entity's
                    // defaults.
                    GroupEntity entity = new GroupEntity(cursor.getString(0));
                    entity.setGroupName(cursor.getString(1));
                    entity.setSponsorId(cursor.getString(2));
                    entity.setType(cursor.getInt(3));
                    groups.add(entity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groups;
    }

    @Override
    public GroupEntity queryOne(String groupId) {
        Cursor cursor = null;
        GroupEntity entity = null;
        // The left join keeps the group row even when MyGroupIdTable has no match. The joined
        // table's columns start at index 9, after GroupTable's nine.
        String sql = String.format(Locale.getDefault(), "select * from %s a left join %s b on a.%s = b.%s where %s = ?", "GroupTable", "MyGroupIdTable", "GROUP_ID", "GROUP_IID", "GROUP_ID");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        YLog.d("GroupTable2", "queryOne: " + sql);
        try {
            cursor = database.rawQuery(sql, new String[]{groupId});
            if (cursor != null && cursor.moveToFirst()) {
                entity = new GroupEntity(groupId);
                entity.setGroupName(cursor.getString(1));
                entity.setSponsorId(cursor.getString(2));
                entity.setType(cursor.getInt(3));
                // Indexes 6 to 8 are GroupTable's announcement columns.
                entity.getGroupAnnouncement().setPubUserId(cursor.getString(6));
                entity.getGroupAnnouncement().setPubTimestamp(cursor.getLong(7));
                entity.getGroupAnnouncement().setContent(cursor.getString(8));
                // Indexes 10 to 12 come from the joined table and depend on its column order. With
                // no joined row, getString gives null and getInt gives 0, so the remark is null
                // and both flags are false.
                entity.getGroupExtraBean().setGroupRemark(cursor.getString(12));
                entity.getGroupExtraBean().setChatTop(cursor.getInt(10) == 1);
                entity.getGroupExtraBean().setChatNobother(cursor.getInt(11) == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entity;
    }

    @Override
    public void setGroupMemberSync(String groupId, boolean isSync) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "GroupTable", "GROUP_MEMBER_SYNC", "GROUP_ID");
        YLog.d("GroupTable2", "setGroupMemberSync: " + sql);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            // Binds 1 or 0 as text; SQLite's INTEGER column affinity stores it as a number, which
            // isGroupMemberSync reads back.
            database.execSQL(sql, new String[]{String.valueOf(isSync ? 1 : 0), groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateGroupAnnouncement(String groupId, GroupAnnouncement announcement) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? ,%s = ? ,%s = ? where %s = ?", "GroupTable", "ANNOUNCEMENT_USER_ID", "ANNOUNCEMENT_CONTENT", "ANNOUNCEMENT_PUB_TIMESTAMP", "GROUP_ID");
        YLog.d(sql);
        try {
            // Overwrites all three announcement columns at once. The row must already exist, since
            // an update never inserts.
            database.execSQL(sql, new Object[]{announcement.getPubUserId(), announcement.getContent(), announcement.getPubTimestamp(), groupId});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void updateGroupName(String groupId, String groupName) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "GroupTable", "GROUP_NAME", "GROUP_ID");
        YLog.d("GroupTable2", "updateGroupName: " + sql);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            // If no row matches groupId, the update changes nothing and raises no error.
            database.execSQL(sql, new Object[]{groupName, groupId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateGroupOwner(String groupId, String userId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "GroupTable", "SPONSOR_ID", "GROUP_ID");
        YLog.d(sql);
        try {
            // Changes only SPONSOR_ID, the column that queryAll and queryOne read back as the
            // sponsor.
            database.execSQL(sql, new Object[]{userId, groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        YLog.d("GroupTable2", "updateTable: ");
        // Reruns the create statement. Because of IF NOT EXISTS, an existing table keeps its
        // current columns and nothing is migrated.
        createTable(database);
    }
}
