/*
 * Opens per-user WCDB databases through DatabaseManager and checks upgrades and stored request
 * times. The upgrade tests replace a table with an older layout, set an older version, release the
 * database and reopen it under the same iid, which triggers the manager's upgrade. The last test
 * writes request times through ReqTimeManager, releases that manager and reads the times back, so
 * the answers must come from the stored rows.
 */
package com.dravivan.sdklib.component.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * 用户数据库（WCDB 接口，经 android.database.sqlite）：按登录 id 打开、建表；旧版本库升级时补列且保留数据；
 * 请求时间记录写入后从库中读回。
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * The manager is a singleton shared by all tests, so setUp releases whatever database the
     * previous test left open.
     */
    private final DatabaseManager dm = DatabaseManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // as SaasApplication (TestEnv): the first init of the JVM's sandbox is the one that counts
        TestEnv.start();
        dm.releaseDatabase();
    }

    @Test
    public void olderDatabaseIsUpgradedKeepingItsRows() {
        // Each test uses its own iid, so the tests work on separate databases.
        dm.setLastLoginIid("900001");
        SQLiteDatabase db = dm.getDatabase();
        db.execSQL("drop table FTransTaskTable");
        db.execSQL("create table FTransTaskTable (FILE_ID TEXT, USER_IID INTEGER, FILE_PATH TEXT, FILE_CATEGORY TEXT,"
                + " FILE_TYPE INTEGER, F_TRANS_TASK_TYPE INTEGER, F_TRANS_TASK_STATUS INTEGER,"
                + " constraint pk_gmt PRIMARY KEY(FILE_ID, FILE_TYPE))");
        // A row written before the upgrade, used to check that the data survives the added
        // columns.
        db.execSQL("insert into FTransTaskTable values (?,?,?,?,?,?,?)", new Object[]{"f1", 7, "/x/f1.jpgt", "2", 1, 1, 0x420});
        // Marking the database version 60 and releasing it makes the next getDatabase run the
        // upgrade steps from 60; the test expects the version to end at 62.
        db.setVersion(60);
        dm.releaseDatabase();

        dm.setLastLoginIid("900001");
        db = dm.getDatabase();
        assertTrue(DatabaseManager.fieldExist(db, "FTransTaskTable", "FLAG_DOWNLOAD_THUMB_RETURN_SRC"));
        assertTrue(DatabaseManager.fieldExist(db, "FTransTaskTable", "F_TRANS_PROGRESS"));
        assertTrue(DatabaseManager.tableExist(db, "ReqTimeRecordTable"));
        Cursor cursor = db.rawQuery("select FILE_PATH from FTransTaskTable where FILE_ID = ?", new String[]{"f1"});
        try {
            assertTrue(cursor.moveToFirst());
            assertTrue("/x/f1.jpgt".equals(cursor.getString(0)));
        } finally {
            cursor.close();
        }
        assertTrue(db.getVersion() == 62);
    }

    @Test
    public void olderMomentsListTableIsUpgradedToHoldAMomentForTwoUsers() {
        dm.setLastLoginIid("900003");
        SQLiteDatabase db = dm.getDatabase();
        db.execSQL("drop table CircleUserTable");
        // In the older layout SHARE_ID alone is the primary key, so one moment can be stored for
        // only one user.
        db.execSQL("create table CircleUserTable (SHARE_ID TEXT PRIMARY KEY, USER_ID TEXT, SHARE_PUB_TIME LONG)");
        db.execSQL("insert into CircleUserTable values (?,?,?)", new Object[]{"S-1", "10001", 5L});
        db.setVersion(61);
        dm.releaseDatabase();

        dm.setLastLoginIid("900003");
        db = dm.getDatabase();
        // After the upgrade, a second row with the same SHARE_ID for another user is accepted,
        // which makes the count 2.
        db.execSQL("insert into CircleUserTable values (?,?,?)", new Object[]{"S-1", "10002", 5L});
        Cursor cursor = db.rawQuery("select count(*) from CircleUserTable where SHARE_ID = ?", new String[]{"S-1"});
        try {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getInt(0) == 2);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void requestTimesAreReadBackFromTheDatabase() {
        dm.setLastLoginIid("900002");
        long now = YDateUtils.currentTime();
        ReqTimeManager.getInstance().addOrUpdateLog("friendSync", now);
        ReqTimeManager.getInstance().addOrUpdateLogs(Arrays.asList("groupA", "groupB"), now - 300000L);
        // Releasing the manager drops anything it holds in memory, so the needReq calls below
        // depend on the rows in the database.
        ReqTimeManager.release();

        // friendSync was stored just now, so less than 120000 ms have passed and no request is
        // needed; groupA was stored 300000 ms ago, more than 120000, so it is needed; groupB's
        // 300000 ms is below 600000, so it is not; "never" has no row, so it is needed.
        assertFalse(ReqTimeManager.getInstance().needReq("friendSync", 120000L));
        assertTrue(ReqTimeManager.getInstance().needReq("groupA", 120000L));
        assertFalse(ReqTimeManager.getInstance().needReq("groupB", 600000L));
        assertTrue(ReqTimeManager.getInstance().needReq("never", 120000L));
    }
}
