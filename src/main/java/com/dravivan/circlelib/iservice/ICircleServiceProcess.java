package com.dravivan.circlelib.iservice;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * Handlers for server replies and pushes. Each receives the raw RspParam of one message kind.
 */
public interface ICircleServiceProcess {
    /**
     * Handles the reply that carries the collection list.
     */
    void handleReqCollectList(RspParam rspParam);

    /**
     * 获取评论列表的回复
     *
     * @param rspParam
     */
    void handleReqComment(final RspParam rspParam);

    /**
     * 发表评论的回复
     *
     * @param rspParam
     */
    void handlePushComment(final RspParam rspParam);

    /**
     * 删除评论的回复
     *
     * @param rspParam
     */
    void handleDelComment(final RspParam rspParam);

    /**
     * 获取文章列表的回复
     *
     * @param rspParam
     */
    void handleRefreshList(RspParam rspParam);

    /**
     * 获取文章的回复
     *
     * @param rspParam
     */
    void handleShareRspJson(final RspParam rspParam);

    /**
     * 获取文章详情的回复
     *
     * @param rspParam
     */
    void handleRefreshShareComm(final RspParam rspParam);

    /**
     * 获取图文内容的回复
     *
     * @param rspParam
     */
    void handleCircleContent(final RspParam rspParam);

    /**
     * 获取图文内容详情的回复
     *
     * @param rspParam
     */
    void handleGetContentList(final RspParam rspParam);

    /**
     * 删除文章的回复
     *
     * @param rspParam
     */
    void handleCircleDelJson(final RspParam rspParam);


    /**
     * 收藏的回复
     *
     * @param rspParam
     */
    void handleCollectRspJson(final RspParam rspParam);


    /**
     * Handles the reply to deleting a collection.
     */
    void handleDelCollectRspJson(RspParam rspParam);

    /**
     * 转发的回复
     *
     * @param rspParam
     */
    void handleForwardRspJson(final RspParam rspParam);

    /**
     * 文章删除通知
     *
     * @param rspParam
     */
    void handleCircleDelPush(final RspParam rspParam);

    /**
     * 评论删除通知
     *
     * @param rspParam
     */
    void handleDelCommentPush(final RspParam rspParam);

    /**
     * 点赞的回复
     *
     * @param rspParam
     */
    void handlePraiseRspJson(RspParam rspParam);

    /**
     * 取消点赞的回复
     *
     * @param rspParam
     */
    void handleCancelPraiseRspJson(RspParam rspParam);

    /**
     * 举报的回复
     *
     * @param rspParam
     */
    void handleReportRspJson(RspParam rspParam);



    /**
     * 获取评论扩展信息的回复
     *
     * @param rspParam
     */
    void handleReqGetCommentAddtion(RspParam rspParam);

    /**
     * Handles a pushed praise message.
     */
    void handlePushPraiseJson(RspParam rspParam);

    /**
     * Handles a pushed share message.
     */
    void handlePushShareJson(RspParam rspParam);
}
