/*
 * Opens and holds two WCDB SQLite databases: a per-user one named after the user id, and a shared
 * login-record one. init stores the application context, builds the extra tables passed in by
 * reflection and opens the record database. The user database opens later, either through
 * initDatabase or lazily through getDatabase with the last login id. On open, each database
 * creates or upgrades its tables according to its stored version and then stamps CURRENT_VERSION.
 * The release methods close the handles so a later call can reopen them.
 */
package com.dravivan.sdklib.component.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Printer;

import com.dravivan.sdklib.component.filetcp.FTransTaskTable;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.module.auth.local.AuthTableManager;
import com.dravivan.sdklib.module.common.local.CommonTableManager;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.DatabaseErrorHandler;
import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteTrace;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 数据库操作类
 *
 */
public class DatabaseManager {

    /**
     * Created eagerly at class load, so getInstance never returns null and needs no lock.
     */
    private static DatabaseManager instance = new DatabaseManager();

    // Corruption is ignored.
    static final DatabaseErrorHandler ERROR_HANDLER = new DatabaseErrorHandler() {
        @Override
        public void onCorruption(SQLiteDatabase db) {
        }
    };

    static final byte[] PASSPHRASE = null;

    /**
     * Passed, with PASSPHRASE and ERROR_HANDLER, to every openOrCreateDatabase call in this class.
     */
    static final SQLiteCipherSpec CIPHER_SPEC = new SQLiteCipherSpec().setPageSize(1024);

    public static final boolean IS_USE_WCDB = false;

    /**
     * Stored into each database after its create or update pass. Raising it sends a database with
     * a lower, non-zero stored version down the updateTable path on its next open.
     */
    private static final int CURRENT_VERSION = 62;

    /**
     * Application context set by init. The file helpers below dereference it, so init must run
     * before any database is opened.
     */
    private static Context mContext;

    /**
     * Set true only after initDatabase commits its table transaction. getDatabase checks it to
     * decide whether to open, and releaseDatabase resets it.
     */
    private volatile boolean inited = false;

    private volatile SQLiteDatabase database;

    private volatile SQLiteDatabase recordDatabase;

    /**
     * Cached user id for the main database; null or empty makes getLastLoginIid reload it from
     * SdkManager.
     */
    private String lastLoginIid;

    /**
     * Extra tables built in getOutDbConfigs. Each gets the same createTable or updateTable call as
     * the built-in tables, after them.
     */
    private List<IBaseTable> outTables = new ArrayList<>();

    private DatabaseManager() {
    }

    /**
     * Keeps the application context rather than the given one, builds the extra tables and opens
     * the login-record database. The user database is not opened here.
     */
    public void init(Context context, List<Class<? extends IBaseTable>> outTableClazz) {
        mContext = context.getApplicationContext();
        getOutDbConfigs(outTableClazz);
        getInstance().initRecordDatabase();
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Returns the cached id, falling back to SdkManager's self id when it is null or empty, for
     * example after releaseDatabase has set it to an empty string.
     */
    public synchronized String getLastLoginIid() {
        if (TextUtils.isEmpty(lastLoginIid)) {
            lastLoginIid = SdkManager.getInstance().getSelfId();
        }
        YLog.d("getLoingId:" + lastLoginIid);
        return lastLoginIid;
    }

    /**
     * Updates both the cached id and SdkManager's self id, so a later fallback read yields the
     * same value.
     */
    public synchronized void setLastLoginIid(String iid) {
        YLog.d("setLoingId:" + iid);
        this.lastLoginIid = iid;
        SdkManager.getInstance().setSelfId(iid);
    }

    /**
     * Debug only: returns iid/dbName under the external files directory, creating it empty if
     * absent. If createNewFile throws, for example because the iid folder is missing, null is
     * returned and initDatabase throws.
     */
    private static File createUserDbForDebug(String iid, String dbName) {
        if (TextUtils.isEmpty(dbName)) {
            return null;
        }
        File file = new File(mContext.getExternalFilesDir(null), iid + File.separator + dbName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                YLog.e(e);
                return null;
            }
        }
        return file;
    }

    /**
     * Same as createUserDbForDebug but at the root of the external files directory, with no user
     * folder.
     */
    private static File createLoginRecordDb(String dbName) {
        if (TextUtils.isEmpty(dbName)) {
            return null;
        }
        File file = new File(mContext.getExternalFilesDir(null), dbName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                YLog.e(e);
                return null;
            }
        }
        return file;
    }

    /**
     * Builds the path only; nothing is created, and the file may not exist.
     */
    private static File getUserDbForDebug(String iid, String dbName) {
        if (TextUtils.isEmpty(dbName)) {
            return null;
        }
        return new File(mContext.getExternalFilesDir(null), iid + File.separator + dbName);
    }

    private static File getLoginRecordDb(String dbName) {
        if (TextUtils.isEmpty(dbName)) {
            return null;
        }
        return new File(mContext.getExternalFilesDir(null), dbName);
    }

    /**
     * Treats a zero-length file as missing. An empty file therefore goes through
     * createUserDbForDebug again, where createNewFile returns false and the same file comes back.
     */
    private boolean exist(String iid, String dbName) {
        File file = getUserDbForDebug(iid, dbName);
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Instantiates each class through its no-arg constructor, made accessible so that a private
     * one works, and appends the result to outTables. One try covers the whole loop, so the first
     * class that fails is logged and the rest are skipped, while tables built before it stay.
     * outTables is only appended to, so a second call adds a second instance of each table.
     */
    public void getOutDbConfigs(List<Class<? extends IBaseTable>> outTableClazz) {
        try {
            int serviceClazzCount = outTableClazz != null ? outTableClazz.size() : 0;
            for (int i = 0; i < serviceClazzCount; i++) {
                Class<? extends IBaseTable> serviceClazz = outTableClazz.get(i);
                YLog.protocolLog("serviceClazz:" + serviceClazz);
                Constructor<? extends IBaseTable> constructor = serviceClazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                IBaseTable table = constructor.newInstance();
                outTables.add(table);
            }
        } catch (Exception e) {
            YLog.e(e);
        }
    }

    public synchronized void initDatabase(String iid) {
        if (inited) {
            return;
        }
        YLog.d("iid:" + iid);
        YFileHelper.createDirsInCache(iid);

        String dbName = iid + ".db";
        // Debug builds keep the file in external storage under a folder named after iid; other
        // builds use the app's private database path.
        if (YueyunConfigs.IS_DEBUG) {
            File file;
            if (!exist(iid, dbName)) {
                file = createUserDbForDebug(iid, dbName);
            } else {
                file = getUserDbForDebug(iid, dbName);
            }
            if (file == null) {
                throw new RuntimeException("db file is not found");
            }
            database = SQLiteDatabase.openOrCreateDatabase(file, PASSPHRASE, CIPHER_SPEC, null, ERROR_HANDLER);
            openForeignKeySupport();
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(dbName), PASSPHRASE, CIPHER_SPEC, null, ERROR_HANDLER);
            openForeignKeySupport();
        }
        // The trace only logs when the connection pool is busy: the active thread names, the
        // connection info and a verbose dump of the database. The SQL-executed and corruption
        // callbacks do nothing.
        if (YueyunConfigs.IS_DEBUG) {
            database.setTraceCallback(new SQLiteTrace() {
                @Override
                public void onSQLExecuted(SQLiteDatabase db, String sql, int version, long connectionId) {
                }

                @Override
                public void onConnectionPoolBusy(SQLiteDatabase db, String threadName, List<String> activeThreads, String connectionInfo) {
                    for (String name : activeThreads) {
                        YLog.d("ykb", name);
                    }
                    YLog.d("ykb", connectionInfo);
                    db.dump(new Printer() {
                        @Override
                        public void println(String x) {
                            YLog.d("ykb", x);
                        }
                    }, true);
                }

                @Override
                public void onDatabaseCorrupted(SQLiteDatabase db) {

                }
            });
        }

        // If any createTable or updateTable throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back. The stored version is left unchanged, inited stays false and
        // the exception propagates, so a later call repeats the whole pass.
        try {
            database.beginTransaction();
            // Version 0 (a new file), or one at or above CURRENT_VERSION, runs createTable for
            // every table; a lower one runs updateTable instead. For example, a stored 60 is
            // upgraded and then set to 62, and a stored 63 is also written back as 62.
            if (database.getVersion() == 0 || CURRENT_VERSION <= database.getVersion()) {
                YLog.d("create tables if not exist, db version" + database.getVersion() + " CURRENT_VERSION:" + CURRENT_VERSION);
                FriendTableManager.getUserBasicInfoTable().createTable(database);
                FriendTableManager.getUserExtraInfoTable().createTable(database);
                FriendTableManager.getFriendTable().createTable(database);
                FriendTableManager.getUserTagDetailTable().createTable(database);
                FriendTableManager.getUserTagTable().createTable(database);
                FriendTableManager.getFriendInviteTable().createTable(database);
                FriendTableManager.getFriendSettingsTable().createTable(database);
                FTransTaskTable.getInstance().createTable(database);
                CommonTableManager.getReqTimeRecordTable().createTable(database);
                // Extra tables from init run after the built-in ones, in list order.
                for (IBaseTable table : outTables) {
                    table.createTable(database);
                }
            } else {
                YLog.d("upgrade tables, db version:" + database.getVersion() + " CURRENT_VERSION:" + CURRENT_VERSION);
                FriendTableManager.getFriendInviteTable().updateTable(database);
                FriendTableManager.getFriendSettingsTable().updateTable(database);

                FriendTableManager.getUserBasicInfoTable().updateTable(database);
                FriendTableManager.getUserExtraInfoTable().updateTable(database);
                FriendTableManager.getFriendTable().updateTable(database);
                FriendTableManager.getUserTagDetailTable().updateTable(database);
                FriendTableManager.getUserTagTable().updateTable(database);

                FTransTaskTable.getInstance().updateTable(database);
                CommonTableManager.getReqTimeRecordTable().updateTable(database);
                for (IBaseTable table : outTables) {
                    table.updateTable(database);
                }
            }
            database.setVersion(CURRENT_VERSION);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        inited = true;
    }

    private void openForeignKeySupport() {
        if (!database.isReadOnly()) {
            // Run the following when outside of a transaction.
            database.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Opens the shared login_record.db once and keeps it until releaseRecordDatabase. It uses the
     * same version rule as the user database, but with no transaction, for the login record table
     * only, and without turning on foreign keys.
     */
    public synchronized void initRecordDatabase() {
        if (recordDatabase != null) {
            return;
        }
        YLog.d("initRecordDatabase");
        if (YueyunConfigs.IS_DEBUG) {
            File file;
            if (!YFileHelper.isFileExist("login_record.db")) {
                file = createLoginRecordDb("login_record.db");
            } else {
                file = getLoginRecordDb("login_record.db");
            }
            if (file == null) {
                throw new RuntimeException("recorddb file not found");
            }
            recordDatabase = SQLiteDatabase.openOrCreateDatabase(file, PASSPHRASE, CIPHER_SPEC, null, ERROR_HANDLER);
        } else {
            recordDatabase = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath("login_record.db"), PASSPHRASE, CIPHER_SPEC, null, ERROR_HANDLER);
        }
        if (recordDatabase.getVersion() == 0 || CURRENT_VERSION <= recordDatabase.getVersion()) {
            AuthTableManager.getLoginRecordTable().createTable(recordDatabase);
        } else {
            AuthTableManager.getLoginRecordTable().updateTable(recordDatabase);
        }
        recordDatabase.setVersion(CURRENT_VERSION);
    }

    /**
     * Opens lazily: first the record database, then the user database for the last login id. With
     * no id it only logs, and the caller gets the field as it stands, which is null unless an
     * earlier open assigned it.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (!inited) {
            initRecordDatabase();
            String iid = getLastLoginIid();
            if (!TextUtils.isEmpty(iid)) {
                initDatabase(iid);
            } else {
                YLog.e("getDatabase iid is " + iid);
            }
        }
        return database;
    }

    public synchronized SQLiteDatabase getRecordDatabase() {
        if (recordDatabase == null) {
            initRecordDatabase();
        }
        return recordDatabase;
    }

    /**
     * Does nothing when no user database is open. Otherwise it closes it and clears the id and
     * inited, so the next getDatabase reads the id again from SdkManager and reopens.
     */
    public synchronized void releaseDatabase() {
        YLog.d("releaseDatabase");
        if (database != null) {
            database.close();
            lastLoginIid = "";
            database = null;
            inited = false;
        }
    }

    /**
     * Nulls the field after closing, so getRecordDatabase or initRecordDatabase opens the file
     * again on the next call.
     */
    public synchronized void releaseRecordDatabase() {
        YLog.d("releaseRecordDatabase");
        if (recordDatabase != null) {
            recordDatabase.close();
            recordDatabase = null;
        }
    }

    /**
     * Queries the table and checks the cursor's column names without reading rows; getColumnIndex
     * returns -1 for an unknown column. The cursor is closed in finally whatever the outcome.
     */
    public static boolean fieldExist(SQLiteDatabase database, String tableName, String filedName) {
        String sql = "select * from " + tableName;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            return cursor != null && -1 != cursor.getColumnIndex(filedName);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Counts sqlite_master entries of type table with the given name, passed as a bound argument.
     * A null name returns false without a query, and an empty cursor or a count of 0 also gives
     * false.
     */
    public static boolean tableExist(SQLiteDatabase database, String tableName) {
        if (tableName == null) {
            return false;
        }
        String sql = "select count(*) from sqlite_master   where type ='table' and name =? ";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{tableName});
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
