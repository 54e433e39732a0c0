/*
 * Keeps file transfer tasks in a WCDB SQLite table keyed by file id plus file type, and offers
 * creation and upgrade, insert, update, delete and query calls on it. One lazily built instance
 * comes from getInstance, and each call fetches the database from DatabaseManager afresh rather
 * than holding it. Statements are built with String.format for table and column names while values
 * are bound as parameters; both queries that return entities fill them through the shared
 * column-reading helper. SQL errors are caught and printed, so callers see no exception, and
 * queries then return null or -1.
 */
package com.dravivan.sdklib.component.filetcp;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.component.filetcp.entities.FTransTaskEntity;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

public class FTransTaskTable implements IFTransTaskTable {

    /**
     * Holds the single instance; getInstance assigns it once and later calls return the same
     * object.
     */
    public static FTransTaskTable instance = null;

    private FTransTaskTable() {
    }

    public static final String        TAG            = "FTransTaskTable";

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static FTransTaskTable getInstance() {
        if (instance == null) {
            synchronized (FTransTaskTable.class) {
                if (instance == null) {
                    instance = new FTransTaskTable();
                }
            }
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Builds ten columns with a composite primary key of FILE_ID and FILE_TYPE, so one file id
        // can hold one row per file type; IF NOT EXISTS makes repeat calls harmless, which
        // updateTable relies on when it calls this first.
        String sql = String.format(
                Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s INTEGER ,%s TEXT ,%s INTEGER , %s INTEGER, %s INTEGER ,%s INTEGER, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0, %s TEXT, constraint pk_gmt PRIMARY KEY(%s,%s))",
                "FTransTaskTable", "FILE_ID", "USER_IID", "FILE_PATH", "FILE_CATEGORY", "FILE_TYPE",
                "F_TRANS_TASK_TYPE", "F_TRANS_TASK_STATUS", "FLAG_DOWNLOAD_THUMB_RETURN_SRC",
                "F_TRANS_PROGRESS", "REAL_UPLOAD_FILE_ID", "FILE_ID", "FILE_TYPE"
        );
        YLog.d(sql);
        // A failed create is only printed, so the caller cannot tell that the table is missing.
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Runs creation and column checks in one transaction through DbTxUtils; on a table just
        // built by createTable both columns already exist, so neither alter runs.
        DbTxUtils.executeInTx(db, new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                createTable(db);
                // Each column is added only when absent, since adding an existing column would
                // fail. The added columns carry no default, unlike createTable, so rows already
                // present get NULL in them.
                if (!DatabaseManager.fieldExist(db, "FTransTaskTable", "FLAG_DOWNLOAD_THUMB_RETURN_SRC")) {
                    db.execSQL("alter table FTransTaskTable add FLAG_DOWNLOAD_THUMB_RETURN_SRC INTEGER");
                }
                if (!DatabaseManager.fieldExist(db, "FTransTaskTable", "F_TRANS_PROGRESS")) {
                    db.execSQL("alter table FTransTaskTable add F_TRANS_PROGRESS INTEGER");
                }
            }
        });
    }

    /**
     * Plain insert, not replace: a second insert with the same FILE_ID and FILE_TYPE breaks the
     * primary key, the exception is printed and the stored row stays as it was.
     */
    public void insertOne(String fileId, int iid, String filePath, String fileCategory, int fileType,
                          int fTransTaskType, int fTransTaskStatus, int downloadThumbReturnSrcFlag, long progress, String realUploadFileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "insert into %s (%s, %s, %s, %s, %s, %s, %s, %s, %s, %s) values (?,?,?,?,?,?,?,?,?,?) ",
                "FTransTaskTable", "FILE_ID", "USER_IID", "FILE_PATH", "FILE_CATEGORY", "FILE_TYPE",
                "F_TRANS_TASK_TYPE", "F_TRANS_TASK_STATUS", "FLAG_DOWNLOAD_THUMB_RETURN_SRC", "F_TRANS_PROGRESS", "REAL_UPLOAD_FILE_ID");
        YLog.d(sql);
        try {
            // The order of this array must match the column list in the statement, since binding
            // is by position.
            db.execSQL(sql, new Object[]{fileId, iid, filePath, fileCategory, fileType, fTransTaskType, fTransTaskStatus, downloadThumbReturnSrcFlag, progress, realUploadFileId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes rows for this file id under every file type; the overload below narrows it to the
     * single row of one key.
     */
    public void deleteTaskByFileId(String fileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ", "FTransTaskTable", "FILE_ID");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{fileId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteTaskByFileId(String fileId, int filetype) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ?", "FTransTaskTable", "FILE_ID", "FILE_TYPE");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{fileId, filetype});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the full key, so it changes at most one row; a missing row means nothing changes
     * and no error is raised.
     */
    public void updateFTransTaskTypeByFileId(String fileId, int filetype, int fTransTaskType) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", "FTransTaskTable", "F_TRANS_TASK_TYPE", "FILE_ID", "FILE_TYPE");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{fTransTaskType, fileId, filetype});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Columns are looked up by name. The queries use "select *", and on an upgraded table the
     * columns added by updateTable come last, so the order can differ from createTable.
     */
    private void setUpDownloadTaskBeanData(FTransTaskEntity entity, Cursor cursor) {
        entity.setIid(cursor.getInt(cursor.getColumnIndex("USER_IID")));
        entity.setFilePath(cursor.getString(cursor.getColumnIndex("FILE_PATH")));
        entity.setFileCategory(cursor.getString(cursor.getColumnIndex("FILE_CATEGORY")));
        entity.setFileType(cursor.getInt(cursor.getColumnIndex("FILE_TYPE")));
        entity.setTransferType(cursor.getInt(cursor.getColumnIndex("F_TRANS_TASK_TYPE")));
        entity.setTransferStatus(cursor.getInt(cursor.getColumnIndex("F_TRANS_TASK_STATUS")));
        entity.setFileId(cursor.getString(cursor.getColumnIndex("FILE_ID")));
        // The flag is stored as an integer and only 1 maps to true; any other stored value yields
        // false.
        entity.setIsNeedThumbRename(cursor.getInt(cursor.getColumnIndex("FLAG_DOWNLOAD_THUMB_RETURN_SRC")) == 1);
        entity.setProgress(cursor.getInt(cursor.getColumnIndex("F_TRANS_PROGRESS")));
        entity.setRealUploadfileId(cursor.getString(cursor.getColumnIndex("REAL_UPLOAD_FILE_ID")));
    }

    /**
     * Sets the id under which the file was actually uploaded, on the single row of the given key.
     */
    public void updateRealUploadFileId(String fileId, int fileType, String realUploadFileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", "FTransTaskTable", "REAL_UPLOAD_FILE_ID", "FILE_ID", "FILE_TYPE");
        YLog.d(TAG, "updateRealUploadFileId sql:" + sql);
        try {
            db.execSQL(sql, new Object[]{realUploadFileId, fileId, fileType});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Changes only the status column of the one row matching the key; queryOneWaitingTask later
     * selects rows by this status value.
     */
    public void updateTaskStatus(String fileId, int filetype, int fTransTaskStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", "FTransTaskTable", "F_TRANS_TASK_STATUS", "FILE_ID", "FILE_TYPE");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{fTransTaskStatus, fileId, filetype});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Synchronized on the instance, so two callers of this method never run it at once, though the
     * unsynchronized update methods can still run alongside. With several rows of the chosen
     * status, the query has no ORDER BY, so which one comes first is not fixed.
     */
    public synchronized FTransTaskEntity queryOneWaitingTask(boolean isNeedRetry) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "FTransTaskTable", "F_TRANS_TASK_STATUS");
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        FTransTaskEntity entity = null;
        try {
            // the status value looked up depends on the flag
            if (isNeedRetry) {
                cursor = db.rawQuery(sql, new String[]{String.valueOf(1056)});
            } else {
                cursor = db.rawQuery(sql, new String[]{String.valueOf(1048608)});
            }
            // On an empty result moveToFirst returns false and entity stays null, which is also
            // what callers get after a caught exception.
            if (cursor != null && cursor.moveToFirst()) {
                entity = new FTransTaskEntity();
                setUpDownloadTaskBeanData(entity, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after an exception from the query or from
            // reading columns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return entity;
    }

    /**
     * Matches on path alone, so every row with this path gets the status, whatever its id or type.
     */
    public void updateStateByFilePath(String filePath, int fTransTaskStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "FTransTaskTable", "F_TRANS_TASK_STATUS", "FILE_PATH");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{fTransTaskStatus, filePath});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * The file type is bound as a string argument; since the key is FILE_ID plus FILE_TYPE, at
     * most one row can match.
     */
    public FTransTaskEntity queryOne(String fileId, int fileType) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ? ", "FTransTaskTable", "FILE_ID", "FILE_TYPE");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        FTransTaskEntity entity = null;
        YLog.d(sql);
        try {
            cursor = db.rawQuery(sql, new String[]{fileId, String.valueOf(fileType)});
            if (cursor != null && cursor.moveToFirst()) {
                entity = new FTransTaskEntity();
                setUpDownloadTaskBeanData(entity, cursor);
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

    /**
     * Rewrites the stored path for one key only; other rows sharing the old path keep it.
     */
    public void updateFilePath(String fileId, int fileType, String filePath) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", "FTransTaskTable", "FILE_PATH", "FILE_ID", "FILE_TYPE");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{filePath, fileId, fileType});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Changes part of the primary key: if a row with the same id and newFileType exists, the
     * constraint fails, the exception is printed and the row keeps its old type.
     */
    public void updateFileType(String fileId, int fileType, int newFileType) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", "FTransTaskTable", "FILE_TYPE", "FILE_ID", "FILE_TYPE");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{newFileType, fileId, fileType});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Deletes every task whose category equals the argument, across all ids and types.
     */
    public void delelteByFileCategory(String category) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ", "FTransTaskTable", "FILE_CATEGORY");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{category});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void delelteOneByPath(String filePath) {
        // Matches on path alone, so it can remove several rows with different ids or types.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ", "FTransTaskTable", "FILE_PATH");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{filePath});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the raw flag; the read helper turns it into true only when it is 1, so for example 2
     * reads back as false.
     */
    public void updateThumbRename(String fileId, int fileType, int flag) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?", "FTransTaskTable", "FLAG_DOWNLOAD_THUMB_RETURN_SRC", "FILE_ID", "FILE_TYPE");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{flag, fileId, fileType});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Looks up by FILE_ID only, so when one id has rows for several file types the value comes
     * from whichever row the cursor returns first. The start value of -1 is returned when no row
     * matches or the query fails, so it tells a missing task apart from a stored 0.
     */
    public int queryProgress(String file_id) {
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ? ", "F_TRANS_PROGRESS", "FTransTaskTable", "FILE_ID");
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        int progress = -1;
        try {
            cursor = db.rawQuery(sql, new String[]{file_id});
            if (cursor != null && cursor.moveToFirst()) {
                // Index 0 is safe because the statement selects only the progress column.
                progress = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return progress;
    }

    /**
     * Matches on file id alone, so every file type row for this id receives the same progress.
     */
    public void updateProgress(String file_id, int progress) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", "FTransTaskTable", "F_TRANS_PROGRESS", "FILE_ID");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{progress, file_id});
        } catch (Exception E) {
            E.printStackTrace();
        }
    }
}
