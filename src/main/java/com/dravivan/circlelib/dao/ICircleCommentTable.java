/*
 * Contract for the table of comment bodies, keyed by comment ID, holding text, extra content, the
 * replied-to and commenting user IDs, a timestamp, a more flag and the owning circle ID.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface ICircleCommentTable extends IBaseTable {

    String TABLE_NAME           = "CircleCommentTable";
    String COMMENT_ID           = "COMMENT_ID";
    String CONTENT              = "CONTENT";
    String CONTENT_ADDTIONAL    = "CONTENT_ADDTIONAL";
    String REPLY_USERID         = "REPLY_USERID";
    String COMMENT_USERID       = "COMMENT_USERID";
    String COMMENT_TIMESTAMP    = "COMMENT_TIMESTAMP";
    String COMMENT_HAVE_MORE    = "COMMENT_HAVE_MORE";
    String CIRCLE_ID            = "CIRCLE_ID";

    /**
     * Eight positions from 0 to 7 follow the column names in order, with CIRCLE_ID last at 7.
     */
    int COMMENT_ID_INDEX         = 0x00;
    int CONTENT_INDEX            = COMMENT_ID_INDEX + 0x01;
    int CONTENT_ADDTIONAL_INDEX  = CONTENT_INDEX + 0x01;
    int REPLY_USERID_INDEX       = CONTENT_ADDTIONAL_INDEX + 0x01;
    int COMMENT_USERID_INDEX     = REPLY_USERID_INDEX + 0x01;
    int COMMENT_TIMESTAMP_INDEX  = COMMENT_USERID_INDEX + 0x01;
    int COMMENT_HAVE_MORE_INDEX  = COMMENT_TIMESTAMP_INDEX +0x01;
    int CIRCLE_ID_INDEX          = COMMENT_HAVE_MORE_INDEX + 0x01;

    /**
     * The insert and delete that take a SQLiteDatabase run on the caller's handle, while exist and
     * queryComment each look up a single row by comment ID.
     */
    void insertComment(SQLiteDatabase db, ShareComment comment);

    void insertComments(List<ShareComment> shareComments);

    ShareComment queryComment(String commentId);

    void delComment(SQLiteDatabase db, String commentId);

    boolean exist(String commentId);

    void updateDetail(String commentId,String detail);
}
