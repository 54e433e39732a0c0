// Stand-in for WCDB 1.0.8 com.tencent.wcdb.SQLException: what the stand-in SQLiteDatabase throws for any SQLite error.
package com.tencent.wcdb;

public class SQLException extends RuntimeException {

    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
