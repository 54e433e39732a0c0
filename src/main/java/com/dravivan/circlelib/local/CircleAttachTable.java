/*
 * Stores the attachment files of each circle record in one SQLite table keyed by CIRCLE_ID,
 * reached through a lazily created singleton. insertAttachs replaces a record's attachments by
 * deleting its rows and then inserting one row per CircleFile. Both queryAttachs variants read
 * rows back through updateData, which depends on the column order set in createTable. Methods that
 * take a SQLiteDatabase use the caller's handle and let errors propagate. queryShareId and
 * queryAttachs(CircleEntity) fetch the handle from DatabaseManager and print exceptions instead of
 * throwing.
 */
package com.dravivan.circlelib.local;

import com.dravivan.circlelib.dao.ICircleAttachTable;
import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleAttachTable implements ICircleAttachTable {

    private CircleAttachTable() {
    }

    private static CircleAttachTable instance;

    /**
     * Synchronized so two threads calling this at the same time for the first time cannot build
     * two instances; it is package-private, so callers go through code in this package.
     */
    static synchronized CircleAttachTable getInstance() {
        if (instance == null) {
            instance = new CircleAttachTable();
        }
        return instance;
    }


    @Override
    public void insertAttachs(SQLiteDatabase db, String recordId, List<CircleFile> list) {

        YLog.d(" insertAttachs ");
        // Deleting first makes this a replace: calling it twice with the same list leaves one row
        // per file, not two, and an empty list leaves the record with no attachments. No
        // transaction is opened here, so grouping the delete with the inserts is up to the caller.
        delAttachByShareId(db, recordId);

        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s,%s,%s,%s) values (?, ?, ?, ?,?,?,?)",
                "CircleAttachTable", "CIRCLE_ID", "ATTACH_FILE_ID", "ATTACH_FILE_TYPE", "ATTACH_FILE_DURATION", "SHARE_ATTACH_LOCAL_PATH", "PIcW", "picH");

        YLog.d(getClass().getName(), sql);

        // Values are bound in the column order named in the insert; CIRCLE_ID and ATTACH_FILE_ID
        // are NOT NULL, so a null recordId or real file id makes execSQL throw.
        for (int i = 0; i < list.size(); i++) {
            CircleFile file = list.get(i);
            db.execSQL(sql, new Object[]{recordId, file.getRealFileId(), file.getFileType(),file.getDuration(),file.getLocalPath(),file.getPicW(),file.getPicH()});
        }

    }

    /**
     * Appends to the caller's list without clearing it, so entries already in circleFiles stay
     * ahead of the new ones; with no matching rows the list is left unchanged.
     */
    @Override
    public synchronized void queryAttachs(SQLiteDatabase db, String recordId, List<CircleFile> circleFiles) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "CircleAttachTable", "CIRCLE_ID");

        YLog.d(getClass().getName(), sql);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{recordId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CircleFile file = new CircleFile();
                    updateData(file, cursor);
                    circleFiles.add(file);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void delAttachByShareId(SQLiteDatabase db, String recordId) {
        YLog.d("delAttachByShareId ");
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", "CircleAttachTable", "CIRCLE_ID");
        YLog.d(getClass().getName(), sql);
        db.execSQL(sql, new Object[]{recordId});
    }

    /**
     * Reads by position in createTable order: 0 ATTACH_ID, 1 CIRCLE_ID, 2 ATTACH_FILE_ID through 7
     * picH. Because the queries use select *, adding or reordering columns in createTable shifts
     * every read here.
     */
    private void updateData(CircleFile file, Cursor cursor) {
        file.setRealFileId(cursor.getString(2));
        file.setFileType(cursor.getInt(3));
        file.setDuration(cursor.getInt(4));
        file.setLocalPath(cursor.getString(5));
        file.setPicW(cursor.getInt(6));
        file.setPicH(cursor.getInt(7));
    }

    /**
     * Returns the CIRCLE_ID of the first row whose ATTACH_FILE_ID matches, or "" when nothing
     * matches or the query throws. There is no ORDER BY, so when several records share a file id,
     * which one comes back depends on SQLite's row order.
     */
    @Override
    public String queryShareId(String fileId) {
        SQLiteDatabase userDB = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "CIRCLE_ID",
                "CircleAttachTable", "ATTACH_FILE_ID");

        YLog.d(getClass().getName(), sql);
        String shareId = "";
        Cursor cursor = null;

        try {
            cursor = userDB.rawQuery(sql, new String[]{fileId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    shareId = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return shareId;
    }

    /**
     * The entity's attachment list is only replaced when at least one row exists; with no rows,
     * whatever the entity already holds is left as it is.
     */
    @Override
    public void queryAttachs(CircleEntity circle) {
        SQLiteDatabase userDB = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "CircleAttachTable",
                "CIRCLE_ID");

        YLog.d(getClass().getName(), sql);
        Cursor cursor = null;
        try {
            cursor = userDB.rawQuery(sql, new String[]{circle.getCircleId()});

            if (cursor != null && cursor.moveToFirst()) {
                List<CircleFile> fileList = new ArrayList<>();
                do {
                    CircleFile file = new CircleFile();
                    updateData(file, cursor);
                    fileList.add(file);
                } while (cursor.moveToNext());

                circle.setAttaths(fileList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * ATTACH_ID is generated by SQLite and never written by insertAttachs. IF NOT EXISTS lets this
     * run on every start without error, and width and height default to 0.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL, %s TEXT NOT NULL, %s INTEGER, %s TEXT,%s text, %s INTEGER default 0, %s INTEGER default 0)",
                "CircleAttachTable", "ATTACH_ID",
                "CIRCLE_ID", "ATTACH_FILE_ID",
                "ATTACH_FILE_TYPE","ATTACH_FILE_DURATION",
                "SHARE_ATTACH_LOCAL_PATH",
                "PIcW","picH");

        YLog.d(getClass().getName(), sql);


        db.execSQL(sql);

    }

    @Override
    public void updateTable(SQLiteDatabase db) {

    }
}
