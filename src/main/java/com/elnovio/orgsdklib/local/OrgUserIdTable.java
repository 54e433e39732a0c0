/*
 * Stores organisation-to-user membership as plain (ORGAINZE_ID, USER_ID) text rows in one SQLite
 * table and answers paging, listing and existence queries over it. A lazily created singleton
 * carries no per-call state, so every method builds its SQL on each call and either uses the
 * shared DatabaseManager database or a database handed in by the caller. Bulk inserts and member
 * removal go through DbTxUtils.executeInTx so their statements run against the database that
 * runner receives.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.local.Interface.IOrgUserIdTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The table has no key or unique constraint, so duplicate pairs can be stored; only
 * insertOrgainzeUserId checks for one first.
 */
public class OrgUserIdTable implements IOrgUserIdTable{

    private static OrgUserIdTable instance;

    private static final String TAG = OrgUserIdTable.class.getSimpleName();

    private OrgUserIdTable() {

    }

    /**
     * Package-private and synchronized, so concurrent first calls still get one instance.
     */
    static synchronized OrgUserIdTable getInstance() {
        if (instance == null) {
            instance = new OrgUserIdTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        //创建表的sql语句
        String sql_create_OrganizeTable = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s ( %s TEXT, %s TEXT)", "OrgUserIdTable",
                "ORGAINZE_ID", "USER_ID");
        YLog.d(TAG, sql_create_OrganizeTable);
        //创建表
        db.execSQL(sql_create_OrganizeTable);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Because createTable uses IF NOT EXISTS, this changes nothing on a table that already
        // exists.
        createTable(db);
    }

    @Override
    public void deleteOrgainzeUsers(String orgId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        //删除该组织的所有成员记录
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ",
                "OrgUserIdTable",
                "ORGAINZE_ID");
        YLog.d(TAG, sql);
        // Errors are printed and swallowed, so callers cannot tell whether rows were deleted.
        try {
            db.execSQL(sql, new Object[]{orgId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteOrgainzeUsers(SQLiteDatabase db, String orgId) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ",
                "OrgUserIdTable",
                "ORGAINZE_ID");
        YLog.d(TAG, sql);
        db.execSQL(sql, new Object[]{orgId});
    }

    @Override
    public void queryOrgainzeMembers(String orgId, int page, List<OrgMemberEntry> processTaskEntries) {
        // 每页 15 条
        String sql = String.format(Locale.ROOT, "SELECT * FROM %s WHERE %s = ? limit %d , 15",
                "OrgUserIdTable", "ORGAINZE_ID", page * 15);
        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, new String[]{orgId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    OrgMemberEntry orgMemberEntry = new OrgMemberEntry();
                    orgMemberEntry.setOrgId(orgId);
                    // SELECT * returns columns in creation order, so index 1 is USER_ID.
                    orgMemberEntry.setUserId(cursor.getString(1));
                    // Rows are appended to the caller's list, so any entries already in it stay,
                    // and an error part-way leaves the rows read so far.
                    processTaskEntries.add(orgMemberEntry);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void insertOrgainzeUserIds(String orgId, List<String> userIds) {
        // A null or empty list returns before any database work.
        if (userIds == null || userIds.isEmpty()) {
            return;
        }

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (String userId:userIds) {
                    // No existence check is made here, so ids already in the organisation are
                    // inserted again.
                    insertOrgUser(db, orgId, userId);
                }
            }
        });
    }

    private void insertOrgUser(SQLiteDatabase db, String orgId, String userId) {
        //插入用户sql语句
        String sql = String.format(Locale.getDefault(), "insert into %s ( %s, %s) values (?,?)",
                "OrgUserIdTable",
                "ORGAINZE_ID", "USER_ID");
        //添加用户
        db.execSQL(sql, new Object[]{orgId, userId});
    }

    @Override
    public void insertOrgainzeUserId(String orgId, String userId) {

        //判断是否已存在
        boolean isExist = isUserInOrgainze(orgId, userId);
        if (isExist) {
            return;
        }

        //插入用户sql语句
        String sql = String.format(Locale.getDefault(), "insert into %s ( %s, %s) values (?,?)",
                "OrgUserIdTable",
                "ORGAINZE_ID", "USER_ID");
        //添加用户
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{orgId, userId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void deleteOrgainzeMember(final String orgId, final String userId) {
        final String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? " +
                        "and %s= ?", "OrgUserIdTable",
                "ORGAINZE_ID",
                "USER_ID");
        YLog.d(TAG, sql);

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                db.execSQL(sql, new Object[]{orgId, userId});
                // Passing the same db makes the matching OrganizeUserTable removal run inside the
                // same runner as this delete.
                OrganizeUserTable.getInstance().deleteOrgainzeMember(db, orgId, userId);
            }
        });
    }

    @Override
    public List<String> queryOrgainzeUserIds(String orgId) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "OrgUserIdTable", "ORGAINZE_ID");
        Cursor cursor = null;
        // A new list is returned each call; it is empty when nothing matches or the query fails.
        List<String> userIdList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, new String[]{orgId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    userIdList.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userIdList;
    }

    @Override
    public synchronized boolean isUserInOrgainze(String orgId, String userId) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ? and %s= ?",
                "OrgUserIdTable", "ORGAINZE_ID",
                "USER_ID");
        Cursor cursor = null;
        boolean isExist = false;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, new String[]{orgId, userId});
            // A missing cursor or empty result is treated as not found.
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            // Any count above zero counts as a member, so a pair stored twice (count 2) still
            // returns true.
            if (cursor.getInt(0) > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A query failure is reported as false, the same as not found.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }
}
