package com.elnovio.contentmngsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * The article service's responses: both list commands share one handler.
 */
public interface IArticleServiceProcess {

    void handleRefreshArticleList(RspParam sharedRspParam);
}
