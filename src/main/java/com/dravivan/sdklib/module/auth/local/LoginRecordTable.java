/*
 * Stores one row per login account in the record database, keyed by login id, together with the
 * user id, the login time and an auto-login flag. Callers get the single instance through
 * getInstance. createTable or updateTable sets up the table, insert replaces an account's row
 * inside a transaction, and the two queries read rows back through cursors. Database errors are
 * printed or logged and then swallowed, so the queries return empty results instead of throwing.
 */
package com.dravivan.sdklib.module.auth.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.local.Interface.ILoginRecordTable;
import com.dravivan.sdklib.module.auth.remote.entities.LoginRecord;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

/**
 * 登录记录表
 */
class LoginRecordTable implements ILoginRecordTable {

    private static final String  TAG = LoginRecordTable.class.getSimpleName();

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still build only one
     * instance.
     */
    private static LoginRecordTable instance;

    public static synchronized LoginRecordTable getInstance(){
        if( null == instance){
            instance = new LoginRecordTable();
        }
        return instance;
    }

    private LoginRecordTable(){

    }

    /**
     * Column order here fixes the positions the _INDEX constants refer to. LOGIN_ID is the primary
     * key, so each login id has at most one row.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"CREATE TABLE IF NOT EXISTS %s (" +
                "%s TEXT PRIMARY KEY, " +
                "%s TEXT NOT NULL, " +
                "%s TEXT NOT NULL," +
                "%s int" +
                ")",
                TABLE_NAME,
                LOGIN_ID,
                USER_ID,
                LOGIN_TIMESTAMP,
                AUTO_LOGIN);
        YLog.d(sql);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-running the create is harmless because of IF NOT EXISTS; no columns are altered on
     * upgrade.
     */
    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void insert(final String loginId, final String userId, final boolean autoLogin) {

        YLog.d(TAG, "insert loginId = " + loginId + " userId = " + userId + " " + YDateUtils.format(YDateUtils.currentTime(), "yyyy-MM-dd HH:mm"));

        final SQLiteDatabase database = DatabaseManager.getInstance().getRecordDatabase();
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Without this delete, inserting a second row for the same account would violate
                // the LOGIN_ID primary key. Running both steps in one transaction replaces the old
                // row.
                delete(database, loginId);
                String sql = String.format(Locale.getDefault(),"insert into %s values (?, ?, ?,?)",TABLE_NAME);
                // The login time is stored as the text of the current time, and autoLogin is
                // stored as 1 or 0.
                database.execSQL(sql, new Object[]{loginId, userId, String.valueOf(YDateUtils.currentTime()), autoLogin ? 1 : 0 });
            }
        });
    }

    /**
     * 删除对应登录账号的记录
     * @param loginId 登录账号
     */
    private void delete(SQLiteDatabase database, String loginId){
        // Any failure is printed and swallowed, so the caller's insert still runs.
        String sql = String.format(Locale.getDefault(),"delete from  %s where %s = ?",TABLE_NAME, LOGIN_ID);
        try {
            database.execSQL(sql, new String[]{ loginId });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts by login time, newest first, and keeps only the first row. USER_ID goes into the
     * record's iid and LOGIN_ID into its account.
     */
    @Override
    public LoginRecord queryLastLoginUser() {
        LoginRecord loginRecord = new LoginRecord();
        String sql = String.format(Locale.getDefault(),"select * from %s order by %s desc",TABLE_NAME,LOGIN_TIMESTAMP);
        YLog.d(sql);
        SQLiteDatabase database = DatabaseManager.getInstance().getRecordDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if( null != cursor && cursor.moveToFirst()){
                loginRecord.setIid(cursor.getString(USER_ID_INDEX));
                loginRecord.setAccount(cursor.getString(LOGIN_ID_INDEX));
                int autoLogin = cursor.getInt(AUTO_LOGIN_INDEX);
                loginRecord.setAutoLogin(autoLogin == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if( null != cursor){
                cursor.close();
            }
        }
        // Never null: with no rows, or on error, the caller gets a record whose fields are null
        // and whose autoLogin is false.
        return loginRecord;
    }

    @Override
    public String queryLastUserId(String loginId) {
        // An empty string, not null, is returned when no row matches or the query fails.
        String userId = "";
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ?","LoginRecordTable", LOGIN_ID);
        SQLiteDatabase database = DatabaseManager.getInstance().getRecordDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{loginId});
            if( null != cursor && cursor.moveToFirst()){
                userId = cursor.getString(USER_ID_INDEX);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if( null != cursor){
                cursor.close();
            }
        }
        return userId;
    }
}
