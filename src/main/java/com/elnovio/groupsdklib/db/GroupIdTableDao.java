/*
 * Keeps per-group local settings (a top flag, a nobother flag and a remark) in one SQLite table
 * keyed by group ID, behind a lazily created singleton. createTable defines the table, and
 * updateTable just reruns it. Every other method fetches the shared database from DatabaseManager
 * when called and binds its values as SQL parameters. Each method catches and logs any exception,
 * so a failure shows up only as an absent row, false, null or an unchanged table, never as a
 * thrown error. insertAll runs repeated insertOne calls inside one transaction.
 */
package com.elnovio.groupsdklib.db;

import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.elnovio.groupsdklib.local.Interface.IMyGroupIdTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupIdTableDao implements IMyGroupIdTable {
    /**
     * Created on the first getInstance call, which is synchronized so that concurrent first calls
     * still produce a single instance.
     */
    private static GroupIdTableDao instance;

    private GroupIdTableDao(){
    }

    public synchronized static GroupIdTableDao getInstance() {
        if (instance == null){
            instance = new GroupIdTableDao();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column order sets the indices that queryOne reads: 0 is the ID, 1 is the top flag, 2 is
        // the nobother flag and 3 is the remark. The flags are INTEGER 0 or 1 and default to 0.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY,%s INTEGER DEFAULT 0,%s INTEGER DEFAULT 0,%s TEXT)",
                "MyGroupIdTable", "GROUP_IID", "IS_TOP_TAG", "IS_NOBOTHER_TAG", "GROUP_REMARK");
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Only reruns CREATE TABLE IF NOT EXISTS, so a table that already exists keeps its columns
        // unchanged.
        createTable(db);
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),"delete from %s", "MyGroupIdTable");
        YLog.d(sql);
        try {
            sqLiteDatabase.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteOne(String groupId) {
        final String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ?", "MyGroupIdTable", "GROUP_IID");
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            // Deleting an ID that has no row changes nothing and raises no error.
            sqLiteDatabase.execSQL(sql, new Object[]{groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void insertAll(final List<GroupExtraBean> beans) {
        // A row whose insert fails is only logged inside insertOne, so the loop goes on and the
        // remaining rows are still written in the transaction.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (GroupExtraBean bean : beans) {
                    insertOne(bean);
                }
            }
        });
    }

    @Override
    public void insertOne(GroupExtraBean groupExtraBean) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // This is a plain INSERT. A group ID that is already present breaks the primary key, the
        // exception is caught and printed, and the existing row keeps its old values.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s) values (?,?,?,?)",
                "MyGroupIdTable", "GROUP_IID", "IS_TOP_TAG", "IS_NOBOTHER_TAG", "GROUP_REMARK");
        YLog.d(sql);
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{
                    groupExtraBean.getGroupId(),
                    groupExtraBean.isChatTop() ? 1 : 0,
                    groupExtraBean.isChatNobother() ? 1 : 0,
                    groupExtraBean.getGroupRemark()
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne(String groupId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Only the ID is given, so the row gets top 0, nobother 0 and a null remark.
        String sql = String.format(Locale.getDefault(),
                "insert into %s (%s) values (?)", "MyGroupIdTable", "GROUP_IID");
        YLog.d(sql);
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isExist(String groupId) {
        boolean val = false;
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?", "MyGroupIdTable", "GROUP_IID");
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{groupId});
            // count(*) returns exactly one row. val becomes true only when the count is above
            // zero, and it stays false if the query throws.
            if (cursor != null && cursor.moveToFirst()){
                if (cursor.getInt(0) > 0){
                    val = true;
                }
            }
        }catch (Exception e){
            YLog.e(e);
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return val;
    }

    @Override
    public List<String> queryAllIds() {
        String sql = String.format(Locale.getDefault(),
                "select * from %s", "MyGroupIdTable");
        YLog.d(sql);
        Cursor cursor = null;
        List<String> values = null;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            // The list is created only after rawQuery returns. If rawQuery throws, the method
            // returns null, while an empty table yields an empty list.
            values = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()){
                do {
                    // select * returns the columns in table order, so index 0 is GROUP_IID.
                    String groupIid = cursor.getString(0);
                    values.add(groupIid);
                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            YLog.e(e);
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return values;
    }

    @Override
    public GroupExtraBean queryOne(String groupId) {
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?", "MyGroupIdTable", "GROUP_IID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d("MyGroupIdTable", "queryGroupCache: " + sql);
        Cursor cursor = null;
        GroupExtraBean groupExtraBean = null;
        try {
            // groupExtraBean stays null when no row matches or the query fails.
            cursor = db.rawQuery(sql, new String[]{groupId});
            if (cursor != null && cursor.moveToFirst()){
                groupExtraBean = new GroupExtraBean(groupId);
                // Any stored value other than 1 reads as false.
                groupExtraBean.setChatTop(cursor.getInt(1) == 1);
                groupExtraBean.setChatNobother(cursor.getInt(2) == 1);
                groupExtraBean.setGroupRemark(cursor.getString(3));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return groupExtraBean;
    }

    @Override
    public void updateGroupNobotherTag(String groupId, boolean noDis) {
        String sql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?", "MyGroupIdTable", "IS_NOBOTHER_TAG", "GROUP_IID");
        YLog.d("MyGroupIdTable", "updateGroupNobotherTag: " + sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // Only an existing row is changed. If the group ID has no row, no row is created and
            // the flag is not stored.
            db.execSQL(sql, new Object[]{noDis ? 1 : 0, groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateGroupTopTag(String groupId,boolean enable) {
        String sql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?", "MyGroupIdTable", "IS_TOP_TAG", "GROUP_IID");
        YLog.d("MyGroupIdTable", "updateGroupTopTag: " + sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // As with the nobother flag, this only changes an existing row and stores true as 1
            // and false as 0.
            db.execSQL(sql, new Object[]{enable ? 1 : 0, groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateRemark(String groupId, String remark) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "update  %s set %s = ? where %s = ?", "MyGroupIdTable", "GROUP_REMARK", "GROUP_IID");
        YLog.d(sql);
        try {
            // A null remark binds as SQL NULL and clears the stored remark. A missing row stays
            // missing.
            db.execSQL(sql, new Object[]{remark, groupId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
