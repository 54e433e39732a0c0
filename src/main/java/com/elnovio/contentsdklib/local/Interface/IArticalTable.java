/*
 * Describes the local article table: its name, its thirteen column names and a matching zero-based
 * position for each, plus the insert, query and update operations an implementation of IBaseTable
 * must offer. Parsers in the remote package call updateArticleFilesJson to store an article's
 * attachment list as JSON text.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IArticalTable extends IBaseTable {

    /**
     * Positions 0 to 12 pair one-to-one, in order, with the column names declared below, so adding
     * or moving a column means changing both lists together.
     */
    public static final int ARTICAL_ID_INDEX = 0;
    public static final int PUBLISHER_ID_INDEX = 1;
    public static final int PUB_TIME_INDEX = 2;
    public static final int ARTICAL_TITLE_INDEX = 3;
    public static final int ARTICAL_LOGO_INDEX = 4;
    public static final int ARTICAL_URL_INDEX = 5;
    public static final int ARTICAL_CONTENT_TYPE_INDEX = 6;
    public static final int ARTICAL_COMMENT_COUNT_INDEX = 7;
    public static final int ARTICAL_PHTOT_COUNT_INDEX = 8;
    public static final int ORG_ID_INDEX = 9;
    public static final int ORG_NAME_INDEX = 10;
    public static final int FILE_ID_INDEX = 11;
    public static final int FILE_ATTACHS_JSON_INDEX = 12;

    public static final String TABLE_NAME = "ArticalTable";

    public static final String ARTICAL_ID = "ARTICAL_ID";
    public static final String PUBLISHER_ID = "PUBLISHER_ID";
    /**
     * 推送时间
     */
    public static final String PUB_TIME = "PUB_TIME";
    public static final String ARTICAL_TITLE = "ARTICAL_TITLE";
    public static final String ARTICAL_LOGO = "ARTICAL_LOGO";
    public static final String ARTICAL_URL = "ARTICAL_URL";
    public static final String ARTICAL_CONTENT_TYPE = "ARTICAL_CONTENT_TYPE";
    public static final String ARTICAL_COMMENT_COUNT = "ARTICAL_COMMENT_COUNT";
    public static final String ARTICAL_PHTOT_COUNT = "ARTICAL_PHTOT_COUNT";
    /**
     * The column text is "ORG_IDS" rather than the constant's name, so code building SQL should go
     * through this constant instead of spelling the name out.
     */
    public static final String ORG_ID = "ORG_IDS";
    public static final String ORG_NAME = "ORG_NAME";
    public static final String FILE_ID = "FILE_ID";
    public static final String FILE_ATTACHS_JSON = "FILE_ATTACHS_JSON";


    void insertArtical(ArticleDetail articleDetail);
    void insertArticals(List<ArticleDetail> articleDetails);
    ArticleDetailWithAttach queryArtical(String contentId);
    List<ArticleDetail> queryArticalLocal(String contentTitleKey, long bottomTimestamp);
    /**
     * Receives a JSON object of the form {"d": [...]} built by ArticleDetailParser, keyed by the
     * article's content id.
     */
    void updateArticleFilesJson(String contentId, String filesJson);
}
