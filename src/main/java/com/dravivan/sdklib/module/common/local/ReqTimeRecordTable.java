/*
 * Stores one time per request key in a WCDB SQLite table whose REQ_KEY column is the primary key.
 * Reads and single writes fetch the database from DatabaseManager for each call. Single writes run
 * a count query and then choose an update or an insert, while batch writes run inside
 * DbTxUtils.executeInTx and use insert-or-replace on the database it passes in. The single-call
 * paths catch exceptions and log them or print them, so callers see null, false or no effect
 * instead of an error.
 */
package com.dravivan.sdklib.module.common.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.common.local.Interface.IReqTimeRecordTable;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 接口请求时间记录实现表
 */

class ReqTimeRecordTable implements IReqTimeRecordTable {

    private static final String TABLE_NAME = "ReqTimeRecordTable";

    private static ReqTimeRecordTable instance;


    private ReqTimeRecordTable() {
    }


    public synchronized static ReqTimeRecordTable getInstance() {
        if (instance == null) {
            instance = new ReqTimeRecordTable();
        }
        return instance;
    }


    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // The primary key on REQ_KEY is what lets the batch path's insert-or-replace overwrite an
        // existing row instead of adding a duplicate.
        final String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY , %s INTEGER )",
                ReqTimeRecordTable.TABLE_NAME, ReqTimeEntry.COLUMN_NAME_KEY, ReqTimeEntry.COLUMN_NAME_TIME);
        YLog.d(sql);
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {
        // Only re-runs the IF NOT EXISTS create, so existing rows are kept and the column set is
        // never altered.
        createTable(sqLiteDatabase);
    }


    @Override
    public ReqTimeLog queryOne(String key) {
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?",
                ReqTimeRecordTable.TABLE_NAME,
                ReqTimeEntry.COLUMN_NAME_KEY);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{key});
            if (cursor != null && cursor.moveToFirst()) {

                ReqTimeLog log = new ReqTimeLog();

                // Reads by position from select *, which relies on REQ_KEY being column 0 and
                // REQ_TIME column 1 as laid out in createTable.
                String keyP = cursor.getString(0);

                long time = cursor.getLong(1);

                log.setReqKey(keyP);
                log.setReqTime(time);
                return log;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached both when no row matches and when the query throws, so callers cannot tell the
        // two cases apart.
        return null;
    }

    @Override
    public List<ReqTimeLog> findAll() {
        String sql = String.format(Locale.getDefault(),
                "select * from %s",
                ReqTimeRecordTable.TABLE_NAME);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<ReqTimeLog> list = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            // The list is created only when at least one row exists, so an empty table or a failed
            // query returns null rather than an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<ReqTimeLog>();
                do {
                    ReqTimeLog log = new ReqTimeLog();
                    log.setReqTime(cursor.getLong(1));
                    log.setReqKey(cursor.getString(0));
                    list.add(log);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public void deleteOne(String key) {
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? ",
                ReqTimeRecordTable.TABLE_NAME,
                ReqTimeEntry.COLUMN_NAME_KEY);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            // Errors are printed and swallowed, so a failed delete leaves the row in place with no
            // signal to the caller.
            sqLiteDatabase.execSQL(sql, new Object[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void insertOrUpdateOne(ReqTimeLog log) {
        // Runs as two separate statements outside any transaction; if isExist fails it reports
        // false and the code falls through to an insert.
        boolean exist = isExist(log.getReqKey());
        if (exist) {
            updateOne(log);
        } else {
            insertOne(log);
        }
    }

    private void insertOne(ReqTimeLog log) {
        String sql = String.format(Locale.getDefault(),
                "insert into %s (%s,%s) values (?,?)",
                ReqTimeRecordTable.TABLE_NAME,
                ReqTimeEntry.COLUMN_NAME_KEY, ReqTimeEntry.COLUMN_NAME_TIME);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{
                    log.getReqKey(),
                    log.getReqTime()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches only the time column, matching the row by key.
     */
    private void updateOne(ReqTimeLog log) {
        String sql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?",
                ReqTimeRecordTable.TABLE_NAME,
                ReqTimeEntry.COLUMN_NAME_TIME,
                ReqTimeEntry.COLUMN_NAME_KEY);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{
                    log.getReqTime(),
                    log.getReqKey()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean isExist(String key) {
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ? ",
                ReqTimeRecordTable.TABLE_NAME,
                ReqTimeEntry.COLUMN_NAME_KEY);
        YLog.d(sql);
        boolean exist = false;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            // count(*) returns one row even when nothing matches, so the count, not the row,
            // decides the result.
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{key});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    exist = true;
                }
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

    @Override
    public void insertOrUpdateLogs(final List<ReqTimeLog> reqTimeLogs) {
        // Every log in the list is written through the database handed to the runner, so the whole
        // batch goes through the single executeInTx call.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                for (ReqTimeLog log : reqTimeLogs) {
                    // Calls the two-argument overload, which skips the existence check used by the
                    // single-record path.
                    ReqTimeRecordTable.this.insertOrUpdateOne(log, database);
                }
            }
        });

    }

    /**
     * Does no existence check of its own; it relies on insert-or-replace and the primary key to
     * update a row whose key already exists.
     */
    public void insertOrUpdateOne(ReqTimeLog log, SQLiteDatabase database) {
        insertOne(log, database);
    }

    /**
     * Unlike the single-record helpers it does not catch exceptions, so a failure propagates out
     * of the runner's run method.
     */
    private void insertOne(ReqTimeLog log, SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault(),
                "insert or replace into %s (%s,%s) values (?,?)",
                ReqTimeRecordTable.TABLE_NAME,
                ReqTimeEntry.COLUMN_NAME_KEY, ReqTimeEntry.COLUMN_NAME_TIME);
        database.execSQL(sql, new Object[]{
                log.getReqKey(),
                log.getReqTime()});
    }


    /**
     * Column names shared by every statement in this table, and the REQ_KEY/REQ_TIME order must
     * match the positional reads in queryOne and findAll.
     */
    public static class ReqTimeEntry {

        //接口请求关键字
        public static final String COLUMN_NAME_KEY = "REQ_KEY";

        //接口请求时间
        public static final String COLUMN_NAME_TIME = "REQ_TIME";


    }

}
