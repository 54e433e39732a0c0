/*
 * Keeps per-article user state in a table keyed by ARTICAL_ID on the shared database: a read flag,
 * plus a praise flag with a snapshot of logo, title and organisation. Praising writes the whole
 * row with INSERT OR REPLACE, cancelling clears the praise fields in place, and marking as read
 * only updates a row that already exists. Queries page praised articles by praise time and check
 * one article's praise flag. SQL errors are caught and logged or printed, so callers get no
 * exception, and a failed read yields null or false.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.local.Interface.IArticleExtraTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArticleExtraTable implements IArticleExtraTable {

    private static final String TAG = ArticleExtraTable.class.getSimpleName();

    /**
     * Lazily created shared instance, guarded by the synchronized getInstance.
     */
    private static ArticleExtraTable instance;

    private ArticleExtraTable() {
    }

    static synchronized ArticleExtraTable getInstance() {
        if (instance == null) {
            instance = new ArticleExtraTable();
        }
        return instance;
    }

    @Override
    public void setArticleReaded(String articalId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // An UPDATE changes nothing when this id has no row yet, so the read flag is only stored
        // for articles that already have one.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? ", "ArticleExtraTable",
                "ARTICAL_READ_STATUS", "ARTICAL_ID");
        try {
            db.execSQL(sql, new Object[] {1, articalId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setArticlePraised(String articalId, String logo, String title, String orgId) {
        insertPraise(articalId, logo, title, orgId);
    }

    @Override
    public void setArticleCancelPraise(String articalId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Keeps the row but resets flag and time to 0 and nulls the snapshot, so the article drops
        // out of queryPraisedArticleList while its read status stays.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? ,%s = ?,%s = ?,%s = ?,%s = ? where %s = ?", "ArticleExtraTable",
                "ARTICAL_IS_PRAISE", "PRAISE_TIME",
                "PRAISE_LOGO", "PRAISE_TITLE",
                "PRAISE_ORG_ID", "ARTICAL_ID"
        );
        try {
            db.execSQL(sql, new Object[] { 0, 0, null, null, null, articalId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void insertPraise(String articalId, String logo, String title, String orgId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Because ARTICAL_ID is the primary key, REPLACE deletes any earlier row for this id and
        // inserts one holding only these six columns, so that row's ARTICAL_READ_STATUS is not
        // carried over. Praising the same article twice refreshes PRAISE_TIME.
        String sql = String.format(Locale.getDefault(), "insert or replace into %s " +
                        "(%s,%s,%s,%s,%s,%s) " +
                        "values (?,?,?,?,?,?) "
                , "ArticleExtraTable",
                "ARTICAL_IS_PRAISE", "PRAISE_TIME",
                "PRAISE_LOGO", "PRAISE_TITLE",
                "PRAISE_ORG_ID", "ARTICAL_ID"
        );
        try {
            db.execSQL(sql, new Object[] { 1, YDateUtils.currentTime(), logo, title, orgId, articalId });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param startPos 起始时间
     * @return list
     */
    @Override
    public List<PraisedArticleBean> queryPraisedArticleList(long startPos) {
        List<PraisedArticleBean> list = null;

        String sql = null;
        String[] sets = {};
        // A start of zero or less loads the newest ten; otherwise the PRAISE_TIME of the last item
        // shown loads the ten praised before it.
        if (startPos <= 0) {
            sql = String.format(Locale.getDefault(), "select * from %s where %s = 1 order by %s desc limit 10",
                    "ArticleExtraTable", "ARTICAL_IS_PRAISE", "PRAISE_TIME");
        } else {
            sql = String.format(Locale.getDefault(), "select * from %s where %s = 1 and %s < ? order by %s desc limit 10",
                    "ArticleExtraTable", "ARTICAL_IS_PRAISE", "PRAISE_TIME",
                    "PRAISE_TIME");
            sets = new String[]{String.valueOf(startPos)};
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, sets);
            // Null rather than an empty list when there are no rows or the query fails.
            if(cursor != null && cursor.moveToFirst()){
                list = new ArrayList<>();
                do {
                    PraisedArticleBean praisedArticleBean = new PraisedArticleBean();
                    // Indexes follow the createTable column order: 0 id, 3 praise time, 4 logo, 5
                    // title, 6 organisation id.
                    praisedArticleBean.setContentId(cursor.getString(0));
                    praisedArticleBean.setPraiseTimestamp(cursor.getLong(3));
                    praisedArticleBean.setLogo(cursor.getString(4));
                    praisedArticleBean.setTitle(cursor.getString(5));
                    praisedArticleBean.setOrgId(cursor.getString(6));
                    list.add(praisedArticleBean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        }finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return list;


    }

    @Override
    public boolean isPraised(String contentId) {
        boolean isPariased = false;
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", "ARTICAL_IS_PRAISE",
                "ArticleExtraTable", "ARTICAL_ID");
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[] {contentId});
            // A missing row, or any flag other than 1 such as the 0 left by cancelling, counts as
            // not praised.
            if(cursor != null && cursor.moveToFirst()){
                int tag = cursor.getInt(0);
                if (tag == 1) {
                    isPariased = true;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isPariased;
    }

    @Override
    public void createTable(SQLiteDatabase database) {

        // The primary key on ARTICAL_ID lets insertPraise replace an existing row instead of
        // adding a second one; the column order sets the cursor indexes read in
        // queryPraisedArticleList.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s " +
                        "(%s TEXT PRIMARY KEY, %s INTEGER , " +
                        "%s INTEGER, %s INTEGER, %s TEXT," +
                        " %s TEXT, %s TEXT)",
                "ArticleExtraTable",
                "ARTICAL_ID", "ARTICAL_READ_STATUS",
                "ARTICAL_IS_PRAISE", "PRAISE_TIME", "PRAISE_LOGO",
                "PRAISE_TITLE", "PRAISE_ORG_ID");
        YLog.d(getClass().getName(), sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // IF NOT EXISTS means an upgrade leaves an existing table unchanged.
        createTable(database);
    }

}
