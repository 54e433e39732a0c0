/*
 * Keeps a one-column table of subscribed organization ids in the WCDB SQLite database, reached
 * through a lazily created singleton. insertOne adds a single id only when a count query does not
 * already find it. insertOrgs replaces the whole table with a given list. queryAll left-joins each
 * id with OrgTable to build OrgEntity objects, and queryAllIds returns the bare ids. The
 * transactional writes and the deleteOne overload that takes a db let exceptions propagate, while
 * clear(), exist(String), deleteOne(String) and both queries print them and return a default.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.local.Interface.IMySubedOrgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MySubedOrgTable implements IMySubedOrgTable {
    /**
     * Created on first call to getInstance and never reset.
     */
    private static MySubedOrgTable instance;

    /**
     * Public so other code can name the column; queryAll joins it to an OrgTable column with the
     * same name.
     */
    public final static String ORG_ID = "ORGAINZE_ID";
    private final static String TABLE_NAME = "MySubedOrgTable";

    private static final String TAG = MySubedOrgTable.class.getSimpleName();

    private MySubedOrgTable() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized MySubedOrgTable getInstance() {
        if(instance == null) {
            instance = new MySubedOrgTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The column is NOT NULL but has no unique constraint, so duplicate rows are kept out only
        // by the exist check in insertOne.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT NOT NULL)",
                TABLE_NAME, ORG_ID);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op on an existing table, so an upgrade never alters the
        // table's columns.
        createTable(db);
    }

    @Override
    public void clear() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s", TABLE_NAME);
        YLog.d(TAG, sql);
        try {
            db.execSQL(sql);
        }catch (com.tencent.wcdb.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the transaction's db without catching, so a failure reaches DbTxUtils instead of
     * being printed here.
     */
    private void clear(SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "delete from %s", TABLE_NAME);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void insertOne(String orgId) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // The check and the insert share one transaction, so calling insertOne("A") twice
                // leaves a single "A" row.
                if(!exist(db, orgId)) {
                    insertOne(orgId, db);
                }
            }
        });
    }

    private void insertOne(String orgId, SQLiteDatabase db) {
        db.execSQL(String.format(Locale.getDefault(), "insert into %s (%s) values (?)", TABLE_NAME, ORG_ID),
                new Object[]{orgId});
    }

    @Override
    public void insertOrgs(List<String> orgIds) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // Clearing first makes the table equal the list: with {A, B} stored,
                // insertOrgs([B, C]) leaves {B, C}, and an empty list leaves the table empty.
                // Repeated ids in the list are stored repeatedly, since no exist check runs here.
                clear(db);
                for (String orgId : orgIds) {
                    insertOne(orgId, db);
                }
            }
        });
    }

    @Override
    public List<OrgEntity> queryAll() {
        // The left join keeps subscribed ids that have no OrgTable row; for those, the org columns
        // read below come back null.
        String sql = String.format(Locale.getDefault(), "select * from %s left join %s on %s.%s = %s.%s",
                TABLE_NAME, "OrgTable", TABLE_NAME, ORG_ID, "OrgTable", "ORGAINZE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<OrgEntity> result = null;
        com.tencent.wcdb.Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            if(c != null && c.moveToFirst()) {
                result = new ArrayList<OrgEntity>();
                do {
                    // column 0 is this table's id, the org columns of the joined table follow
                    OrgEntity e = new OrgEntity();
                    // The id comes from this table's column, so it is set even when the join found
                    // no org. The other indices follow OrgTable's column order, and index 1 is not
                    // read.
                    e.setOrgId(c.getString(0));
                    e.setOrgName(c.getString(2));
                    e.setAuth(c.getString(6));
                    e.setLogoId(c.getString(3));
                    e.setAuthUrl(c.getString(7));
                    e.setType(c.getInt(5));
                    e.setCreater(c.getString(4));
                    e.setSubject(c.getString(8));
                    e.setPinyin(c.getString(12));
                    result.add(e);
                }while (c.moveToNext());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(c != null) {
                c.close();
            }
        }
        // Null, not an empty list, when the table is empty or the query fails.
        return result;
    }

    @Override
    public List<String> queryAllIds() {
        String sql = String.format(Locale.getDefault(), "select * from %s ",
                TABLE_NAME);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<String> result = null;
        com.tencent.wcdb.Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            if(c != null && c.moveToFirst()) {
                result = new ArrayList<>();
                do {
                    // The table has only one column, so index 0 is the id.
                    result.add(c.getString(0));
                }while (c.moveToNext());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(c != null) {
                c.close();
            }
        }
        return result;
    }


    private boolean exist(SQLiteDatabase db, String id) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                TABLE_NAME, ORG_ID);
        boolean exist = false;
        com.tencent.wcdb.Cursor c = null;
        try {
            // String.valueOf turns a null id into the text "null", so the query still runs and
            // matches only rows holding that text.
            c = db.rawQuery(sql, new String[]{String.valueOf(id)});
            if (c != null && c.moveToFirst()) {
                exist = c.getInt(0) > 0;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return exist;
    }

    @Override
    public boolean exist(String id) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                TABLE_NAME, ORG_ID);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        com.tencent.wcdb.Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(id)});

            if (c != null && c.moveToFirst()) {
                return c.getInt(0) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return false;
    }

    @Override
    public void deleteOne(SQLiteDatabase db, String orgId) {
        db.execSQL(String.format(Locale.getDefault(), "delete from %s where %s = ?", TABLE_NAME, ORG_ID),
                new Object[]{String.valueOf(orgId)});
    }

    @Override
    public void deleteOne(String orgId) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            // Deleting an id that is not stored changes nothing; SQL errors are printed, not
            // thrown.
            db.execSQL(String.format(Locale.getDefault(), "delete from %s where %s = ?", TABLE_NAME, ORG_ID),
                    new Object[]{String.valueOf(orgId)});
        }catch (com.tencent.wcdb.SQLException e) {
            e.printStackTrace();
        }
    }
}
