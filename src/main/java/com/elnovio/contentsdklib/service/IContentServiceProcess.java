/*
 * Contract ContentProcess depends on. Each method takes the shared reply param and handles one
 * kind of reply. For cid 48, handleArticleDetail gets the reply to the attachment-only request and
 * handleArticleDetail2 the reply with the full article.
 */
package com.elnovio.contentsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * One handler per response of service 0x19; ContentProcess picks it by cid.
 */
public interface IContentServiceProcess {

    void handleArticleList(RspParam sharedRspParam);

    void handleRecommendArticleList(RspParam sharedRspParam);

    void handleArticleDetail2(RspParam sharedRspParam);

    void handleArticleDetail(RspParam sharedRspParam);

    void handleArticlePub(RspParam sharedRspParam);

    void handleArticalPubComment(RspParam sharedRspParam);

    void handleContentPraise(RspParam param);

    void handleGetCommentIds(RspParam sharedRspParam);

    void handleGetCommentDetails(RspParam sharedRspParam);

    void handleArticleOne(RspParam sharedRspParam);
}
