/*
 * Stores full comment records keyed by COMMENT_ID and converts them to and from ShareComment.
 * insertComments is the batch write path: inside a DbTxUtils transaction it skips ids already
 * stored and writes the rest with insertComment. queryComment, updateDetail and the public exist
 * use the handle from DatabaseManager and log failures instead of throwing. The column order set
 * in createTable is read by position both here and in the join that CircleCommentIdTable reads, so
 * reordering columns affects both files.
 */
package com.dravivan.circlelib.local;

import android.text.TextUtils;

import com.dravivan.circlelib.dao.ICircleCommentTable;
import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

public class CircleCommentTable implements ICircleCommentTable {

    private static final String TAG = CircleCommentTable.class.getSimpleName();

    private CircleCommentTable() {
    }

    private static CircleCommentTable instance;

    static synchronized CircleCommentTable getInstance() {
        if (instance == null) {
            instance = new CircleCommentTable();
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // COMMENT_ID is the primary key, so inserting an id that already exists fails with a
        // constraint error; insertComments avoids this by checking exist first.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT  PRIMARY KEY, %s TEXT,%s TEXT,%s TEXT ,%s TEXT ,%s LONG,%s INTEGER default 0,%s TEXT)",
                "CircleCommentTable",
                "COMMENT_ID", "CONTENT",
                "CONTENT_ADDTIONAL", "REPLY_USERID",
                "COMMENT_USERID", "COMMENT_TIMESTAMP",
                "COMMENT_HAVE_MORE","CIRCLE_ID");

        YLog.d(getClass().getName(),sql);

        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        this.createTable(db);
    }

    /**
     * Returns null when no row matches or the query fails; only the first row is used.
     */
    @Override
    public ShareComment queryComment(final String commentId) {

        String sql = String.format(Locale.getDefault(), "select * from %s where %s=?",
                "CircleCommentTable",
                "COMMENT_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{commentId});
            if (cursor != null && cursor.moveToFirst()) {
                ShareComment comment = new ShareComment();
                conventToBean(comment, cursor);
                return comment;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    @Override
    public void insertComment(SQLiteDatabase db,final ShareComment comment) {

        String sql = String.format(Locale.getDefault(),
                "insert into %s ( %s, %s, %s,%s,%s,%s,%s,%s) values (?,?,?, ?,?,?,?,?)",
                "CircleCommentTable",
                "COMMENT_ID",
                "CONTENT",
                "CONTENT_ADDTIONAL",
                "REPLY_USERID",
                "COMMENT_USERID",
                "COMMENT_TIMESTAMP",
                "COMMENT_HAVE_MORE",
                "CIRCLE_ID");
        // Empty addition text and a missing reply user are stored as "", so they read back as ""
        // rather than null. getPubUser() is dereferenced without a check, and hasDetail is stored
        // as 1 or 0.
        db
                .execSQL(sql, new Object[]{
                        comment.getCommentId(), comment.getContent(),TextUtils.isEmpty(comment.getAddtion())?"":comment.getAddtion(), comment.getToUser()!=null?comment.getToUser().getUserId():"",
                        comment.getPubUser().getUserId(), comment.getTimestamp(),
                        comment.isHasDetail() ? 1 : 0, comment.getShareId()
                });
    }

    /**
     * Positions follow createTable: 0 COMMENT_ID, 1 CONTENT, 2 CONTENT_ADDTIONAL, 3 REPLY_USERID,
     * 4 COMMENT_USERID, 5 COMMENT_TIMESTAMP, 6 COMMENT_HAVE_MORE, 7 CIRCLE_ID. hasDetail is true
     * only for a stored 1.
     */
    private void conventToBean(ShareComment comment, Cursor cursor) {
        comment.setShareId(cursor.getString(7));
        comment.setCommentId(cursor.getString(0));
        comment.setAddtion(cursor.getString(2));
        comment.setContent(cursor.getString(1));
        comment.setHasDetail(cursor.getInt(6)==1);
        comment.setTimestamp(cursor.getLong(5));
        comment.setToUser(cursor.getString(3));
        comment.setUserId(cursor.getString(4));
    }

    /**
     * Changes only CONTENT_ADDTIONAL. An unknown commentId matches no row, so nothing changes and
     * no error is raised.
     */
    @Override
    public void updateDetail(final String commentId, final String addtion) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s=? where %s=?",
                "CircleCommentTable",
                "CONTENT_ADDTIONAL",
                "COMMENT_ID");
        try {
            db.execSQL(sql, new Object[]{addtion, commentId});
        } catch (Exception e) {
            YLog.e(TAG,e);
        }
    }

    /**
     * A failed query is logged and returns false, the same result as a missing row.
     */
    @Override
    public synchronized boolean exist(String commentId) {

        String sql = String.format("select count(*) from %s where %s=?",
                "CircleCommentTable",
                "COMMENT_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{commentId});

            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            YLog.e(TAG,e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Uses the transaction's own handle, so it also sees rows inserted earlier in the same batch.
     * If the list repeats an id, the second copy is skipped. Exceptions are not caught and leave
     * the runner.
     */
    private synchronized boolean exist(SQLiteDatabase db,String commentId) {

        String sql = String.format("select count(*) from %s where %s=?",
                "CircleCommentTable",
                "COMMENT_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{commentId});

            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }



    /**
     * Removes only the comment body. Any id row in CircleCommentIdTable stays, and the join there
     * then returns that id with null body columns.
     */
    @Override
    public void delComment(SQLiteDatabase db, String commentId) {

        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?", "CircleCommentTable","COMMENT_ID");

        YLog.d(getClass().getName(),sql);

        db.execSQL(sql,new Object[]{commentId});

    }

    @Override
    public void insertComments(final List<ShareComment> shareComments) {

        // A null or empty list returns at once without opening a transaction.
        if(shareComments != null && !shareComments.isEmpty()){
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    for(ShareComment comment : shareComments){
                        if(!exist(db,comment.getCommentId())){
                            insertComment(db,comment);
                        }
                    }
                }
            });
        }
    }
}
