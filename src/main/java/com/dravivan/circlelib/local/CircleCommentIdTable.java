/*
 * Keeps a per-circle index of comment ids with their publish time, and pages through it joined to
 * CircleCommentTable, which holds the comment bodies. The write paths resetData, addData and
 * insertOne(comment) each run inside a DbTxUtils transaction. Each of them checks exist before
 * calling insertOne(db, comment), so a comment id already stored under any circle is skipped.
 * queryNextDatas reads from the database handed out by DatabaseManager and returns pages of up to
 * ten rows, newest first. updateTable only reruns createTable, which does nothing when the table
 * already exists.
 */
package com.dravivan.circlelib.local;

import com.dravivan.circlelib.dao.ICircleCommentIdTable;
import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleCommentIdTable implements ICircleCommentIdTable {

    private static final String TAG = CircleCommentIdTable.class.getSimpleName();

    private CircleCommentIdTable() {
    }

    private static CircleCommentIdTable instance;

    static synchronized CircleCommentIdTable getInstance() {
        if (instance == null) {
            instance = new CircleCommentIdTable();
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // There is no key or unique constraint, so COMMENT_ID stays unique only because the write
        // paths call exist before inserting.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT , %s TEXT ,%s LONG)",
                "CircleCommentIdTable",
                "CIRCLE_ID", "COMMENT_ID",
                "PUB_TIME");

        YLog.d(getClass().getName(),sql);

        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        this.createTable(db);
    }


    @Override
    public List<IShareComment> queryNextDatas(String shareId, long timestamp) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The timestamp is written into the SQL text under Locale.US so its digits stay ASCII,
        // while shareId stays a bound parameter. With timestamp 0 the sqlFirst query returns the
        // ten newest rows. Passing the PUB_TIME of the last row on that page returns the next ten
        // older rows, because the comparison is strictly less than.
        final String sql = String.format(Locale.US,"select * from %s left join %s on %s.%s=%s.%s where %s<%d and %s.%s=? order by %s desc limit 10",
                "CircleCommentIdTable","CircleCommentTable","CircleCommentIdTable","COMMENT_ID",
                "CircleCommentTable","COMMENT_ID","PUB_TIME",timestamp,"CircleCommentIdTable",
                "CIRCLE_ID","PUB_TIME");

        String sqlFirst = String.format(Locale.getDefault(), "select * from %s left join %s on %s.%s=%s.%s where %s.%s=? order by %s desc limit 10",
                "CircleCommentIdTable","CircleCommentTable","CircleCommentIdTable","COMMENT_ID",
                "CircleCommentTable","COMMENT_ID",
                "CircleCommentIdTable",
                "CIRCLE_ID","PUB_TIME");

        // a timestamp <= 0 loads the newest page, otherwise the page before it
        String queryStr = timestamp>0?sql:sqlFirst;

        Cursor cursor = null;
        // Stays null when no row matches or the query throws, so callers get null rather than an
        // empty list.
        List<IShareComment> list = null;

        try {
            // Rows are paired on COMMENT_ID. With the left join, the comment-table columns come
            // back null when no comment body is stored for that id.
            cursor = db.rawQuery(queryStr,new String[]{shareId});
            if(cursor != null && cursor.moveToFirst()){
                list = new ArrayList<>();
                do {
                    // Indexes 0–2 come from the id table (CIRCLE_ID, COMMENT_ID, PUB_TIME) and
                    // 3–10 from CircleCommentTable in its createTable order, giving 4 CONTENT, 5
                    // CONTENT_ADDTIONAL, 6 REPLY_USERID, 7 COMMENT_USERID and 9 COMMENT_HAVE_MORE.
                    // The share id, comment id and time always come from the id table.
                    ShareComment comment = new ShareComment();
                    String sid = cursor.getString(0);
                    comment.setShareId(sid);
                    String commentId = cursor.getString(1);
                    comment.setCommentId(commentId);
                    comment.setTimestamp(cursor.getLong(2));
                    comment.setUserId(cursor.getString(7));
                    comment.setToUser(cursor.getString(6));
                    String addtion = cursor.getString(5);
                    comment.setAddtion(addtion);
                    comment.setHasDetail(cursor.getInt(9) ==1 );
                    comment.setContent(cursor.getString(4));

                    list.add(comment);
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor!=null)
                cursor.close();
        }
        return list;
    }


    @Override
    public void resetData(final String shareId, final List<ShareComment> shareComments) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Clearing first means the exist checks below no longer see this circle's old
                // rows, so the given comments are written back. An id still stored under a
                // different circle is still skipped, because exist does not filter by CIRCLE_ID.
                clear(db, shareId);
                for (ShareComment comment : shareComments) {
                    if (!exist(comment.getCommentId(), db)) {
                        insertOne(db, comment);
                    }
                }
            }
        });
    }

    private void clear(SQLiteDatabase db, String shareId) {
        db.execSQL(String.format(Locale.getDefault(),
                "delete from %s where %s=?",
                "CircleCommentIdTable",
                "CIRCLE_ID"), new Object[]{shareId});

    }


    @Override
    public void addData(final List<ShareComment> shareComments) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {

                // Existing rows are kept. If the list repeats an id, the first copy is inserted
                // and the second is caught by exist, which runs on the same handle.
                for (ShareComment comment : shareComments) {
                    if (!exist(comment.getCommentId(), db)) {
                        insertOne(db, comment);
                    }
                }
            }
        });
    }

    /**
     * Counts matches across all circles. A failed query is printed and reported as false, which
     * lets the caller go on and insert.
     */
    public boolean exist(String commentId, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s=?",
                "CircleCommentIdTable",
                "COMMENT_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{commentId});

            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Runs the check and the insert together in its own transaction.
     */
    @Override
    public void insertOne(final ShareComment comment) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                if (!exist(comment.getCommentId(), db)) {
                    insertOne(db, comment);
                }
            }
        });
    }

    /**
     * Errors are not caught here, so a failure reaches the caller's transaction.
     */
    @Override
    public void delComment(SQLiteDatabase db, String commentId) {
        db.execSQL(String.format(Locale.getDefault(), "delete from %s where %s=?",
                "CircleCommentIdTable", "COMMENT_ID"), new Object[]{commentId});
    }

    /**
     * Uses the DatabaseManager handle outside any transaction and only prints an SQLException.
     */
    @Override
    public void delComment(String commentId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=?",
                "CircleCommentIdTable", "COMMENT_ID");
        try {
            db.execSQL(sql, new Object[]{commentId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does no existence check of its own; the write paths in this class call exist first. The
     * comment's timestamp becomes PUB_TIME, the column queryNextDatas sorts and pages on.
     */
    @Override
    public void insertOne(SQLiteDatabase db, ShareComment comment) {
        db.execSQL(String.format(Locale.getDefault(),
                "insert into %s (%s,%s,%s) values (?,?,?)",
                "CircleCommentIdTable",
                "CIRCLE_ID",
                "COMMENT_ID",
                "PUB_TIME"),
                new Object[]{comment.getShareId(), comment.getCommentId(), comment.getTimestamp()});
    }
}
