/*
 * Contract for a three-column table linking each comment ID to its circle ID and publish time,
 * with a query that takes a share ID and a publish time.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface ICircleCommentIdTable extends IBaseTable {

    String TABLE_NAME   = "CircleCommentIdTable";
    String CIRCLE_ID    = "CIRCLE_ID";
    String COMMENT_ID   = "COMMENT_ID";
    String PUB_TIME     = "PUB_TIME";
    /**
     * Equals the number of column names, matching positions 0 to 2 below.
     */
    int FIELD_COUNT     = 0x03;

    int CIRCLE_ID_INDEX    = 0x00;
    int COMMENT_ID_INDEX   = CIRCLE_ID_INDEX + 0x01;
    int PUB_TIME_INDEX     = COMMENT_ID_INDEX + 0x01;

    void insertOne(ShareComment comment);

    void insertOne(SQLiteDatabase db, ShareComment  comment);

    void delComment(String commentId);

    void delComment(SQLiteDatabase db,String commentId);

    void addData(List<ShareComment> shareComments);

    /**
     * Unlike addData, resetData also takes a circle ID along with the comment list.
     */
    void resetData(String circleId,List<ShareComment> shareComments);

    List<IShareComment> queryNextDatas(String shareId,long pubTime);
}
