/*
 * Stores organization notifications, such as join applications and invitations told apart by a
 * numeric type, in one SQLite table through the WCDB API, and reads them back as NotifyEntry
 * objects that wrap an ApplyEntry. createTable or updateTable must run first so that the columns
 * exist; updateTable also adds two columns to a table built without them. insertApply replaces a
 * matching row inside a transaction, the query methods fill caller-supplied lists or objects by
 * column position, and the update methods set the ack and status flags. Instances come from one
 * lazily built singleton, and most query and update methods synchronize on it and fetch their
 * database from DatabaseManager.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.elnovio.orgsdklib.local.Interface.IOrganizeNotifyTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

public class OrganizeNotifyTable implements IOrganizeNotifyTable {

    private static final String TAG = OrganizeNotifyTable.class.getSimpleName();
    private static final String TB_NAME = "OrganizeNotifyTable";
    /**
     * Column names. Their order in createTable fixes the positions the query methods read: 0 is
     * _ID, 1 the organization id, 2 USER_ID, 3 USER_NICK, 4 TYPE, 5 TIMESTAMP, 6 ISACK, 7 STATUS,
     * 8 the organization name, 9 JOIN_TYPE and 10 LOGO_ID.
     */
    private static final String KEY_ID = "_ID";
    private static final String ORGANIZE_ID = "ORGAINZE_ID";
    private static final String USER_ID = "USER_ID";
    private static final String USER_NICK = "USER_NICK";
    private static final String TYPE = "TYPE";
    private static final String TIMESTAMP = "TIMESTAMP";
    private static final String ISACK = "ISACK";
    private static final String STATUS = "STATUS";
    private static final String ORGANIZE_NAME = "ORGAINZE_NAME";
    private static final String LOGO_URL = "LOGO_ID";
    private static final String KEY_JOIN_TYPE = "JOIN_TYPE";
    /**
     * The single instance, built on first request; the constructor is private, so getInstance is
     * the only way to obtain it.
     */
    private static OrganizeNotifyTable instance;

    private OrganizeNotifyTable() {
    }

    /**
     * Synchronized, so two threads asking at once cannot each build an instance; the method is
     * package-private, so only this package reaches the table directly.
     */
    static synchronized OrganizeNotifyTable getInstance() {
        if (instance == null) {
            instance = new OrganizeNotifyTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // ISACK and STATUS default to 0, so rows inserted without them count as not acknowledged
        // and match the status-0 count in queryUnReadNotifys.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TB_NAME).append(" (");
        sb.append(KEY_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        sb.append(", ").append(ORGANIZE_ID).append(" TEXT");
        sb.append(", ").append(USER_ID).append(" TEXT ");
        sb.append(", ").append(USER_NICK).append(" TEXT");
        sb.append(", ").append(TYPE).append(" INTEGER");
        sb.append(", ").append(TIMESTAMP).append(" TEXT");
        sb.append(", ").append(ISACK).append(" INTEGER default 0");
        sb.append(", ").append(STATUS).append(" integer default 0");
        sb.append(", ").append(ORGANIZE_NAME).append(" TEXT");
        sb.append(", ").append(KEY_JOIN_TYPE).append(" INTEGER");
        sb.append(", ").append(LOGO_URL).append(" TEXT");
        sb.append(")");
        // The built text holds no format specifiers, so the arguments after it go unused and the
        // statement passes through unchanged.
        String sql = String.format(Locale.getDefault(), sb.toString(), TB_NAME, KEY_ID, ORGANIZE_ID, USER_ID, USER_NICK, TYPE, TIMESTAMP
                , ISACK, STATUS, ORGANIZE_NAME, KEY_JOIN_TYPE, LOGO_URL);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Runs the CREATE first, so a missing table is built in full and the two checks below then
        // find both columns present and alter nothing.
        createTable(db);
        // Adds JOIN_TYPE before LOGO_ID, the same order createTable uses, so an upgraded table
        // that lacked both ends with them at positions 9 and 10, which the query methods rely on.
        if (!DatabaseManager.fieldExist(db, TB_NAME, KEY_JOIN_TYPE)) {
            db.execSQL("alter table " + TB_NAME + " add " + KEY_JOIN_TYPE + " integer");
        }

        if (!DatabaseManager.fieldExist(db, TB_NAME, LOGO_URL)) {
            db.execSQL("alter table " + TB_NAME + " add " + LOGO_URL + " TEXT");
        }
    }

    @Override
    public void insertApply(final ApplyEntry apply) {
        DatabaseManager.getInstance().getDatabase();
        // The delete and insert share one transaction, so a failure in either leaves the earlier
        // row in place rather than losing it.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // drop an earlier copy of the same notification before inserting it again
                String deleteSql = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=? and %s=? and %s=?",
                        TB_NAME, ORGANIZE_ID, USER_ID, TYPE, ISACK);
                // Matches on organization, user, type and ack together. A new unacknowledged
                // application from the same user to the same organization replaces the old one,
                // but an acknowledged row with the same keys stays.
                db.execSQL(deleteSql, new Object[]{apply.getOrgId(), apply.getUserId(), apply.getType(), apply.getAck()});

                StringBuilder sb = new StringBuilder();
                sb.append("insert into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)");
                sb.append(" values ");
                sb.append("(?,?,?,?,?,?,?,?,?,?)");
                // The insert lists LOGO_ID before JOIN_TYPE, the reverse of the table order. The
                // bound values follow this list, so getLogoId goes to LOGO_ID and getJoinType to
                // JOIN_TYPE; the two orders must be kept in step.
                String sql = String.format(Locale.getDefault(), sb.toString(), TB_NAME, ORGANIZE_ID, USER_ID, USER_NICK, TYPE, TIMESTAMP
                        , ISACK, STATUS, ORGANIZE_NAME, LOGO_URL, KEY_JOIN_TYPE);
                db.execSQL(sql, new Object[]{apply.getOrgId(), apply.getUserId(), apply.getNickName(), apply.getType(), apply.getTimeStamp(), apply.getAck()
                        , apply.getStatus(), apply.getOrgName(), apply.getLogoId(), apply.getJoinType()});
                YLog.d(TAG, sql);
            }
        });
    }

    @Override
    public synchronized boolean existNofify(int type, String orgid, String userId) {
        Cursor cursor = null;
        String sql = String.format("select %s from %s where %s =? and %s=? and %s=?", KEY_ID, TB_NAME, TYPE, ORGANIZE_ID, USER_ID);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(type), orgid, String.valueOf(userId)});
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    return true;
                }else{
                    return false;
                }
            }
        } catch (Exception e) {
            YLog.e(TAG, e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public synchronized void queryNotAckNotify(int type, String orgid, String userId, List<NotifyEntry> entries) {
        Cursor cursor = null;
        String sql = String.format("select * from %s where %s= ? and %s=? and %s=? and %s=?", TB_NAME, TYPE, ORGANIZE_ID, USER_ID, ISACK);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // Only rows with ISACK 0 are read. Each entry gets only its row id, user,
            // organization, type and ack; nickname, names, timestamp and status stay unset.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(type), orgid, String.valueOf(userId), String.valueOf(0)});
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        NotifyEntry notifyEntry = new NotifyEntry();
                        notifyEntry.setId(cursor.getInt(0));
                        int ntype = cursor.getInt(4);
                        ApplyEntry applyEntry = new ApplyEntry();
                        applyEntry.setUserId(cursor.getString(2));
                        applyEntry.setOrgId(cursor.getString(1));
                        applyEntry.setType(ntype);
                        applyEntry.setAck(cursor.getInt(6));
                        notifyEntry.setApplyEntry(applyEntry);
                        // Appends to the caller's list without clearing it, so calling twice with
                        // the same list yields each row twice.
                        entries.add(notifyEntry);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            YLog.e(TAG, e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public synchronized void queryNotifysAll(List<NotifyEntry> notifies) {
        Cursor cursor = null;
        // TIMESTAMP is a TEXT column, so rows sort by string comparison, newest first, only while
        // timestamps have equal length; for example "9" sorts above "10".
        String sql = String.format(Locale.getDefault(), "select * from %s order by %s desc", TB_NAME, TIMESTAMP);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        NotifyEntry notifyEntry = new NotifyEntry();
                        notifyEntry.setId(cursor.getInt(0));
                        int type = cursor.getInt(4);
                        ApplyEntry applyEntry = new ApplyEntry();
                        applyEntry.setUserId(cursor.getString(2));
                        applyEntry.setNickName(cursor.getString(3));
                        // An empty stored nickname is filled from the friend service on each read
                        // and is not written back, so later reads repeat the lookup.
                        if(TextUtils.isEmpty(applyEntry.getNickName())){
                            applyEntry.setNickName(YueyunClient.getInstance().getFriendService().queryUserNick(applyEntry.getUserId()));
                        }
                        applyEntry.setOrgId(cursor.getString(1));
                        applyEntry.setOrgName(cursor.getString(8));
                        // The organization name falls back the same way, through the organization
                        // service, and is not saved either.
                        if(TextUtils.isEmpty(applyEntry.getOrgName())){
                            applyEntry.setOrgName(OrgManager.getService().queryOrgName(applyEntry.getOrgId()));
                        }
                        applyEntry.setJoinType(cursor.getInt(9));
                        applyEntry.setLogoId(cursor.getString(10));
                        applyEntry.setType(type);
                        applyEntry.setTimeStamp(cursor.getString(5));
                        applyEntry.setAck(cursor.getInt(6));
                        applyEntry.setStatus(cursor.getInt(7));
                        notifyEntry.setApplyEntry(applyEntry);
                        notifies.add(notifyEntry);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // An exception mid-scan leaves the entries read so far in the list; the caller sees a
            // partial result with no error.
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public synchronized void queryNotifyTimestampMAX(NotifyEntry notifyEntry) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select * from %s order by %s desc limit 1", TB_NAME, TIMESTAMP);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    notifyEntry.setId(cursor.getInt(0));
                    int type = cursor.getInt(4);
                    ApplyEntry applyEntry = new ApplyEntry();
                    applyEntry.setUserId(cursor.getString(2));
                    applyEntry.setNickName(cursor.getString(3));
                    if(TextUtils.isEmpty(applyEntry.getNickName())){
                        applyEntry.setNickName(YueyunClient.getInstance().getFriendService().queryUserNick(applyEntry.getUserId()));
                    }
                    applyEntry.setOrgId(cursor.getString(1));
                    applyEntry.setOrgName(cursor.getString(8));
                    if(TextUtils.isEmpty(applyEntry.getOrgName())){
                        applyEntry.setOrgName(OrgManager.getService().queryOrgName(applyEntry.getOrgId()));
                    }
                    applyEntry.setJoinType(cursor.getInt(9));
                    applyEntry.setLogoId(cursor.getString(10));
                    applyEntry.setType(type);
                    applyEntry.setTimeStamp(cursor.getString(5));
                    applyEntry.setAck(cursor.getInt(6));
                    applyEntry.setStatus(cursor.getInt(7));
                    notifyEntry.setApplyEntry(applyEntry);
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public synchronized void queryNotifys(List<NotifyEntry> notifies) {
        Cursor cursor = null;
        String sql = String.format(Locale.getDefault(), "select * from %s order by %s desc", TB_NAME, TIMESTAMP);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        NotifyEntry notifyEntry = new NotifyEntry();
                        notifyEntry.setId(cursor.getInt(0));
                        int type = cursor.getInt(4);
                        ApplyEntry applyEntry = new ApplyEntry();
                        applyEntry.setUserId(cursor.getString(2));
                        applyEntry.setNickName(cursor.getString(3));
                        if(TextUtils.isEmpty(applyEntry.getNickName())){
                            applyEntry.setNickName(YueyunClient.getInstance().getFriendService().queryUserNick(applyEntry.getUserId()));
                        }
                        applyEntry.setOrgId(cursor.getString(1));
                        applyEntry.setOrgName(cursor.getString(8));
                        if(TextUtils.isEmpty(applyEntry.getOrgName())){
                            applyEntry.setOrgName(OrgManager.getService().queryOrgName(applyEntry.getOrgId()));
                        }
                        applyEntry.setJoinType(cursor.getInt(9));
                        applyEntry.setLogoId(cursor.getString(10));
                        applyEntry.setType(type);
                        applyEntry.setTimeStamp(cursor.getString(5));
                        applyEntry.setAck(cursor.getInt(6));
                        applyEntry.setStatus(cursor.getInt(7));
                        notifyEntry.setApplyEntry(applyEntry);
                        notifies.add(notifyEntry);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }


    @Override
    public synchronized void updateAck(int id, int status) {
        // Locale.US keeps %d in ASCII digits, since some default locales format numbers with other
        // digits that SQLite would not read as numbers. An id that matches no row changes nothing.
        String sql = String.format(Locale.US, "update %s set %s=%d where %s=%d", TB_NAME, ISACK, status, KEY_ID, id);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public synchronized void updateApplyAck(String orgId, String userId, int status) {
        // type 11: join application
        String sql = String.format(Locale.US, "update %s set %s=%d where %s=? and %s= ? and %s=%d", TB_NAME, ISACK, status
                , ORGANIZE_ID, USER_ID, TYPE, 11);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{orgId, userId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void updateStatus(int status) {
        // No WHERE clause, so every notification row gets this status at once; queryUnReadNotifys
        // counts rows by this column.
        String sql = String.format(Locale.US, "update %s set %s=%d", TB_NAME, STATUS, status);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized int queryUnReadNotifys(int status) {
        Cursor cursor = null;
        String sql = String.format(Locale.US, "select count(%s) from %s where %s=%d", KEY_ID, TB_NAME, STATUS, status);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        int count = 0;
        try {
            cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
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
    public NotifyEntry queryApplyNotify(String orgId) {
        Cursor cursor = null;
        NotifyEntry entry = null;
        // type 20: organization invitation, not yet acknowledged
        String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=? and %s=%d", TB_NAME, TYPE, 20, ORGANIZE_ID, ISACK, 0);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(sql, new String[]{orgId});
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    entry = new NotifyEntry();
                    entry.setId(cursor.getInt(0));
                    int type = cursor.getInt(4);
                    ApplyEntry applyEntry = new ApplyEntry();
                    applyEntry.setUserId(cursor.getString(2));
                    applyEntry.setNickName(cursor.getString(3));
                    if(TextUtils.isEmpty(applyEntry.getNickName())){
                        applyEntry.setNickName(YueyunClient.getInstance().getFriendService().queryUserNick(applyEntry.getUserId()));
                    }
                    applyEntry.setOrgId(cursor.getString(1));
                    applyEntry.setOrgName(cursor.getString(8));
                    if(TextUtils.isEmpty(applyEntry.getOrgName())){
                        applyEntry.setOrgName(OrgManager.getService().queryOrgName(applyEntry.getOrgId()));
                    }
                    applyEntry.setJoinType(cursor.getInt(9));
                    applyEntry.setLogoId(cursor.getString(10));
                    applyEntry.setType(type);
                    applyEntry.setTimeStamp(cursor.getString(5));
                    applyEntry.setAck(cursor.getInt(6));
                    applyEntry.setStatus(cursor.getInt(7));
                    entry.setApplyEntry(applyEntry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return entry;
    }

    @Override
    public void updateOrgInviteAgree(String orgId, int status) {
        String sql = String.format(Locale.US, "update %s set %s=%d where %s=? and %s=%d ",
                TB_NAME, ISACK, status, ORGANIZE_ID, TYPE, 20);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{orgId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOrgInviteAgree(SQLiteDatabase db, String orgId, int status) {
        String sql = String.format(Locale.US, "update %s set %s=%d where %s=? and %s=%d ",
                TB_NAME, ISACK, status, ORGANIZE_ID, TYPE, 20);
        db.execSQL(sql, new Object[]{orgId});
    }

}
