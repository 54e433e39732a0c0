/*
 * Stores shared circle posts in one WCDB table keyed by CIRCLE_ID, with praise and comment
 * counters, a comma-joined list of praising user ids, and a flag that links a row to its rows in
 * CircleAttachTable. Writes that take several statements (praise toggling, growing the praise user
 * list, bulk insert, single insert with attachments) run inside DbTxUtils.executeInTx, while the
 * overloads that take a db argument run on the handle the caller passes. Reading turns a cursor
 * row into a CircleEntity by column position, asks CircleMineTable whether the current user
 * praised it, and loads attachments when flagged. An existing post is refreshed by deleting its
 * row and attachments and inserting again.
 */
package com.dravivan.circlelib.local;

import android.text.TextUtils;

import com.dravivan.circlelib.dao.ICircleTable;
import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 朋友圈内容表
 * 用户分享的信息
 *
 */
public class CircleTable implements ICircleTable {

    private static final String TAG = CircleTable.class.getSimpleName();

    /**
     * The private constructor plus getInstance keeps one shared instance, which is what the
     * synchronized methods lock on.
     */
    private CircleTable() {

    }

    private static CircleTable shareTableInstance = null;

    /**
     * Synchronized so two threads cannot both see null and create two instances; it is
     * package-private, so other packages reach it through CircleTableManager.getCircleTable.
     */
    synchronized static CircleTable getInstance() {
        if (shareTableInstance == null) {
            shareTableInstance = new CircleTable();
        }
        return shareTableInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The column order fixes the indices loadAnShareData reads: CIRCLE_ID 0, PUB_USER_ID 1,
        // PUB_TIMESTAMP 2, CIRCLE_TITLE 3, PRAISE_COUNT 4, FLAG_CONTENT 5, CONTENT_TITLE 6,
        // COMMENT_COUNT 7, SHARE_CONTENT 8, FILE_CONTENT_ID 9, HAS_ATTACHS_FLAG 10, LINK_URL 11,
        // PIC_LOGO 12, ARTICLE_ID 13, PRAISE_USER_IDS 14. Moving or inserting a column shifts
        // every later index. The table declares no key, so one row per CIRCLE_ID holds only
        // because insertOrUpdateShare deletes before inserting.
        final String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s " +
                        "(%s TEXT , %s TEXT ,%s LONG , %s TEXT,%s INTEGER ,%s INTEGER , %s TEXT , " +
                        "%s INTEGER , %s TEXT, %s TEXT ,%s INTEGER ,%s TEXT , %s TEXT, %s TEXT ,%s TEXT)",
        		"CircleTable", "CIRCLE_ID", "PUB_USER_ID", "PUB_TIMESTAMP", "CIRCLE_TITLE", "PRAISE_COUNT",
                "FLAG_CONTENT", "CONTENT_TITLE", "COMMENT_COUNT", "SHARE_CONTENT", "FILE_CONTENT_ID",
                "HAS_ATTACHS_FLAG", "LINK_URL", "PIC_LOGO", "ARTICLE_ID", "PRAISE_USER_IDS");
        YLog.d(getClass().getName(), sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Only re-runs CREATE TABLE IF NOT EXISTS, so an existing table gets no new columns from
        // this call.
        createTable(db);
    }

    /**
     * 判断对应ID的内容是否存在
     *
     * @param db      数据库
     * @param shareId 内容id
     */
    private synchronized boolean exist(SQLiteDatabase db, String shareId) {

        // True when at least one row has this CIRCLE_ID; a null cursor counts as absent.
        final String sql = String.format("select * from %s where %s=?", "CircleTable", "CIRCLE_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{shareId});
            return !(cursor == null || !cursor.moveToFirst());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }



    @Override
    public synchronized void updatePraiseCount(SQLiteDatabase db, String shareId, int praiseCount) {
        final String sql = String.format(Locale.getDefault(), "update %s set %s=? where %s=?",
        		"CircleTable", "PRAISE_COUNT", "CIRCLE_ID");
        db.execSQL(sql, new Object[]{praiseCount, shareId});
    }

    @Override
    public int queryPraiseCount(SQLiteDatabase db, String shareId) {
        final String sql = String.format(Locale.getDefault(), "select %s from %s where %s=?", "PRAISE_COUNT", "CircleTable", "CIRCLE_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{shareId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return 0;
    }

    @Override
    public synchronized void updateCommentCount(SQLiteDatabase db, String shareId, boolean add) {
        // Read, adjust, write. Example: stored 3 with add=true writes 4; stored 0 with add=false
        // gives -1, clamped to 0. The read and write share no transaction here, only the instance
        // lock.
        int count = queryCommentCount(db, shareId);
        if (add) {
            count = count + 1;
        } else {
            count = count - 1;
            if (count < 0) {
                count = 0;
            }
        }
        final String sql = String.format(Locale.getDefault(), "update %s set %s=? where %s=?", "CircleTable", "COMMENT_COUNT", "CIRCLE_ID");
        db.execSQL(sql, new Object[]{count, shareId});
    }

    @Override
    public int queryCommentCount(SQLiteDatabase db, String shareId) {
        final String sql = String.format(Locale.getDefault(), "select %s from %s where %s=?", "COMMENT_COUNT", "CircleTable", "CIRCLE_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{shareId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return 0;
    }

    @Override
    public void updatePraiseCount(final String shareId, final boolean add) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                int count = queryPraiseCount(db, shareId);
                if (add) {
                    count = count +1 ;
                } else {
                    count = count -1;
                    if (count <= 0) {
                        count = 0;
                    }
                }
                updatePraiseCount(db, shareId, count);
            }
        });

    }

    /**
     * Expects a cursor already positioned on a row of a select * query and reads every field by
     * index. The local userId holds column 0, the CIRCLE_ID, which is also the key used for the
     * praised-by-me lookup and the attachment query. Flag columns are stored as 1 or 0, so any
     * value other than 1 reads as false.
     */
    protected CircleEntity loadAnShareData(SQLiteDatabase db, Cursor cursor) {
        CircleEntity entity = new CircleEntity();
        final String userId = cursor.getString(0);
        entity.setCircleId(userId);
        entity.setCircleTitle(cursor.getString(3));
        entity.setLinkUrl(cursor.getString(11));
        entity.setPicLogo(cursor.getString(12));
        entity.setContentId(cursor.getString(13));
        entity.setDetailContent(cursor.getString(8));
        entity.setFileContentId(cursor.getString(9));
        entity.setContentTitle(cursor.getString(6));
        entity.setHasContent(1 == cursor.getInt(5));
        entity.setHasAttachs(1 == cursor.getInt(10));
        boolean isParised = CircleMineTable.getInstance().isSharePraiseByMe(userId);
        entity.setParisedByMe(isParised);
        // Attachments are only queried when the flag is set and are added into the entity's own
        // list.
        if (entity.isHasAttachs()) {
            CircleAttachTable.getInstance().queryAttachs(db, entity.getCircleId(), entity.getAttaths());
        }

        entity.setPubUserId(cursor.getString(1));
        entity.setPubTime(cursor.getLong(2));
        entity.setPariseCount(cursor.getInt(4));

        entity.setCommentCount(cursor.getInt(7));
        entity.setPraiseUserIds(cursor.getString(14));

        return entity;
    }


    @Override
    public synchronized CircleEntity queryShareById(String shareId) {
        final String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "CircleTable", "CIRCLE_ID");
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        CircleEntity entity = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{shareId});
            if (null != cursor && cursor.moveToFirst()) {
                entity = loadAnShareData(db, cursor);
            }
        } catch (Exception e) {
            YLog.e(TAG, e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return entity;
    }

    @Override
    public synchronized void delShareById(SQLiteDatabase db, String userId) {
        final String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", "CircleTable", "CIRCLE_ID");
        YLog.d(getClass().getName(), sql);
        db.execSQL(sql, new Object[]{userId});
    }

    @Override
    public synchronized void insertShares(final List<CircleEntity> shares) {
        if (shares == null || shares.isEmpty()) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (CircleEntity entity : shares) {
                    insertOrUpdateShare(db, entity);
                }
            }
        });
    }


    @Override
    public synchronized void insertShare(final CircleEntity share) {

        // Fourteen columns and fourteen placeholders; PRAISE_USER_IDS is not written, so a new row
        // starts with it null. getPubUser() must be non-null because its user id is read directly.
        final String sql = String.format("insert into %s (%s,%s, %s, %s,%s, %s,%s,%s, %s,%s, %s ," +
                "%s,%s,%s) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", "CircleTable", "CIRCLE_ID", "PUB_USER_ID", "PUB_TIMESTAMP",
                "CIRCLE_TITLE", "PRAISE_COUNT",
                "FLAG_CONTENT", "CONTENT_TITLE", "COMMENT_COUNT", "SHARE_CONTENT", "FILE_CONTENT_ID",
                "HAS_ATTACHS_FLAG", "LINK_URL", "PIC_LOGO", "ARTICLE_ID");
        final Object[] args = {share.getCircleId(),
                share.getPubUser().getUserId(), share.getPubTime(), share.getCircleTitle(),
                share.getPariseCount(), share.isHasContent() ? 1 : 0, share.getContentTitle(),
                share.getCommentCount(), share.getDetailContent(), share.getFileContentId(),
                share.isHasAttachs() ? 1 : 0, share.getLinkUrl(),
                share.getPicLogo(), share.getContentId()};

        // Row and attachments are written in the same transaction, using args captured from the
        // entity before the transaction starts.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                db.execSQL(sql, args);

                if (share.isHasAttachs()) {
                    CircleAttachTable.getInstance().insertAttachs(db, share.getCircleId(), share.getAttaths());
                }
            }
        });
    }

    @Override
    public synchronized void insertShare(SQLiteDatabase db, CircleEntity share) {

        final String sql = String.format("insert into %s (%s,%s, %s, %s,%s, %s,%s,%s,%s, %s ," +
                        "%s,%s,%s,%s) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", "CircleTable", "CIRCLE_ID", "PUB_USER_ID", "PUB_TIMESTAMP",
                "CIRCLE_TITLE", "PRAISE_COUNT",
                "FLAG_CONTENT", "CONTENT_TITLE", "COMMENT_COUNT", "SHARE_CONTENT", "FILE_CONTENT_ID",
                "HAS_ATTACHS_FLAG", "LINK_URL", "PIC_LOGO", "ARTICLE_ID");

        final Object[] args = {share.getCircleId(),
                share.getPubUser().getUserId(), share.getPubTime(), share.getCircleTitle(),
                share.getPariseCount(), share.isHasContent() ? 1 : 0, share.getContentTitle(),
                share.getCommentCount(), share.getDetailContent(), share.getFileContentId(),
                share.isHasAttachs() ? 1 : 0, share.getLinkUrl(),
                share.getPicLogo(), share.getContentId()};
        db.execSQL(sql, args);

        if (share.isHasAttachs()) {
            CircleAttachTable.getInstance().insertAttachs(db, share.getCircleId(), share.getAttaths());
        }
        YLog.d(sql);
    }

    @Override
    public void addPraiseUserId(final String shareId, final String userId) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {

                //查询原来的值
                String userIds = queryPraiseUserIds(db, shareId);
                if (TextUtils.isEmpty(userIds)) {
                    updatePraiseUserIds(db, shareId, userId);
                }else {
                    List<String> userList = new ArrayList<String>(Arrays.asList(userIds.split(",")));

                    if (userList.contains(userId)) {
                        // Returning here only ends the transaction body, leaving the stored value
                        // unchanged.
                        return;
                    }
                    userList.add(userId);
                    StringBuilder builder = new StringBuilder();
                    for (String user : userList) {
                        builder.append(user);
                        builder.append(",");
                    }
                    // The list holds at least the added id, so there is always one trailing comma
                    // to strip.
                    builder.deleteCharAt(builder.length()-1);
                    updatePraiseUserIds(db, shareId, builder.toString());
                }

            }
        });
    }

    private void updatePraiseUserIds(SQLiteDatabase db, String shareId, String userIds) {
        final String sql = String.format(Locale.getDefault(),"update %s set %s = ? where %s = ?", "CircleTable", "PRAISE_USER_IDS",
                "CIRCLE_ID");
        db.execSQL(sql, new Object[]{userIds, shareId});
    }

    /**
     * Returns null when no row matches or when the column itself is null.
     */
    private String queryPraiseUserIds(SQLiteDatabase db, String shareId) {
        final String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", "PRAISE_USER_IDS",
                "CircleTable", "CIRCLE_ID");
        YLog.d(getClass().getName(), sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{shareId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 不在事务中操作
     */
    public void insertOrUpdateShare(SQLiteDatabase db, CircleEntity share) {
        // Delete and re-insert instead of UPDATE, so the old attachments are cleared and the
        // entity's current ones are written through insertShare. The shared db is passed down; no
        // transaction is opened here.
        String shareId = share.getCircleId();
        if (exist(db, shareId)) {
            //存在的情况下删除重新插入
            delShareById(db, shareId);
            CircleAttachTable.getInstance().delAttachByShareId(db, shareId);
        }
        insertShare(db, share);

    }

    @Override
    public String queryShareByContentFileId(String fileId) {
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        final String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", "CIRCLE_ID",
                "CircleTable", "FILE_CONTENT_ID");
        YLog.d(getClass().getName(), sql);
        String name = "";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{fileId});
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        name = cursor.getString(0);

                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    @Override
    public void updateContent(String id, String detailContent) {
        final String sql = String.format("update %s set %s=? where %s=?", "CircleTable", "SHARE_CONTENT", "CIRCLE_ID");
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{detailContent, id});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
