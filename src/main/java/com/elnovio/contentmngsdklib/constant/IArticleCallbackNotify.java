package com.elnovio.contentmngsdklib.constant;

import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

/**
 * Callbacks of the article service's requests.
 */
public interface IArticleCallbackNotify {

    /**
     * 文章列表（内容id、时间、置顶），详情另由内容服务取
     */
    abstract class ArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleBase>> {
    }
}
