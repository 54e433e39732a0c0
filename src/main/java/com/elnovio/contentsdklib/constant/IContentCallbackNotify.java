package com.elnovio.contentsdklib.constant;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

/**
 * Callbacks of the content service's requests.
 */
public interface IContentCallbackNotify {

    /**
     * 文章列表
     */
    abstract class ArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleDetail>> {
    }

    /**
     * 一篇文章
     */
    abstract class ArticleDetailCallback extends INotifyCallBack.CommonAbsCallback<ArticleDetail> {
    }

    /**
     * 文章详情（含附件）
     */
    abstract class ArticleDetailWithAttachsCallback extends INotifyCallBack.CommonAbsCallback<ArticleDetailWithAttach> {
    }

    /**
     * 文章附件
     */
    abstract class ArticleDetailAttachsCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleFile>> {
    }

    /**
     * 发布文章，返回发布的文章
     */
    abstract class ArticlePubCallback extends INotifyCallBack.CommonAbsCallback<ArticleDetail> {
    }

    /**
     * 文章评论列表
     */
    abstract class ArticleCommentListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticalComment>> {
    }

    /**
     * 点赞过的文章
     */
    abstract class PraisedArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<PraisedArticleBean>> {
    }
}
