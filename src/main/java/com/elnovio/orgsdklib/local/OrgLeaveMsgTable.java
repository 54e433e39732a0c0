/*
 * Keeps organization leave messages in one SQLite table, OrgLeaveMsgTable, with one row per
 * LEAVE_ID that holds both the sent part and an optional reply part, while attachment lists go to
 * the attach table reached through OrgTableManager. The write methods turn an OrgLeaveMsgEntity
 * and its LeaveMsgBean parts into bound parameters and store booleans as small integer flags. The
 * two query methods read rows back by column position and rebuild the entity, loading attachments
 * only when the matching flag is set. insertLeaves runs an exist-then-update-or-insert loop inside
 * DbTxUtils.executeInTx, using the overloads that take the transaction's database. The methods
 * that fetch the database from DatabaseManager catch and print exceptions, whereas the overloads
 * taking a database let them reach the caller.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * Holds no state besides the shared instance; every method builds its SQL text on each call.
 */
public final class OrgLeaveMsgTable implements IOrgLeaveMsgTable {
    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static OrgLeaveMsgTable instance;

    private OrgLeaveMsgTable() {
        //do nothing
    }

    /**
     * Synchronized on the class so two threads calling at once cannot each create an instance; the
     * method is package-private, so only code in this package can obtain the table.
     */
    synchronized static OrgLeaveMsgTable getInstance() {
        if (instance == null) {
            instance = new OrgLeaveMsgTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The column order here fixes the positions that queryOne and queryOneByFileId read with
        // cursor indexes 0 to 17, so a new column must go at the end or every index there must
        // shift. IF NOT EXISTS makes a repeated call a no-op on an existing table. No primary key
        // or unique constraint is declared on LEAVE_ID, so one row per id depends on callers
        // checking exist first, as insertLeaves does.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s LONG, %s TEXT, %s TEXT, " +
                        "%s INTEGER, %s TEXT, %s INTEGER, %s INTEGER ,%s INTEGER ,%s LONG, %s TEXT, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER)",
                "OrgLeaveMsgTable", "LEAVE_ID",
                "ORG_ID", "TARGET_USER_ID", "PUB_USER_ID", "PUB_TIME",
                "CONTENT_TITLE", "CONTENT_DETAIL", "CONTENT_DETAIL_FLAG", "TEXT_FILE_ID",
                "REPLY_FLAG", "ATTACH_FLAG", "READ_FLAG", "LAST_HANDLE_TIME",
                "REPLY_CONTENT_TITLE", "REPLY_CONTENT_DETAIL",
                "REPLY_CONTENT_DETAIL_FLAG", "REPLY_TEXT_FILE_ID",
                "REPLY_ATTACH_FLAG"
        );
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // An upgrade just reruns the create; because it is IF NOT EXISTS, an existing table keeps
        // its old columns and is not altered.
        createTable(db);
    }

    @Override
    public void insertLeave(OrgLeaveMsgEntity msg) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Writes the 13 send-side columns; the five REPLY_ content columns stay NULL until
        // updateReply fills them.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s ,%s) values (?,?,?,?,?,?,?,?,?,?,?,? ,?)",
                "OrgLeaveMsgTable", "LEAVE_ID",
                "ORG_ID", "TARGET_USER_ID", "PUB_USER_ID", "PUB_TIME",
                "CONTENT_TITLE", "CONTENT_DETAIL", "CONTENT_DETAIL_FLAG", "TEXT_FILE_ID",
                "REPLY_FLAG", "ATTACH_FLAG", "READ_FLAG", "LAST_HANDLE_TIME");
        try {
            // getSendBean must return a non-null bean: a null one fails with NullPointerException,
            // which the SQLException catch does not absorb. The attach and read flags use 1 for
            // true and 0 for false. Example: hasDetail true, replied false, hasAttach true, read
            // false binds 2 to CONTENT_DETAIL_FLAG, 1 to REPLY_FLAG, 1 to ATTACH_FLAG and 0 to
            // READ_FLAG.
            LeaveMsgBean sendBean = msg.getSendBean();
            // detail flag: 2 = has detail, 1 = none; reply flag: 2 = replied, 1 = not replied
            database.execSQL(sql, new Object[]{
                            msg.getMsgId(),
                            msg.getOrgId(),
                            msg.getTargetUserId(),
                            msg.getPubUserId(),
                            msg.getPubTime(),
                            sendBean.getMsgTitle(),
                            sendBean.getMsgContent(),
                            sendBean.isHasDetail() ? 2 : 1,
                            sendBean.getTxtFileId(),
                            msg.isReplyed() ? 2 : 1,
                            sendBean.isHasAttach() ? 1 : 0,
                            msg.isReaded()? 1 : 0,
                            msg.getLastHandleTime()
                    }
            );

            // Attachment rows are keyed by the same message id and are written only after the main
            // row; if execSQL throws, this step is skipped.
            if (sendBean.isHasAttach()) {
                OrgTableManager.getOrgLeaveMsgAttachTable().insert(msg.getMsgId(), sendBean.getAttachs());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same insert as the overload above, but on the database passed in and without a
     * catch, so a failing statement propagates out of the TxRunner in insertLeaves instead of
     * being printed.
     */
    public void insertLeave(OrgLeaveMsgEntity msg, SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                "OrgLeaveMsgTable", "LEAVE_ID",
                "ORG_ID", "TARGET_USER_ID", "PUB_USER_ID", "PUB_TIME",
                "CONTENT_TITLE", "CONTENT_DETAIL", "CONTENT_DETAIL_FLAG", "TEXT_FILE_ID",
                "REPLY_FLAG", "ATTACH_FLAG", "READ_FLAG", "LAST_HANDLE_TIME");

        LeaveMsgBean sendBean = msg.getSendBean();
        database.execSQL(sql, new Object[]{
                        msg.getMsgId(),
                        msg.getOrgId(),
                        msg.getTargetUserId(),
                        msg.getPubUserId(),
                        msg.getPubTime(),
                        sendBean.getMsgTitle(),
                        sendBean.getMsgContent(),
                        sendBean.isHasDetail() ? 2 : 1,
                        sendBean.getTxtFileId(),
                        msg.isReplyed() ? 2 : 1,
                        sendBean.isHasAttach() ? 1 : 0,
                        msg.isReaded()? 1 : 0,
                        msg.getLastHandleTime()
                }
        );

        // The attach-table call takes no database argument, so it is not handed the database
        // passed to this method.
        if (sendBean.isHasAttach()) {
            OrgTableManager.getOrgLeaveMsgAttachTable().insert(msg.getMsgId(), sendBean.getAttachs());
        }
    }

    @Override
    public void updateLeave(OrgLeaveMsgEntity msg) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        LeaveMsgBean sendBean = msg.getSendBean();
        // Overwrites every send-side column of the row whose LEAVE_ID matches, with the id bound
        // last to fill the where placeholder; the reply content columns are left untouched. An id
        // with no row matches nothing and changes nothing.
        String sql = String.format(Locale.getDefault(), "update %s set %s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? where %s=?",
                "OrgLeaveMsgTable",
                "ORG_ID", "TARGET_USER_ID", "PUB_USER_ID", "PUB_TIME",
                "CONTENT_TITLE", "CONTENT_DETAIL", "CONTENT_DETAIL_FLAG", "TEXT_FILE_ID",
                "REPLY_FLAG", "ATTACH_FLAG", "READ_FLAG",
                "LAST_HANDLE_TIME",
                "LEAVE_ID");

        try {
            database.execSQL(sql, new Object[]{
                            msg.getOrgId(),
                            msg.getTargetUserId(),
                            msg.getPubUserId(),
                            msg.getPubTime(),
                            sendBean.getMsgTitle(),
                            sendBean.getMsgContent(),
                            sendBean.isHasDetail() ? 2 : 1,
                            sendBean.getTxtFileId(),
                            msg.isReplyed() ? 2 : 1,
                            sendBean.isHasAttach() ? 1 : 0,
                            msg.isReaded() ? 1 : 0,
                            msg.getLastHandleTime(),
                            msg.getMsgId()
                    }
            );

            // Attachments are written with the same insert call used for a new message whenever
            // the bean reports it has some.
            if (sendBean.isHasAttach()) {
                OrgTableManager.getOrgLeaveMsgAttachTable().insert(msg.getMsgId(), sendBean.getAttachs());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Transaction-side overload used by insertLeaves; like the matching insertLeave overload it
     * has no catch, so errors reach the caller.
     */
    public void updateLeave(OrgLeaveMsgEntity msg, SQLiteDatabase database) {

        LeaveMsgBean sendBean = msg.getSendBean();
        String sql = String.format(Locale.getDefault(), "update %s set %s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? where %s=?",
                "OrgLeaveMsgTable",
                "ORG_ID", "TARGET_USER_ID", "PUB_USER_ID", "PUB_TIME",
                "CONTENT_TITLE", "CONTENT_DETAIL", "CONTENT_DETAIL_FLAG", "TEXT_FILE_ID",
                "REPLY_FLAG", "ATTACH_FLAG", "READ_FLAG",
                "LAST_HANDLE_TIME",
                "LEAVE_ID");

        database.execSQL(sql, new Object[]{
                        msg.getOrgId(),
                        msg.getTargetUserId(),
                        msg.getPubUserId(),
                        msg.getPubTime(),
                        sendBean.getMsgTitle(),
                        sendBean.getMsgContent(),
                        sendBean.isHasDetail() ? 2 : 1,
                        sendBean.getTxtFileId(),
                        msg.isReplyed() ? 2 : 1,
                        sendBean.isHasAttach() ? 1 : 0,
                        msg.isReaded() ? 1 : 0,
                        msg.getLastHandleTime(),
                        msg.getMsgId()
                }
        );

        if (sendBean.isHasAttach()) {
            OrgTableManager.getOrgLeaveMsgAttachTable().insert(msg.getMsgId(), sendBean.getAttachs());
        }
    }

    @Override
    public void updateReply(OrgLeaveMsgEntity msg) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        LeaveMsgBean replyBean = msg.getReplyBean();
        // Fills the reply columns of an existing row and forces REPLY_FLAG to 2, which is what
        // makes the query methods build a reply bean; LAST_HANDLE_TIME is refreshed from the
        // entity too. getReplyBean must return a non-null bean.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ?, %s = ?,%s =?,%s = ?,%s= ? ,%s=?,%s=? where %s=?",
                "OrgLeaveMsgTable", "REPLY_CONTENT_TITLE", "REPLY_CONTENT_DETAIL",
                "REPLY_CONTENT_DETAIL_FLAG", "REPLY_TEXT_FILE_ID", "REPLY_ATTACH_FLAG",
                "REPLY_FLAG", "LAST_HANDLE_TIME", "LEAVE_ID");
        try {
            db.execSQL(sql, new Object[]{
                            replyBean.getMsgTitle(),
                            replyBean.getMsgContent(),
                            replyBean.isHasDetail() ? 2 : 1,
                            replyBean.getTxtFileId(), replyBean.isHasAttach() ? 1 : 0,
                            2, msg.getLastHandleTime(), msg.getMsgId()
                    }
            );
            // Reply attachments go through insertReply, apart from the send-side attachments, and
            // the query methods read them back with queryReplyAttachs.
            if (replyBean.isHasAttach()) {
                OrgTableManager.getOrgLeaveMsgAttachTable().insertReply(msg.getMsgId(), replyBean.getAttachs());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertReply(OrgLeaveMsgEntity msg) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Inserts a new row carrying only LEAVE_ID, the reply columns, REPLY_FLAG and
        // LAST_HANDLE_TIME; send-side columns such as ORG_ID and CONTENT_TITLE stay NULL in that
        // row.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)",
                "OrgLeaveMsgTable", "LEAVE_ID", "REPLY_CONTENT_TITLE",
                "REPLY_CONTENT_DETAIL", "REPLY_CONTENT_DETAIL_FLAG", "REPLY_TEXT_FILE_ID",
                "REPLY_ATTACH_FLAG", "REPLY_FLAG", "LAST_HANDLE_TIME");
        try {
            LeaveMsgBean replyBean = msg.getReplyBean();
            // The literal 2 bound below is REPLY_FLAG, which marks the row as replied so the query
            // methods read its reply columns.
            database.execSQL(sql, new Object[]{
                            msg.getMsgId(),
                            replyBean.getMsgTitle(),
                            replyBean.getMsgContent(),
                            replyBean.isHasDetail() ? 2 : 1,
                            replyBean.getTxtFileId(),
                            replyBean.isHasAttach() ? 1 : 0,
                            2,
                            msg.getLastHandleTime()
                    }
            );

            if (replyBean.isHasAttach()) {
                OrgTableManager.getOrgLeaveMsgAttachTable().insertReply(msg.getMsgId(), replyBean.getAttachs());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean exist(String msgID, SQLiteDatabase database) {

        // Counts matching rows rather than fetching one, so any count above zero, duplicates
        // included, gives true. With no catch here, a query error reaches the caller, and inside
        // insertLeaves it ends the loop.
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s=?",
                "OrgLeaveMsgTable", "LEAVE_ID");
        Cursor cursor = null;
        try {
            // String.valueOf on a null id yields the text "null", so a null id searches for a row
            // whose LEAVE_ID is that literal string instead of failing.
            cursor = database.rawQuery(sql, new String[]{String.valueOf(msgID)});
            if (cursor != null && cursor.moveToFirst()) {
                int ii = cursor.getInt(0);
                if (ii > 0) {
                    return true;
                }
            }
        } finally {
            // The finally block closes the cursor on the early true return as well as on the
            // fall-through path.
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    @Override
    public boolean exist(String msgID) {
        // Runs the same count query on the DatabaseManager database, but every exception here is
        // caught and printed, so an error reads as false, the same as an id that is not stored.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s=?",
                "OrgLeaveMsgTable", "LEAVE_ID");
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{String.valueOf(msgID)});
            if (cursor != null && cursor.moveToFirst()) {
                int ii = cursor.getInt(0);
                if (ii > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    @Override
    public void setLeaveMsgNoDetail(String msgId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The flag value 1 (no detail) is formatted into the SQL text with Locale.US so that %d
        // yields ASCII digits; only the id is bound as a parameter.
        String sql = String.format(Locale.US, "update %s set %s = %d where %s= ?",
                "OrgLeaveMsgTable", "CONTENT_DETAIL_FLAG", 1,
                "LEAVE_ID");

        try {
            db.execSQL(sql, new Object[]{msgId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateContent(String targetUrl, String content) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Sets only CONTENT_DETAIL: the second argument is matched against LEAVE_ID, and
        // CONTENT_DETAIL_FLAG keeps its old value.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s= ?",
                "OrgLeaveMsgTable",
                "CONTENT_DETAIL",
                "LEAVE_ID");

        try {
            db.execSQL(sql, new Object[]{content, targetUrl});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertLeaves(final List<OrgLeaveMsgEntity> pams) {
        final List<OrgLeaveMsgEntity> orgLeaveMsgs = pams;
        // Runs the whole list in one DbTxUtils transaction, upserting each entity through the
        // overloads that take the runner's database. Example: ids A, B, A with only B stored give
        // an insert of A, an update of B, then an update of A, because the second lookup sees the
        // row inserted earlier on the same database.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {

            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (OrgLeaveMsgEntity orgLeaveMsg : orgLeaveMsgs) {
                    if (exist(orgLeaveMsg.getMsgId(), db)) {
                        updateLeave(orgLeaveMsg, db);
                    } else {
                        insertLeave(orgLeaveMsg, db);
                    }
                }
            }
        });
    }

    @Override
    public OrgLeaveMsgEntity queryOne(String msgId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select * from %s where %s= ?",
                "OrgLeaveMsgTable", "LEAVE_ID");

        // Stays null when no row matches, and the catch also returns null on any failure, so
        // callers cannot tell a missing row from an error.
        OrgLeaveMsgEntity msg = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(msgId)});
            if (cursor != null && cursor.moveToFirst()) {
                msg = new OrgLeaveMsgEntity();
                // Indexes follow the CREATE TABLE order: 0 LEAVE_ID, 1 ORG_ID, 2 TARGET_USER_ID, 3
                // PUB_USER_ID, 4 PUB_TIME, 5 CONTENT_TITLE, 6 CONTENT_DETAIL, 7
                // CONTENT_DETAIL_FLAG, 8 TEXT_FILE_ID, 9 REPLY_FLAG, 10 ATTACH_FLAG, 11 READ_FLAG,
                // 12 LAST_HANDLE_TIME, then 13 to 17 for the reply title, detail, detail flag,
                // file id and attach flag. Only the first row is used if an id is stored more than
                // once.
                msg.setLastHandleTime(cursor.getLong(12));
                msg.setPubTime(cursor.getLong(4));
                msg.setMsgId(cursor.getString(0));
                msg.setOrgId(cursor.getString(1));
                msg.setPubUserId(cursor.getString(3));
                int isReaded = cursor.getInt(11);
                msg.setReaded(isReaded == 1);
                msg.setTargetUserId(cursor.getString(2));
                int isReplyed = cursor.getInt(9);
                // Only 2 counts as replied; the 1 that insertLeave stores for an unreplied
                // message, or any other value, decodes to false.
                msg.setReplyed(isReplyed == 2);

                LeaveMsgBean sendMsg = new LeaveMsgBean();
                int isHasAttach = cursor.getInt(10);
                sendMsg.setHasAttach(isHasAttach == 1);
                int isHasDetail = cursor.getInt(7);
                // The detail flag decodes with == 2 while the attach flag decodes with == 1,
                // matching how the write methods encode them.
                sendMsg.setHasDetail(isHasDetail == 2);
                sendMsg.setMsgContent(cursor.getString(6));
                sendMsg.setMsgTitle(cursor.getString(5));
                sendMsg.setTxtFileId(cursor.getString(8));
                // Attachments are queried only when ATTACH_FLAG was 1; otherwise the bean keeps
                // whatever attachment list a new LeaveMsgBean starts with.
                if (sendMsg.isHasAttach()) {
                    sendMsg.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryAttachs(msg.getMsgId()));
                }
                msg.setSendBean(sendMsg);

                // The reply columns are read only when REPLY_FLAG is 2; otherwise no reply bean is
                // set on the entity.
                if (msg.isReplyed()) {
                    LeaveMsgBean replyBean = new LeaveMsgBean();
                    int isReplayHasAttach = cursor.getInt(17);
                    replyBean.setHasAttach(isReplayHasAttach == 1);
                    int isReplyHasDetail = cursor.getInt(15);
                    replyBean.setHasDetail(isReplyHasDetail == 2);
                    replyBean.setMsgContent(cursor.getString(14));
                    replyBean.setMsgTitle(cursor.getString(13));
                    replyBean.setTxtFileId(cursor.getString(16));
                    if (replyBean.isHasAttach()) {
                        replyBean.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryReplyAttachs(msg.getMsgId()));
                    }
                    // The reply bean is set only if it has a non-empty title or a non-empty
                    // attachment list. A reply with an empty title and an empty list is dropped,
                    // although isReplyed stays true.
                    if (!TextUtils.isEmpty(replyBean.getMsgTitle()) || !replyBean.getAttachs().isEmpty()) {
                        msg.setReplyBean(replyBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from the attachment queries, makes the whole result
            // null rather than a partly built entity.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return msg;
    }

    @Override
    public void setReaded(String msgId, boolean readed) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Writes 1 for read and 0 for unread, matching the isReaded == 1 test in the query
        // methods; as in setLeaveMsgNoDetail, the value is formatted into the SQL with Locale.US.
        String sql = String.format(Locale.US, "update %s set %s=%d where %s=?",
                "OrgLeaveMsgTable", "READ_FLAG", readed ? 1 : 0,
                "LEAVE_ID");

        try {
            db.execSQL(sql, new Object[]{msgId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public OrgLeaveMsgEntity queryOneByFileId(String fileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Looks the file id up in both the send and the reply file-id columns, so a match on
        // either returns the whole message. With no ORDER BY, SQLite decides which row comes first
        // when several match.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s= ? or %s = ?",
                "OrgLeaveMsgTable", "TEXT_FILE_ID", "REPLY_TEXT_FILE_ID");

        OrgLeaveMsgEntity msg = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(fileId), String.valueOf(fileId)});
            // From here the row is decoded exactly as in queryOne, with the same column positions
            // and flag rules, so a change to one decoder must be made in the other.
            if (cursor != null && cursor.moveToFirst()) {
                msg = new OrgLeaveMsgEntity();
                msg.setLastHandleTime(cursor.getLong(12));
                msg.setPubTime(cursor.getLong(4));
                msg.setMsgId(cursor.getString(0));
                msg.setOrgId(cursor.getString(1));
                msg.setPubUserId(cursor.getString(3));
                int isReaded = cursor.getInt(11);
                msg.setReaded(isReaded == 1);
                msg.setTargetUserId(cursor.getString(2));
                int isReplyed = cursor.getInt(9);
                msg.setReplyed(isReplyed == 2);

                LeaveMsgBean sendMsg = new LeaveMsgBean();
                int isHasAttach = cursor.getInt(10);
                sendMsg.setHasAttach(isHasAttach == 1);
                int isHasDetail = cursor.getInt(7);
                sendMsg.setHasDetail(isHasDetail == 2);
                sendMsg.setMsgContent(cursor.getString(6));
                sendMsg.setMsgTitle(cursor.getString(5));
                sendMsg.setTxtFileId(cursor.getString(8));
                if (sendMsg.isHasAttach()) {
                    sendMsg.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryAttachs(msg.getMsgId()));
                }
                msg.setSendBean(sendMsg);

                if (msg.isReplyed()) {
                    LeaveMsgBean replyBean = new LeaveMsgBean();
                    int isReplayHasAttach = cursor.getInt(17);
                    replyBean.setHasAttach(isReplayHasAttach == 1);
                    int isReplyHasDetail = cursor.getInt(15);
                    replyBean.setHasDetail(isReplyHasDetail == 2);
                    replyBean.setMsgContent(cursor.getString(14));
                    replyBean.setMsgTitle(cursor.getString(13));
                    replyBean.setTxtFileId(cursor.getString(16));
                    if (replyBean.isHasAttach()) {
                        replyBean.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryReplyAttachs(msg.getMsgId()));
                    }
                    if (!TextUtils.isEmpty(replyBean.getMsgTitle()) || !replyBean.getAttachs().isEmpty()) {
                        msg.setReplyBean(replyBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return msg;
    }
}
