/*
 * Stores per-friend custom settings (a pin flag, a message-mute flag and a remark) in one SQLite
 * table keyed by the friend's IID, through a single lazily created shared instance. Each update
 * method first asks isExist whether a row for the IID is present, then either updates one column
 * or inserts a new row holding only the IID and that column. queryFriendSettings reads the row
 * back by column position into the settings object of a UserBasicBean, so it depends on the column
 * order fixed in createTable.
 */
package com.dravivan.sdklib.module.friend.local;

import android.util.Log;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendSettingsTable;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

/**
 * 功能描述：
 * 用户好友自定义设置表
 */
public class FriendSettingsTable implements IFriendSettingsTable{
    /**
     * Used both as the table name and as the Android log tag in updateUserRemark.
     */
    public static final String TAG = "FriendSettingsTable";

    //好友IID
    private static final String FRIEND_IID = "FRIEND_IID";
    //用户在好友中的置顶标识
    private static final String IS_TOP_TAG = "IS_TOP_TAG";
    //用户在好友中的消息屏蔽标识
    private static final String IS_NOBOTHER_TAG = "IS_NOBOTHER_TAG";
    //用户在好友中的备注
    private static final String USER_REMARK = "USER_REMARK";

    private static FriendSettingsTable instance;
    
    private FriendSettingsTable(){
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances; later calls return
     * the same object.
     */
    public synchronized static FriendSettingsTable getInstance() {
        if (null == instance){
            instance  = new FriendSettingsTable();
        }
        return  instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column order here is IID, top, mute, remark, and queryFriendSettings reads indices 1, 2
        // and 3 by that order, so reordering columns means changing both places. The IID is the
        // primary key, so there is at most one row per friend.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY ,%s INTEGER ,%s INTEGER ,%s TEXT)",
                TAG,
                FRIEND_IID,
                IS_TOP_TAG,
                IS_NOBOTHER_TAG,
                USER_REMARK
               );
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Only re-runs the IF NOT EXISTS create, which leaves an existing table and its columns as
        // they are.
        createTable(db);
    }

    /**
     * 更新好友消息屏蔽标识
     *
     * @param iid 好友IID
     * @param nobother  是否屏蔽消息
     */
    @Override
    public void updateFriendNobotherTag(String iid, boolean nobother){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Booleans are stored as 1 or 0 and are read back as true only when the value equals 1.
        if (isExist(iid)) {
            String sql = String.format(Locale.getDefault(),
                    "update %s set %s = ? where %s = ?",
                    TAG,
                    IS_NOBOTHER_TAG,
                    FRIEND_IID);
            YLog.d(sql);
            try {
                db.execSQL(sql, new Object[]{nobother ? 1 : 0, iid});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no row and nobother false nothing is written, because a missing row makes
            // queryFriendSettings leave the bean's flags untouched. Example: no row for "a" and
            // nobother true inserts ("a", NULL, 1, NULL); the NULL top flag later reads as 0, that
            // is false.
            if (nobother){
                String sql = String.format(Locale.getDefault(),
                        "insert into %s (%s,%s) values (?,?)",
                        TAG,
                        FRIEND_IID,
                        IS_NOBOTHER_TAG);
                YLog.d(sql);
                try {
                    db.execSQL(sql, new Object[]{iid,1});
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Counts rows with the given IID and returns false both when none match and when the query
     * throws, since the exception is only logged.
     */
    private boolean isExist(String iid) {
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?",
                TAG,
                FRIEND_IID);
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

    /**
     * 更新用户好友置顶标志
     *
     * @param iid    好友IID
     * @param isTop  好友是否置顶
     */
    @Override
    public void updateFriendTopTag(String iid, boolean isTop) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (isExist(iid)) {
            String sql = String.format(Locale.getDefault(),
                    "update %s set %s = ? where %s = ?",
                    TAG,
                    IS_TOP_TAG,
                    FRIEND_IID);
            YLog.d(sql);
            try{
                db.execSQL(sql, new Object[]{isTop ? 1 : 0, iid});
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Same pattern as the mute flag: only a true value creates a row, and that row holds
            // just the IID and the top flag.
            if (isTop) {
                String sql = String.format(Locale.getDefault(),
                        "insert into %s (%s,%s) values (?,?)",
                        TAG,
                        FRIEND_IID,
                        IS_TOP_TAG);
                YLog.d(sql);
                try{
                    db.execSQL(sql, new Object[]{iid,1});
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * 更新用户备注
     *
     * @param iid    好友IID
     * @param remark  备注
     */
    @Override
    public void updateUserRemark(String iid, String remark){
        Log.d(TAG, "testRemark updateUserRemark: "+ iid +"- "+remark);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        if (isExist(iid)) {
            String sql = String.format(Locale.getDefault(),
                    "update %s set %s = ? where %s = ?",
                    TAG,
                    USER_REMARK,
                    FRIEND_IID);
            YLog.d(sql);
            try {
                db.execSQL(sql, new Object[]{remark,  iid});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
                // Unlike the two flags, a missing row is always created, even when remark is null
                // or empty, so clearing a remark for a friend with no settings still adds a row.
                String sql = String.format(Locale.getDefault(),
                        "insert into %s (%s,%s) values (?,?)",
                        TAG,
                        FRIEND_IID,
                        USER_REMARK);
                YLog.d(sql);
                try {
                    db.execSQL(sql, new Object[]{iid, remark});
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

    }
    /**
     *  查询单个用户设置
     *
     */
    @Override
    public void queryFriendSettings(UserBasicBean bean){
        // A null bean is ignored; otherwise the bean's user ID is the lookup key.
        if (bean == null){
            return;
        }
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?",
                TAG, FRIEND_IID);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{bean.getUserId()});

            // When no row matches, the bean's settings keep whatever values they already had. NULL
            // integer columns read as 0 through getInt, so a flag never written becomes false, and
            // a NULL remark stays null.
            if (cursor != null && cursor.moveToFirst()) {
                boolean top = cursor.getInt(1) == 1;
                boolean nobother = cursor.getInt(2) == 1;
                String userRemark= cursor.getString(3);

                bean.getFriendSettings().setTop(top);
                bean.getFriendSettings().setNobother(nobother);
                bean.getFriendSettings().setUserRemark(userRemark);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

}
