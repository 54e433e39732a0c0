/*
 * Stores organization records in one SQLite table, "OrgTable", using WCDB classes; the table is
 * keyed by ORGAINZE_ID and supports inserts, several partial updates, deletes, lookups and keyword
 * searches. Callers reach it through a lazily created singleton. Each method either fetches the
 * shared database from DatabaseManager or uses the handle passed in by the caller or by
 * DbTxUtils.executeInTx. Whole records are read through loadData, which maps cursor columns by
 * position, so the column order fixed in createTable must stay in step with loadData and with the
 * queries that read column 1 as the name. Many methods are synchronized on the single instance,
 * while others, such as exist and the searches, take no lock.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.elnovio.orgsdklib.local.Interface.IOrgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class OrgTable implements IOrgTable {
    private static final String TAG = OrgTable.class.getSimpleName();

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static OrgTable instance;

    private OrgTable() {}

    /**
     * Synchronized on the class, so two threads calling at the same time cannot each create an
     * instance.
     */
    public static synchronized OrgTable getInstance() {
        if (instance == null) {
            instance = new OrgTable();
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column positions fixed here are read by index elsewhere: 0 id, 1 name, 2 logo, 3
        // creator, 4 type, 5 auth, 6 auth url, 7 subject, 8 sub count, 9 vip count, 10
        // leave-message count, 11 pinyin, 12 beneficiary. Adding a column anywhere but the end
        // would shift loadData, queryNoInfoOrg and hasOrgNameInfo. The three counters default to 0
        // when an insert leaves them out, as insertOrgListInfo does.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT " +
                        "PRIMARY KEY NOT NULL, %s TEXT, %s TEXT, %s TEXT,  %s INT, %s TEXT,%s TEXT " +
                        ",%s TEXT,%s INT DEFAULT 0,%s INT DEFAULT 0,%s INT DEFAULT 0,%s TEXT ," +
                        "%s INT)",
                "OrgTable", "ORGAINZE_ID", "ORGAINZE_NAME",
                "LOGO_ID", "CREATER_ID", "TYPE",
                "AUTH", "AUTH_URL", "SUBJECT"
                ,"SUB_COUNT"
                ,"VIP_COUNT"
                ,"LEAVEMSG_COUNT"
                ,"PINYIN"
                ,"BENEFICIARY_ID"
        );
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Because the create statement uses IF NOT EXISTS, a table that is already present is left
        // exactly as it is, and no columns are added to it.
        createTable(db);
    }

    @Override
    public synchronized void deleteOrgainze(String orgainzeIO) {
        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "OrgTable", "ORGAINZE_ID");

        YLog.d(sql);
        try {
            // String.valueOf of a null String gives the text "null", so a null id only matches a
            // row whose id is that literal text; the same holds for every lookup below that wraps
            // its id this way.
            mSqLiteDatabase.execSQL(sql, new Object[]{String.valueOf(orgainzeIO)});
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void deleteOrgainze(SQLiteDatabase db, String orgainzeIO) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "OrgTable", "ORGAINZE_ID");

        YLog.d(sql);

        db.execSQL(sql, new Object[]{String.valueOf(orgainzeIO)});
    }

    @Override
    public synchronized void deleteOrgainzes() {
        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s", "OrgTable");

        YLog.d(TAG, sql);
        try {
            mSqLiteDatabase.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void updateDetailInfo(OrgEntity entry) {
        // Overwrites every column except the id. An id with no stored row matches nothing and
        // nothing is inserted. The values array must follow the column order; for example, the
        // ninth placeholder is BENEFICIARY_ID and takes getMoneyId.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ?, %s = ?, %s = ? ," +
                "%s= ? ,%s= ?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? where %s = ?",
                "OrgTable", "ORGAINZE_NAME", "LOGO_ID",
                "TYPE", "SUBJECT", "CREATER_ID",
                "AUTH", "AUTH_URL","PINYIN"
                ,"BENEFICIARY_ID"
                ,"SUB_COUNT"
                ,"VIP_COUNT"
                ,"LEAVEMSG_COUNT"
                , "ORGAINZE_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, sql);
        try {
            db.execSQL(sql, new Object[]{entry.getOrgName(), entry.getLogoId(), entry.getType(),
                    entry.getSubject(), entry.getCreater(), entry.getAuth(),
                    entry.getAuthUrl(), entry.getPinyin(),entry.getMoneyId(),
                    entry.getSubCount(),entry.getVipCount(),entry.getLeaveCount(),entry.getOrgId()});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void updateOrgSubject(String orgId, String subject) {
        // Changes only SUBJECT, the column that isOrgDetailExisted tests for a non-empty value.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?",
                "OrgTable", "SUBJECT", "ORGAINZE_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, sql);
        try {
            db.execSQL(sql, new Object[]{subject, orgId});
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void insertOrgainze(final OrgEntity entry, boolean deleteExist) {
        // The existence check, the optional delete and the insert all run on the db that
        // executeInTx hands to run. With deleteExist true, an existing row is removed and rebuilt
        // from entry, so AUTH and AUTH_URL, which insertOrgainzeImpl never writes, end up null.
        // With deleteExist false, the plain insert collides with the primary key and the stored
        // row is not replaced.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {

                if (exist(db, entry.getOrgId())) {
                    if(deleteExist){
                        deleteOrgainze(db, entry.getOrgId());
                    }
                }
                insertOrgainzeImpl(db, entry);
            }
        });

    }

    /**
     * Writes 11 of the 13 columns and leaves AUTH and AUTH_URL null. This is a plain INSERT with
     * no conflict clause, so an ORGAINZE_ID that is already stored makes the statement fail
     * instead of overwriting the row.
     */
    private synchronized void insertOrgainzeImpl(SQLiteDatabase db, OrgEntity entry) {
        String sql = String.format(Locale.getDefault(), "insert into %s ( %s, %s,  %s, %s,%s,%s,%s," +
                        "%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?)",
                "OrgTable", "ORGAINZE_ID", "ORGAINZE_NAME",
                "LOGO_ID", "CREATER_ID", "TYPE",
                "SUBJECT","PINYIN",
                "BENEFICIARY_ID"
                ,"SUB_COUNT"
                ,"VIP_COUNT"
                ,"LEAVEMSG_COUNT");
        Object[] objectArray = new Object[]{entry.getOrgId(), entry.getOrgName(), entry.getLogoId(),
                entry.getCreater(), entry.getType(), entry.getSubject(),
                entry.getPinyin(),entry.getMoneyId(),entry.getSubCount(),
                entry.getVipCount(),entry.getLeaveCount()
        };

        try {
            db.execSQL(sql, objectArray);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void insertOrgainzes(ArrayList<OrgEntity> list) {

        // A null or empty list returns without touching the database.
        if (list == null || list.isEmpty()) {
            return;
        }

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        // Inserts one entry at a time on the shared database, with no existence check and outside
        // executeInTx, so entries whose ids are already stored keep their old rows.
        for (OrgEntity entry : list) {

            insertOrgainzeImpl(mSqLiteDatabase, entry);
        }

    }

    @Override
    public synchronized void insertPushNewOrgainze(OrgEntity entry) {
        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        if (exist(entry.getOrgId())) {

            String sql = String.format(Locale.getDefault(), "update %s set %s = ?,%s = ?,%s = ?," +
                            "%s = ?,%s = ?,%s = ?,%s = ? ,%s = ? ,%s = ? where %s = ?",
                    "OrgTable", "ORGAINZE_NAME", "LOGO_ID",
                    "TYPE", "SUBJECT",
                    "PINYIN"
                    ,"BENEFICIARY_ID"
                    ,"SUB_COUNT"
                    ,"VIP_COUNT"
                    ,"LEAVEMSG_COUNT"
                    , "ORGAINZE_ID");

            Object[] objectArray = new Object[]{entry.getOrgName(), entry.getLogoId(),
                    entry.getType(), entry.getSubject(),
                    entry.getPinyin(),entry.getMoneyId(),
                    entry.getSubCount(),entry.getVipCount(),
                    entry.getLeaveCount(),entry.getOrgId()};

            try {
                mSqLiteDatabase.execSQL(sql, objectArray);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } else {

            insertOrgainzeImpl(mSqLiteDatabase, entry);

        }

    }

    @Override
    public void pushInsertOrgainzes(final List<OrgEntity> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        // Batch upsert run through executeInTx. Unlike insertPushNewOrgainze, the update branch
        // writes CREATER_ID and leaves SUBJECT unchanged.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for(OrgEntity entry : list){
                    // This calls exist(String), which queries the database from DatabaseManager,
                    // not the db given to run.
                    if (exist(entry.getOrgId())) {
                        String sql = String.format(Locale.getDefault(), "update %s set %s = ?," +
                                        "%s = ?,%s = ?," +
                                        "%s = ?,%s = ?,%s = ?,%s = ?,%s = ? ,%s = ? where %s = ?",
                                "OrgTable", "ORGAINZE_NAME", "LOGO_ID",
                                "CREATER_ID", "TYPE",
                                "PINYIN"
                                ,"BENEFICIARY_ID"
                                ,"SUB_COUNT"
                                ,"VIP_COUNT"
                                ,"LEAVEMSG_COUNT"
                                , "ORGAINZE_ID");

                        Object[] objectArray = new Object[]{entry.getOrgName(), entry.getLogoId(),
                                entry.getCreater(),entry.getType() ,
                                entry.getPinyin(),entry.getMoneyId(),
                                entry.getSubCount(),entry.getVipCount(),
                                entry.getLeaveCount(),entry.getOrgId()};

                        // Not wrapped in a catch, so an SQLException here leaves run and reaches
                        // DbTxUtils.
                        db.execSQL(sql, objectArray);
                    } else {
                        insertOrgainzeImpl(db, entry);
                    }
                }
            }
        });

    }

    @Override
    public synchronized void queryOrgainzes(List<OrgEntity> result) {
        String sql = String.format(Locale.getDefault(), "select * from %s", "OrgTable");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, null);

            if (null == cursor || !cursor.moveToFirst()) {
                return;
            }

            do {
                OrgEntity orgainze = new OrgEntity();
                loadData(orgainze, cursor);

                result.add(orgainze);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public synchronized void queryOrgsByIds(List<String> ids, List<OrgEntity> result) {
        // Runs one query per id and adds only ids that have a row, so result keeps the order of
        // ids but can be shorter. A repeated id adds the same record twice. An error is logged for
        // that id and the loop moves on.
        for (int i = 0; i < ids.size(); i++) {
            String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                    "OrgTable", "ORGAINZE_ID");
            YLog.d(TAG, sql);
            SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
            Cursor cursor = null;

            try {
                cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(ids.get(i))});
                if (null != cursor && cursor.moveToFirst()) {
                    OrgEntity orgainze = new OrgEntity();
                    loadData(orgainze, cursor);
                    result.add(orgainze);
                }
            } catch (Exception e) {
                YLog.e(TAG, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void queryNoInfoOrg(List<String> mNoInfoIds) {
        // Adds column 0, the ORGAINZE_ID, of every row whose name is NULL. Rows inserted without a
        // name are the ones this returns.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s Is null"
                        , "OrgTable", "ORGAINZE_NAME");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = mSqLiteDatabase.rawQuery(sql, null);
            if (null == cursor || !cursor.moveToFirst()) {
                return;
            }
            do {
                mNoInfoIds.add(cursor.getString(0));
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public synchronized OrgEntity queryOrgainze(String orgainzeIO) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "OrgTable", "ORGAINZE_ID");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        OrgEntity orgainze = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(orgainzeIO)});

            if (null != cursor && cursor.moveToFirst()) {
                orgainze = new OrgEntity();
                loadData(orgainze, cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return orgainze;
    }

    /**
     * Reads by the column positions set in createTable, so the cursor must come from a "select *"
     * on OrgTable alone, not from a join.
     */
    private void loadData(OrgEntity orgainze, Cursor cursor) {
        orgainze.setOrgId(cursor.getString(0));
        orgainze.setCreater(cursor.getString(3));
        orgainze.setLogoId(cursor.getString(2));
        orgainze.setOrgName(cursor.getString(1));
        orgainze.setSubject(cursor.getString(7));
        // A stored TYPE of 0 is not passed to setType, so the entity keeps whatever type it starts
        // with.
        int type = cursor.getInt(4);
        if (type != 0) {
            orgainze.setType(type);
        }
        orgainze.setPinyin(cursor.getString(11));
        orgainze.setAuth(cursor.getString(5));
        orgainze.setAuthUrl(cursor.getString(6));
        orgainze.setMoneyId(cursor.getInt(12));
        orgainze.setSubCount(cursor.getInt(8));
        orgainze.setVipCount(cursor.getInt(9));
        orgainze.setLeaveCount(cursor.getInt(10));
    }

    @Override
    public String queryOrgName(String orgainzeId) {
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "ORGAINZE_NAME", "OrgTable",
                "ORGAINZE_ID");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(orgainzeId)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public String queryOrgainzeSubject(String orgainzeId) {
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "SUBJECT", "OrgTable", "ORGAINZE_ID");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(orgainzeId)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public synchronized boolean isOrgDetailExisted(String orgainzeId) {
        String subject = queryOrgainzeSubject(orgainzeId);
        if (TextUtils.isEmpty(subject)) {
            return false;
        }

        return true;
    }

    @Override
    public synchronized int queryOrgType(String orgainzeId) {
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "TYPE", "OrgTable", "ORGAINZE_ID");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(orgainzeId)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0;
    }

    @Override
    public synchronized  int queryOrgainzeBeneficiary(String orgainzeId){
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "BENEFICIARY_ID", "OrgTable", "ORGAINZE_ID");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(orgainzeId)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0;
    }

    @Override
    public synchronized String queryOrgLogo(String orgainzeId) {
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "LOGO_ID", "OrgTable", "ORGAINZE_ID");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(orgainzeId)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public boolean exist(String orgainzeIO) {

        return exist(DatabaseManager.getInstance().getDatabase(), orgainzeIO);
    }

    /**
     * Decides by getCount, so any count above 0 means the id is stored. There is no catch here, so
     * a query error reaches the caller, unlike the lookups above, which print the error and return
     * a default.
     */
    private boolean exist(SQLiteDatabase db, String orgainzeIO) {
        String sql = String.format(Locale.getDefault(),
                "select %s from %s where %s = ?", "ORGAINZE_ID",
                "OrgTable", "ORGAINZE_ID");

        Cursor cursor = null;
        boolean result = false;

        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(orgainzeIO)});

            if (null == cursor) {
                return false;
            }

            if (cursor.getCount() > 0) {
                result = true;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;

    }

    @Override
    public void updateOrgInfo(OrgEntity entry) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? ," +
                        " %s =?, %s = ?,%s=? ," +
                        "%s = ?,%s=? ,%s = ? ,%s = ? where %s = ?",
                "OrgTable", "ORGAINZE_NAME", "LOGO_ID",
                "PINYIN", "TYPE"
                ,"BENEFICIARY_ID"
                ,"SUB_COUNT"
                ,"VIP_COUNT"
                ,"LEAVEMSG_COUNT"
                , "ORGAINZE_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, sql);
        try {
            db.execSQL(sql, new Object[]{entry.getOrgName(), entry.getLogoId(),
                    entry.getPinyin(),entry.getType()
                    ,entry.getMoneyId()
                    ,entry.getSubCount(),entry.getVipCount(),entry.getLeaveCount()
                    ,String.valueOf(entry.getOrgId())
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchOrgainzeBName(String keyword, List<OrgEntity> orgainzes) {

        YLog.d("searchOrgainzeBName =" + keyword);

        // The keyword is wrapped in % on both sides for a substring LIKE match. Any % or _ inside
        // the keyword also acts as a wildcard, and a null keyword becomes the text "null".
        // SQLite's LIKE ignores case for ASCII letters only.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s like ?",
                "OrgTable", "ORGAINZE_NAME");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{
                    "%" + keyword + "%"});

            if (null != cursor) {
                // Walks the cursor by position from 0 to getCount - 1 and loads a full record at
                // each position.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    OrgEntity orgainze = new OrgEntity();
                    loadData(orgainze, cursor);
                    orgainzes.add(orgainze);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public void insertOrgListInfo(SQLiteDatabase db, OrgEntity entry) {
        if (!exist(entry.getOrgId())) {

            String sql = String.format(Locale.getDefault(), "insert into %s ( %s, %s,  %s, " +
                            "%s,%s,%s) values (?,?,?,?,?,?)",
                    "OrgTable", "ORGAINZE_NAME",
                    "LOGO_ID", "PINYIN", "TYPE",
                    "ORGAINZE_ID","CREATER_ID");

            YLog.d(TAG, sql);
            try {
                db.execSQL(sql, new Object[]{entry.getOrgName(), entry.getLogoId(),
                        entry.getPinyin(), entry.getType(), entry.getOrgId(),entry.getCreater()});
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void insertOrgListInfos(final List<OrgEntity> list) {
        // Each entry's pinyin is recomputed from its name with PinyinUtil.cn2py and stored back
        // into the caller's entity before insertOrgListInfo runs, so only ids that are not yet
        // stored get a row.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for(OrgEntity entry : list){
                    entry.setPinyin(PinyinUtil.cn2py(entry.getOrgName()));
                    insertOrgListInfo(db,entry);
                }
            }
        });
    }

    @Override
    public void insertOrgListInfo(OrgEntity entry) {

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (!exist(entry.getOrgId())) {

            String sql = String.format(Locale.getDefault(), "insert into %s ( %s, %s,  %s, " +
                            "%s,%s,%s) values (?,?,?,?,?,?)",
                    "OrgTable", "ORGAINZE_NAME",
                    "LOGO_ID", "PINYIN", "TYPE",
                    "ORGAINZE_ID","CREATER_ID");

            YLog.d(TAG, sql);
            try {
                db.execSQL(sql, new Object[]{entry.getOrgName(), entry.getLogoId(),
                        entry.getPinyin(), entry.getType(), entry.getOrgId(),entry.getCreater()});
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<String> queryNoInfoOrgs() {
        final List<String> result = new ArrayList<>();

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                Set<String> ids = new HashSet<String>();
                queryNoInfoSubedOrgs(db, ids);
                queryNoInfoJoinedOrgs(db, ids);

                result.addAll(ids);
                ids.clear();
            }
        });

        return result;
    }

    @Override
    public void queryJoinedOrgs(List<OrgEntity> joinedOrgs) {

    }

    private void queryNoInfoJoinedOrgs(SQLiteDatabase db, Set<String> ids) {
        // A left join keeps every MyJoinedOrgTable row and fills OrgTable's columns with NULL when
        // there is no match. Column indices count from the start of MyJoinedOrgTable's own
        // columns, so column 0 is taken as the id and a NULL at column 2 as missing info; which
        // columns these are depends on MyJoinedOrgTable's layout. Errors are not caught here and
        // reach the runner.
        String sql = String.format(Locale.getDefault(), "select * from %s left join %s on " +
                "%s.%s = %s.%s", "MyJoinedOrgTable", "OrgTable",
                "MyJoinedOrgTable", "ORGAINZE_ID", "OrgTable",
                "ORGAINZE_ID");

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (null == cursor || !cursor.moveToFirst()) {
                return;

            }
            do {

                String name = cursor.getString(2);
                if (name == null) {
                    ids.add(cursor.getString(0));
                }
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void queryNoInfoSubedOrgs(SQLiteDatabase db, Set<String> ids) {
        // Same left-join scan as queryNoInfoJoinedOrgs, run over MySubedOrgTable.
        String sql = String.format(Locale.getDefault(), "select * from %s left join %s on " +
                "%s.%s = %s.%s", "MySubedOrgTable", "OrgTable",
                "MySubedOrgTable", "ORGAINZE_ID", "OrgTable",
                "ORGAINZE_ID");

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, null);

            if (null == cursor || !cursor.moveToFirst()) {
                return;

            }
            do {

                String name = cursor.getString(2);
                if (name == null) {
                    ids.add(cursor.getString(0));
                }
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void queryOrgByKeyWord(String keyWorld, List<SearchOrgEntry> result) {
        // Matches the keyword as a substring of either the name or the subject, with the same
        // wildcard behaviour as searchOrgainzeBName. Only the id and the name are copied into each
        // SearchOrgEntry.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s like ? or %s like ? "
                , "OrgTable","ORGAINZE_NAME" ,"SUBJECT");

        SQLiteDatabase mSqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{"%"+keyWorld+"%","%"+keyWorld+"%"});
            if (null == cursor || !cursor.moveToFirst()) {
                return;
            }
            do {
                SearchOrgEntry orgEntry = new SearchOrgEntry();
                orgEntry.setOrgId(cursor.getString(0));
                orgEntry.setOrgName(cursor.getString(1));
                result.add(orgEntry);
            } while (cursor.moveToNext());
        } catch (Exception e) {
           YLog.e(TAG,e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public void updateOrgListInfo(SQLiteDatabase db, OrgEntity entry) {

            // Updates name, logo, pinyin and type with no existence check, so an id without a row
            // changes nothing.
            String sql = String.format(Locale.getDefault(), "update %s set %s = ? ," +
                            " %s =?, %s = ?,%s=? where %s = ?",
                    "OrgTable", "ORGAINZE_NAME", "LOGO_ID",
                    "PINYIN", "TYPE", "ORGAINZE_ID");

            YLog.d(TAG, sql);
            try {
                db.execSQL(sql, new Object[]{entry.getOrgName(), entry.getLogoId(),
                        entry.getPinyin(), entry.getType(), String.valueOf(entry.getOrgId())
                });
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void queryNoInfoOrg(final Set<String> myOrgIds, final List<String> mNoInfoIds) {
        // Checks each id on the runner's db and adds it to mNoInfoIds when there is no row or the
        // name is NULL. The order added follows the set's iteration order.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for(String id : myOrgIds){
                    if (!hasOrgNameInfo(id, db)) {
                        mNoInfoIds.add(id);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when a row exists and its column 1, the name, is non-null; an empty name
     * still counts as present. An exception also yields false, which the caller treats as missing
     * info.
     */
    private boolean hasOrgNameInfo(String id, SQLiteDatabase db){
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?"
                , "OrgTable", "ORGAINZE_ID");

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
            if (null == cursor || !cursor.moveToFirst()) {
                return false;
            }

            if(cursor.getString(1) == null){
                return false;
            }else{
                return true;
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

}
