// Stand-in for WCDB 1.0.8 SQLiteStatement: hands each call on to android.database.sqlite.SQLiteStatement.
package com.tencent.wcdb.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public long executeInsert() {
        try {
            return statement.executeInsert();
        } catch (android.database.SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }
}
