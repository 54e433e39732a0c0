/*
 * Declares the two article list requests; each hands its result to the given callback rather than
 * returning it.
 */
package com.elnovio.contentmngsdklib.iservice;

import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

public interface IArticleService  extends IBaseService{

    /**
     * ArticleService sends the second argument as the request's count field.
     */
    void refreshArticleList(long timestamp, int type, IArticleCallbackNotify.ArticleListCallback articleListCallback);

    void reqSaasArticleList(int pageIndex, IArticleCallbackNotify.ArticleListCallback articleListCallback);

}
