/*
 * Keeps the set of friend IIDs in a one-column table whose IID is the primary key, through a
 * single lazily created shared instance. Inserts and deletes check isExist first, so adding a
 * present IID or removing an absent one does nothing, and the batch methods loop over these
 * single-row calls. queryAll2 joins the IIDs with UserBasicInfoTable to build UserBasicBean
 * objects sorted by pinyin, while queryAllIds returns the bare IIDs.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendTable;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 功能描述：
 * 用户好友基本信息表
 */
class FriendTable implements IFriendTable {

    //表名
    private static final String TAG = "FriendTable";
    //好友IID
    private static final String FRIEND_IID = "FRIEND_IID";

    private static FriendTable instance;

    private FriendTable(){
    }

    /**
     * Synchronized lazy creation, so all callers share one instance.
     */
    public static synchronized FriendTable getInstance() {
        if (null == instance) {
            instance = new FriendTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Only the IID column; the primary key rejects a duplicate insert, which insertOne avoids
        // by checking first.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY)",
                TAG, FRIEND_IID);
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Re-running the IF NOT EXISTS create leaves an existing table untouched.
        createTable(db);
    }

    /**
     * 初始化表的数据
     */
    @Override
    public void insertAll(final List<String> iids) {

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Duplicates within iids are inserted once, because insertOne skips IIDs already
                // in the table, including ones added earlier in this loop.
                for (String iid : iids) {
                    insertOne(iid);
                }
            }
        });

    }
    /**
     * Same as insertAll, but goes through insertOne2 and isExist2, whose queries match those of
     * insertOne and isExist.
     */
    @Override
    public void insertAll2(final List<String> iids) {

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (String iid : iids) {
                    insertOne2(iid);
                }
            }
        });

    }

    @Override
    public void insertOne(String iid) {
        // Returns early when the IID is present; if isExist itself fails it reports false, the
        // insert is still tried, and any exception is only printed.
        if (isExist(iid)) {
            return;
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "insert into %s (%s) values (?)",
                TAG, FRIEND_IID);
        YLog.d(sql);
        try{
            db.execSQL(sql, new Object[]{iid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void insertOne2(String iid) {
        if (isExist2(iid)) {
            return;
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "insert into %s (%s) values (?)",
                TAG, FRIEND_IID);
        YLog.d(sql);
        try{
            db.execSQL(sql, new Object[]{iid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void partSync(List<String> insertFriendIid, List<String> deleteFriendIid) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Inserts run before deletes, so an IID in both lists ends up absent. The transaction
        // commits only if both loops finish; an exception escaping them skips
        // setTransactionSuccessful, and endTransaction then rolls back. Empty lists commit with no
        // change, while a null list throws.
        try {
            db.beginTransaction();
            for (int i = 0; i < insertFriendIid.size(); i++) {
                insertOne(insertFriendIid.get(i));
            }
            for (int j = 0; j < deleteFriendIid.size(); j++) {
                deleteOne(deleteFriendIid.get(j));
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Removes every friend IID but leaves the rows of other tables as they are.
        String sql = String.format(Locale.getDefault(), "delete from %s", TAG);
        YLog.d(sql);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<UserBasicBean> queryAll2() {
        List<UserBasicBean> list = new ArrayList<>();

        // The left outer join keeps every friend even without a UserBasicInfoTable row; such rows
        // carry NULL user fields, which getInt and getLong read as 0, and in SQLite ascending
        // order NULL pinyin values sort first.
        String sql = String.format(Locale.getDefault(),
                "select * from %s A left outer join %s B on A.%s = B.%s order by B.%s asc",
                TAG, "UserBasicInfoTable", FRIEND_IID, "IID",
                "PINYIN");
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            // Columns are read by position: index 0 is this table's IID and the joined table's
            // columns start at index 1, so the indices assume UserBasicInfoTable's column order.
            // The bean is built from the friend row's IID, which is present even when the join
            // found nothing.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String iid = cursor.getString(0);
                    String userName = cursor.getString(2);
                    int headFlag = cursor.getInt(4);
                    String cellPhone = cursor.getString(3);
                    String pinyin = cursor.getString(5);
                    cursor.getString(6);
                    long localHeadChangeTime = cursor.getLong(7);
                    long serverHeadChangeTime = cursor.getLong(8);
                    String headId = cursor.getString(9);

                    UserBasicBean user = new UserBasicBean(iid);
                    user.setPinyin(pinyin);
                    user.setUserName(userName);
                    user.setHeadFlag(headFlag);
                    user.setCellPhone(cellPhone);
                    user.setLocalHeadChangeTime(localHeadChangeTime);
                    user.setServerHeadChangeTime(serverHeadChangeTime);
                    user.setHeadId(headId);
                    list.add(user);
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
    public void deleteOne(String iid) {
        // Skips the delete when the IID is absent, so deleting an unknown or already removed IID
        // does nothing.
        if (!isExist(iid)) {
            return;
        }

        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ?",
                TAG, FRIEND_IID);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        try{
            db.execSQL(sql, new Object[]{iid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isExist(String iid) {
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?",
                TAG, FRIEND_IID);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        boolean ret = false;
        try {
            cursor = db.rawQuery(sql, new String[]{iid});
            if (cursor != null && cursor.moveToFirst()) {
                ret = cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            YLog.e(e);
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }
    @Override
    public boolean isExist2(String iid) {
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?",
                TAG, FRIEND_IID);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        boolean ret = false;
        try {
            cursor = db.rawQuery(sql, new String[]{iid});
            if (cursor != null && cursor.moveToFirst()) {
                ret = cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            YLog.e(e);
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }
    @Override
    public Set<String> queryAllIds() {
        String sql = String.format(Locale.getDefault(),
                "select * from %s", TAG);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        // The set is created only after rawQuery returns, so a query error returns null while an
        // empty table returns an empty set. Column 0 is the IID, and the primary key keeps the
        // values unique.
        Set<String> set = null;
        try {
            cursor = db.rawQuery(sql, null);
            set = new HashSet<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    set.add(cursor.getString(0));
                 } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return set;
    }
}
