/*
 * Both methods receive an already opened WCDB SQLiteDatabase rather than opening one themselves.
 */
package com.dravivan.sdklib.yueyunsdk.common;

import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * 数据表基础接口，DatabaseManager 打开用户数据库时调用：新库建表，旧版本库升级表。
 */
public interface IBaseTable {

    void createTable(SQLiteDatabase db);

    void updateTable(SQLiteDatabase db);
}
