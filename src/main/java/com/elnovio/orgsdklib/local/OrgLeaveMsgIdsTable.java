/*
 * Keeps a per-organization index of leave-message ids with their publish times, while the message
 * text lives in the joined OrgLeaveMsgTable. insertOne and addData skip any entity whose message
 * id is already stored. resetData replaces every row of one organization inside a single
 * transaction. queryNextMsgs pages through one organization's messages newest first, ten at a
 * time, joining the message table for content and querying the attachment table from
 * OrgTableManager for attachments.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgIdsTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrgLeaveMsgIdsTable implements IOrgLeaveMsgIdsTable {
    private static OrgLeaveMsgIdsTable instance;

    public final static String LEAVE_MSG_ID = "LEAVE_MSG_ID";
    public final static String ORG_ID = "ORG_ID";
    private final static String PUBLISH_TIME = "PUB_TIME";

    private final static String TABLE_NAME = "OrgLeaveMsgIdsTable";
    private static final String TAG = OrgLeaveMsgIdsTable.class.getSimpleName();

    private OrgLeaveMsgIdsTable() {
    }

    public static synchronized OrgLeaveMsgIdsTable getInstance() {
        if(instance == null) {
            instance = new OrgLeaveMsgIdsTable();
        }
        return instance;
    }
    @Override
    public void createTable(SQLiteDatabase db) {
        // No column is unique or NOT NULL; duplicate ids are avoided only where exist is checked.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT ,%s TEXT ,%s LONG)",
                TABLE_NAME, LEAVE_MSG_ID, ORG_ID, PUBLISH_TIME);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void clear() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s", TABLE_NAME);
        YLog.d(TAG, sql);
        try {
            db.execSQL(sql);
        }catch (com.tencent.wcdb.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne(final OrgLeaveMsgEntity orgLeaveMsgEntity) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                if(!exist(db, orgLeaveMsgEntity)) {
                    insertOne(orgLeaveMsgEntity, db);
                }
            }
        });
    }

    private boolean exist(SQLiteDatabase db, OrgLeaveMsgEntity orgLeaveMsgEntity) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                TABLE_NAME, LEAVE_MSG_ID);
        boolean exist = false;
        com.tencent.wcdb.Cursor c = null;
        try {
            // The match is on message id alone, so an id already stored under another organization
            // counts as present and is not inserted again.
            c = db.rawQuery(sql, new String[]{String.valueOf(orgLeaveMsgEntity.getMsgId())});
            if (c != null && c.moveToFirst()) {
                exist = c.getInt(0) > 0;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return exist;
    }

    private void clear(SQLiteDatabase db, String orgId) {
        // Removes only the given organization's rows, so other organizations' messages are kept.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=?", TABLE_NAME, ORG_ID);
        YLog.d(TAG, sql);
        db.execSQL(sql, new Object[]{String.valueOf(orgId)});
    }

    @Override
    public void resetData(final String orgId, final List<OrgLeaveMsgEntity> orgLeaveMsgEntities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // Entities are inserted without an exist check after the clear, so a list with a
                // repeated id stores it twice.
                clear(db, orgId);
                for (OrgLeaveMsgEntity orgLeaveMsgEntity : orgLeaveMsgEntities) {
                    insertOne(orgLeaveMsgEntity, db);
                }
            }
        });
    }

    @Override
    public List<OrgLeaveMsgEntity> queryNextMsgs(String orgId, long beforePubTime) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Keeps rows strictly older than beforePubTime, newest first, at most ten. The caller
        // passes the last pubTime of the previous page: with times 50 down to 1, a call with 0
        // returns 50..41, and a call with 41 returns 40..31. Rows whose time equals beforePubTime
        // are left out. Locale.US keeps the %d digits ASCII.
        String sql = String.format(Locale.US,
                "select * from %s left join %s on %s.%s= %s.%s where %s.%s < %d and %s.%s= ? order by %s.%s desc limit 10 ",
                TABLE_NAME, "OrgLeaveMsgTable", TABLE_NAME, LEAVE_MSG_ID, "OrgLeaveMsgTable", "LEAVE_ID",
                TABLE_NAME, PUBLISH_TIME, beforePubTime, TABLE_NAME, ORG_ID,
                TABLE_NAME, PUBLISH_TIME);
        // A non-positive time drops the time bound and returns the newest ten.
        if(beforePubTime <= 0) {
            sql = String.format(Locale.getDefault(),
                    "select * from %s left join %s on %s.%s= %s.%s where %s.%s= ? order by %s.%s desc limit 10 ",
                    TABLE_NAME, "OrgLeaveMsgTable", TABLE_NAME, LEAVE_MSG_ID, "OrgLeaveMsgTable", "LEAVE_ID",
                    TABLE_NAME, ORG_ID,
                    TABLE_NAME, PUBLISH_TIME);
        }
        com.tencent.wcdb.Cursor cursor = null;
        List<OrgLeaveMsgEntity> queryMsgs = null;
        try {
            // Both forms of the query have a single ? for the organization id.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(orgId)});
            if(cursor != null && cursor.moveToFirst()) {
                queryMsgs = new ArrayList<OrgLeaveMsgEntity>();
                do{
                    // columns 0-2 come from this table, the rest from the joined leave message table
                    OrgLeaveMsgEntity msgEntity = new OrgLeaveMsgEntity();
                    msgEntity.setMsgId(cursor.getString(0));
                    msgEntity.setOrgId(cursor.getString(1));
                    // The indices from 3 onward follow OrgLeaveMsgTable's column order.
                    msgEntity.setPubTime(cursor.getLong(2));
                    msgEntity.setTargetUserId(cursor.getString(5));
                    msgEntity.setPubUserId(cursor.getString(6));
                    // The flags are encoded differently: replied and has-detail mean 2, while read
                    // and has-attachment mean 1.
                    msgEntity.setReplyed(cursor.getInt(12) == 2);
                    msgEntity.setReaded(cursor.getInt(14) == 1);

                    LeaveMsgBean leaveMsgBean = new LeaveMsgBean();
                    leaveMsgBean.setMsgTitle(cursor.getString(8));
                    leaveMsgBean.setMsgContent(cursor.getString(9));
                    leaveMsgBean.setHasDetail(cursor.getInt(10) == 2);
                    leaveMsgBean.setTxtFileId(cursor.getString(11));
                    leaveMsgBean.setHasAttach(cursor.getInt(13) == 1);
                    if(leaveMsgBean.isHasAttach()) {
                        // Attachments come from a separate query per row while this cursor stays
                        // open.
                        leaveMsgBean.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryAttachs(msgEntity.getMsgId()));
                    }
                    msgEntity.setSendBean(leaveMsgBean);

                    // Reply columns 16 to 20 are read only for rows marked as replied.
                    if(msgEntity.isReplyed()) {
                        LeaveMsgBean replyMsgBean = new LeaveMsgBean();
                        replyMsgBean.setMsgTitle(cursor.getString(16));
                        replyMsgBean.setMsgContent(cursor.getString(17));
                        replyMsgBean.setHasDetail(cursor.getInt(18) == 2);
                        replyMsgBean.setTxtFileId(cursor.getString(19));
                        replyMsgBean.setHasAttach(cursor.getInt(20) == 1);
                        if(replyMsgBean.isHasAttach()) {
                            replyMsgBean.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryReplyAttachs(msgEntity.getMsgId()));
                        }
                        // A reply is attached only when it has a title or at least one attachment.
                        if(!TextUtils.isEmpty(replyMsgBean.getMsgTitle()) || !replyMsgBean.getAttachs().isEmpty()) {
                            msgEntity.setReplyBean(replyMsgBean);
                        }
                    }
                    queryMsgs.add(msgEntity);
                }while (cursor.moveToNext());
            }
        }catch (Exception e) {
            e.printStackTrace();
            // Any failure discards the rows read so far; the result is null both on error and when
            // nothing matched.
            queryMsgs = null;
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return queryMsgs;
    }

    @Override
    public void addData(final List<OrgLeaveMsgEntity> orgLeaveMsgEntities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for(OrgLeaveMsgEntity orgLeaveMsgEntity : orgLeaveMsgEntities) {
                    // The whole list runs in one transaction, so a repeated id in the list is seen
                    // by exist after its first insert and stored once.
                    if(!exist(db, orgLeaveMsgEntity)) {
                        insertOne(orgLeaveMsgEntity, db);
                    }
                }
            }
        });
    }

    private void insertOne(OrgLeaveMsgEntity orgLeaveMsgEntity, SQLiteDatabase db) {
        // All three values are bound as parameters, with pubTime passed as a Long.
        db.execSQL(String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                TABLE_NAME, LEAVE_MSG_ID, ORG_ID, PUBLISH_TIME), new Object[]{orgLeaveMsgEntity.getMsgId(),
                orgLeaveMsgEntity.getOrgId(), orgLeaveMsgEntity.getPubTime()});
    }
}
