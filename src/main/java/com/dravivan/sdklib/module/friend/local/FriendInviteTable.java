/*
 * Stores friend invites in the WCDB table FriendInviteTable, with at most one row per user, since
 * UID is the primary key and inserts delete first. The readers map columns by position 0 to 6
 * (UID, UNAME, TIMESTAMP, status, READ_STATUS, SOURCE_OF_FRIEND, APPLICATION_INFO), so that column
 * order must hold. SQL errors are caught and logged rather than thrown, and queries then return
 * null, 0 or false. A single instance is shared through getInstance.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendInviteTable;
import com.dravivan.sdklib.module.friend.remote.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class FriendInviteTable implements IFriendInviteTable {

    private static FriendInviteTable instance;

    private FriendInviteTable() {
    }

    public static synchronized FriendInviteTable getInstance() {
        if (instance == null) {
            instance = new FriendInviteTable();
        }
        return instance;
    }

    /**
     * IF NOT EXISTS leaves an existing table untouched, which is why updateTable can call this
     * first on any schema.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        String createTableSql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT NOT NULL, %s TEXT NOT NULL,%s INTEGER default 0, %s INTEGER default 0,%s INTEGER,%s TEXT)",
                "FriendInviteTable", "UID", "UNAME", "TIMESTAMP",
                "status", "READ_STATUS", "SOURCE_OF_FRIEND", "APPLICATION_INFO");
        YLog.d(createTableSql);
        db.execSQL(createTableSql);
    }

    /**
     * Older tables lack the last two columns. Adding SOURCE_OF_FRIEND before APPLICATION_INFO
     * appends them at positions 5 and 6, matching the positions the readers use.
     */
    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
        if (!DatabaseManager.fieldExist(db, "FriendInviteTable", "SOURCE_OF_FRIEND")) {
            db.execSQL("alter table FriendInviteTable add SOURCE_OF_FRIEND INTEGER ");
        }
        if (!DatabaseManager.fieldExist(db, "FriendInviteTable", "APPLICATION_INFO")) {
            db.execSQL("alter table FriendInviteTable add APPLICATION_INFO TEXT");
        }
    }

    /**
     * Deleting first turns the insert into a replace; otherwise a second invite from the same UID
     * would break the primary key. The status is written as 0 and READ_STATUS falls to its default
     * 0, so a new or replaced invite starts unprocessed and unread.
     */
    @Override
    public void insertInvite(FriendInvite bean) {
        delInviteByUserId(bean.getUserId());

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String insertSql = String.format(Locale.getDefault(),
                "insert into %s (%s, %s, %s,%s,%s,%s) values (?,?,?,?,?,?)", "FriendInviteTable", "UID", "UNAME",
                "TIMESTAMP", "status", "SOURCE_OF_FRIEND", "APPLICATION_INFO");
        YLog.d(insertSql);

        try {
            db.execSQL(insertSql,
                    new Object[]{
                            bean.getUserId(),
                            bean.getUserName(),
                            bean.getTimestamp(),
                            0,
                            bean.getUserSource().getValue(),
                            bean.getApplyInfo()
                    });
        } catch (Exception e) {
            // A failed insert is only printed, and the earlier delete is not undone.
            e.printStackTrace();
        }

    }

    /**
     * Returns invites newest first by TIMESTAMP. When there are no rows or a query error occurs,
     * it returns null rather than an empty list.
     */
    @Override
    public List<FriendInvite> queryInvites() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String querySql = String.format(Locale.getDefault(),
                "select * from %s order by %s desc", "FriendInviteTable", "TIMESTAMP");
        YLog.d(querySql);
        Cursor cursor = null;
        List<FriendInvite> invites = null;
        try {
            cursor = db.rawQuery(querySql, null);
            if (cursor != null && cursor.moveToFirst()) {
                invites = new ArrayList<>();
                do {
                    FriendInvite invite = new FriendInvite();
                    invite.setUserId(cursor.getString(0));
                    invite.setUserName(cursor.getString(1));
                    invite.setTimestamp(cursor.getLong(2));
                    invite.setAgreeStatus(cursor.getInt(3));
                    invite.setReadStatus(cursor.getInt(4));
                    invite.setUserSource(IFriendInvite.UserSource.valueOf(cursor.getInt(5)));
                    invite.setApplyInfo(cursor.getString(6));
                    invites.add(invite);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return invites;
    }

    /**
     * Returns 0 both when every invite is read and when the query fails.
     */
    @Override
    public int queryUnreadInviteCount() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // counts invites whose read status is still 0
        String countSql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?", "FriendInviteTable", "READ_STATUS");
        YLog.d(countSql);
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery(countSql, new String[]{String.valueOf(0)});
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public void delInviteByUserId(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String delSql = String.format(Locale.getDefault(),
                "delete from %s where %s = ?", "FriendInviteTable", "UID");
        YLog.d(delSql);
        try {
            db.execSQL(delSql, new Object[]{userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 also marks the invite read; e.g. updateInviteStatus("u", 1) sets status to 1 and
     * READ_STATUS to 1, while status 2 leaves READ_STATUS as it was. The read update runs even if
     * the status update threw.
     */
    @Override
    public void updateInviteStatus(String userId, int status) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String updateSql = String.format(Locale.getDefault(),
                "update %s set %s=? where %s = ? ", "FriendInviteTable", "status", "UID");
        YLog.d(updateSql);
        try {
            db.execSQL(updateSql, new Object[]{status, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status == 1) {
            setFriendInviteReaded(userId);
        }
    }

    /**
     * True only when this user's invite still has status 0, the value insertInvite writes.
     * Synchronized on the shared instance, the only instance method here that is.
     */
    @Override
    public synchronized boolean existNotProcRecord(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String existSql = String.format(Locale.getDefault(),
                "select %s from %s where %s = ? and %s = ?", "UID", "FriendInviteTable", "UID", "status");
        Cursor cursor = null;
        boolean exist = false;
        try {
            cursor = db.rawQuery(existSql, new String[]{userId, String.valueOf(0)});
            // Only the row count is checked; no columns are read.
            if (cursor != null && cursor.getCount() > 0) {
                exist = true;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exist;
    }

    /**
     * UID is the primary key, so at most one row matches. The result is null when none exists or
     * when reading fails partway.
     */
    @Override
    public FriendInvite queryInvite(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String querySql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?", "FriendInviteTable", "UID");
        YLog.d(querySql);
        Cursor cursor = null;
        FriendInvite invite = null;
        try {
            cursor = db.rawQuery(querySql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                invite = new FriendInvite();
                invite.setUserId(cursor.getString(0));
                invite.setUserName(cursor.getString(1));
                invite.setTimestamp(cursor.getLong(2));
                invite.setAgreeStatus(cursor.getInt(3));
                invite.setReadStatus(cursor.getInt(4));
                invite.setUserSource(IFriendInvite.UserSource.valueOf(cursor.getInt(5)));
                invite.setApplyInfo(cursor.getString(6));
            }
        } catch (Exception e) {
            YLog.e(e);
            invite = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return invite;
    }

    /**
     * True for an invite in any status, unlike existNotProcRecord.
     */
    @Override
    public boolean exist(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String existSql = String.format(Locale.getDefault(),
                "select %s from %s where %s = ?", "UID", "FriendInviteTable", "UID");
        Cursor cursor = null;
        boolean exist = false;
        try {
            cursor = db.rawQuery(existSql, new String[]{userId});
            if (cursor != null && cursor.getCount() > 0) {
                exist = true;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exist;
    }

    /**
     * READ_STATUS becomes 1, which drops the invite out of queryUnreadInviteCount; a missing UID
     * updates no row.
     */
    @Override
    public void setFriendInviteReaded(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String updateSql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?", "FriendInviteTable", "READ_STATUS", "UID");
        YLog.d(updateSql);
        try {
            db.execSQL(updateSql, new Object[]{1, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
