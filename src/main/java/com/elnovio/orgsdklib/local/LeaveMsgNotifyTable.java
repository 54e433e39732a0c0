/*
 * Keeps a single-column table of leave-message ids and pages through them, joined with
 * OrgLeaveMsgTable, ten rows at a time with the newest LAST_HANDLE_TIME first. Each joined row is
 * mapped by column position into an OrgLeaveMsgEntity. That entity carries a sender LeaveMsgBean
 * and, for replied rows, a reply LeaveMsgBean, with attachments fetched from the attachment table
 * obtained through OrgTableManager. The table must exist, via createTable or updateTable, before
 * insertOne or queryNextDatas run against the DatabaseManager database.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.ILeaveMsgNotifyTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// 留言通知表：只保存留言ID，查询时与留言表关联
public class LeaveMsgNotifyTable implements ILeaveMsgNotifyTable {

    private static final String TAG = LeaveMsgNotifyTable.class.getSimpleName();

    private static final String TABLE_NAME = "LeaveMsgNotifyTable";
    private static final String LEAVE_MSG_ID = "LEAVE_MSG_ID";

    private static LeaveMsgNotifyTable instance;

    private LeaveMsgNotifyTable() {
    }

    /**
     * The whole method is synchronized, so a plain static field is enough here, and each call
     * takes the class lock.
     */
    synchronized public static LeaveMsgNotifyTable getInstance() {
        if (instance == null) {
            instance = new LeaveMsgNotifyTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // The table has no primary key or unique constraint, so inserting the same id twice stores
        // two rows and the join returns that message twice.
        String creatSQL = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT)"
                , TABLE_NAME, LEAVE_MSG_ID);
        YLog.d(TAG, creatSQL);
        database.execSQL(creatSQL);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // This reuses the create statement. IF NOT EXISTS makes it a no-op on an existing table,
        // so no columns are migrated here.
        createTable(database);
    }

    @Override
    public void insertOne(OrgLeaveMsgEntity leaveMsgEntity) {
        String insertSql = String.format(Locale.getDefault(),
                "insert into %s (%s) values (?)",
                TABLE_NAME,
                LEAVE_MSG_ID);
        // The id is bound as a parameter rather than formatted into the SQL text. leaveMsgEntity
        // must be non-null.
        DatabaseManager.getInstance().getDatabase()
                .execSQL(insertSql, new Object[]{leaveMsgEntity.getMsgId()});
    }

    @Override
    public List<OrgLeaveMsgEntity> queryNextDatas(long lastHandleTime) {
        // Locale.US keeps the %d timestamp in ASCII digits whatever the device locale; the
        // first-page query has no number to format.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // 分页最近的十条数据
        String querySql = String.format(Locale.US,
                "select * from %s left join %s on %s.%s = %s.%s where %s<%d order by %s desc limit 10",
                TABLE_NAME, "OrgLeaveMsgTable",
                TABLE_NAME, LEAVE_MSG_ID, "OrgLeaveMsgTable",
                "LEAVE_ID",
                "LAST_HANDLE_TIME",
                lastHandleTime, "LAST_HANDLE_TIME");
        // Paging works by key: the first query keeps only rows whose LAST_HANDLE_TIME is below the
        // value passed. Passing the last time of the previous page, say 1500, returns the next ten
        // older rows. Zero or a negative value means the first page and drops the filter.
        if (lastHandleTime <= 0) {
            querySql = String.format(Locale.getDefault(),
                    "select * from %s left join %s on %s.%s = %s.%s  order by %s desc limit 10",
                    TABLE_NAME, "OrgLeaveMsgTable",
                    TABLE_NAME, LEAVE_MSG_ID, "OrgLeaveMsgTable",
                    "LEAVE_ID",
                    "LAST_HANDLE_TIME");
        }
        Cursor cursor = null;
        // The list stays null when the query yields no rows, so callers get null rather than an
        // empty list.
        List<OrgLeaveMsgEntity> leaveMsgEntities = null;
        try {
            cursor = database.rawQuery(querySql, null);
            if (cursor != null && cursor.moveToFirst()) {
                leaveMsgEntities = new ArrayList<>();
                do {
                    OrgLeaveMsgEntity tempEntity = new OrgLeaveMsgEntity();
                    // With select *, this table's own column comes first, so index 0 is
                    // LEAVE_MSG_ID and OrgLeaveMsgTable's columns follow from index 1. Every index
                    // here therefore depends on that table's column order.
                    tempEntity.setMsgId(cursor.getString(0));
                    tempEntity.setOrgId(cursor.getString(2));
                    tempEntity.setPubTime(cursor.getLong(5));
                    tempEntity.setLastHandleTime(cursor.getLong(13));
                    tempEntity.setTargetUserId(cursor.getString(3));
                    tempEntity.setPubUserId(cursor.getString(4));
                    // Only the stored value 2 marks a message as replied, and only 1 marks it as
                    // read; any other value reads as false.
                    tempEntity.setReplyed(cursor.getInt(10) == 2);
                    tempEntity.setReaded(cursor.getInt(12) == 1);
                    LeaveMsgBean sendBean = new LeaveMsgBean();
                    sendBean.setMsgTitle(cursor.getString(6));
                    sendBean.setMsgContent(cursor.getString(7));
                    sendBean.setHasDetail(cursor.getInt(8) == 2);
                    sendBean.setTxtFileId(cursor.getString(9));
                    sendBean.setHasAttach(cursor.getInt(11) == 1);
                    // Attachments cost one extra query per row, and are loaded only when the
                    // has-attach column is 1.
                    if (sendBean.isHasAttach()) {
                        sendBean.setAttachs(OrgTableManager
                                .getOrgLeaveMsgAttachTable().queryAttachs(tempEntity.getMsgId()));
                    }
                    tempEntity.setSendBean(sendBean);
                    // Columns 14 to 18 hold the reply fields, and they are read only for replied
                    // rows.
                    if (tempEntity.isReplyed()) {
                        LeaveMsgBean replyBean = new LeaveMsgBean();
                        replyBean.setMsgTitle(cursor.getString(14));
                        replyBean.setMsgContent(cursor.getString(15));
                        replyBean.setHasDetail(cursor.getInt(16) == 2);
                        replyBean.setTxtFileId(cursor.getString(17));
                        replyBean.setHasAttach(cursor.getInt(18) == 1);
                        if (replyBean.isHasAttach()) {
                            replyBean.setAttachs(OrgTableManager
                                    .getOrgLeaveMsgAttachTable().queryReplyAttachs(tempEntity.getMsgId()));
                        }
                        // A reply bean is attached only if it has a non-empty title or a non-empty
                        // attachment list; otherwise the entity keeps no reply bean.
                        if (!TextUtils.isEmpty(replyBean.getMsgTitle())
                                || !replyBean.getAttachs().isEmpty()) {
                            tempEntity.setReplyBean(replyBean);
                        }
                    }
                    leaveMsgEntities.add(tempEntity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception is only printed. Because the list is created before the loop, a
            // failure partway through returns the rows already mapped.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return leaveMsgEntities;
    }
}
