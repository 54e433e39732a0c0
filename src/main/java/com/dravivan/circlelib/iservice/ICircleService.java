package com.dravivan.circlelib.iservice;

import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

/**
 * Requests of the circle module. Results return through the callback passed to each call. Listener
 * registration comes from ICircleNotify.
 */
public interface ICircleService extends IBaseService, ICircleNotify {

    /**
     * @param attach_files 附件文件列表
     */
    void reqSendShare2(String content, List<CircleFile> attach_files, INotifyCallBack.CommonCallback callback);

    /**
     * 分页获取共享的数据列表
     *
     * @param timeStamp
     * @param callback
     */
    void reqCircleList(long timeStamp, ICircleCallbackNotify.CircleListCallback callback);

    /**
     * 获得共享的详细信息
     *
     * @param shareId
     * @param timeStamp
     * @param callback
     */
    void reqCircleDetail(String shareId, long timeStamp, ICircleCallbackNotify.CircleDetailCallback callback);

    /**
     * 获得共享的评论数据列表
     *
     * @param shareId
     * @param timeStamp
     * @param callback
     */
    void loadCircleCommentListDown(String shareId, long timeStamp, ICircleCallbackNotify.CommentListCallback callback);

    /**
     * 获得共享的详细数据（纯文本）
     *
     * @param shareId
     * @param timeStamp
     * @param callback
     */
    void reqCircleTxtDetail(String shareId, long timeStamp, ICircleCallbackNotify.CircleTxtCallback callback);

    /**
     * 删除共享的数据
     *
     * @param shareId
     * @param callback
     */
    void reqDelShare(String shareId, INotifyCallBack.CommonCallback callback);

    /**
     * 发布对共享的评论
     *
     * @param shareId
     * @param content
     * @param toUid   被评论者id(可以为空字符串)
     * @param callback
     */
    void reqSendComment(String shareId, String content, String toUid, INotifyCallBack.CommonCallback callback);

    /**
     * A comment is identified by both its share id and its comment id.
     */
    void reqDelComment(String shareId, String commentId, INotifyCallBack.CommonCallback callback);

    void reqPraise(String shareId, INotifyCallBack.CommonCallback callback);

    @Deprecated
    void reqCancelPraise(String shareId, INotifyCallBack.CommonCallback callback);

    @Deprecated
    void reqReport(INotifyCallBack callback);


    /**
     * Collects an item given its title, logo image, target url, org id and content id.
     */
    void reqCollectShare(String title, String picLogo, String tourl, String orgId, String contentId, INotifyCallBack.CommonCallback callback);

    void reqDelCollection(String cid, INotifyCallBack.CommonCallback callback);

    /**
     * 分页获取收藏的数据
     *
     * @param timestamp
     * @param callback
     */
    void loadMyCollectionDown(long timestamp, ICircleCallbackNotify.CollectionListCallback callback);


    /**
     * Forwards an item with added content. The remaining arguments have the same form as in
     * reqCollectShare.
     */
    void reqForwardShare(String content, String title, String tourl, String picLogo, String orgId, INotifyCallBack.CommonCallback callback);

    /**
     * Reports one share by its id. This is the form taking an id, unlike the deprecated reqReport.
     */
    void reqReportShare(String circleId, INotifyCallBack.CommonCallback callback);

    /**
     * 分页获取用户的共享列表
     * @param key
     * @param timestamp
     * @param callback
     */
    void loadUserShareListTimeDown(String key, long timestamp, ICircleCallbackNotify.CircleListCallback callback);

    String getCircleRedPointIid();

    /**
     * Takes only a file id and no callback.
     */
    void downloadVideoFileTcp(String fileId);
}
