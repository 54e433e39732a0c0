/*
 * Keeps the set of organization ids the user has joined in a one-column table, and reads them back
 * either alone or joined with the org rows in OrgTable. One lazily built instance serves all
 * callers. Public methods that take no database fetch the shared one from DatabaseManager. The
 * writers that need several steps run inside DbTxUtils.executeInTx and call the overloads that
 * take that transaction's database. The column has no uniqueness rule, so insertOne keeps ids
 * unique by checking exist first, while insertOrgs replaces the whole set at once.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.local.Interface.IMyJoinedOrgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MyJoinedOrgTable implements IMyJoinedOrgTable {
    private static final String TAG = MyJoinedOrgTable.class.getSimpleName();

    private MyJoinedOrgTable() {

    }

    private static MyJoinedOrgTable instance;

    /**
     * Synchronized so two threads calling at the same moment cannot both see null and build
     * separate instances.
     */
    public static synchronized MyJoinedOrgTable getInstance(){
        if(instance == null){
            instance = new MyJoinedOrgTable();
        }
        return instance;
    }


    @Override
    public void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run again on a database that already has the table without
        // error, which updateTable relies on.
        String createTable = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT NOT NULL)",
                "MyJoinedOrgTable",
                "ORGAINZE_ID");
        YLog.d(TAG, createTable);
        db.execSQL(createTable);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // An upgrade only adds the table when it is missing; existing rows and columns are left as
        // they are.
        createTable(db);
    }

    @Override
    public void clear() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),"delete from %s", "MyJoinedOrgTable");
        YLog.d(TAG, sql);
        // SQL errors are printed and swallowed, so callers get no signal that the delete failed.
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Meant for use inside a transaction: it does not catch errors, so a failed delete stops
     * insertOrgs before any insert runs.
     */
    private void clear(SQLiteDatabase database){
        String sql = String.format(Locale.getDefault(),"delete from %s", "MyJoinedOrgTable");
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void insertOne(final String orgId) {
        // The existence check and the insert run in one transaction so they apply together;
        // without the check a second call with the same id would add a duplicate row, since the
        // table has no unique constraint.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                if(!exist(database, orgId)) {
                    insertOne(orgId, database);
                }
            }
        });
    }

    /**
     * Inserts unconditionally with a bound parameter; callers decide whether to check for an
     * existing row first.
     */
    public void insertOne(String orgId, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"insert into %s (%s) values (?)",
                "MyJoinedOrgTable",
                "ORGAINZE_ID");
        db.execSQL(sql, new Object[] {
                orgId
        });
    }

    @Override
    public void insertOrgs(final List<String> orgIds) {
        // Clearing and refilling in the same transaction makes orgIds the whole new set; this path
        // skips exist, so an id repeated in the list is stored twice, and an empty list leaves the
        // table empty.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                clear(database);
                for(String orgId : orgIds){
                    insertOne(orgId, database);
                }
            }
        });
    }

    @Override
    public List<OrgEntity> queryAll() {
        // select * lists this table's single column first and then every OrgTable column, so index
        // 0 is the joined id and OrgTable's columns start at index 1; the indexes read below
        // follow OrgTable's column order. The left join keeps ids that have no OrgTable row, and
        // their other fields read as null.
        String queryAllOrgSql = String.format(Locale.getDefault(),"select * from %s left join %s " +
                "on %s.%s = %s.%s" ,
                "MyJoinedOrgTable", "OrgTable",
                "MyJoinedOrgTable", "ORGAINZE_ID",
                "OrgTable", "ORGAINZE_ID"
        );
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<OrgEntity> result = null;
        try {
            cursor = db.rawQuery(queryAllOrgSql, null);
            // result stays null when there are no rows, so callers must handle null rather than an
            // empty list; an exception after some rows returns the rows read so far.
            if(cursor != null && cursor.moveToFirst()){
                result = new ArrayList<OrgEntity>();
                do{
                    OrgEntity entry = new OrgEntity();
                    entry.setOrgId(cursor.getString(0));
                    entry.setOrgName(cursor.getString(2));
                    entry.setAuth(cursor.getString(6));
                    entry.setLogoId(cursor.getString(3));
                    entry.setAuthUrl(cursor.getString(7));
                    entry.setType(cursor.getInt(5));
                    entry.setCreater(cursor.getString(4));
                    entry.setSubject(cursor.getString(8));
                    //拼音
                    entry.setPinyin(cursor.getString(12));
                    result.add(entry);
                }while(cursor.moveToNext());
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public List<String> queryAllIds() {
        // The table has only one column, so index 0 is the id; an empty table or an error gives
        // null.
        String queryAllOrgSql = String.format(Locale.getDefault(),"select * from %s " , "MyJoinedOrgTable");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        List<String> result = null;
        try {
            cursor = db.rawQuery(queryAllOrgSql, null);
            if(cursor != null && cursor.moveToFirst()){
                result = new ArrayList<String>();
                do{
                    result.add(cursor.getString(0));
                }while(cursor.moveToNext());
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Unlike the public exist, this does not catch exceptions, so a failed query inside
     * insertOne's transaction propagates out of run to executeInTx.
     */
    private boolean exist(SQLiteDatabase database, String orgId){
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                "MyJoinedOrgTable",
                "ORGAINZE_ID");
        Cursor cursor = null;
        try {
            // String.valueOf turns a null id into the text "null", so a null id is matched against
            // that string instead of failing.
            cursor = database.rawQuery(sql, new String[]{String.valueOf(orgId)});
            if(cursor != null && cursor.moveToFirst()){
                // count(*) always yields one row; any count above zero, duplicates included, means
                // the id is present.
                return cursor.getInt(0) > 0;
            }
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return false;
    }
    @Override
    public boolean exist(String orgId) {
        // Same query as the private overload but on the shared database; errors are printed and
        // reported as false.
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                "MyJoinedOrgTable",
                "ORGAINZE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(orgId)});
            if(cursor != null && cursor.moveToFirst()){
                return cursor.getInt(0) > 0;
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public void deleteOne(String orgId) {
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?",
                "MyJoinedOrgTable", "ORGAINZE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // Removes every row with this id, so duplicates stored by insertOrgs go together.
            db.execSQL(sql, new Object[]{String.valueOf(orgId)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteOne(SQLiteDatabase database, String orgId) {
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?",
                "MyJoinedOrgTable", "ORGAINZE_ID");
        database.execSQL(sql, new Object[]{String.valueOf(orgId)});
    }
}
