/*
 * Keeps a local index of the user's own circle posts (ID, publish time and a liked-by-me flag) and
 * reads full post details by left-joining that index with CircleTable on CIRCLE_ID. A single
 * instance, obtained through getInstance, takes its database from DatabaseManager unless a
 * transaction hands one in. Bulk writes (resetDatas, addDatas) and the like toggle run through
 * DbTxUtils.executeInTx, which passes its database down to the overloads that accept a
 * SQLiteDatabase. Read paths map each joined row to a CircleEntity through loadCircleEntity, which
 * depends on the fixed column positions of both tables.
 */
package com.dravivan.circlelib.local;

import com.dravivan.circlelib.dao.ICircleMineTable;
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

/**
 * 该类用户查询我的朋友圈列表和我的动态
 * 该表只保存ID、发布时间和点赞标记，通过联合CircleTable来进行查询
 */

public class CircleMineTable implements ICircleMineTable {

    private static final String TAG = CircleMineTable.class.getSimpleName();

    /**
     * Lazily created single instance; getInstance is synchronized so concurrent first calls cannot
     * create two of them.
     */
    private static CircleMineTable instance;

    private CircleMineTable() {}

    static synchronized CircleMineTable getInstance(){

        if(instance == null){

            instance = new CircleMineTable();
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {

        // IF NOT EXISTS lets this run again without failing when the table is already present;
        // updateTable relies on that and adds no columns to an existing table.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s" +
                        " (%s TEXT , %s LONG , %s INTEGER)",
                "CircleMineTable", "CIRCLE_ID", "CIRCLE_PUB_TIME",
                "PARISE_BY_ME_FLAG");

        YLog.d(getClass().getName(),sql);

        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {

      this.createTable(sqLiteDatabase);
    }

    /**
     * Deletes every row, as there is no WHERE clause; only resetDatas calls it, inside its
     * transaction.
     */
    private void clear(SQLiteDatabase sqLiteDatabase){

        sqLiteDatabase.execSQL(String.format(Locale.getDefault(), "delete from %s",
                "CircleMineTable"));
    }

    @Override
    public List<ICircleEntity> loadShareListDown(long lastPubTime) {

        // Pages backwards in time: rows strictly older than lastPubTime, newest first, 10 per
        // page. Locale.ROOT keeps the %d digits ASCII so the number stays valid SQL whatever the
        // device locale.
        String sql = String.format(Locale.ROOT, "select * from %s left join %s on %s.%s = %s.%s" +
                        " where %s < %d order by %s desc limit 10",
                "CircleMineTable", "CircleTable",
                "CircleMineTable", "CIRCLE_ID", "CircleTable", "CIRCLE_ID",
                "CIRCLE_PUB_TIME", lastPubTime, "CIRCLE_PUB_TIME");


        // A non-positive lastPubTime asks for the first page, so the time filter is dropped; e.g.
        // 0 returns the 10 newest rows, while 1700 returns the 10 newest rows with CIRCLE_PUB_TIME
        // below 1700.
        if(lastPubTime <= 0 ){

            sql = String.format(Locale.getDefault(), "select * from %s left join %s on %s.%s = %s.%s" +
                            " order by %s desc limit 10",
                    "CircleMineTable", "CircleTable",
                    "CircleMineTable", "CIRCLE_ID", "CircleTable", "CIRCLE_ID",
                    "CIRCLE_PUB_TIME");
        }

        YLog.d(TAG,"loadShareListDown sql: " + sql);

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        // Stays null, not an empty list, when no row matches or the query throws, so callers must
        // check for null.
        List<ICircleEntity> result = null;

        Cursor cursor = null;

        try {

            cursor = sqLiteDatabase.rawQuery(sql, null);

            if (null != cursor && cursor.moveToFirst()) {

                result = new ArrayList<>();

                do {

                    CircleEntity circleEntity = new CircleEntity();

                    this.loadCircleEntity(cursor, circleEntity);

                    result.add(circleEntity);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Reads by column position from "select *" over the join: 0 to 2 are this table's CIRCLE_ID,
     * CIRCLE_PUB_TIME and PARISE_BY_ME_FLAG, and 3 onward are CircleTable's columns in their
     * declared order. Adding or reordering columns in either table shifts every index below.
     */
    private void loadCircleEntity(Cursor cursor ,CircleEntity circleEntity){

        circleEntity.setCircleId(cursor.getString(0));

        circleEntity.setParisedByMe(cursor.getInt(2) == 1);

        // Publish time comes from this table's own column, the same value that drives the paging
        // order in loadShareListDown.
        circleEntity.setPubTime(cursor.getLong(1));

        circleEntity.setCircleTitle(cursor.getString(6));

        circleEntity.setContentTitle(cursor.getString(9));

        circleEntity.setDetailContent(cursor.getString(11));

        circleEntity.setFileContentId(cursor.getString(12));

        circleEntity.setCommentCount(cursor.getInt(10));

        circleEntity.setPariseCount(cursor.getInt(7));

        circleEntity.setContentId(cursor.getString(16));

        circleEntity.setHasAttachs(cursor.getInt(13) == 1);

        if(circleEntity.isHasAttachs()){

            // Attachments live in a separate table and are fetched with another query for each row
            // whose flag is set, while the outer cursor is still open.
            CircleTableManager.getShareAttachTable().queryAttachs(circleEntity);
        }

        circleEntity.setHasContent(cursor.getInt(8) == 1);

        circleEntity.setLinkUrl(cursor.getString(14));

        circleEntity.setPubUserId(cursor.getString(4));

        circleEntity.setPicLogo(cursor.getString(15));

        circleEntity.setPraiseUserIds(cursor.getString(17));
    }

    @Override
    public boolean isSharePraiseByMe(String circleId) {

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "select %s from %s where %s= ?",
                "PARISE_BY_ME_FLAG", "CircleMineTable", "CIRCLE_ID");

        Cursor cursor = null;

        try {

           cursor =  sqLiteDatabase.rawQuery(sql, new String[]{circleId});

            if(null != cursor && cursor.moveToFirst()){

                return cursor.getInt(0) == 1;
            }

        } catch (Exception e) {

            YLog.e(TAG,e);

        }finally {

            if(cursor != null){

                cursor.close();
            }

        }

        // Reached both when the ID has no row and when the query fails, so callers cannot tell
        // "not liked" from "unknown".
        return false;
    }

    /**
     * The method is synchronized, so toggles through this instance run one at a time.
     */
    @Override
    public synchronized void updateMyPraiseFlag(String circleId, boolean isParizeMe) {

        final String sql = String.format("update %s set %s = ? where %s = ?", "CircleMineTable",
                "PARISE_BY_ME_FLAG", "CIRCLE_ID");

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {

            @Override
            public void run(SQLiteDatabase db) {

               // The flag and CircleTable's praise count are written in the same transaction so
               // they change together.
               db.execSQL(sql, new Object[]{isParizeMe ? 1 : 0, circleId});

                int pariseCount = CircleTableManager.getCircleTable().queryPraiseCount(db, circleId);

                // Adjusts the stored count: liking at 5 gives 6, unliking at 5 gives 4, and
                // unliking at 1, 0 or below gives 0, so the count never goes negative.
                if(isParizeMe){

                    pariseCount++;

                }else if(pariseCount > 1){

                    pariseCount--;

                }else{

                    pariseCount = 0;
                }

                CircleTableManager.getCircleTable().updatePraiseCount(db, circleId, pariseCount);
            }
        });


    }

    /**
     * Joins on a single ID and maps only the first row; returns null when the ID is not in this
     * table or the query fails.
     */
    @Override
    public CircleEntity queryCircle(final String circleId) {

        String sql = String.format(Locale.getDefault(), "select * from %s left join %s on " +
                        "%s.%s = %s.%s where %s.%s = ?",
                "CircleMineTable", "CircleTable", "CircleMineTable", "CIRCLE_ID",
                "CircleTable", "CIRCLE_ID", "CircleMineTable", "CIRCLE_ID");

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;

        CircleEntity entity = null;

        try {

           cursor = database.rawQuery(sql, new String[]{circleId});

            if(null != cursor && cursor.moveToFirst()){

                entity = new CircleEntity();

                this.loadCircleEntity(cursor, entity);

            }
        } catch (Exception e) {

            YLog.e(TAG,e);

        }finally {

            if(cursor != null){

                cursor.close();
            }
        }

        return entity;
    }

    /**
     * Uses the shared database outside any transaction and only prints a SQLException instead of
     * rethrowing it.
     */
    @Override
    public void deleteOne(String circleId) {

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "CircleMineTable", "CIRCLE_ID");

        try {
            database.execSQL(sql, new Object[]{circleId});
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Variant for use inside a caller's transaction; exceptions are not caught here, so they reach
     * the caller's TxRunner.
     */
    @Override
    public void deleteOne(SQLiteDatabase database, String circleId) {

        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "CircleMineTable", "CIRCLE_ID");

        database.execSQL(sql, new Object[]{circleId});
    }

    /**
     * Replaces the whole index in one transaction: every row is deleted first, then each entity is
     * inserted. A null or empty list therefore leaves the table empty.
     */
    @Override
    public void resetDatas(final List<CircleEntity> entities) {

        YLog.d(TAG,"resetDatas: " + entities);

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {

            @Override
            public void run(SQLiteDatabase sqLiteDatabase) {

                CircleMineTable.this.clear(sqLiteDatabase);

                if(entities != null && !entities.isEmpty()){

                    for (CircleEntity entity : entities){

                        CircleMineTable.this.insertOne(sqLiteDatabase, entity);
                    }
                }
            }
        });
    }

    /**
     * Inserts without checking for an existing row, so two calls with the same ID store two rows;
     * only addDatas guards against that, through exist.
     */
    @Override
    public void insertOne(CircleEntity circleEntity) {

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "CircleMineTable", "CIRCLE_ID", "CIRCLE_PUB_TIME",
                "PARISE_BY_ME_FLAG");

        try {
            sqLiteDatabase.execSQL(sql, new Object[]{circleEntity.getCircleId(),
                    circleEntity.getPubTime(), circleEntity.isParisedByMe() ? 1 : 0});

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Same insert as above but on the supplied database, without catching exceptions, so it can
     * take part in the caller's transaction.
     */
    @Override
    public void insertOne(SQLiteDatabase database, CircleEntity entity) {

        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "CircleMineTable", "CIRCLE_ID", "CIRCLE_PUB_TIME",
                "PARISE_BY_ME_FLAG");

        database.execSQL(sql, new Object[]{entity.getCircleId(),
                entity.getPubTime(), entity.isParisedByMe() ? 1 : 0});

    }

    @Override
    public void addDatas(final List<CircleEntity> entities) {

        // Returning early avoids opening a transaction that would do nothing.
        if(entities == null || entities.isEmpty()){
            return;
        }

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase sqLiteDatabase) {

                for (CircleEntity circleEntity : entities){

                    // The check runs on the transaction's database, so it also sees rows inserted
                    // earlier in this loop; a list holding the same ID twice yields one row.
                    if(!exist(sqLiteDatabase, circleEntity.getCircleId())){

                        CircleMineTable.this.insertOne(sqLiteDatabase, circleEntity);

                    }
                }
            }
        });
    }

    /**
     * Counts rows with this ID and reports whether there is at least one.
     */
    private boolean exist(SQLiteDatabase database, String circleId) {

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s= ?",
                "CircleMineTable", "CIRCLE_ID");

        Cursor cursor = null;

        try {

           cursor = database.rawQuery(sql, new String[]{circleId});

           if(cursor != null && cursor.moveToFirst()){

             int count = cursor.getInt(0);

             return count > 0;
           }

        } catch (Exception e) {

            e.printStackTrace();

        }finally {

            if(cursor != null){

                cursor.close();
            }
        }

        // Also reached when the query throws, in which case addDatas goes on to insert the entity.
        return false;
    }
}
