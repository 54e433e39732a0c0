/*
 * Contract for the main table of circle posts: one row per circle ID holding the publisher, time,
 * titles, praise and comment counts, content, attachment flag, link, logo, article ID and praising
 * user IDs. It also offers counter updates and a lookup by content file ID.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

/**
 * 文章列表
 */
public interface ICircleTable extends IBaseTable {

    String TABLE_NAME           = "CircleTable";
    String CIRCLE_ID            = "CIRCLE_ID";
    String PUB_USER_ID          = "PUB_USER_ID";
    String PUB_TIMESTAMP        = "PUB_TIMESTAMP";
    String CIRCLE_TITLE         = "CIRCLE_TITLE";
    String PRAISE_COUNT         = "PRAISE_COUNT";
    String FLAG_CONTENT         = "FLAG_CONTENT";
    String CONTENT_TITLE        = "CONTENT_TITLE";
    String COMMENT_COUNT        = "COMMENT_COUNT";
    String SHARE_CONTENT        = "SHARE_CONTENT";
    String FILE_CONTENT_ID      = "FILE_CONTENT_ID";
    String HAS_ATTACHS_FLAG     = "HAS_ATTACHS_FLAG";
    String LINK_URL             = "LINK_URL";
    String PIC_LOGO             = "PIC_LOGO";
    String ARTICLE_ID           = "ARTICLE_ID";
    String PRAISE_USER_IDS      = "PRAISE_USER_IDS";



    /**
     * Positions here are literals from 0x00 to 0x0E rather than a chain, so all fifteen must be
     * kept in step with the fifteen column names by hand.
     */
    int CIRCLE_ID_INDEX         = 0x00;
    int PUB_USER_ID_INDEX       = 0x01;
    int PUB_TIMESTAMP_INDEX     = 0x02;
    int CIRCLE_TITLE_INDEX      = 0x03;
    int PRAISE_COUNT_INDEX      = 0x04;
    int FLAG_CONTENT_INDEX      = 0x05;
    int CONTENT_TITLE_INDEX     = 0x06;
    int COMMENT_COUNT_INDEX     = 0x07;
    int SHARE_CONTENT_INDEX     = 0x08;
    int FILE_CONTENT_ID_INDEX   = 0x09;
    int HAS_ATTACHS_FLAG_INDEX  = 0x0A;
    int LINK_URL_INDEX          = 0x0B;
    int PIC_LOGO_INDEX          = 0x0C;
    int ARTICLE_ID_INDEX        = 0x0D;
    int PRAISE_USER_IDS_INDEX   = 0x0E;



    // 文章列表
    void insertShare(CircleEntity info);

    void insertShare(SQLiteDatabase db, CircleEntity info);

    void insertShares(List<CircleEntity> infos);

    CircleEntity queryShareById(String shareId);

    void delShareById(SQLiteDatabase db, String shareId);

    /**
     * One of two updatePraiseCount overloads: this one takes an explicit count on the caller's
     * handle, while the later one takes a boolean for whether the user praised.
     */
    void updatePraiseCount(SQLiteDatabase db, String shareId, int count);

    int queryPraiseCount(SQLiteDatabase db, String shareId);

    /**
     * Takes a boolean insertTag instead of a count, so the flag decides the change rather than a
     * number passed in.
     */
    void updateCommentCount(SQLiteDatabase db, String shareId, boolean insertTag);

    int queryCommentCount(SQLiteDatabase db, String shareId);

    String queryShareByContentFileId(String fileId);

    void updateContent(String shareId, String fileId);

    void updatePraiseCount(String shareId, boolean pariseByMe);

    void addPraiseUserId(String circleId,String praiseUserId);
}
