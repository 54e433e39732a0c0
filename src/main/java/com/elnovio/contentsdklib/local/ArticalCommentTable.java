/*
 * Stores the full content of each comment in ArticalCommentTable, keyed by comment id together
 * with publish time, for ArticalCommentIdTable's paging join to read. A batch insert runs in one
 * DbTxUtils transaction. Inside it, a comment is skipped when a row with the same COMMENT_ID and
 * PUB_TIME already exists, so the same id with a different time is stored as an extra row. The
 * public single insert neither checks for duplicates nor reports failures.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

public class ArticalCommentTable implements IArticalCommentTable {

    private static final String TAG = ArticalCommentTable.class.getSimpleName() ;

    private static ArticalCommentTable instance;

    private ArticalCommentTable(){}

    /**
     * Lazily created under the class lock and reachable only from this package.
     */
    static synchronized ArticalCommentTable getInstance() {
        if (null == instance) {
            instance = new ArticalCommentTable();
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        //sql 生成
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s ( %s TEXT ,%s TEXT ,%s LONG  , %s TEXT ,%s TEXT , %s TEXT ,%s TEXT ,%s TEXT)",
                "ArticalCommentTable",
                "COMMENT_ID",
                "COMMENT_DATA",
                "PUB_TIME",
                "PUB_USER_ID",
                "PUB_USER_NICK",
                "TARGET_COMMENT_ID",
                "TARGET_COMMENT_DATA",
                "REPLY_USER_NAME") ;

        YLog.d(getClass().getName(), sql) ;

        //创表
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // An upgrade only reruns CREATE TABLE IF NOT EXISTS, leaving an existing table and its
        // rows untouched.
        createTable(db);
    }

    @Override
    public void insertOne(ArticalComment comment) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase() ;

        String sql = String.format(Locale.getDefault(),
                "insert into %s (%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)",
                "ArticalCommentTable",
                "COMMENT_ID",
                "COMMENT_DATA",
                "PUB_TIME",
                "PUB_USER_ID",
                "PUB_USER_NICK",
                "TARGET_COMMENT_ID",
                "TARGET_COMMENT_DATA",
                "REPLY_USER_NAME") ;

        try {
            // Values bind in the same order as the eight columns listed above. A SQLException is
            // printed and swallowed, so a failed insert is silent to the caller.
            db.execSQL(sql, new Object[]{
                    comment.getCommentId(),
                    comment.getCommentData(),
                    comment.getTimestamp(),
                    comment.getPubUserId(),
                    comment.getPubUserNick(),
                    comment.getTargetCommentId(),
                    comment.getTargetCommentData(),
                    comment.getReplyUserName()}) ;
        }catch (SQLException error) {
            error.printStackTrace();
        }
    }

    /**
     * Builds the same statement as the public insertOne but runs on the transaction's database and
     * lets SQLException reach executeInTx.
     */
    private void insertOne(ArticalComment comment, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),
                "insert into %s (%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)",
                "ArticalCommentTable",
                "COMMENT_ID",
                "COMMENT_DATA",
                "PUB_TIME",
                "PUB_USER_ID",
                "PUB_USER_NICK",
                "TARGET_COMMENT_ID",
                "TARGET_COMMENT_DATA",
                "REPLY_USER_NAME") ;

        db.execSQL(sql, new Object[]{
                comment.getCommentId(),
                comment.getCommentData(),
                comment.getTimestamp(),
                comment.getPubUserId(),
                comment.getPubUserNick(),
                comment.getTargetCommentId(),
                comment.getTargetCommentData(),
                comment.getReplyUserName()});
    }

    @Override
    public void insertArticalComments(List<ArticalComment> comments) {
        final List<ArticalComment> articalComments = comments;
        // The existence check and the insert for every comment share one transaction, so comments
        // repeated within the list are also written only once.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ArticalComment comment : articalComments) {
                    if (exist(comment, db)) {
                        continue;
                    }
                    insertOne(comment, db);
                }
            }
        }) ;
    }

    private boolean exist(ArticalComment comment, SQLiteDatabase db) {
        boolean exist = false;

        // PUB_TIME is written into the SQL text with Locale.US, so the number uses ASCII digits
        // SQLite can parse, while the comment id is bound as a parameter. For example, id "c1"
        // with time 500 counts only rows having both values.
        String sql = String.format(Locale.US, "select count(*) from %s where %s=? and %s = %d",
                "ArticalCommentTable", "COMMENT_ID",
                "PUB_TIME",comment.getTimestamp()) ;

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{comment.getCommentId()});
            if (null != cursor && cursor.moveToFirst()) {
                int cnt = cursor.getInt(0);
                // Any positive count means a duplicate. If the query throws, exist stays false and
                // the comment gets inserted.
                exist = (cnt > 0);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return exist;
    }
}
