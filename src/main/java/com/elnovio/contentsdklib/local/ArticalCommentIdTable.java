/*
 * Keeps an index of which comment ids belong to which article, with each comment's publish time,
 * and pages through an article's comments by joining that index with ArticalCommentTable. Batch
 * writes run inside DbTxUtils.executeInTx using the database it passes in. Single writes and
 * queries fetch the shared database from DatabaseManager. Duplicates are detected by COMMENT_ID
 * alone, across all articles. resetCommentIds deletes an article's rows before re-adding them,
 * inside the same transaction.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentIdTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArticalCommentIdTable implements IArticalCommentIdTable {

    private static final String TAG = ArticalCommentIdTable.class.getSimpleName() ;

    private static ArticalCommentIdTable instance;
    private ArticalCommentIdTable(){}

    /**
     * Created lazily under the class lock; package-private, so only code in this package obtains
     * the instance.
     */
    static synchronized ArticalCommentIdTable getInstance() {
        if (null == instance) {
            instance = new ArticalCommentIdTable();
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        //sql 生成
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT , %s TEXT  ,%s LONG )",
                "ArticalCommentIdTable",
                "ARTICAL_ID",
                "COMMENT_ID",
                "PUB_TIME") ;

        YLog.d(getClass().getName(), sql) ;

        //创表
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // An upgrade only reruns CREATE TABLE IF NOT EXISTS, so an existing table keeps its rows
        // and columns unchanged.
        createTable(db);
    }

    @Override
    public void insertCommentIds(String articalId, List<ArticleCommentBase> commentBases) {
        final String artId = articalId ;
        final List<ArticleCommentBase> comments = commentBases ;

        // Every check and insert runs in one transaction. A comment whose id is already stored
        // under any article, or that appeared earlier in the same list, is skipped, so the loop
        // never writes the same id twice.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ArticleCommentBase comment : comments) {
                    if (exist(comment, db)) {
                        continue;
                    }
                    insertOne(artId, comment, db);
                }
            }
        }) ;
    }

    @Override
    public void deleteCommentId(String commentId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase() ;

        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "ArticalCommentIdTable",
                "COMMENT_ID") ;

        // Removes every row carrying this comment id, whichever article it was filed under.
        db.execSQL(sql, new Object[]{commentId});
    }

    @Override
    public void insertOne(String articalId, ArticleCommentBase comment) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "ArticalCommentIdTable",
                "ARTICAL_ID",
                "COMMENT_ID",
                "PUB_TIME") ;

        try {
            // Unlike the batch path, no existence check is made; a SQLException is printed and
            // swallowed, so the caller cannot tell the insert failed.
            db.execSQL(sql, new Object[]{articalId, comment.getCommentId(), comment.getTimestamp()});
        }catch (SQLException error) {
            error.printStackTrace();
        }
    }

    @Override
    public void insertOne(ArticalComment comment) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "ArticalCommentIdTable",
                "ARTICAL_ID",
                "COMMENT_ID",
                "PUB_TIME");

        try {
            db.execSQL(sql, new Object[]{
                    comment.getArticalId(),
                    comment.getCommentId(),
                    comment.getTimestamp()}) ;
        }catch (SQLException error) {
            error.printStackTrace();
        }
    }

    @Override
    public void resetCommentIds(String articalId, List<ArticleCommentBase> commentBases) {
        final String artId = articalId ;
        final List<ArticleCommentBase> comments = commentBases ;

        // Clearing first means the article's index afterwards holds only the ids in this list. The
        // exist check still drops ids filed under other articles and repeats within the list.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                clear(artId, db);
                for (ArticleCommentBase commentBase : comments) {
                    if (exist(commentBase, db)) {
                        continue;
                    }
                    insertOne(artId, commentBase, db);
                }
            }
        }) ;
    }

    @Override
    public List<ArticalComment> queryCommentsDown(String articalId, long timeStamp) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase() ;

        // Returns at most 20 rows for the article with PUB_TIME strictly below timeStamp, newest
        // first. For example, with timeStamp 1000 it returns the 20 latest rows older than 1000,
        // and passing the smallest PUB_TIME of that page fetches the next older page. The number
        // is formatted with Locale.US so it is written with ASCII digits that SQLite can parse.
        String sql = String.format(Locale.US,
                "select * from %s left join %s on %s.%s=%s.%s where %s=? and %s.%s<%d order by %s.%s desc limit 20",
                "ArticalCommentIdTable",
                "ArticalCommentTable",
                "ArticalCommentIdTable",
                "COMMENT_ID",
                "ArticalCommentTable",
                "COMMENT_ID",
                "ARTICAL_ID",
                "ArticalCommentIdTable",
                "PUB_TIME",
                timeStamp,
                "ArticalCommentIdTable",
                "PUB_TIME") ;

        // 无时间戳时取最新的一页
        if (timeStamp <= 0) {
            // A timestamp of zero or less drops the time filter and returns the newest 20 rows.
            sql = String.format(Locale.getDefault(),
                    "select * from %s left join %s on %s.%s=%s.%s where %s=? order by %s.%s desc limit 20",
                    "ArticalCommentIdTable",
                    "ArticalCommentTable",
                    "ArticalCommentIdTable",
                    "COMMENT_ID",
                    "ArticalCommentTable",
                    "COMMENT_ID",
                    "ARTICAL_ID",
                    "ArticalCommentIdTable",
                    "PUB_TIME") ;
        }

        List<ArticalComment> comments = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{articalId}) ;
            // comments stays null when nothing matches or the query throws, so callers get null
            // rather than an empty list.
            if (null != cursor && cursor.moveToFirst()) {
                comments = new ArrayList<>();

                do {
                    ArticalComment comment = new ArticalComment();
                    // select * puts the index columns first (0 ARTICAL_ID, 1 COMMENT_ID, 2
                    // PUB_TIME), then ArticalCommentTable's (3 COMMENT_ID, 4 COMMENT_DATA, 5
                    // PUB_TIME, 6 PUB_USER_ID, 7 PUB_USER_NICK, 8 TARGET_COMMENT_ID, 9
                    // TARGET_COMMENT_DATA, 10 REPLY_USER_NAME). When the left join finds no
                    // content row, indices 4 and 6–10 come back null.
                    comment.setArticalId(cursor.getString(0));
                    comment.setCommentId(cursor.getString(1));
                    comment.setTimestamp(cursor.getLong(2));
                    comment.setPubUserId(cursor.getString(6));
                    comment.setCommentData(cursor.getString(4));
                    comment.setPubUserNick(cursor.getString(7));
                    comment.setTargetCommentId(cursor.getString(8));
                    comment.setTargetCommentData(cursor.getString(9));
                    comment.setReplyUserName(cursor.getString(10));
                    comments.add(comment);
                } while (cursor.moveToNext());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return comments;
    }

    private void clear(String articalId, SQLiteDatabase db) {
        String clearSql = String.format(Locale.getDefault(), "delete from %s where %s=?",
                "ArticalCommentIdTable",
                "ARTICAL_ID") ;

        db.execSQL(clearSql, new Object[]{articalId});
    }

    /**
     * Uses the caller's transaction database and lets any SQLException propagate to executeInTx
     * instead of catching it.
     */
    public void insertOne(String articalId, ArticleCommentBase comment, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "ArticalCommentIdTable",
                "ARTICAL_ID",
                "COMMENT_ID",
                "PUB_TIME") ;

        db.execSQL(sql, new Object[]{articalId, comment.getCommentId(), comment.getTimestamp()});
    }

    /**
     * Matches on COMMENT_ID only. If the query throws, exist stays false and the comment is
     * treated as new.
     */
    private boolean exist(ArticleCommentBase comment, SQLiteDatabase db) {
        boolean exist = false;

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s=?",
                "ArticalCommentIdTable", "COMMENT_ID") ;


        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{comment.getCommentId()});
            if (null != cursor && cursor.moveToFirst()) {
                int cnt = cursor.getInt(0);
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
