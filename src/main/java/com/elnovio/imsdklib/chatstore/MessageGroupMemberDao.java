/*
 * Keeps per-member receipt rows for group messages in one WCDB table, one row per message and
 * member, holding a group id, a receipt status and a timestamp. Write methods take the shared
 * database from DatabaseManager, bind ids as parameters and print failures instead of throwing,
 * while the list variants wrap their loops in DbTxUtils.executeInTx. Reads walk a Cursor by fixed
 * column position, so they and the positional insert depend on the column order createTable sets
 * up. updateTable must run before the rest on databases built without TIMESTAMP.
 */
package com.elnovio.imsdklib.chatstore;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.local.Interface.IMessageGroupMemberTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every method except createTable, queryAll and updateTable is synchronized on the instance, so
 * those synchronized calls never overlap on one object.
 */
public class MessageGroupMemberDao implements IMessageGroupMemberTable {
    /**
     * The private constructor means no code outside this class can create an instance.
     */
    private MessageGroupMemberDao(){
    }
    @Override
    public void createTable(SQLiteDatabase wcdb) {
        // Columns in order are MESSAGE_ID (index 0), MEMBER_ID (1), GROUP_ID (2), RECEIPT_STATUS
        // (3) and TIMESTAMP (4); the cursor reads and the five-value insert below depend on
        // exactly this order. IF NOT EXISTS lets updateTable call this on every upgrade.
        String sql = String.format(Locale.getDefault(),
            "CREATE TABLE IF NOT EXISTS %s (%s " +
            "TEXT, %s INTEGER DEFAULT 0, %s " +
            "INTEGER DEFAULT 0, "+
            "%s INTEGER DEFAULT 0, %s INTEGER)",
            "MessageGroupMemberTable",
            "MESSAGE_ID",
            "MEMBER_ID",
            "GROUP_ID",
            "RECEIPT_STATUS",
            "TIMESTAMP"
            );
        YLog.d(sql);
        // A failure is only printed, so the caller gets no signal that the table was not created.
        try{
            wcdb.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public synchronized void delete(String msgId, String uid) {
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? and %s = ?",
                "MessageGroupMemberTable", "MESSAGE_ID", "MEMBER_ID");
        YLog.d(sql);
        try{
            wcdb.execSQL(sql, new Object[]{msgId, uid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void delete(final List<ImMessage> msgIds, final String uid) {
        // All deletes run inside one DbTxUtils transaction; an exception from execSQL is not
        // caught here, so it leaves the loop and goes out to executeInTx, and an empty list
        // deletes nothing.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase wcdb) {
                for (int i = 0 ; i < msgIds.size(); i++){
                    String sql = String.format(Locale.getDefault(),
                            "delete from %s where %s = ? and %s = ?",
                            "MessageGroupMemberTable", "MESSAGE_ID", "MEMBER_ID");
                    YLog.d(sql);
                    // Each message is matched by its getLocalMsgId() value together with the same
                    // uid.
                    wcdb.execSQL(sql, new Object[]{(msgIds.get(i)).getLocalMsgId(), uid});
                }
            }
        });

    }

    @Override
    public synchronized void deleteAll(String gid) {
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ?",
                "MessageGroupMemberTable", "GROUP_ID");
        YLog.d(sql);
        try{
            wcdb.execSQL(sql, new Object[]{gid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void deleteBefore(String uid, String friendId, long time) {
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        // Locale.US keeps the %d digits as plain ASCII so the literal parses as a number; for time
        // 5000 the clause reads TIMESTAMP <= 5000, so rows stamped exactly at time are deleted
        // too.
        String sql = String.format(Locale.US,
                "delete from %s where %s = ? and %s = ? and %s <= %d",
                "MessageGroupMemberTable", "MEMBER_ID", "GROUP_ID", "TIMESTAMP", time);
        YLog.d(sql);
        try{
            // uid binds to MEMBER_ID and friendId to GROUP_ID.
            wcdb.execSQL(sql, new Object[]{uid, friendId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void deleteByGroup(String msgId, String gid) {
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        // The first argument, named msgId, is bound to MEMBER_ID and gid to GROUP_ID, so this
        // removes every row of that member in that group whatever its message.
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? and %s = ?",
                "MessageGroupMemberTable", "MEMBER_ID", "GROUP_ID");
        YLog.d(sql);
        try{
            wcdb.execSQL(sql, new Object[]{msgId, gid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public synchronized void insertOneMsg(String msgId, String uid, String friendId, int status, long timestamp) {
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        // The insert names no columns, so values fill them in table order: msgId to MESSAGE_ID,
        // uid to MEMBER_ID, friendId to GROUP_ID, status to RECEIPT_STATUS and timestamp to
        // TIMESTAMP. The table has no unique constraint, so inserting the same pair twice yields
        // two rows.
        String sql = String.format(Locale.getDefault(),
                "insert into %s values (?, ?, ?, ?, ?)",
                "MessageGroupMemberTable");
        Object[] args = new Object[]{msgId, uid, friendId, status, timestamp};
        YLog.d(sql);
        try{
            wcdb.execSQL(sql, args);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void insertOneUser(final List<ImMessage> msgId,
                                           final String uid,
                                           final String receiverId,
                                           final int status) {
        // Each message gets its own row for the same member and group, stamped with that message's
        // timestamp; because insertOneMsg catches its own exceptions, one failed insert does not
        // stop the loop.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase wcdb) {
                for (int i = 0 ; i < msgId.size(); i++){
                    insertOneMsg(msgId.get(i).getLocalMsgId(), uid, receiverId, status, msgId.get(i).getTimestamp());
                }
            }
        });

    }

    @Override
    public synchronized void insertOneUserAll(final String msgId,
                                              final List<String> receiverIdList,
                                              final String uid,
                                              final int status,
                                              final long timestamp) {
        // Fans one message out to every receiver: each receiver id becomes MEMBER_ID and uid is
        // stored as GROUP_ID, so three receivers give three rows sharing msgId, status and
        // timestamp.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase wcdb) {
                for (int i = 0 ; i < receiverIdList.size(); i++){
                    insertOneMsg(msgId, receiverIdList.get(i), uid, status, timestamp);
                }
            }
        });

    }

    @Override
    public List<String> queryAll(String msgId) {
        List<String> list = new ArrayList<>();
        // receipt status -1: member has not read the message
        String sql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d",
                "MessageGroupMemberTable", "MESSAGE_ID", "RECEIPT_STATUS", -1);
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        Cursor cursor = null;
        try{
            cursor = wcdb.rawQuery(sql, new String[]{msgId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String data = cursor.getString(1);
                        list.add(data);
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public synchronized int queryGroupCache(String msgId, String uid) {
        // -1 comes back when no row matches, when the query fails, and when the stored
        // RECEIPT_STATUS is itself -1, so callers can't tell these apart from the value alone.
        int ret = -1;
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ? and %s = ?",
                "MessageGroupMemberTable", "MESSAGE_ID", "MEMBER_ID");
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        Cursor cursor = null;
        try{
            cursor = wcdb.rawQuery(sql, new String[]{msgId, uid});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first matching row is read; column 3 is RECEIPT_STATUS.
                    ret = cursor.getInt(3);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    @Override
    public synchronized List<String> queryOneUserMsgIdsBefore(String uid, String friendid, long time) {
        List<String> list = new ArrayList<>();
        // Same Locale.US rule as deleteBefore; with uid and friendid bound to MEMBER_ID and
        // GROUP_ID, this returns MESSAGE_ID (column 0) of exactly the rows deleteBefore would
        // remove for the same arguments.
        String sql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = ? and %s <= %d",
                "MessageGroupMemberTable", "MEMBER_ID", "GROUP_ID", "TIMESTAMP", time);
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        Cursor cursor = null;
        try{
            cursor = wcdb.rawQuery(sql, new String[]{uid, friendid});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String data = cursor.getString(0);
                        list.add(data);
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public synchronized List<String> queryUnreadMembers(String msgId) {
        List<String> list = new ArrayList<>();
        String sql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d",
                "MessageGroupMemberTable", "MESSAGE_ID", "RECEIPT_STATUS", -1);
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        Cursor cursor = null;
        try{
            cursor = wcdb.rawQuery(sql, new String[]{msgId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String page = cursor.getString(1);
                        list.add(page);
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public synchronized void update(String msgId, String uid, int status) {
        SQLiteDatabase wcdb = DatabaseManager.getInstance().getDatabase();
        // status is written into the SQL text through %d under Locale.US rather than bound, so -1
        // yields "set RECEIPT_STATUS = -1"; every row matching the message and member pair
        // changes.
        String sql = String.format(Locale.US,
                "update %s set %s = %d where %s = ? and %s = ?",
                "MessageGroupMemberTable", "RECEIPT_STATUS",  status, "MESSAGE_ID", "MEMBER_ID");
        YLog.d(sql);
        try{
            wcdb.execSQL(sql, new Object[]{msgId, uid});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void updateTable(SQLiteDatabase wcdb) {
        // Calling createTable first makes sure the table exists before fieldExist inspects it.
        createTable(wcdb);
        if (!DatabaseManager.fieldExist(wcdb, "MessageGroupMemberTable", "TIMESTAMP")){
            String sql = String.format(Locale.getDefault(),
                    "alter table %s add %s Integer",
                    "MessageGroupMemberTable",
                    "TIMESTAMP");
            // This statement is not wrapped in try, so a failing ALTER propagates to the caller.
            // ALTER appends TIMESTAMP as the last column, keeping the positional order the insert
            // and reads rely on.
            wcdb.execSQL(sql);
        }
    }

}
