/*
 * Stores article summaries in a local SQLite table through WCDB and reads them back as
 * ArticleDetailWithAttach objects. Writes run inside DbTxUtils transactions and skip any article
 * whose ARTICAL_ID and PUB_TIME pair is already stored. That pair therefore acts as the duplicate
 * key, although the table declares no primary key. Attachment JSON is not part of the insert;
 * updateArticleFilesJson writes it afterwards by id, and it is parsed again whenever a row is
 * read. Reads map cursor columns by position, so parseArtical depends on the column order fixed in
 * createTable.
 */
package com.elnovio.contentsdklib.local;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.local.Interface.IArticalTable;
import com.elnovio.contentsdklib.remote.parsers.ArticleDetailParser;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArticalTable implements IArticalTable {

    private static final String TAG = ArticalTable.class.getSimpleName();

    /**
     * Lazily created shared instance; getInstance is synchronized so concurrent first calls still
     * build only one object.
     */
    private static ArticalTable instance;

    private ArticalTable() {
    }

    static synchronized ArticalTable getInstance() {
        if (instance == null) {
            instance = new ArticalTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // The column positions here, ARTICAL_ID at 0 through FILE_ATTACHS_JSON at 12, are the
        // indexes parseArtical reads, so a new column must go at the end or every later index
        // shifts.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s " +
                        "(%s TEXT , %s TEXT ,%s INTEGER," +
                        "%s TEXT , %s TEXT ,%s TEXT , %s INTEGER ," +
                        "%s INTEGER DEFAULT 0,%s INTEGER ," +
                        "%s TEXT,%s TEXT,%s TEXT ," +
                        "%s TEXT)",
                "ArticalTable",
                "ARTICAL_ID", "PUBLISHER_ID", "PUB_TIME",
                "ARTICAL_TITLE", "ARTICAL_LOGO", "ARTICAL_URL", "ARTICAL_CONTENT_TYPE",
                "ARTICAL_COMMENT_COUNT", "ARTICAL_PHTOT_COUNT",
                "ORG_IDS", "ORG_NAME", "FILE_ID",
                "FILE_ATTACHS_JSON");
        YLog.d(getClass().getName(), sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // Because createTable uses IF NOT EXISTS, an upgrade leaves an existing table and its
        // columns untouched.
        createTable(database);
    }

    @Override
    public void insertArticals(final List<ArticleDetail> articals) {
        if (articals == null || articals.isEmpty()) {
            return;
        }
        // The whole batch runs in one transaction, so each existence check sees the rows inserted
        // earlier in the loop; two entries with the same id and time in one list yield a single
        // row.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ArticleDetail artical : articals) {
                    if (!exist(artical, db)) {
                        insertArtical(artical, db);
                    }
                }
            }
        });
    }

    public boolean exist(ArticleDetail artical, SQLiteDatabase db) {
        boolean exist = false;
        // The timestamp is formatted into the SQL with Locale.US so the number keeps ASCII digits,
        // and only the id is bound. Any query error is printed and reported as not existing, which
        // lets the insert go ahead.
        String sql = String.format(Locale.US, "select count(*) from %s where %s = ? and %s = %d", "ArticalTable",
                "ARTICAL_ID", "PUB_TIME", artical.getTimestamp());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{artical.getContentId()});
            if (cursor != null && cursor.moveToFirst()) {
                exist = cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exist;
    }

    /**
     * Removes every row matching both id and publish time, using the caller's database so it can
     * join an open transaction.
     */
    public void deleteOne(ArticleDetail artical, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ? ", "ArticalTable",
                "ARTICAL_ID", "PUB_TIME");
        db.execSQL(sql, new Object[] {artical.getContentId(), artical.getTimestamp()});
    }

    /**
     * Same delete on the shared database; SQL errors are printed and swallowed, so the caller
     * cannot tell whether a row was removed.
     */
    public void deleteOne(ArticleDetail artical) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ? ", "ArticalTable",
                "ARTICAL_ID", "PUB_TIME");
        try {
            DatabaseManager.getInstance().getDatabase().execSQL(sql, new Object[] {artical.getContentId(), artical.getTimestamp()});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertArtical(ArticleDetail artical, SQLiteDatabase db) {
        // Fills twelve of the thirteen columns; FILE_ATTACHS_JSON stays null until
        // updateArticleFilesJson sets it.
        String sql = String.format(Locale.getDefault(), "insert into %s " +
                        "(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values " +
                        "(?,?,?,?,?,?,?,?,?,?,?,?)",
                "ArticalTable", "ARTICAL_ID", "PUBLISHER_ID", "PUB_TIME",
                "ARTICAL_TITLE", "ARTICAL_LOGO", "ARTICAL_URL", "ARTICAL_CONTENT_TYPE",
                "ARTICAL_COMMENT_COUNT", "ARTICAL_PHTOT_COUNT", "ORG_IDS", "ORG_NAME", "FILE_ID");
        db.execSQL(sql, new Object[]{artical.getContentId(),
                artical.getPubUserId(),
                artical.getTimestamp(),
                artical.getTitle(),
                artical.getLogo(),
                artical.getUrl(),
                artical.getShowType(),
                artical.getCommentCount(),
                artical.getMultiImgs(),
                artical.getOrgId(),
                artical.getOrgName(),
                artical.getFileId()
        });
    }

    @Override
    public void updateArticleFilesJson(String articalId, String filesJson) {
        // Matches on ARTICAL_ID alone, so every stored publish time of that article receives the
        // same JSON.
        String sql = String.format("update %s set %s=? where %s=?", "ArticalTable",
                "FILE_ATTACHS_JSON", "ARTICAL_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[] {filesJson, articalId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertArtical(final ArticleDetail artical) {

        // Single-article form of insertArticals with the same duplicate check inside its own
        // transaction.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                if (!exist(artical, db)) {
                    insertArtical(artical, db);
                }
            }
        });
    }

    @Override
    public List<ArticleDetail> queryArticalLocal(String keyword, long timestamp) {
        // Page size: at most ten rows per call.
        int count = 10;
        List<ArticleDetail> articals = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Paged keyword search, newest first. Passing the PUB_TIME of the last item on a page, for
        // example 1500, makes the next call return up to ten matching titles with PUB_TIME below
        // 1500.
        String sql = String.format(Locale.US, "select * from %s where %s like ? and %s < %d order by %s desc limit %d",
                "ArticalTable", "ARTICAL_TITLE", "PUB_TIME", timestamp, "PUB_TIME",
                count);
        // A timestamp of zero or less asks for the first page with no time bound.
        if (timestamp <= 0) {
            sql = String.format(Locale.US, "select * from %s where %s like ?  order by %s desc limit %d",
                    "ArticalTable", "ARTICAL_TITLE", "PUB_TIME",
                    count);
        }
        Cursor cursor = null;
        try {
            // The keyword is wrapped in % for a substring match; a % or _ inside the keyword also
            // acts as a LIKE wildcard.
            cursor = db.rawQuery(sql, new String[]{"%" + keyword + "%"});
            if (cursor != null && cursor.moveToFirst()) {
                articals = new ArrayList<>();
                do {
                    articals.add(parseArtical(cursor));
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        // Null, not an empty list, when nothing matched or the query failed.
        return articals;
    }

    @Override
    public ArticleDetailWithAttach queryArtical(String articalId) {
        ArticleDetailWithAttach artical = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? ",
                "ArticalTable", "ARTICAL_ID");
        Cursor cursor = null;
        try {
            // Several rows can share an id with different publish times; only the first row the
            // cursor returns is used.
            cursor = db.rawQuery(sql, new String[]{articalId});
            if (cursor != null && cursor.moveToFirst()) {
                artical = parseArtical(cursor);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return artical;
    }

    private ArticleDetailWithAttach parseArtical(Cursor cursor) {
        ArticleDetailWithAttach artical = new ArticleDetailWithAttach();
        // Indexes follow the createTable column order, for example 2 is PUB_TIME and 12 is
        // FILE_ATTACHS_JSON.
        artical.setTimestamp(cursor.getLong(2));
        artical.setLogo(cursor.getString(4));
        artical.setContentId(cursor.getString(0));
        artical.setShowType(cursor.getInt(6));
        artical.setPubUserId(cursor.getString(1));
        artical.setTitle(cursor.getString(3));
        artical.setUrl(cursor.getString(5));
        artical.setOrgId(cursor.getString(9));
        artical.setOrgName(cursor.getString(10));
        artical.setCommentCount(cursor.getInt(7));
        artical.setFileId(cursor.getString(11));

        String filesJson = cursor.getString(12);

        // Rows whose attachments were never set get no attachment list.
        if (!TextUtils.isEmpty(filesJson)) {
            artical.setmAttachs(ArticleDetailParser.parserArticleDetail(null, filesJson));
        }

        return artical;
    }
}
