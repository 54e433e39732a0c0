/*
 * Stores collection records in a WCDB SQLite table named CollectionTable, keyed by COLLECT_ID, and
 * reads them back as CollectionEntity objects. Batch writes and the single-row upsert go through
 * DbTxUtils.executeInTx, whose runner receives the database that the private helpers write to.
 * Single deletes and all reads use the shared database from DatabaseManager instead. An upsert
 * first deletes every row with the same URL and the row with the same collect id, then inserts.
 * Reads page newest first by TIMESTAMP, ten rows at a time, and most public reads and deletes
 * catch and log exceptions rather than throwing.
 */
package com.dravivan.circlelib.local;

import com.dravivan.circlelib.dao.ICollectionTable;
import com.dravivan.circlelib.entities.CollectionEntity;
import com.dravivan.circlelib.entities.interfaces.ICollectionEntity;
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
 * The class holds no per-call state, so all data lives in the table and every method can be called
 * on the one shared instance.
 */
public class CollectionTable implements ICollectionTable {
    private static final String TAG = CollectionTable.class.getSimpleName();

    private static CollectionTable instance;

    private CollectionTable() {
    }

    /**
     * Synchronized so that two threads making the first call cannot both see null and create two
     * instances; being package-private, it can only be reached from this package.
     */
    static synchronized CollectionTable getInstance() {
        if(instance == null){
            instance = new CollectionTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column order matches the indexes used by every full-row read: COLLECT_ID 0, TITLE 1, URL 2,
        // LOGO 3, TIMESTAMP 4, ORG_ID 5, ARTICLE_ID 6. SQLite gives the declared type LONG numeric
        // affinity.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT, %s TEXT, %s TEXT , %s LONG,%s TEXT,%s TEXT)",
                "CollectionTable", "COLLECT_ID", "TITLE",
                "URL", "LOGO","TIMESTAMP",
                "ORG_ID", "ARTICLE_ID");
        YLog.d(TAG, sql);
        // IF NOT EXISTS makes this a no-op on an existing table, which is what lets updateTable
        // call it unconditionally.
        db.execSQL(sql);

    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
        // Adds TIMESTAMP only to a table that lacks it, because adding an existing column fails;
        // the reads name their columns explicitly, so they do not depend on where the added column
        // ends up.
        if(!DatabaseManager.fieldExist(db,"CollectionTable","TIMESTAMP")) {
            db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD %s LONG ", "CollectionTable", "TIMESTAMP"));

        }
    }
    /**
     * This is a plain insert, so a COLLECT_ID already in the table breaks the primary key and
     * throws; that is why the upsert path deletes by id first.
     */
    private void insertOne(SQLiteDatabase db,CollectionEntity  collect) {
        String sql = String.format(Locale.getDefault(),"insert into %s (%s,%s,%s," +
                        "%s,%s,%s,%s) values (?,?,?,?,?,?,?)","CollectionTable",
                "COLLECT_ID",  "LOGO",
                "TITLE", "URL",
                "TIMESTAMP","ORG_ID",
                "ARTICLE_ID");

        // The values must stay in the same order as the column list above (id, logo, title, url,
        // time, org, article), which differs from the table's declared order.
        Object[] params = new Object[]{collect.getCollectId(), collect.getLogo(),
                collect.getTitle(), collect.getUrl(), collect.getCollectTime(),
                collect.getOrgId(),collect.getArticleId()};
        YLog.d(TAG, sql);
        db.execSQL(sql, params);
    }
    
    @Override
    public void insertOrUpdateOne(CollectionEntity  collect) {
        // The delete and insert steps of the upsert run inside one runner, so they share the
        // database handle supplied by executeInTx.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase sdb) {
                insertOrUpdateOne(sdb, collect);
            }
        });
    }
    /**
     * Rows with the same URL or the same collect id as the incoming entity are removed before
     * the insert, so the insert replaces them.
     */
    private void insertOrUpdateOne(SQLiteDatabase db,CollectionEntity  collect){
        // Example: the table holds (id A, url U) and the entity is (id B, url U); row A is removed
        // here, the id delete below finds nothing, and B is inserted, leaving one row for U.
        if(isExist(db, collect.getUrl())) {
            deleteByUrl(db, collect.getUrl());
        }
        // This runs unconditionally so that an entity whose id exists under a different URL
        // replaces that row instead of hitting the primary-key conflict in insertOne.
        deleteOne(db,collect.getCollectId());
        insertOne(db, collect);
    }

    private void deleteByUrl(SQLiteDatabase db, String url){
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? ", "CollectionTable"
                , "URL");
        db.execSQL(sql, new Object[]{url});
    }
    
    /**
     * count(*) always yields exactly one row, so the result is simply whether that count is above
     * zero; exceptions are not caught here and reach the calling runner.
     */
    private boolean isExist(SQLiteDatabase db, String url) {
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?",
                "CollectionTable",
                "URL"
        );
        YLog.d(TAG, sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{url});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count > 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
    @Override
    public void deleteAll() {
        // Exceptions are swallowed here, so a failed clear leaves the table unchanged without
        // telling the caller.
        String sql = String.format(Locale.getDefault(),"delete from %s ", "CollectionTable");
        YLog.d(TAG,sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike the public overload, this one uses the given handle and lets exceptions propagate, so
     * resetData stops before inserting if the clear fails.
     */
    public void deleteAll(SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"delete from %s ", "CollectionTable");
        YLog.d(TAG,sql);
        db.execSQL(sql);
    }
    @Override
    public String getCollectIdByUrl(String url) {
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?",
                "CollectionTable",
                "URL"
        );
        YLog.d(TAG,sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{url});
            if (cursor != null && cursor.moveToFirst()) {
                // With select *, column 0 is COLLECT_ID by the declared order; only the first
                // matching row is used, and null is returned when nothing matches or the query
                // fails.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
    
    private void deleteOne(SQLiteDatabase db, String collectId){
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? ", "CollectionTable"
                , "COLLECT_ID");
        db.execSQL(sql, new Object[]{collectId});
    }
    
    @Override
    public void deleteCollect(String collectId) {
        // Deleting an id that is not present changes nothing; only SQLException is caught here.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? ", "CollectionTable"
                , "COLLECT_ID");
        try {
            db.execSQL(sql, new Object[]{collectId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetData(final List<CollectionEntity> circleResults) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase sdb) {
                // The table is emptied even when the list is null or empty, so those inputs leave
                // no rows.
                deleteAll(sdb);
                if (circleResults != null && !circleResults.isEmpty()) {
                    for (CollectionEntity collect : circleResults) {
                        // Plain inserts are used here with no URL check, so two entries with the
                        // same collect id make the second insert throw.
                        insertOne(sdb, collect);
                    }
                }
            }
        });
    }

    @Override
    public void addData(final List<CollectionEntity> circleResults) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase sdb) {
                if (circleResults != null && !circleResults.isEmpty()) {
                    for (CollectionEntity collect : circleResults) {
                        // Each entry is upserted in list order, so a later entry with the same URL
                        // or id as an earlier one replaces it.
                        insertOrUpdateOne(sdb, collect);
                    }
                }
            }
        });
    }
    
    @Override
    public List<ICollectionEntity> queryNextDatas(long timestamp) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Locale.US keeps the %d digits as plain ASCII in the SQL text, because the timestamp is
        // formatted into the SQL rather than bound as a parameter.
        String sql = String.format(Locale.US,
                "select COLLECT_ID,TITLE,URL,LOGO,TIMESTAMP,ORG_ID,ARTICLE_ID from %s where %s<%d order by %s desc limit 10",
                "CollectionTable",
                "TIMESTAMP",
                timestamp,
                "TIMESTAMP");

        // A timestamp of zero or less fetches the newest page; passing the TIMESTAMP of the last
        // row shown, e.g. 1700, fetches the next ten rows with TIMESTAMP strictly below 1700.
        if (timestamp <= 0) {
            sql = String.format(Locale.getDefault(),
                    "select COLLECT_ID,TITLE,URL,LOGO,TIMESTAMP,ORG_ID,ARTICLE_ID from %s order by %s desc limit 10",
                    "CollectionTable",
                    "TIMESTAMP");
        }
        Cursor cursor = null;
        List<ICollectionEntity> circleEntities = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The list is created only once there is a first row, so an empty result or a
                // failure returns null rather than an empty list.
                circleEntities = new ArrayList<>();
                do {
                    CollectionEntity entity = new CollectionEntity();
                    // These indexes follow the select list above, not the order of the setter
                    // calls.
                    entity.setCollectId(cursor.getString(0));
                    entity.setArticleId(cursor.getString(6));
                    entity.setCollectTime(cursor.getLong(4));
                    entity.setLogo(cursor.getString(3));
                    entity.setOrgId(cursor.getString(5));
                    entity.setTitle(cursor.getString(1));
                    entity.setUrl(cursor.getString(2));
                    circleEntities.add(entity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return circleEntities;
    }
    
    @Override
    public CollectionEntity queryOne(String collectId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "select COLLECT_ID,TITLE,URL,LOGO,TIMESTAMP,ORG_ID,ARTICLE_ID from %s where %s=? ",
                "CollectionTable",
                "COLLECT_ID"
                );

        Cursor cursor = null;
        // Stays null when no row has this id or the query throws, so callers must check for null.
        CollectionEntity entity = null;
        try {
            cursor = db.rawQuery(sql, new String[]{collectId});
            if (cursor != null && cursor.moveToFirst()) {
                entity = new CollectionEntity();
                entity.setCollectId(cursor.getString(0));
                entity.setArticleId(cursor.getString(6));
                entity.setCollectTime(cursor.getLong(4));
                entity.setLogo(cursor.getString(3));
                entity.setOrgId(cursor.getString(5));
                entity.setTitle(cursor.getString(1));
                entity.setUrl(cursor.getString(2));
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
    public String queryCollectIdByUrl(String url){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "select %s from %s where %s=?",
                "COLLECT_ID",
                "CollectionTable",
                "URL"
        );

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{url});
            if (cursor != null && cursor.moveToFirst()) {
                // This reads the one selected column, so the result is the same as
                // getCollectIdByUrl's; when several rows share the URL, only the first is
                // returned.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
    
    @Override
    public boolean isCollectedByContentId(String contentId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s=?",
                "CollectionTable",
                "ARTICLE_ID"
        );
        Cursor cursor = null;
        try {
            // This matches on ARTICLE_ID, so content ids are compared against the stored article
            // ids; a failed query reports false, as if nothing matched.
            cursor = db.rawQuery(sql, new String[]{contentId});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count > 0;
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
    public boolean isCollectedByCollectId(String collectId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s=?",
                "CollectionTable",
                "COLLECT_ID"
        );
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{collectId});
            if (cursor != null && cursor.moveToFirst()) {
                // Because COLLECT_ID is the primary key, this count can only be 0 or 1.
                int count = cursor.getInt(0);
                return count > 0;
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
}
