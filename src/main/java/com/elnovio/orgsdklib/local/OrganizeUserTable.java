/*
 * Stores organization members in one SQLite table through WCDB, reached as a lazily created
 * singleton. Multi-row writes run inside DbTxUtils transactions, where isUserInOrgainze is checked
 * on the same connection before each insert, so a member is added once per organization and
 * otherwise updated. Reads use the shared database from DatabaseManager, run select * by org and
 * user id, and pick columns by position, so they depend on the column order set in createTable.
 * Most failures are printed and swallowed, with reads falling back to null, an empty string or
 * false.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.local.Interface.IOrganizeUserTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

@Deprecated
public class OrganizeUserTable implements IOrganizeUserTable {

    private static final String TAG = OrganizeUserTable.class.getSimpleName();

    /**
     * Created on the first getInstance call; the synchronized accessor keeps concurrent first
     * calls from building two instances.
     */
    private static OrganizeUserTable instance;

    private OrganizeUserTable(){}

    static synchronized OrganizeUserTable getInstance() {
        if(instance == null) {
            instance = new OrganizeUserTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Eight columns with no primary key or unique constraint; SUBJECT_FLAG is int and the rest
        // TEXT. This order fixes positions 0 to 7 that the index constants and the literal cursor
        // indexes below rely on.
        String sql = String.format(Locale.getDefault(),"CREATE TABLE IF NOT EXISTS %s ( %s TEXT, %s TEXT ,%s TEXT,%s TEXT,%s TEXT,%s int,%s TEXT,%s TEXT)"
                , TABLE_NAME, ORGAINZE_ID, USER_ID, NAME, TITLE,SUBJECT_HEAD,SUBJECT_FLAG,SUBJECT_CONTENT,URL);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so this adds the table
        // when absent but never changes the columns of one already present.
        createTable(db);
    }

    @Override
    public void insertOrgainzeUsers(final String orgId, final List<OrgMemberEntry> list) {
        // A null or empty list returns before any transaction is opened.
        if (list == null || list.isEmpty()) {
            return;
        }

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {

            @Override
            public void run(SQLiteDatabase db) {
                for (OrgMemberEntry entry : list) {
                    // The check uses the transaction's db, so it sees rows inserted earlier in
                    // this loop; a user id repeated in the list is inserted once and then updated.
                    if (!isUserInOrgainze(db, orgId, entry.getUserId())) {
                        insertOrgUser(orgId,entry,db);
                    }else{
                        updateOrgUser(orgId,entry,db);
                    }
                }
            }
        });
    }

    private void insertOrgUser(String orgId, OrgMemberEntry entry, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"insert into %s ( %s, %s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)"
                , TABLE_NAME, ORGAINZE_ID, USER_ID,NAME,TITLE,SUBJECT_HEAD,SUBJECT_FLAG,SUBJECT_CONTENT,URL);
        // The entry carries only the org id and user id, so the other columns stay null. The
        // SQLException is printed and swallowed, so one failing row does not stop the loop over
        // the remaining entries.
        try {
            db.execSQL(sql, new Object[]{orgId, entry.getUserId(), null, null, null, null, null, null});
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    @Override
    @Deprecated
    public void updateOrgainzeUserInfos(final String orgId, final List<OrgMemberEntry> list) {

        // Rows are only updated, never created: an entry whose member has no row matches nothing
        // and is skipped silently.
        if (list == null || list.isEmpty()) {
            return;
        }

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {

            @Override
            public void run(SQLiteDatabase db) {
                for (OrgMemberEntry entry : list) {
                    updateOrgUser(orgId,entry,db);
                }
            }
        });
    }

    private void updateOrgUser(String orgId, OrgMemberEntry entry, SQLiteDatabase db) {
        // Matches on both org id and user id, so only that member's row in that organization is
        // touched. The entry carries none of the six set columns, so they are written as null.
        String sql = String.format(Locale.getDefault(),"update %s set %s=?,%s=?,%s=?,%s=?,%s=?,%s=? where %s=? and %s=?"
                , TABLE_NAME, NAME,TITLE,SUBJECT_HEAD,SUBJECT_FLAG,SUBJECT_CONTENT,URL,ORGAINZE_ID, USER_ID);
        try {
            db.execSQL(sql, new Object[]{null, null, null, null, null, null, orgId, entry.getUserId()});
        }catch (SQLException e){
            e.printStackTrace();
        }
    }


    @Override
    public void updateOrgainzeUserDetail(String orgId, String userId, String content) {
        // Runs on the shared connection outside any transaction and changes only SUBJECT_CONTENT;
        // with no matching row nothing is written.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),"update %s set %s=? where %s=? and %s=?"
                , TABLE_NAME,SUBJECT_CONTENT, ORGAINZE_ID, USER_ID);
        Object [] obj={content,orgId,userId};

        try {
            db.execSQL(sql, obj);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void deleteOrgainzeMember(SQLiteDatabase db,String orgId, String userId) {
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ? and %s= ?", TABLE_NAME, ORGAINZE_ID, USER_ID);
        YLog.d(TAG, sql);
        db.execSQL(sql, new Object[]{orgId, userId});
    }

    @Override
    @Deprecated
    public synchronized void queryOrgainzeMembers(String orgId,int index,List<OrgMemberEntry> list) {
        // pages of 15 rows
        String sql = String.format(Locale.US,"select * from %s where %s = ? limit %d,15", TABLE_NAME, ORGAINZE_ID, index*15);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{orgId});
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            do {
                OrgMemberEntry ge = new OrgMemberEntry();
                String ruserId = cursor.getString(1);
                ge.setOrgId(orgId);
                ge.setUserId(ruserId);
                list.add(ge);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
    }

    @Override
    public synchronized OrgMemberEntry queryOrgainzeMember(String orgId, String userId) {
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ? and %s = ?", TABLE_NAME, ORGAINZE_ID, USER_ID);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        OrgMemberEntry ge=null;

        try {
            cursor = db.rawQuery(sql, new String[]{orgId, userId});
            if (cursor == null || !cursor.moveToFirst()) {
                return ge;
            }
            ge = new OrgMemberEntry();
            String ruserId = cursor.getString(1);
            ge.setOrgId(orgId);
            ge.setUserId(ruserId);

        } catch (Exception e) {
            e.printStackTrace();
            return ge;
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return ge;
    }

    @Override
    public String queryOrgUserDetail(String orgId,String userId) {
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ? and %s = ?", TABLE_NAME, ORGAINZE_ID, USER_ID);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{orgId, userId});
            if (cursor == null || !cursor.moveToFirst()) {
                return "";
            }
            // Position 6 is SUBJECT_CONTENT under createTable's column order; no match or a failed
            // query yields an empty string.
            String title = cursor.getString(6);
            return title;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Takes a db so callers inside a transaction see their own uncommitted rows. count(*) yields
     * one row, so the result is whether the count exceeds zero; a failed query returns false,
     * which lets the insert paths go ahead and insert.
     */
    public synchronized boolean isUserInOrgainze(SQLiteDatabase db, String orgId, String userId) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ? and %s= ?"
                , TABLE_NAME, ORGAINZE_ID, USER_ID);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{orgId, userId});
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            return cursor.getInt(0) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return false;
    }


    @Override
    public String getOrgUserTitle(String orgId, String userId) {
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ? and %s = ?", TABLE_NAME, ORGAINZE_ID, USER_ID);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{orgId, userId});
            if (cursor == null || !cursor.moveToFirst()) {
                return "";
            }
            // Position 3 is TITLE; as in queryOrgUserDetail, an empty string stands for no match
            // or a failed query.
            String title = cursor.getString(3);
            return title;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return "";
    }

    @Override
    public void insertOrgainzeUserId(final String orgId, final String userId) {
        // Built once outside the runner and final so the anonymous class can capture them; only
        // the two id columns are set, leaving the rest null.
        final String sql = String.format(Locale.getDefault(),"insert into %s ( %s, %s) values (?,?)",
                TABLE_NAME,ORGAINZE_ID,USER_ID);
        final Object [] obj = {orgId,userId};

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {

            @Override
            public void run(SQLiteDatabase db) throws Exception{
                // Check and insert share one transaction so the pair is added once; an execSQL
                // failure is not caught here but thrown out of run to DbTxUtils.
                if (!isUserInOrgainze(db, orgId, userId)) {
                    db.execSQL(sql, obj);
                }
            }
        });
    }

}
