/*
 * Stores the leave messages the user has published as rows of message id, org id and publish time,
 * and pages through them newest first, joining OrgLeaveMsgTable for the message body and reply.
 * One lazily built instance serves all callers. Writers run inside DbTxUtils.executeInTx:
 * insertOne and addData skip any message whose id is already stored, while resetData wipes the
 * table and inserts the given list without checks. queryNextMsgs reads pages of ten ordered by
 * PUB_TIME and fills attachment lists through OrgTableManager's attach table.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IMyPubLeaveMsgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyPubLeaveMsgTable implements IMyPubLeaveMsgTable {
    private static final String TAG = MyPubLeaveMsgTable.class.getSimpleName();

    private MyPubLeaveMsgTable() {

    }

    private static MyPubLeaveMsgTable instance;

    public static synchronized MyPubLeaveMsgTable getInstance() {
        if (instance == null) {
            instance = new MyPubLeaveMsgTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // SQLite gives the LONG type name NUMERIC affinity, so publish times are kept as integers;
        // no column is unique, so duplicate ids are kept out only by the exist checks in insertOne
        // and addData.
        String createTable = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT ," +
                        "%s TEXT ," +
                        "%s LONG)",
                "MyPubLeaveMsgTable",
                "LEAVE_MSG_ID",
                "ORG_ID",

                "PUB_TIME");
        YLog.d(TAG, createTable);
        db.execSQL(createTable);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Only creates the table if it is missing; existing columns are not altered.
        createTable(db);
    }

    @Override
    public void clear() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s", "MyPubLeaveMsgTable");
        YLog.d(TAG, sql);
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne(final OrgLeaveMsgEntity orgLeaveMsgEntity) {
        // Check and insert share one transaction; a message whose id is already stored is ignored
        // even if its org id or time differ.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                if (!exist(database, orgLeaveMsgEntity)) {
                    insertOne(orgLeaveMsgEntity, database);
                }
            }
        });
    }

    /**
     * Matches on message id only; String.valueOf turns a null id into the text "null". Exceptions
     * are not caught, so they leave run and reach executeInTx.
     */
    private boolean exist(SQLiteDatabase database, OrgLeaveMsgEntity orgLeaveMsgEntity) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                "MyPubLeaveMsgTable",
                "LEAVE_MSG_ID"
        );
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{String.valueOf(orgLeaveMsgEntity.getMsgId())});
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

    private void clear(SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault(), "delete from %s", "MyPubLeaveMsgTable");
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void resetData(final List<OrgLeaveMsgEntity> orgLeaveMsgEntities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                // Clearing first inside the same transaction makes the list the whole new
                // contents; entries skip the exist check, so a repeated id in the list becomes a
                // duplicate row.
                clear(database);
                for (OrgLeaveMsgEntity orgLeaveMsgEntity : orgLeaveMsgEntities) {
                    //这里采用create -（delete）的方式来更新数据
                    insertOne(orgLeaveMsgEntity, database);
                }
            }
        });
    }


    @Override
    public List<OrgLeaveMsgEntity> queryNextMsgs(long time) {
        // With a positive time only rows published strictly before it are returned, ten at a time,
        // newest first, so passing the PUB_TIME of a page's last row fetches the next older page.
        // Example: stored times 90, 80, ..., 10 and time 40 give 30, 20, 10. Locale.US keeps the
        // %d digits in plain ASCII whatever the device locale.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        //只查询出前10条
        String queryNextLeaveMsgSql = String.format(Locale.US, "select * from %s left join %s on %s.%s= %s.%s " +
                        "where %s.%s < %d " +
                        "order by %s.%s desc limit 10 ",
                "MyPubLeaveMsgTable", "OrgLeaveMsgTable", "MyPubLeaveMsgTable", "LEAVE_MSG_ID", "OrgLeaveMsgTable", "LEAVE_ID",
                "MyPubLeaveMsgTable", "PUB_TIME", time,
                "MyPubLeaveMsgTable", "PUB_TIME");
        // Zero or less means no paging point yet, so the first page is the ten newest rows with no
        // where clause.
        if (time <= 0) {
            queryNextLeaveMsgSql = String.format(Locale.getDefault(), "select * from %s left join %s on %s.%s= %s.%s " +
                            "order by %s.%s desc limit 10 ",
                    "MyPubLeaveMsgTable", "OrgLeaveMsgTable", "MyPubLeaveMsgTable", "LEAVE_MSG_ID", "OrgLeaveMsgTable", "LEAVE_ID",
                    "MyPubLeaveMsgTable", "PUB_TIME");
        }
        Cursor cursor = null;
        try {
            // select * puts this table's three columns first at indexes 0 to 2, followed by
            // OrgLeaveMsgTable's columns from index 3, so the indexes below follow that table's
            // column order; unmatched rows still appear with null fields.
            cursor = db.rawQuery(queryNextLeaveMsgSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                List<OrgLeaveMsgEntity> result = new ArrayList<>();
                do {
                    OrgLeaveMsgEntity orgLeaveMsgEntity = new OrgLeaveMsgEntity();
                    orgLeaveMsgEntity.setMsgId(cursor.getString(0));
                    orgLeaveMsgEntity.setOrgId(cursor.getString(1));
                    orgLeaveMsgEntity.setPubTime(cursor.getLong(2));
                    orgLeaveMsgEntity.setTargetUserId(cursor.getString(5));
                    orgLeaveMsgEntity.setPubUserId(cursor.getString(6));
                    orgLeaveMsgEntity.setReplyed(cursor.getInt(12) == 2);
                    orgLeaveMsgEntity.setReaded(cursor.getInt(14) == 1);

                    LeaveMsgBean leaveMsgBean = new LeaveMsgBean();
                    leaveMsgBean.setMsgTitle(cursor.getString(8));
                    leaveMsgBean.setMsgContent(cursor.getString(9));
                    leaveMsgBean.setHasDetail(cursor.getInt(10) == 2);
                    leaveMsgBean.setTxtFileId(cursor.getString(11));
                    leaveMsgBean.setHasAttach(cursor.getInt(13) == 1);
                    // Attachments are fetched by message id with a separate query per row, and
                    // only when the flag is set.
                    if (leaveMsgBean.isHasAttach()) {
                        leaveMsgBean.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryAttachs(orgLeaveMsgEntity.getMsgId()));
                    }
                    orgLeaveMsgEntity.setSendBean(leaveMsgBean);

                    // Reply fields are read only for replied messages, and the reply is attached
                    // only if it has a title or attachments, so a replied row with neither gets no
                    // reply bean.
                    if (orgLeaveMsgEntity.isReplyed()) {
                        LeaveMsgBean replyBean = new LeaveMsgBean();
                        replyBean.setMsgTitle(cursor.getString(16));
                        replyBean.setMsgContent(cursor.getString(17));
                        replyBean.setHasDetail(cursor.getInt(18) == 2);
                        replyBean.setTxtFileId(cursor.getString(19));
                        replyBean.setHasAttach(cursor.getInt(20) == 1);

                        if (replyBean.isHasAttach()) {
                            replyBean.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryReplyAttachs(orgLeaveMsgEntity.getMsgId()));
                        }

                        if (!TextUtils.isEmpty(replyBean.getMsgTitle()) || !replyBean.getAttachs().isEmpty()) {
                            orgLeaveMsgEntity.setReplyBean(replyBean);
                        }
                    }

                    result.add(orgLeaveMsgEntity);
                } while (cursor.moveToNext());
                // Returns once the cursor is exhausted; the finally block still closes the cursor.
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when there are no rows or after an exception, so an empty page and a failure
        // both give null.
        return null;
    }

    @Override
    public void addData(final List<OrgLeaveMsgEntity> orgLeaveMsgEntities) {
        // Unlike resetData, keeps existing rows and inserts only messages whose ids are not yet
        // stored; an id repeated within the list is also skipped, since each insert is visible to
        // the next exist check in the same transaction.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                for (OrgLeaveMsgEntity orgLeaveMsgEntity : orgLeaveMsgEntities) {
                    if (!exist(database, orgLeaveMsgEntity)) {
                        insertOne(orgLeaveMsgEntity, database);
                    }
                }
            }
        });
    }

    /**
     * Binds all three values as parameters, so the long publish time is stored as a number.
     */
    private void insertOne(OrgLeaveMsgEntity orgLeaveMsgEntity, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "MyPubLeaveMsgTable",
                "LEAVE_MSG_ID",
                "ORG_ID",

                "PUB_TIME");
        db.execSQL(sql, new Object[]{
                orgLeaveMsgEntity.getMsgId(),
                orgLeaveMsgEntity.getOrgId(),

                orgLeaveMsgEntity.getPubTime()
        });
    }
}
