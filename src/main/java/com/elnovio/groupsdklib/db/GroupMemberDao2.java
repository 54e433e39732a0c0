/*
 * Stores group membership rows in a local WCDB table keyed by group id and user id, each row
 * holding a nickname, an entry timestamp and a role. One lazily created instance serves every
 * caller. Public methods that take no database fetch the shared one from DatabaseManager, and most
 * of them log and swallow SQL errors. The helpers that take a SQLiteDatabase let errors propagate.
 * The batch methods run those helpers inside one DbTxUtils transaction, checking each row with
 * hasMember or hasEntity before insertRow, so an existing pair is skipped rather than hitting the
 * primary key. Reads map columns by position, so they depend on the column order that createTable
 * sets.
 */
package com.elnovio.groupsdklib.db;

import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.local.Interface.IGroupMemberTable2;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupMemberDao2 implements IGroupMemberTable2 {
    private GroupMemberDao2() {
    }

    /**
     * Created on the first getInstance call. The synchronized getter keeps two threads from each
     * making an instance.
     */
    private static GroupMemberDao2 instance;

    public static synchronized GroupMemberDao2 getInstance() {
        if (instance == null) {
            instance = new GroupMemberDao2();
        }
        return instance;
    }

    /**
     * Bound parameters must follow the column list: group, user, nick, timestamp, role. Nothing
     * here catches errors, so a duplicate (GROUP_ID, USER_ID) pair throws out of the enclosing
     * transaction runner. The batch callers check hasMember or hasEntity first for that reason.
     */
    private void insertRow(String groupId, String userId, String nick, long enterTimestamp, int role, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s, %s ,%s ,%s,%s) values (?,?,?,?,?)",
                "GroupMemberTable",
                "GROUP_ID",
                "USER_ID",
                "USER_NICK",
                "ENTER_TIMESTAMP","USER_ROLE");

        YLog.d(sql);
        db.execSQL(sql, new Object[]{groupId, userId, nick, enterTimestamp, role});
    }

    private void insertEntity(GroupUserEntity entity, SQLiteDatabase db) {
        // A null entity is ignored. hasEntity also returns false for null, so null entries in
        // insertMembersNew's list reach this check and are skipped.
        if (entity == null) {
            return;
        }

        insertRow(entity.getGroupId(), entity.getUserId(), entity.getGroupUserName(), entity.getEnterTimestamp(),entity.getGroupRole(), db);
    }

    public boolean hasEntity(GroupUserEntity entity, SQLiteDatabase db) {
        if (entity == null) {
            return false;
        }

        return hasMember(entity.getGroupId(), entity.getUserId(), db);
    }

    /**
     * Uses the db it is given, so inside a transaction it sees rows inserted earlier in the same
     * transaction. It returns true as soon as one row matches, and query errors are not caught.
     */
    public boolean hasMember(String groupId, String userId, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "select 1 from %s where %s = ? and %s = ?",
                "GroupMemberTable", "GROUP_ID", "USER_ID");

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{groupId, userId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    // Note the parameter order: user id first, then group id.
    public GroupUserEntity readMember(String userId, String groupId, SQLiteDatabase db) {
        // Same mapping as queryMember, but it runs on the caller's db and does not catch errors.
        // The result stays null when the pair is absent.
        GroupUserEntity entity = null;

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ?",
                "GroupMemberTable", "GROUP_ID", "USER_ID");

        Cursor cursor = null;
        try {
            // groupId is bound first to fit the WHERE clause, even though userId is the first
            // parameter.
            cursor = db.rawQuery(sql, new String[]{groupId, userId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entity = new GroupUserEntity(groupId, userId);
                    // Indexes follow createTable's order: 0 GROUP_ID, 1 USER_ID, 2
                    // ENTER_TIMESTAMP, 3 USER_NICK, 4 USER_ROLE. Reordering or inserting columns
                    // there shifts every one of these positional reads.
                    entity.setEnterTimestamp(cursor.getLong(2));
                    entity.setGroupUserName(cursor.getString(3));
                    entity.setGroupRole(cursor.getInt(4));

                    YLog.d("GroupMemberTable2", "queryMember: " + entity + ",userId: " + userId);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entity;
    }

    /**
     * Removes every member row of the group. Errors are printed and dropped, so the caller gets no
     * signal that the delete failed.
     */
    @Override
    public void clearMember(String groupId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "GroupMemberTable", "GROUP_ID");

        YLog.d(sql);

        try {
            db.execSQL(sql, new Object[]{groupId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IF NOT EXISTS makes repeat calls harmless. Locale.US keeps %d writing the default role as
     * the ASCII digits 10 whatever the device locale. The other statements format only %s, so
     * their locale does not affect the SQL.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        // constraint pk_gmt: composite primary key (GROUP_ID, USER_ID); USER_ROLE defaults to 10
        String sql = String.format(Locale.US, "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s INTEGER default 0 , %s TEXT,%s INTEGER default %d, constraint pk_gmt PRIMARY KEY(%s,%s))",
                "GroupMemberTable",
                "GROUP_ID",
                "USER_ID",
                "ENTER_TIMESTAMP",
                "USER_NICK","USER_ROLE",10,
                "GROUP_ID",
                "USER_ID");

        YLog.d("GroupMemberTable2","createTable: sql:" +sql);
        db.execSQL(sql);
    }

    /**
     * Takes userId first but binds groupId first to fit the WHERE clause. Deleting an absent pair
     * changes nothing and raises no error.
     */
    @Override
    public void deleteMember(String userId, String groupId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ?",
                "GroupMemberTable", "GROUP_ID", "USER_ID");

        YLog.d(sql);

        try {
            db.execSQL(sql, new Object[]{groupId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean exist(GroupUserEntity entity) {
        if (entity == null) {
            return false;
        }
        return exist(entity.getGroupId(), entity.getUserId());
    }

    /**
     * Returns false when the pair is absent, when rawQuery yields no cursor, or when the query
     * throws, since the exception is only printed.
     */
    @Override
    public boolean exist(String groupId, String userId) {
        String sql = String.format(Locale.getDefault(), "select 1 from %s where %s = ? and %s = ?",
                "GroupMemberTable", "GROUP_ID", "USER_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{groupId, userId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return true;
                }
            } else {
                return false;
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

    @Override
    public void insertMemberIds(final List<String> userIds, final String groupId, final long enterTimestamp) {
        // All inserts share one transaction. An id already in the group is skipped, so its stored
        // nick, role and timestamp stay as they were. An id listed twice in userIds is inserted
        // once, because the second hasMember call sees the first insert.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {

                for (String userId : userIds) {
                    if (hasMember(groupId, userId, db)) {
                        continue;
                    }

                    // new members get the default role 10
                    insertRow(groupId, userId, null, enterTimestamp,10, db);
                }
            }
        });
    }

    @Override
    public void insertMembersNew(final List<GroupUserEntity> members) {
        YLog.d("GroupMemberTable2","insertMembersNew members:" +members);
        // Like insertMemberIds, but it keeps each entity's own nick, timestamp and role. Pairs
        // already stored are left unchanged, not updated.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {

                for (GroupUserEntity member : members) {
                    if (hasEntity(member, db)) {
                        continue;
                    }

                    insertEntity(member, db);
                }
            }
        });

    }

    @Override
    public void insertOne(GroupUserEntity entity) {
        if (entity == null) {
            return;
        }
        // Delegates to the field-wise overload, so a duplicate pair is caught and printed there
        // rather than thrown.
        insertOne(entity.getGroupId(), entity.getUserId(), entity.getGroupUserName(), entity.getEnterTimestamp(),entity.getGroupRole());
    }

    @Override
    public void insertOne(String groupId, String userId, String userNick, long enterTimestamp, int groupRole) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "insert into %s (%s, %s ,%s ,%s,%s) values (?,?,?,?,?)",
                "GroupMemberTable",
                "GROUP_ID",
                "USER_ID",
                "USER_NICK",
                "ENTER_TIMESTAMP",
                "USER_ROLE");

        YLog.d(sql);

        try {
            // A pair already present breaks the composite primary key. The exception is printed
            // and the existing row stays, so this call never overwrites a member.
            db.execSQL(sql, new Object[]{groupId, userId, userNick, enterTimestamp,groupRole});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public GroupUserEntity queryMember(String groupId, String userId) {
        GroupUserEntity entity = null;

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ?",
                "GroupMemberTable", "GROUP_ID", "USER_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{groupId, userId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entity = new GroupUserEntity(groupId, userId);
                    entity.setEnterTimestamp(cursor.getLong(2));
                    entity.setGroupUserName(cursor.getString(3));
                    entity.setGroupRole(cursor.getInt(4));

                    YLog.d("GroupMemberTable2","queryMember: " +entity +",userId: " +userId);
                }
            }
        } catch (Exception e) {
            // Any query error yields null, the same result as a missing member.
            YLog.e(e);
            entity = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entity;
    }

    @Override
    public List<GroupUserEntity> queryMemberByIds(final List<String> userIds, final String groupId) {
        final List<GroupUserEntity> members = new ArrayList<>();
        // Reads run in one transaction on a single db. Result order follows userIds, ids with no
        // row are dropped, and an id listed twice gives two entities. members is filled by the
        // runner and returned once executeInTx returns.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (String userId : userIds) {
                    GroupUserEntity entity = readMember(userId, groupId, db);
                    if (entity != null) {
                        members.add(entity);
                    }
                }
            }
        });

        return members;
    }

    @Override
    public int queryMemberCount(String groupId) {
        int count = 0;

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                "GroupMemberTable", "GROUP_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{groupId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // count(*) always yields one row, so count stays 0 only for an empty group, a
                    // query that throws, or a null cursor.
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    @Override
    public List<GroupUserEntity> queryMembers(String groupId) {
        // Stays null when the group has no rows or the query fails, so callers get null rather
        // than an empty list.
        List<GroupUserEntity> entities = null;

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "GroupMemberTable", "GROUP_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{groupId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entities = new ArrayList<>();
                    do {
                        // The group id comes from the argument, and the user id is read from
                        // column 1.
                        GroupUserEntity entity = new GroupUserEntity(groupId, cursor.getString(1));
                        entity.setEnterTimestamp(cursor.getLong(2));
                        entity.setGroupUserName(cursor.getString(3));

                        entity.setGroupRole(cursor.getInt(4));
                        entities.add(entity);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entities;
    }

    @Override
    public GroupUserEntity searchGroupMember(String groupId, String search) {
        GroupUserEntity entity = null;

        // The left join keeps members that have no UserBasicInfoTable row. A member matches if
        // either its group nick or its basic-info nick contains the search text. select * puts the
        // member table's columns first, so indexes 1 to 4 read the member row. For example, search
        // "ab" binds "%ab%" to both LIKE slots, and any % or _ inside search also act as
        // wildcards.
        String sql = String.format(Locale.getDefault(), "select * from %s a left join %s b on a.%s = b.%s " +
                        "where %s = ? and (a.%s like ? or b.%s like ?)",
                "GroupMemberTable", "UserBasicInfoTable",
                "USER_ID", "IID",
                "GROUP_ID",
                "USER_NICK",
                "USER_NICK");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{groupId, "%" + search + "%", "%" + search + "%"});
            if (cursor != null) {
                // Only the first matching row is returned. With several matches, the query has no
                // ORDER BY, so which row comes first is not fixed. Errors here are not caught.
                if (cursor.moveToFirst()) {
                    String userId = cursor.getString(1);

                    entity = new GroupUserEntity(groupId, userId);
                    entity.setEnterTimestamp(cursor.getLong(2));
                    entity.setGroupUserName(cursor.getString(3));
                    entity.setGroupRole(cursor.getInt(4));

                    YLog.d("GroupMemberTable2","queryMember: " +entity +",userId: " +userId);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entity;
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Only logs, so a table that already exists keeps its schema. CREATE TABLE IF NOT EXISTS
        // in createTable does not add or reorder columns in it.
        YLog.d("GroupMemberTable2", "updateTable: ");
    }

    @Override
    public void updateUserNick(String groupId, String userId, String userNick) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?",
                "GroupMemberTable",
                "USER_NICK",
                "GROUP_ID",
                "USER_ID");

        YLog.d("GroupMemberTable2","updateUserNick: " +sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // Bind order is new nick, then group, then user. No matching row means no change and
            // no error.
            db.execSQL(sql, new Object[]{userNick, groupId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUserRole(String groupId, String userId, int role) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?",
                "GroupMemberTable",
                "USER_ROLE",
                "GROUP_ID",
                "USER_ID");

        YLog.d("GroupMemberTable2","updateUserNick: " +sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // Binds the role, then group, then user. 10 is the value createTable sets as this
            // column's default.
            db.execSQL(sql, new Object[]{role, groupId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
