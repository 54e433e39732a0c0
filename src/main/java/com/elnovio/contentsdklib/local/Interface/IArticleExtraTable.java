/*
 * Stores marking an article read, praising it together with the logo, title and org that the
 * praised list shows, cancelling a praise, paging praised articles from startPos, and checking one
 * article's praise.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * The user's own state of each article: read flag and praise.
 */
public interface IArticleExtraTable extends IBaseTable {

    void setArticleReaded(String articalId);

    void setArticlePraised(String articalId, String logo, String title, String orgId);

    void setArticleCancelPraise(String articalId);

    List<PraisedArticleBean> queryPraisedArticleList(long startPos);

    boolean isPraised(String contentId);
}
