/*
 * Keeps one extra-profile row per user id in UserExtraInfoTable, which createTable builds and
 * updateTable widens. insertOrUpdateOne writes the whole row with insert or replace, and
 * queryUserExtra reads it back by column position into a UserExtraBean. Errors are logged or
 * printed rather than thrown, so a failed read still returns a bean built from the id with no
 * stored fields applied.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.module.friend.local.Interface.IUserExtraInfoTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

class UserExtraInfoTable implements IUserExtraInfoTable {

    private static final String TAG = UserExtraInfoTable.class.getSimpleName();

    private static UserExtraInfoTable instance;

    private UserExtraInfoTable() {
    }

    /**
     * Lazily builds the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static synchronized UserExtraInfoTable getInstance() {
        if (instance == null) {
            instance = new UserExtraInfoTable();
        }
        return instance;
    }

    /**
     * 创建用户额外信息表
     */
    @Override
    public void createTable(SQLiteDatabase database) {
        // Column positions are 0 IID, 1 SEX, 2 BIRTHDAY, 3 USER_SIGN, 4 DISPLAY_ID, 5
        // LOCAL_EXTRA_INFO_FLAG, 6 ADDRESS, 7 WXID; queryUserExtra reads these, and
        // UserBasicInfoTable.queryOne2 reads the same layout shifted by 14.
        String format = "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY NOT NULL, %s INTEGER DEFAULT 0, %s TEXT, %s TEXT, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0,%s TEXT,%s TEXT)";
        String sql = String.format(Locale.getDefault(), format, "UserExtraInfoTable",
                "IID",
                "SEX",
                "BIRTHDAY",
                "USER_SIGN",
                "DISPLAY_ID",
                "LOCAL_EXTRA_INFO_FLAG",
                "ADDRESS",
                "WXID");

        YLog.d(sql);

        database.execSQL(sql);
    }

    /**
     * 更新用户额外信息表（增添字段）
     */
    @Override
    public void updateTable(SQLiteDatabase database) {

        // createTable uses IF NOT EXISTS, so calling it first is harmless on an existing table and
        // gives a new database the full schema.
        this.createTable(database);

        // Columns are appended in createTable's order, so an upgraded table keeps
        // LOCAL_EXTRA_INFO_FLAG, ADDRESS and WXID at positions 5 to 7; each ALTER runs only when
        // fieldExist reports the column missing.
        if (!DatabaseManager.fieldExist(database, "UserExtraInfoTable", "LOCAL_EXTRA_INFO_FLAG")) {
            database.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD %s TEXT", "UserExtraInfoTable", "LOCAL_EXTRA_INFO_FLAG"));
        }

        if (!DatabaseManager.fieldExist(database, "UserExtraInfoTable", "ADDRESS")) {
            database.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD %s TEXT", "UserExtraInfoTable", "ADDRESS"));
        }

        if (!DatabaseManager.fieldExist(database, "UserExtraInfoTable", "WXID")) {
            database.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD %s TEXT", "UserExtraInfoTable", "WXID"));
        }
    }

    /**
     * 查询用户额外信息
     */
    @Override
    public UserExtraBean queryUserExtra(String userId) {

        // Built before the query, so the method never returns null; with no matching row the bean
        // carries only what its constructor sets from the id.
        UserExtraBean extraBean = new UserExtraBean(userId);

        // sql
        String format = "SELECT * FROM %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format,
                "UserExtraInfoTable", "IID");

        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                // Index 4, DISPLAY_ID, is skipped; the remaining indexes follow createTable's
                // order.
                extraBean.setGender(IUserExtraBean.GenderEnum.valueOf(cursor.getInt(1)));//性别
                extraBean.setBirthday(cursor.getString(2));//生日
                extraBean.setSignature(cursor.getString(3));//签名
                extraBean.setLocalExtraInfoFlag(cursor.getInt(5));
                extraBean.setAddress(cursor.getString(6));//地址
                extraBean.setWxId(cursor.getString(7));//微信号

                YLog.d(extraBean.toString());
            }

        } catch (Exception e) {
            YLog.e(e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return extraBean;

    }

    /**
     * 查询用户额外信息是否存在
     */
    private boolean isUserExtraExist(String userId) {
        // count(1) always returns one row; a query error leaves false.
        boolean exist = false;

        // sql
        String format = "select count(1) from %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format, "UserExtraInfoTable", "IID");

        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(0) > 0) {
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


    /**
     * 删除全部额外信息
     */
    private synchronized void deleteAll() {
        // sql
        String format = "delete from %s";

        // No WHERE clause, so every user's extra row is removed.
        String sql = String.format(Locale.getDefault(), format, "UserExtraInfoTable");

        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入更新单条数据
     */
    @Override
    public void insertOrUpdateOne(UserExtraBean bean) {

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // sql
        String format = "insert or replace into %s (%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)";
        // IID is the primary key, so an existing row for the id is replaced as a whole; any bean
        // field that is null becomes null in the table.
        String sql = String.format(Locale.getDefault(), format,
                "UserExtraInfoTable",
                "IID",
                "SEX",
                "BIRTHDAY",
                "USER_SIGN",
                "DISPLAY_ID",
                "LOCAL_EXTRA_INFO_FLAG",
                "ADDRESS",
                "WXID");

        YLog.d(sql);

        try {
            // A null gender is stored as 0.
            IUserExtraBean.GenderEnum gender = bean.getGender();

            // DISPLAY_ID is always written as an empty string and LOCAL_EXTRA_INFO_FLAG as the
            // text "1", which queryUserExtra reads back with getInt(5).
            database.execSQL(sql, new Object[]{bean.getUserId(),
                    gender != null ? gender.getValue() : 0,
                    bean.getBirthday(),
                    bean.getSignature(),
                    "",
                    String.valueOf(1),
                    bean.getAddress(),
                    bean.getWxId()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
