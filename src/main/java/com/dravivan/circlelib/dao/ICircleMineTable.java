/*
 * Contract for the user's own circle list, storing each circle ID with its publish time and a flag
 * for whether the user praised it.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

/**
 * 我的文章列表
 */
public interface ICircleMineTable extends IBaseTable {

    String TABLE_NAME = "CircleMineTable";

    String CIRCLE_ID          = "CIRCLE_ID";
    String CIRCLE_PUB_TIME    = "CIRCLE_PUB_TIME";
    String PARISE_BY_ME_FLAG  = "PARISE_BY_ME_FLAG";


    /**
     * Three positions, 0 to 2, matching FIELD_COUNT and the column order above.
     */
    int CIRCLE_ID_INDEX         = 0x00;
    int CIRCLE_PUB_TIME_INDEX   = CIRCLE_ID_INDEX + 0x01;
    int PARISE_BY_ME_FLAG_INDEX = CIRCLE_PUB_TIME_INDEX + 0x01;

    int FIELD_COUNT             = 0x03;
    // 我的文章列表

    void deleteOne(SQLiteDatabase db, String shareId);

    void deleteOne(String shareId);

    void addDatas(List<CircleEntity> shareList);

    void resetDatas(List<CircleEntity> shareList);

    void insertOne(SQLiteDatabase db, CircleEntity info);

    void insertOne(CircleEntity info);

    List<ICircleEntity> loadShareListDown(long pubTime);

    /**
     * Praise is stored as a per-circle flag in this table, and isSharePraiseByMe reads it back
     * using the same share ID.
     */
    void updateMyPraiseFlag(String shareId, boolean pariseByMe);

    boolean isSharePraiseByMe(String shareId);

    CircleEntity queryCircle(String circleId);
}
