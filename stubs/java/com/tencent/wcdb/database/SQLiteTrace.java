// Stand-in for WCDB 1.0.8 SQLiteTrace (the three methods the code implements); the stand-in database reports executed SQL.
package com.tencent.wcdb.database;

import java.util.List;

public interface SQLiteTrace {

    void onSQLExecuted(SQLiteDatabase db, String sql, int type, long time);

    void onConnectionPoolBusy(SQLiteDatabase db, String sql, List<String> requests, String message);

    void onDatabaseCorrupted(SQLiteDatabase db);
}
