/*
 * Runs caller-supplied work on a database inside one transaction. The no-argument overload takes
 * the current user's database from DatabaseManager and passes it to the two-argument one. Any
 * exception from the runner is logged and swallowed, not rethrown, so callers cannot tell from the
 * call whether their work was kept.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * 数据库事务工具：TxRunner 在一个事务中执行，正常结束则提交，抛出异常则回滚并记录日志。
 */
public class DbTxUtils {

    public interface TxRunner {
        void run(SQLiteDatabase db) throws Exception;
    }

    /**
     * 在当前用户数据库上执行事务
     */
    public static void executeInTx(TxRunner runner) {
        executeInTx(DatabaseManager.getInstance().getDatabase(), runner);
    }

    public static void executeInTx(SQLiteDatabase db, TxRunner runner) {
        if (db == null) {
            YLog.e("executeInTx: database is not open");
            return;
        }
        db.beginTransaction();
        try {
            runner.run(db);
            // Reached only when run() returns normally; endTransaction in the finally block then
            // commits, and otherwise it rolls back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            db.endTransaction();
        }
    }
}
