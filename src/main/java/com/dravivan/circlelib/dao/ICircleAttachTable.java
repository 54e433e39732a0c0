/*
 * Contract for the table of circle attachments, with one row per file that carries the circle ID,
 * and with column names and cursor positions declared side by side. Overloads that take a
 * SQLiteDatabase work on a handle the caller passes in.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface ICircleAttachTable extends IBaseTable {


    String TABLE_NAME = "CircleAttachTable";
    String SHARE_ATTACH_ID    = "ATTACH_ID";
    String CIRCLE_ID          = "CIRCLE_ID";
    String SHARE_ATTACH_FILE_ID       = "ATTACH_FILE_ID" ;
    String SHARE_ATTACH_FILE_TYPE     = "ATTACH_FILE_TYPE";
    String SHARE_ATTACH_FILE_DURATION = "ATTACH_FILE_DURATION";
    String SHARE_ATTACH_LOCAL_PATH    = "SHARE_ATTACH_LOCAL_PATH";
    String PIC_W                      = "PIcW";
    String PIC_H                      = "picH";


    /**
     * Positions chain from 0 to 7 in the same order as the names above, so reordering a column
     * means updating both lists together.
     */
    int SHARE_ATTACH_ID_INDEX    = 0;
    int CIRCLE_ID_INDEX          = SHARE_ATTACH_ID_INDEX + 1;
    int SHARE_ATTACH_FILE_ID_INDEX       = CIRCLE_ID_INDEX + 1 ;
    int SHARE_ATTACH_FILE_TYPE_INDEX     = SHARE_ATTACH_FILE_ID_INDEX + 1;
    int SHARE_ATTACH_FILE_DURATION_INDEX = SHARE_ATTACH_FILE_TYPE_INDEX + 1;
    int SHARE_ATTACH_LOCAL_PATH_INDEX    = SHARE_ATTACH_FILE_DURATION_INDEX + 1;
    int PIC_W_INDEX                      = SHARE_ATTACH_LOCAL_PATH_INDEX + 1;
    int FPIC_H_INDEX                     = PIC_W_INDEX + 1;

    // 查询文章附件
    void queryAttachs(CircleEntity circleEntity);

    /**
     * Fills the caller's list instead of returning one, so attachments for circleId are added to
     * attachs.
     */
    void queryAttachs(SQLiteDatabase db, String circleId,List<CircleFile> attachs);

    // 插入文章对应的附件id
    void insertAttachs( SQLiteDatabase db,String shareId,List<CircleFile> attachs);

    String queryShareId(String fileId);
    // 删除文章的附件
    void delAttachByShareId(SQLiteDatabase db,String shareId);
}
