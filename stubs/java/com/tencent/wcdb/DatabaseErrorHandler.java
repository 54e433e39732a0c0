// Stand-in for WCDB 1.0.8 com.tencent.wcdb.DatabaseErrorHandler: told when android.database.sqlite finds the file corrupt.
package com.tencent.wcdb;

import com.tencent.wcdb.database.SQLiteDatabase;

public interface DatabaseErrorHandler {

    void onCorruption(SQLiteDatabase db);
}
