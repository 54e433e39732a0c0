package com.elnovio.contentsdklib.iservice;

import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

/**
 *
 * 内容接口 --> 圈子、文章部分
 */

public interface IContentService extends IBaseService {
    /**
     * 1、圈子动态模块
     */
    void reqArticleList(List<ArticleBase> lists, IContentCallbackNotify.ArticleListCallback callback);

    /**
     * 2、请求文章详情.
     */
    void reqArticleWithAttachs(String articleId, IContentCallbackNotify.ArticleDetailWithAttachsCallback callback);

    /**
     * 3、请求推荐文章.
     */
    void reqRecommendArticles(IContentCallbackNotify.ArticleListCallback callback);

    /**
     * 4、请求文章详情（含附件）
     */
    void reqArticleDetailWithAttach(String articalId, IContentCallbackNotify.ArticleDetailWithAttachsCallback callback);

    /**
     * 5、发布文章
     * @param tid  话题
     */
    void reqPubArticle(int articalTempId, String articalContent, FileParam coverFileParam,
                       List<OrgPublishFileParam> orgPublishFileParams, int subType, String title,
                       String tid, String addressName  ,
                       IContentCallbackNotify.ArticlePubCallback callback);

    /**
     * 6、发表评论
     */
    void reqPubComment(String articalId, String text, String replyId, String targetCommentId, String replyName,
                       INotifyCallBack.CommonCallback callback);

    /**
     * 7、 删除一条评论
     */
    void reqArticleCommentDelete(String articalId, String commentId, INotifyCallBack.CommonCallback callback);

    /**
     * 8、点赞
     */
    void reqContentPraise(String articalId, String userId ,String userNick,String headIconUrl,INotifyCallBack.CommonCallback callback);

    /**
     * 9、取消点赞对应
     */
    void reqContentCancelPraise(String articalId, INotifyCallBack.CommonCallback callback);

    /**
     * 10、请求点赞列表
     */
    void reqContentPraiseList(long timestamp,IContentCallbackNotify.PraisedArticleListCallback callback);

    /**
     * 11、点赞判断
     */
    void reqContentIsPraise(String articalId,IFriendCallback.BooleanCallback callback);

    /**
     * 文章评论分页加载
     */
    void getCommentsDown(String articalId, long timestamp , IContentCallbackNotify.ArticleCommentListCallback callback);

    /**
     * 视频下载
     */
    void downloadVideoFileTcp(String innerRelativePath,FTransObserver observer) ;
}
