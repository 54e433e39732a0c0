/*
 * Records which circle shares belong to which user in CircleUserTable, one row per SHARE_ID and
 * USER_ID pair with the share's publish time, and reads them back joined with CircleTable. Bulk
 * writes either replace a user's whole set (resetDatas) or add only pairs not yet stored
 * (addDatas). Each bulk write runs inside one DbTxUtils transaction that hands the same db to the
 * private helpers. Single-row insert and delete come in two forms: one takes the caller's db and
 * lets SQLException escape, the other fetches DatabaseManager's db and only prints it. Reads page
 * through a user's shares newest first, ten at a time, and map each joined row by column position.
 */
package com.dravivan.circlelib.local;

import com.dravivan.circlelib.dao.ICircleUserTable;
import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleUserTable implements ICircleUserTable{
    private static final String TAG = CircleUserTable.class.getSimpleName();
    private static CircleUserTable instance;

    private CircleUserTable(){
    }

    /**
     * Lazily creates the one shared instance; synchronized so that concurrent first calls cannot
     * build two. The method is package-private, so only code in this package obtains it.
     */
    static synchronized CircleUserTable getInstance(){
        if(instance == null){
            instance = new CircleUserTable();
        }
        return instance;
    }
    @Override
    public void createTable(SQLiteDatabase db) {
        // The composite key lets the same share be stored once for each user, and IF NOT EXISTS
        // makes a repeated call a no-op.
        String sql = String.format(Locale.getDefault(),"CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s LONG, PRIMARY KEY (%s, %s))",
                "CircleUserTable",
                "SHARE_ID",
                "USER_ID",
                "SHARE_PUB_TIME",
                "SHARE_ID", "USER_ID");
        YLog.d(getClass().getName(),sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // An existing table, keyed on SHARE_ID alone before, is rebuilt on the SHARE_ID and
        // USER_ID pair and keeps its rows and columns. An absent one is only created.
        if (DatabaseManager.tableExist(db, "CircleUserTable")) {
            // Renaming first frees the name so that createTable can build the table with the new
            // key under it. The select * that follows copies by column position, so the old
            // table's columns must be in SHARE_ID, USER_ID, SHARE_PUB_TIME order.
            db.execSQL("alter table CircleUserTable rename to CircleUserTableOld");
            createTable(db);
            db.execSQL("insert into CircleUserTable select * from CircleUserTableOld");
            db.execSQL("drop table CircleUserTableOld");
            return;
        }
        createTable(db);
    }

    private boolean isExist(SQLiteDatabase db, String shareId, String userId) {
        // count(*) always yields one row, so moveToFirst succeeds whenever the query runs, and the
        // result is true for a count of 1 or more.
        String sql = String.format(Locale.getDefault(),"select count(*) from %s where %s = ? and %s = ?",
                "CircleUserTable",
                "SHARE_ID",
                "USER_ID");
        boolean isExist = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[] {
                    shareId, userId
            });
            if(cursor != null && cursor.moveToFirst()){
                int count = cursor.getInt(0);
                if(count > 0){
                    isExist = true;
                }
            }
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return isExist;
    }

    private void clear(SQLiteDatabase db, String userId) {
        String sql = String
                .format(Locale.getDefault(), "delete from %s where %s = ?",
                        "CircleUserTable", "USER_ID");
        // Removes every share row of this user and leaves other users' rows untouched.
        db.execSQL(sql, new Object[] { userId });
    }

    @Override
    public void resetDatas(final String userId, final List<CircleEntity> entities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Clearing runs in the same transaction as the inserts, so the user's set is
                // replaced as one unit. A null or empty list leaves the user with no rows. The db
                // form of insertOne does not catch SQLException, so a share listed twice throws
                // out of run.
                clear(db, userId);
                if(entities == null || entities.isEmpty()){
                    return;
                }
                for (CircleEntity entity : entities) {
                    insertOne(db, entity, userId);
                }
            }
        });
    }

    @Override
    public void insertOne(CircleEntity entity, String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),"insert into %s (%s,%s,%s ) values (?,?,?)",
                "CircleUserTable",
                "SHARE_ID",
                "SHARE_PUB_TIME",
                "USER_ID");
        // SHARE_ID and USER_ID together are the primary key, so a share stored again for the same
        // user makes execSQL throw. The exception is only printed and the call returns normally.
        try {
            db.execSQL(sql, new Object[] {
                    entity.getCircleId(),
                    entity.getPubTime(),
                    userId
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne(SQLiteDatabase db, CircleEntity entity, String userId) {
        String sql = String.format(Locale.getDefault(),"insert into %s (%s,%s,%s) values (?,?,?)",
                "CircleUserTable",
                "SHARE_ID",
                "SHARE_PUB_TIME",
                "USER_ID");
        db.execSQL(sql, new Object[] {
                entity.getCircleId(),
                entity.getPubTime(),
                userId
        });
    }

    @Override
    public void addDatas(final String userId, final List<CircleEntity> entities) {
        // A null or empty list returns before any transaction is opened.
        if(entities == null || entities.isEmpty()){
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (CircleEntity entity : entities) {
                    // Only absent pairs are inserted. If a share appears twice in the list, the
                    // first pass inserts it and the second sees that row on the same db and skips
                    // it, so the key is never violated.
                    if(isExist(db, entity.getCircleId(), userId)){
                        continue;
                    }else{
                        insertOne(db, entity,userId);
                    }
                }
            }
        });
    }

    @Override
    public List<ICircleEntity> loadShareListDown(String userId, long lastTime) {
        // lastTime is written into the SQL as %d digits and only userId is bound. Locale.US keeps
        // those digits ASCII. For example, passing 1000, the time of the last row shown, returns
        // up to ten older rows, newest first.
        String format = String.format(Locale.US,"select * from %s left join %s on %s.%s = %s.%s where %s < %d and %s = ? order by %s desc limit 10",
                "CircleUserTable",
                "CircleTable",
                "CircleUserTable", "SHARE_ID",
                "CircleTable", "CIRCLE_ID",
                "SHARE_PUB_TIME", lastTime,
                "USER_ID",
                "SHARE_PUB_TIME"
                );

        // A zero or negative lastTime asks for the first page, so the query has no time bound.
        if (lastTime <= 0 ) {
            format = String.format(Locale.getDefault(), "select * from %s left join %s on %s.%s = %s.%s where %s = ? order by %s desc limit 10",
                    "CircleUserTable",
                    "CircleTable",
                    "CircleUserTable", "SHARE_ID",
                    "CircleTable", "CIRCLE_ID",
                    "USER_ID",
                    "SHARE_PUB_TIME"
            );
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<ICircleEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(format, new String[] {userId});
            // list stays null when no row matches or when the query fails and is caught below, so
            // callers get null rather than an empty list.
            if(cursor != null && cursor.moveToFirst()){
                list = new ArrayList<>();
                do {
                    CircleEntity entity = new CircleEntity();
                    loadCircleEntity(cursor, entity);
                    list.add(entity);
                } while (cursor.moveToNext());
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }  finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public CircleEntity queryCircle(String userId, String shareId){
        // Only SHARE_ID filters the rows. A share stored for several users matches once per user,
        // and only the first row is read.
        String format = String.format(Locale.getDefault(),"select * from %s left join %s on %s.%s = %s.%s where %s.%s = ?",
                "CircleUserTable",
                "CircleTable",
                "CircleUserTable", "SHARE_ID",
                "CircleTable", "CIRCLE_ID",
                "CircleUserTable", "SHARE_ID"
                );
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        CircleEntity entity = null;
        Cursor cursor = null;
        try {
            // The result is null when no row matches or the query throws; the exception is logged.
            cursor = db.rawQuery(format, new String[] {shareId});
            if(cursor != null && cursor.moveToFirst()){
                entity = new CircleEntity();
                loadCircleEntity(cursor, entity);
            }
        } catch (Exception e) {
            YLog.e(TAG, e);
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return entity;
    }

    @Override
    public void deleteOne(String shareId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Deletes the share for every user who holds it, using the shared db outside any
        // transaction.
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?",
                "CircleUserTable",
                "SHARE_ID");
        try {
            db.execSQL(sql, new Object[] {
                    shareId
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteOne(SQLiteDatabase db, String shareId) {
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?",
                "CircleUserTable",
                "SHARE_ID");
        // Uses the caller's db and lets exceptions propagate, so it can run inside a caller's
        // transaction.
        db.execSQL(sql, new Object[] {
                shareId
        });
    }

    private void loadCircleEntity(Cursor cursor, CircleEntity entity) {
        // Indices 0 to 2 are CircleUserTable's SHARE_ID, USER_ID and SHARE_PUB_TIME in
        // createTable's order, and USER_ID at 1 is not read. From index 3 on they follow
        // CircleTable's own column order, so any change there shifts every index below. With the
        // left join, a share without a CircleTable row still maps, with null in those columns.
        entity.setCircleId(cursor.getString(0));
        entity.setPubTime(cursor.getLong(2));
        entity.setCircleTitle(cursor.getString(6));
        entity.setContentTitle(cursor.getString(9));
        entity.setDetailContent(cursor.getString(11));
        entity.setFileContentId(cursor.getString(12));
        entity.setCommentCount(cursor.getInt(10));
        entity.setPariseCount(cursor.getInt(7));
        entity.setContentId(cursor.getString(16));
        entity.setHasAttachs(cursor.getInt(13) == 1);
        if(entity.isHasAttachs()){
            // Attachments cost one extra query per row and are looked up only when column 13
            // equals 1.
            CircleTableManager.getShareAttachTable().queryAttachs(entity);
        }
        entity.setHasContent(cursor.getInt(8)==1);
        entity.setLinkUrl(cursor.getString(14));
        entity.setPubUserId(cursor.getString(4));
        entity.setPicLogo(cursor.getString(15));
        entity.setPraiseUserIds(cursor.getString(17));
    }

}
