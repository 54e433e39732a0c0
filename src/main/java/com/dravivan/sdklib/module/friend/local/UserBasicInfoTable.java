/*
 * Keeps one row per user id in UserBasicInfoTable, using the database that DatabaseManager hands
 * out. createTable builds the schema and updateTable widens it before reads and writes use it.
 * Writes go through insertOrUpdateOne2, which counts the id's rows and then either inserts nine
 * columns or updates seven; updateUserBasicInfos2 repeats that for each bean inside
 * DbTxUtils.executeInTx. Reads bind the id as a query parameter and pick columns by position, so
 * their indexes assume the column order createTable declares. SQL errors are caught and logged or
 * printed, leaving readers with null or false.
 */
package com.dravivan.sdklib.module.friend.local;

import android.util.Log;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.module.friend.local.Interface.IUserBasicInfoTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

class UserBasicInfoTable implements IUserBasicInfoTable{
    private final String TAG = UserBasicInfoTable.class.getSimpleName();

    private static UserBasicInfoTable instance;

    private UserBasicInfoTable() {
    }

    /**
     * Lazily builds the single instance; synchronized so that concurrent first calls still share
     * one object, and the private constructor stops other code from making more.
     */
    public static synchronized UserBasicInfoTable getInstance() {
        if (instance == null) {
            instance = new UserBasicInfoTable();
        }

        return instance;
    }

    /**
     * 创建用户基本信息表
     */
    @Override
    public void createTable(SQLiteDatabase database) {
        // Column order here fixes the positions the cursors read: 0 IID, 1 USER_NICK, 2
        // PHONE_NUMBER, 3 HAS_HEAD, 4 PINYIN, 5 HEAD_FILE_ID, 6 LOCAL_HEAD_CHANGE_TIME, 7
        // SERVER_HEAD_CHANGE_TIME, 8 HEAD_ID, 9 USER_REMARK; IID as primary key allows one row per
        // user id.
        String format = "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY NOT NULL, %s TEXT, %s TEXT, %s INTEGER DEFAULT 0, %s TEXT, %s TEXT,%s INTEGER default 0, %s INTEGER default 0,%s TEXT,%s TEXT)";
        String sql = String.format(Locale.getDefault(), format,
                "UserBasicInfoTable",
                "IID",
                "USER_NICK",
                "PHONE_NUMBER",
                "HAS_HEAD",
                "PINYIN",
                "HEAD_FILE_ID",
                "LOCAL_HEAD_CHANGE_TIME",
                "SERVER_HEAD_CHANGE_TIME",
                "HEAD_ID",
                "USER_REMARK");

        YLog.d(TAG, "createTable sql:" + sql);
        // IF NOT EXISTS makes this a no-op on an existing table, which is why updateTable can call
        // it unconditionally.
        database.execSQL(sql);
    }

    /**
     * 更新用户基本信息表（增添字段）
     */
    @Override
    public void updateTable(SQLiteDatabase database) {
        // Runs first so a fresh database gets the full schema at once; the checks below then only
        // add columns to a table created with fewer.
        createTable(database);

        // Columns are appended in createTable's order (local time, server time, head id, remark),
        // so an upgraded table ends with the same positions the index-based reads use; each ALTER
        // runs only when fieldExist reports the column missing.
        if (!DatabaseManager.fieldExist(database, "UserBasicInfoTable", "LOCAL_HEAD_CHANGE_TIME")) {
            database.execSQL("alter table UserBasicInfoTable add LOCAL_HEAD_CHANGE_TIME INTEGER default 0");
        }

        if (!DatabaseManager.fieldExist(database, "UserBasicInfoTable", "SERVER_HEAD_CHANGE_TIME")) {
            database.execSQL("alter table UserBasicInfoTable add SERVER_HEAD_CHANGE_TIME INTEGER default 0");
        }

        if (!DatabaseManager.fieldExist(database, "UserBasicInfoTable", "HEAD_ID")) {
            database.execSQL("alter table UserBasicInfoTable add HEAD_ID TEXT");
        }

        if (!DatabaseManager.fieldExist(database, "UserBasicInfoTable", "USER_REMARK")) {
            database.execSQL("alter table UserBasicInfoTable add USER_REMARK TEXT");
        }
    }

    /**
     * 查询用户昵称
     */
    @Override
    public String queryUserNick(String userId) {
        // Stays null when no row matches or the query throws.
        String userNick = null;

        // sql
        String format = "select * from %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format, "UserBasicInfoTable", "IID");

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                // Index 1 of the select * row is USER_NICK.
                userNick = cursor.getString(1);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return userNick;
    }

    /**
     * 批量插入or更新用户
     */
    @Override
    public void updateUserBasicInfos2(final List<UserBasicBean> users) {
        // Each bean goes through insertOrUpdateOne2 in list order, so a later bean with the same
        // id overwrites an earlier one; an empty list writes nothing.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                for (int i = 0; i < users.size(); i++) {
                    UserBasicBean userBasicBean = users.get(i);
                    insertOrUpdateOne2(userBasicBean);
                }
            }
        });
    }

    /**
     * Sets seven columns for an existing row and leaves LOCAL_HEAD_CHANGE_TIME and USER_REMARK as
     * stored, so the local head time is kept until setAvatarUpdated overwrites it; an id with no
     * row changes nothing.
     */
    public void updateUserBasicInfo2(UserBasicBean usBean) {
        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // sql
        String format = "update %s set %s = ?, %s = ?, %s = ?, %s = ?, %s = ? ,%s = ?,%s = ? where %s = ?";

        String sql = String.format(Locale.getDefault(), format,
                "UserBasicInfoTable",
                "USER_NICK",
                "HAS_HEAD",
                "PHONE_NUMBER",
                "PINYIN",
                "HEAD_FILE_ID",
                "SERVER_HEAD_CHANGE_TIME",
                "HEAD_ID",
                "IID");

        YLog.d(sql);

        try {
            // Bound values follow the SET list in order, with the user id last for the WHERE
            // clause.
            database.execSQL(sql, new Object[]{
                    usBean.getUserName(),
                    usBean.getHeadFlag(),
                    usBean.getCellPhone(),
                    usBean.getPinyin(),
                    usBean.getHeadFileId(),
                    usBean.getServerHeadChangeTime(),
                    usBean.getHeadId(),
                    usBean.getUserId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询用户手机号
     */
    @Override
    public String queryPhoneNumber(String userId) {
        // Stays null when no row matches or the query throws.
        String phoneNumber = null;

        // sql
        String format = "select * from %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format, "UserBasicInfoTable", "IID");

        // log
        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                // Index 2 of the select * row is PHONE_NUMBER.
                phoneNumber = cursor.getString(2);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return phoneNumber;
    }

    /**
     * 查询用户是否存在
     */
    @Override
    public boolean isUserExist(String userId) {
        // count(*) always returns one row, so the answer depends on its value; a query error
        // leaves false, which sends insertOrUpdateOne2 to the insert branch.
        boolean result = false;

        // sql
        String format = "select count(*) from %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format, "UserBasicInfoTable", "IID");
        // log
        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(0) > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Writes nine columns and leaves USER_REMARK null; an insert for an IID that already exists
     * breaks the primary key, and the exception is printed rather than thrown.
     */
    @Override
    public void insertOne2(UserBasicBean usBean) {
        // sql
        String format = "insert into %s (%s, %s, %s, %s, %s, %s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?)";
        String sql = String.format(Locale.getDefault(), format,
                "UserBasicInfoTable",
                "IID",
                "USER_NICK",
                "PHONE_NUMBER",
                "HAS_HEAD",
                "PINYIN",
                "HEAD_FILE_ID",
                "LOCAL_HEAD_CHANGE_TIME",
                "SERVER_HEAD_CHANGE_TIME",
                "HEAD_ID");

        // log
        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            // Values follow the column list, IID first.
            database.execSQL(sql, new Object[]{usBean.getUserId(),
                    usBean.getUserName(),
                    usBean.getCellPhone(),
                    usBean.getHeadFlag(),
                    usBean.getPinyin(),
                    usBean.getHeadFileId(),
                    usBean.getLocalHeadChangeTime(),
                    usBean.getServerHeadChangeTime(),
                    usBean.getHeadId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateOne2(UserBasicBean usBean) {
        UserBasicBean bean = usBean;
        // Example: a bean whose id already has a row goes to updateUserBasicInfo2 and keeps its
        // stored LOCAL_HEAD_CHANGE_TIME; a new id goes to insertOne2, which writes the bean's own
        // local time.
        if (!isUserExist(bean.getUserId())) {
            insertOne2(bean);
        } else {
            updateUserBasicInfo2(bean);
        }
    }


    /**
     * Left-joins the user's row with FriendSettingsTable on FRIEND_IID and with UserExtraInfoTable
     * on IID, so a user with no settings or extra row still yields a bean; returns null when the
     * id has no basic row or the query throws.
     */
    @Override
    public UserBasicBean queryOne2(String userId) {
        UserBasicBean basicBean = null;

        // sql
        String format = "select * from (select * from %s a left join %s b on a.%s = b.%s" +
                ") c left join %s d on c.%s=d.%s where c.%s = ?";

        String sql = String.format(Locale.getDefault(), format,
                "UserBasicInfoTable",
                "FriendSettingsTable",
                "IID",
                "FRIEND_IID",
                "UserExtraInfoTable",
                "IID",
                "IID",
                "IID");

        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                // select * lays the three tables side by side: 0 to 9 are this table, and reading
                // SEX at 15 and WXID at 21 assumes the extra table's eight columns start at 14,
                // after four settings columns at 10 to 13; a column added to either of the first
                // two tables shifts every later index.
                String userid = cursor.getString(0);
                int hasHead = cursor.getInt(3);
                String phone = cursor.getString(2);
                String pinyin = cursor.getString(4);
                String userName = cursor.getString(1);
                long locHeadTime = cursor.getLong(6);
                long servHeadTime = cursor.getLong(7);
                String headId = cursor.getString(8);
                // The remark comes from index 13 in the settings part, not from USER_REMARK at
                // index 9.
                String remark = cursor.getString(13);
                // Both flags count as true only when stored as exactly 1.
                boolean isTop = cursor.getInt(11) == 1;
                boolean noBother = cursor.getInt(12) == 1;
                // In the extra table's layout, index 15 is SEX, 16 BIRTHDAY, 17 USER_SIGN, 20
                // ADDRESS and 21 WXID.
                IUserExtraBean.GenderEnum gender = IUserExtraBean.GenderEnum.valueOf(cursor.getInt(15));
                String signature = cursor.getString(17);
                String birthday = cursor.getString(16);
                String wxId = cursor.getString(21);
                String address = cursor.getString(20);
                basicBean = new UserBasicBean(userid);
                basicBean.setPinyin(pinyin);
                basicBean.setUserName(userName);
                basicBean.setHeadFlag(hasHead);
                basicBean.setCellPhone(phone);
                basicBean.setLocalHeadChangeTime(locHeadTime);
                basicBean.setServerHeadChangeTime(servHeadTime);
                basicBean.setHeadId(headId);
                basicBean.getFriendSettings().setUserRemark(remark);
                basicBean.getFriendSettings().setNobother(noBother);
                basicBean.getFriendSettings().setTop(isTop);
                basicBean.getUserExtraBean().setSignature(signature);
                basicBean.getUserExtraBean().setGender(gender);
                basicBean.getUserExtraBean().setBirthday(birthday);
                basicBean.getUserExtraBean().setWxId(wxId);
                basicBean.getUserExtraBean().setAddress(address);
                Log.d(TAG, "testRemark queryOne2: " + basicBean);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return basicBean;
    }

    @Override
    public void updateUserNick(String userId, String userNick) {
        // sql
        String format = "update %s set %s = ? where %s = ?";
        String sql = String.format(Locale.getDefault(), format,
                "UserBasicInfoTable",
                "USER_NICK",
                "IID");

        YLog.d(sql);
        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            // Binds the nick, then the id, to match the SET and WHERE placeholders; an unknown id
            // changes nothing.
            database.execSQL(sql, new String[]{userNick, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新头像标志位
     */
    @Override
    public void updateHeadFlag(String userId, int headFlag) {
        // sql
        String format = "update %s set %s = ? where %s = ?";
        String sql = String.format(Locale.getDefault(), format,
                "UserBasicInfoTable",
                "HAS_HEAD",
                "IID");

        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            // The flag is bound first for the SET, then the id for the WHERE.
            database.execSQL(sql, new Object[]{headFlag, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据用户Id删除用户
     */
    @Override
    public void deleteOne(String userId) {
        // sql
        String format = "delete from %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format, "UserBasicInfoTable", "IID");

        YLog.d(sql);

        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            // Removes only this table's row; friend settings and extra info for the same id are
            // not touched here.
            database.execSQL(sql, new Object[]{userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the row's SERVER_HEAD_CHANGE_TIME into LOCAL_HEAD_CHANGE_TIME inside SQLite: the
     * third %s inserts a column name, not a placeholder, so only the id is bound. Example: server
     * 1700 and local 1200 become local 1700.
     */
    @Override
    public void setAvatarUpdated(String userId) {

        YLog.d(TAG, "setAvatarUpdated: " + userId);

        String sql = String.format(Locale.getDefault(), "update %s set %s = %s where %s = ?",
                "UserBasicInfoTable",
                "LOCAL_HEAD_CHANGE_TIME",
                "SERVER_HEAD_CHANGE_TIME",
                "IID"
                );

        YLog.d(TAG, "setAvatarUpdated sql: " + sql);
        // database
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            database.execSQL(sql, new Object[]{userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
