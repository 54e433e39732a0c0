// Stand-in for WCDB 1.0.8 com.tencent.wcdb.database.SQLiteDatabase (its native library can't load on the JVM):
// every call is handed on to android.database.sqlite.SQLiteDatabase. The passphrase and SQLiteCipherSpec are
// ignored, so the database file is plain SQLite. SQLite errors are thrown as com.tencent.wcdb.SQLException.
package com.tencent.wcdb.database;

import android.database.CursorWrapper;
import android.util.Printer;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.DatabaseErrorHandler;
import com.tencent.wcdb.SQLException;

import java.io.File;

public final class SQLiteDatabase {

    /** WCDB's cursor factory; only null is passed, which gives the default cursor. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;
    private volatile SQLiteTrace trace;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, byte[] password, SQLiteCipherSpec cipher,
                                                      CursorFactory factory, final DatabaseErrorHandler errorHandler) {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        final SQLiteDatabase[] holder = new SQLiteDatabase[1];
        android.database.DatabaseErrorHandler handler = new android.database.DatabaseErrorHandler() {
            @Override
            public void onCorruption(android.database.sqlite.SQLiteDatabase dbObj) {
                if (holder[0] != null) {
                    SQLiteTrace t = holder[0].trace;
                    if (t != null) {
                        t.onDatabaseCorrupted(holder[0]);
                    }
                    if (errorHandler != null) {
                        errorHandler.onCorruption(holder[0]);
                    }
                }
            }
        };
        try {
            holder[0] = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(file.getPath(), null,
                    android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY, handler));
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
        return holder[0];
    }

    static SQLException wrap(android.database.SQLException e) {
        return new SQLException(e.getMessage(), e);
    }

    public void execSQL(String sql) {
        long start = System.currentTimeMillis();
        try {
            db.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
        traced(sql, start);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        long start = System.currentTimeMillis();
        try {
            db.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
        traced(sql, start);
    }

    private void traced(String sql, long start) {
        SQLiteTrace t = trace;
        if (t != null) {
            // The type passed here is always 0, while WCDB passes the SQL statement's type.
            // rawQuery is never reported.
            t.onSQLExecuted(this, sql, 0, System.currentTimeMillis() - start);
        }
    }

    /** Arguments are bound as strings, as android's rawQuery does. */
    public Cursor rawQuery(String sql, Object[] selectionArgs) {
        String[] args = null;
        if (selectionArgs != null) {
            args = new String[selectionArgs.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = selectionArgs[i] == null ? null : String.valueOf(selectionArgs[i]);
            }
        }
        try {
            return new WrappedCursor(db.rawQuery(sql, args));
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
    }

    public SQLiteStatement compileStatement(String sql) {
        try {
            return new SQLiteStatement(db.compileStatement(sql));
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    public void close() {
        db.close();
    }

    /**
     * Only onSQLExecuted and onDatabaseCorrupted ever reach this callback. onConnectionPoolBusy is
     * never called, because this stub has no WCDB connection pool.
     */
    public void setTraceCallback(SQLiteTrace callback) {
        trace = callback;
    }

    /** Prints what android.database.sqlite tells of this connection (it has no pool dump). */
    public void dump(Printer printer, boolean verbose) {
        printer.println("SQLiteDatabase: " + db.getPath() + " open=" + db.isOpen() + " version=" + db.getVersion()
                + " inTransaction=" + db.inTransaction());
    }

    private static final class WrappedCursor extends CursorWrapper implements Cursor {
        WrappedCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
