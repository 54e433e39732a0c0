/*
 * Contract for the collection table, where each row holds a collect ID, title, URL, logo,
 * timestamp, org ID and article ID, with lookups by collect ID, URL and content ID.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.CollectionEntity;
import com.dravivan.circlelib.entities.interfaces.ICollectionEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * 收藏列表
 */
public interface ICollectionTable extends IBaseTable {

    String TABLE_NAME   = "CollectionTable";
    String COLLECT_ID   = "COLLECT_ID";
    String TITLE        = "TITLE";
    String URL          = "URL";
    String LOGO         = "LOGO";
    String TIMESTAMP    = "TIMESTAMP";
    String ORG_ID       = "ORG_ID";
    String ARTICLE_ID   = "ARTICLE_ID";

    /**
     * Seven positions, 0 to 6, are chained in the same order as the column names.
     */
    int COLLECT_ID_INDEX    = 0x00;
    int TITLE_INDEX         = COLLECT_ID_INDEX +0x01;
    int URL_INDEX           = TITLE_INDEX + 0x01;
    int LOGO_INDEX          = URL_INDEX + 0x01;
    int TIMESTAMP_INDEX     = LOGO_INDEX +0x01;
    int ORG_ID_INDEX        = TIMESTAMP_INDEX +0x01;
    int ARTICLE_ID_INDEX    = ORG_ID_INDEX + 0x01;

    void deleteCollect(String collectId);

    void insertOrUpdateOne(CollectionEntity collectInfo);

    void deleteAll();

    String getCollectIdByUrl(String url);

    void addData(List<CollectionEntity>  collections);

    void resetData(List<CollectionEntity> shareList);

    /**
     * Takes a timestamp as its only argument, while addData and resetData take whole lists of
     * entities.
     */
    List<ICollectionEntity> queryNextDatas(long timeStamp);

    CollectionEntity queryOne(String collectId);

    String queryCollectIdByUrl(String url);

    boolean isCollectedByContentId(String contentId);

    boolean isCollectedByCollectId(String collectId);
}
