/*
 * Implements the article service: publishing articles with uploaded attachments, loading article
 * lists and details with their attachment files, downloading article videos, publishing, deleting
 * and paging comments, and praising articles. Most public calls build a request package, then pass
 * it to commonSend with a numeric command code, an optional context object and the caller's
 * callback, usually from inside a runnable handed to work. Reads check local data first: rows come
 * from ArticalTableManager tables, entries without detail are requested from the server, and the
 * tables are queried again after success so the caller gets cached and fresh rows together.
 * Attachment detail is kept as a text file named after its file id and is downloaded from the
 * bizin_address server only when that file is missing. One lazily created instance is shared
 * through getInstance.
 */
package com.elnovio.contentsdklib.service;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.contentsdklib.constant.ContentDefine;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.iservice.IContentService;
import com.elnovio.contentsdklib.local.ArticalTableManager;
import com.elnovio.contentsdklib.remote.parsers.ArticleDetailParser;
import com.elnovio.contentsdklib.remote.pkgs.ArticalCommentDeletePkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticleDetailPkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticleListPkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticleOnePkg;
import com.elnovio.contentsdklib.remote.pkgs.ArticlePubPkg;
import com.elnovio.contentsdklib.remote.pkgs.CommentDetailsPackage;
import com.elnovio.contentsdklib.remote.pkgs.ContentPraisePkg;
import com.elnovio.contentsdklib.remote.pkgs.GetCommentIdsPackage;
import com.elnovio.contentsdklib.remote.pkgs.PubCommentPkg;
import com.elnovio.contentsdklib.remote.pkgs.RecommendArticlesPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.PublishFileUploaderTcp;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseService, which supplies work, main, commonSend and callbackUICustom. Every request
 * path in this class goes through those inherited helpers.
 */
public class ContentService extends BaseService implements ContentDefine, IContentService {

    /** the content server that article files and videos download from: "ip:port" of the bizin_address resource */
    private static String bizinIp() {
        // Splits the "ip:port" value on ':' and returns the first segment. The resource is read
        // again on every call, so nothing is cached here.
        return YResource.getString("bizin_address").split(":")[0];
    }

    private static int bizinPort() {
        // Returns the second segment as an int. For a value like "host:9000" this returns 9000. A
        // value with no colon throws ArrayIndexOutOfBoundsException, and a non-numeric port throws
        // NumberFormatException.
        return Integer.parseInt(YResource.getString("bizin_address").split(":")[1]);
    }

    public static final String TAG = "ContentService";
    /**
     * Must stay volatile for the double-checked locking below. Without it, another thread could
     * see a non-null reference to an instance that is not yet fully constructed.
     */
    private volatile static ContentService instance = null;

    private ContentService() {
    }

    /**
     * The unsynchronized first check keeps the common path free of locking. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static ContentService getInstance() {
        if (instance == null) {
            synchronized (ContentService.class) {
                if (instance == null) {
                    instance = new ContentService();
                }
            }
        }
        return instance;
    }

    @Override
    public ContentServiceShare getServiceShare() {
        // Returns the ContentServiceShare singleton, which is a separate object from this
        // service's own instance.
        return ContentServiceShare.getInstance();
    }

    /**
     * 发布资讯
     */
    @Override
    public void reqPubArticle(final int contentType, final String title, final FileParam originLogo,
                              final List<OrgPublishFileParam> originContents, final int articleType,
                              final String orgId, final String orgName, final String publisherNick,
                              final IContentCallbackNotify.ArticlePubCallback callBack) {
        // Publishing has three stages: upload the logo and attachments, serialize the contents,
        // then send command 16 with the contents either inline or, when too long, as an uploaded
        // text file. Failures in either upload stage are reported through callbackUICustom with
        // the same fixed pair of codes.
        YLog.d(TAG, "reqPubArticle: ,contentType :" + contentType + ",title :" + title +
                ",originLogo :" + originLogo + ",originContents :" + originContents + ",articleType :" + articleType +
                ",orgId :" + orgId + ",orgName :" + orgName + ",publisherNick :" + publisherNick);
        work(new Runnable() {
            @Override
            public void run() {
                // New FileParam and OrgPublishFileParam objects are built from the caller's
                // arguments. The setters below act on these new objects, and they are the ones
                // that are uploaded and later serialized.
                final FileParam logo = new FileParam(originLogo);
                final List<OrgPublishFileParam> contents = new ArrayList<>();
                for (OrgPublishFileParam param : originContents) {
                    contents.add(new OrgPublishFileParam(param));
                }

                // The logo is always the first upload entry. Content entries follow in list order.
                List<FileParam> uploadList = new ArrayList<>();
                uploadList.add(logo);
                for (int i = 0; i < contents.size(); i++) {
                    OrgPublishFileParam param = contents.get(i);
                    // Contents of file type 7 or 9 are not uploaded. Every other entry gets a file
                    // id derived from its file name and upload status 10 before it is queued. For
                    // contents [type 1, type 9, type 3], the upload list is logo, item 0, item 2,
                    // then item 2's thumbnail.
                    if (7 != param.getFileType()
                            &&
                            9 != param.getFileType()) {
                        param.setFileId(YFileHelper.getFileIdByName(param.getFileName()));
                        param.setUpStatus(10);
                        uploadList.add(param);
                    }
                    // This check is independent of the one above, so a type 3 entry is queued
                    // first and its thumbnail param right after it.
                    if (3 == param.getFileType()) {
                        uploadList.add(param.getVideoThumbFileParam());
                    }
                }

                // Per-file success and failure callbacks are ignored. Only the task result decides
                // whether publishing continues with the prepared contents list, whose file ids
                // were set above.
                PublishFileUploaderTcp.getInstance().uploadAttachs(uploadList,
                        new PublishFileUploaderTcp.TaskCallback() {
                            @Override
                            public void callbackOneSucc(FileTransferParam param, int index) {
                            }

                            @Override
                            public void callbackOneFail(FileTransferParam param, int index) {
                            }

                            @Override
                            public void callbackTask(String objectId, boolean isSuccess) {
                                if (isSuccess) {
                                    handleFileUploadSucc(contents, contentType, title, logo, articleType,
                                            orgId, orgName, publisherNick, callBack);
                                } else {
                                    YLog.d(TAG, "reqPubArticle uploadAttachs error: ");
                                    // The code pair here matches the one handleDataTooLong reports
                                    // when its own upload fails.
                                    callbackUICustom(419430416, 10002, callBack);
                                }
                            }
                        }, true);
            }
        });
    }

    private void handleFileUploadSucc(final List<OrgPublishFileParam> contents, final int contentType, final String title,
                                      final FileParam logo, final int articleType,
                                      final String orgId, final String orgName, final String publisherNick,
                                      final IContentCallbackNotify.ArticlePubCallback callback) {
        YLog.d(TAG, "handleFileUploadSucc: ,contents :" + contents + ",contentType :" +
                contentType + ",title :" + title + ",logo :" + logo + ",articleType :" + articleType +
                ",orgId :" + orgId + ",orgName :" + orgName + ",publisherNick :" + publisherNick);

        // A serialized length of 1000 characters or more switches to the file path. For example,
        // 999 characters are sent inline and 1000 characters go through handleDataTooLong. An
        // empty string is sent inline.
        final String contentsData = ArticlePubPkg.createContents(contents);
        if (!TextUtils.isEmpty(contentsData) && contentsData.length() >= 1000) {
            handleDataTooLong(contentType, title, logo, articleType, orgId, orgName, publisherNick, callback,
                    contentsData);
        } else {
            pubArticleImpl(contentType, title, logo, contents, articleType, orgId, orgName, publisherNick, callback);
        }
    }

    private void handleDataTooLong(int contentType, String title, FileParam logo, int articleType, String orgId, String orgName,
                                   String publisherNick, final IContentCallbackNotify.ArticlePubCallback callBack, String contentsData) {
        YLog.d(TAG, "handleDataTooLong: ,contentType :" + contentType + ",title :" + title + ",logo :" + logo +
                ",articleType :" + articleType + ",orgId :" + orgId + ",orgName :" + orgName + ",publisherNick :" + publisherNick);

        OrgPublishFileParam param = new OrgPublishFileParam();
        // The file name is the current time followed by "init.txt". The file must be written
        // before the upload call, because that call takes the file's absolute path.
        String fileName = YDateUtils.currentTime() + "init.txt";
        YFileHelper.createWriteFileContent(fileName, contentsData.getBytes());
        param.setFileName(fileName);
        param.setFileId(YFileHelper.getFileIdByName(fileName));
        // The overflow file is given type 7, one of the types the attachment loop skips. Only its
        // server-side id reaches the publish package, via getRealUploadfileId in pubArticleImpl2.
        param.setFileType(7);
        YueyunClient.getInstance().getZFileTransManager().upload(param.getFileId(),
                "2",
                param.getFileType(), YFileHelper.getFileByName(fileName).getAbsolutePath(), new FTransObserver() {
                    @Override
                    public void onSuccess(FileTransferParam param, int errCode) {
                        // Inside this callback, the name param refers to the FileTransferParam
                        // argument, not the local OrgPublishFileParam. pubArticleImpl2 therefore
                        // receives the transfer result.
                        pubArticleImpl2(contentType, title, logo, param, articleType, orgId, orgName,
                                publisherNick, callBack);
                    }

                    @Override
                    public void onFailure(FileTransferParam param, int errCode) {
                        YLog.d(TAG, "handleDataTooLong upload onFailure: ");
                        callbackUICustom(419430416, 10002, callBack);
                    }

                    @Override
                    public void onCancel(FileTransferParam param, int errCode) {

                    }

                    @Override
                    public void onOtherEvent(FileTransferParam param, int errCode) {

                    }

                    @Override
                    public void onProgress(FileTransferParam param, long total, long cur) {

                    }

                });
    }

    private void pubArticleImpl2(int contentType, String title, FileParam logo, FileTransferParam param, int articleType,
                                 String orgId, String orgName, String publisherNick, IContentCallbackNotify.ArticlePubCallback callBack) {
        YLog.d(TAG, "pubArticleImpl2: ,contentType :" + contentType + ",title :" + title + ",logo :" + logo +
                ",param :" + param + ",articleType :" + articleType + ",orgId :" + orgId +
                ",orgName :" + orgName + ",publisherNick :" + publisherNick);

        // Builds the same request as pubArticleImpl, except the contents are referenced by the
        // uploaded file's id instead of being carried inline.
        String pkg = ArticlePubPkg.createReqArticalPub(contentType, title, logo.getFileId(),
                param.getRealUploadfileId(), articleType, orgId, orgName, publisherNick);
        // This ArticleDetail is the context object sent with command 16. pubArticleImpl fills the
        // same four fields, so both publish paths pass equivalent context.
        ArticleDetail detail = new ArticleDetail();
        detail.setShowType(contentType);
        detail.setLogo(logo.getFileId());
        detail.setPubUserId(YueyunClient.getInstance().getSelfId());
        detail.setTitle(title);
        commonSend(16, pkg, detail, callBack);
    }

    private void pubArticleImpl(int contentType, String title, FileParam logo, List<? extends FileParam> contents,
                                int articleType, String orgId, String orgName, String publisherNick, IContentCallbackNotify.ArticlePubCallback callBack) {

        YLog.d(TAG, "pubArticleImpl: ,contentType :" + contentType + ",title :" + title + ",logo :" + logo +
                ",contents :" + contents + ",articleType :" + articleType + ",orgId :" + orgId + ",orgName :" + orgName +
                ",publisherNick :" + publisherNick);
        // The list parameter is declared as List<? extends FileParam> so the OrgPublishFileParam
        // list from handleFileUploadSucc can be passed without copying.
        String pkg = ArticlePubPkg.createReqArticalPub(contentType, title, logo.getFileId(), contents, articleType,
                orgId, orgName, publisherNick);
        ArticleDetail detail = new ArticleDetail();
        detail.setShowType(contentType);
        detail.setLogo(logo.getFileId());
        detail.setPubUserId(YueyunClient.getInstance().getSelfId());
        detail.setTitle(title);
        commonSend(16, pkg, detail, callBack);
    }

    /**
     * 每次最多请求10篇，超出部分递归分批请求
     */
    public void reqArticleList(final List<ArticleDetail> result, final List<ArticleBase> originData, final IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqArticleList: ,result :" + result + ",originData :" + originData);
        // Requests go out in batches of at most 10, each started from the previous batch's
        // success. For 23 bases, batches 0-9 and 10-19 append and recurse, and batch 20-22 takes
        // the else branch and delivers all 23. An error in any batch ends the chain and reports
        // only the error code.
        if (originData.size() > 10) {
            reqArticleListImpl(originData.subList(0, 10), new IContentCallbackNotify.ArticleListCallback() {
                @Override
                public void callbackSucc(List<ArticleDetail> result2) {
                    // result is the single accumulator shared by every batch of one call, so
                    // details arrive in the order of the original list.
                    result.addAll(result2);
                    reqArticleList(result, originData.subList(10, originData.size()), callback);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "reqArticleList reqArticleListImpl callbackErr: ");
                    callback.callbackErr(errCode);
                }
            });
        } else {
            // An empty originData also lands here. reqArticleListImpl then finds nothing missing
            // and delivers an empty list.
            reqArticleListImpl(originData, new IContentCallbackNotify.ArticleListCallback() {
                @Override
                public void callbackSucc(List<ArticleDetail> result2) {
                    result.addAll(result2);
                    YLog.d(TAG, "reqArticleList reqArticleListImpl callbackSucc: " + String.valueOf(result));
                    callback.callbackSucc(result);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "reqArticleList reqArticleListImpl callbackErr: ");
                    callback.callbackErr(errCode);
                }
            });
        }
    }

    @Override
    public void reqArticleList(List<ArticleBase> baseData, IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqArticleList: ,originData :" + baseData);
        // A fresh accumulator is created for each public call, so separate calls never share a
        // result list.
        reqArticleList(new ArrayList<ArticleDetail>(), baseData, callback);
    }

    /**
     * 本地缺少标题的文章向服务端请求，请求成功后再从数据库取出合并结果
     */
    public void reqArticleListImpl(final List<ArticleBase> originData, final IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqArticleListImpl: ,originData :" + originData);
        work(new Runnable() {
            @Override
            public void run() {
                // queryLocalArticleData returns exactly one detail per base, in the same order. An
                // empty title marks a detail that must be fetched from the server.
                final List<ArticleDetail> details = queryLocalArticleData(originData);
                final List<ArticleDetail> noDetailList = new ArrayList<>();
                for (ArticleDetail detail : details) {
                    if (TextUtils.isEmpty(detail.getTitle())) {
                        noDetailList.add(detail);
                    }
                }
                if (noDetailList.isEmpty()) {
                    // When every article is known locally, the result is delivered through main.
                    // setType pairs details and bases by index, which depends on that one-to-one
                    // order.
                    main(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < details.size(); i++) {
                                details.get(i).setType(originData.get(i).getType());
                            }
                            YLog.d(TAG, "reqArticleListImpl: callbackSucc" + String.valueOf(details));
                            callback.callbackSucc(details);
                        }
                    });
                } else {
                    // Only the incomplete details are requested with command 17. After success the
                    // whole input is queried again, so the caller receives stored and newly
                    // fetched rows in the original order.
                    reqArticleListImpl2(noDetailList, new IContentCallbackNotify.ArticleListCallback() {
                        @Override
                        public void callbackSucc(List<ArticleDetail> result) {
                            List<ArticleDetail> details = queryLocalArticleData(originData);
                            for (int i = 0; i < details.size(); i++) {
                                details.get(i).setType(originData.get(i).getType());
                            }
                            YLog.d(TAG, "reqArticleListImpl: callbackSucc" + String.valueOf(details));
                            callback.callbackSucc(details);
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            YLog.d(TAG, "reqArticleListImpl: callbackErr");
                            callback.callbackErr(errCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs the table lookups synchronously on the calling thread. A missing row becomes a blank
     * detail holding only the contentId, and its empty title makes reqArticleListImpl treat it as
     * needing a server fetch.
     */
    public List<ArticleDetail> queryLocalArticleData(List<ArticleBase> originData) {
        YLog.d(TAG, "queryLocalArticleData: originData" + String.valueOf(originData));
        final List<ArticleDetail> details = new ArrayList<>();
        for (ArticleBase base : originData) {
            ArticleDetail detail = ArticalTableManager.getArticalTable().queryArtical(base.getContentId());
            if (detail == null) {
                detail = new ArticleDetail();
                detail.setContentId(base.getContentId());
            }
            details.add(detail);
        }
        return details;

    }

    public void reqArticleListImpl2(final List<? extends ArticleBase> originData, final IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqArticleListImpl2: originData:" + String.valueOf(originData));
        work(new Runnable() {
            @Override
            public void run() {
                // Builds one package for the whole list it receives. The limit of 10 per request
                // is applied by reqArticleList, not here.
                String pkg = ArticleListPkg.pkgArticleList(originData);
                commonSend(17, pkg, callback);
            }
        });
    }

    /**
     * 请求文章附件详情
     */
    public void reqArticleAttachs(final String contentId, final IContentCallbackNotify.ArticleDetailAttachsCallback callback) {
        YLog.d(TAG, "reqArticleAttachs: contentId:" + contentId);
        work(new Runnable() {
            @Override
            public void run() {
                // Sends command 48 with the contentId as context. reqArticleWithAttachsImpl sends
                // the same package and context but with a different callback type.
                String pkg = ArticleDetailPkg.pkgArticleDetail(contentId);
                commonSend(48, pkg, contentId, callback);
            }
        });
    }

    @Override
    public void reqArticleWithAttachs(final String contentId, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callback) {
        YLog.d(TAG, "reqArticleWithAttachs: contentId:" + contentId);
        // A null callback returns immediately, so no request is sent.
        if (callback == null) return;
        reqArticleWithAttachsImpl(contentId, new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
            @Override
            public void callbackSucc(final ArticleDetailWithAttach articleDetail) {
                // If the detail carries a file id, its attachment list is loaded from the cached
                // or downloaded text file before delivery. A detail without a file id, or a null
                // detail, is passed through unchanged.
                if (articleDetail != null && !TextUtils.isEmpty(articleDetail.getFileId())) {
                    final String fileId = articleDetail.getFileId();
                    reqArticleDetailByFileId(articleDetail.getContentId(), fileId, new IContentCallbackNotify.ArticleDetailAttachsCallback() {

                        @Override
                        public void callbackSucc(List<ArticleFile> result) {
                            articleDetail.setmAttachs(result);
                            YLog.d(TAG, "reqArticleWithAttachs: reqArticleDetailByFileId callbackSucc:" + String.valueOf(articleDetail));
                            callback.callbackSucc(articleDetail);
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            YLog.d(TAG, "reqArticleWithAttachs: reqArticleDetailByFileId callbackErr:");
                            callback.callbackErr(errCode);
                        }
                    });
                } else {
                    YLog.d(TAG, "reqArticleWithAttachs: reqArticleWithAttachsImpl callbackSucc:" + articleDetail);
                    callback.callbackSucc(articleDetail);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                YLog.d(TAG, "reqArticleWithAttachs: reqArticleWithAttachsImpl callbackErr:");
                callback.callbackErr(errCode);
            }
        });
    }

    private void reqArticleWithAttachsImpl(final String contentId, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callback) {
        YLog.d(TAG, "reqArticleWithAttachsImpl: contentId :" + contentId);
        work(new Runnable() {
            @Override
            public void run() {
                String pkg = ArticleDetailPkg.pkgArticleDetail(contentId);
                // Uses the same package and command 48 as reqArticleAttachs, but the callback
                // receives an ArticleDetailWithAttach instead of a file list.
                commonSend(48, pkg, contentId, callback);
            }
        });
    }

    /**
     * 请求推荐文章
     */
    @Override
    public void reqRecommendArticles(final IContentCallbackNotify.ArticleListCallback callback) {
        YLog.d(TAG, "reqRecommendArticles: :");
        work(new Runnable() {
            @Override
            public void run() {
                // Command 26 takes no parameters, so the package is built fresh on the work
                // runnable each time.
                String pkg = RecommendArticlesPkg.pkgRecommendArticles();
                commonSend(26, pkg, callback);
            }
        });
    }

    /**
     * 先请求文章详情，文章详情中包括文件id，再根据文件id获取内容数据。
     */
    @Override
    public void reqArticleDetailWithAttach(final String contentId, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callback) {
        YLog.d(TAG, "reqArticleDetailWithAttach contentId: " + contentId);
        work(new Runnable() {
            @Override
            public void run() {
                ArticalTableManager.getArticalTable().queryArtical(contentId);
                ArticleBase base = new ArticleBase();
                base.setContentId(contentId);
                // The base holds only the requested id and timestamp 0, and it is the sole input
                // to ArticleOnePkg for command 18.
                base.setTimestamp(0);
                reqArticleOne(base, new IContentCallbackNotify.ArticleDetailCallback() {
                    @Override
                    public void callbackSucc(ArticleDetail articleDetail) {
                        // After command 18 succeeds, the article is re-read from the local table
                        // instead of being built from the callback argument. This makes stored
                        // fields such as the file id and attachments available to the next step.
                        ArticleDetailWithAttach articleDetailWithAttach = ArticalTableManager.getArticalTable().queryArtical(contentId);
                        handleArticleDetailWithAttach2(articleDetailWithAttach, callback);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "reqArticleDetailWithAttach reqArticleOne callbackErr: ");
                        callback.callbackErr(errCode);
                    }
                });
            }
        });
    }

    /**
     * Resolves attachments in one of three ways. If they are already present, the detail is
     * returned at once. If there is no file id, command 48 is sent via reqArticleAttachs.
     * Otherwise the attachment text file is read or downloaded. Each path stores the resulting
     * list on the same detail object it delivers.
     */
    private void handleArticleDetailWithAttach2(final ArticleDetailWithAttach articleDetail, final IContentCallbackNotify.ArticleDetailWithAttachsCallback callback) {
        YLog.d(TAG, "handleArticleDetailWithAttach2 articleDetail: " + articleDetail);
        List<ArticleFile> files = articleDetail.getmAttachs();
        if (files != null && !files.isEmpty()) {
            YLog.d(TAG, "handleArticleDetailWithAttach2 callbackSucc: " + articleDetail);
            callback.callbackSucc(articleDetail);
            return;
        }
        if (TextUtils.isEmpty(articleDetail.getFileId())) {
            reqArticleAttachs(articleDetail.getContentId(), new IContentCallbackNotify.ArticleDetailAttachsCallback() {
                @Override
                public void callbackSucc(List<ArticleFile> result) {
                    articleDetail.setmAttachs(result);
                    YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleAttachs callbackSucc: " + String.valueOf(articleDetail));
                    callback.callbackSucc(articleDetail);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleAttachs callbackErr: ");
                    callback.callbackErr(errCode);
                }
            });
        } else {
            reqArticleDetailByFileId(articleDetail.getContentId(), articleDetail.getFileId(), new IContentCallbackNotify.ArticleDetailAttachsCallback() {
                @Override
                public void callbackSucc(List<ArticleFile> result) {
                    articleDetail.setmAttachs(result);
                    YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleDetailByFileId callbackSucc: " + String.valueOf(articleDetail));
                    callback.callbackSucc(articleDetail);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "handleArticleDetailWithAttach2 reqArticleDetailByFileId callbackErr: ");
                    callback.callbackErr(errCode);
                }
            });
        }
    }

    public void reqArticleDetailByFileId(final String contentId, String fileId, final IContentCallbackNotify.ArticleDetailAttachsCallback callback) {
        YLog.d(TAG, "reqArticleDetailByFileId contentId: " + contentId + ",fileId:" + fileId);
        // The path is derived from the file id through makeTxtName, so the file works as a cache.
        // A second call with the same id parses the local file and skips the network.
        final String filePath = YFileHelper.getPathByName(YFileHelper.makeTxtName(fileId));
        if (YFileUtils.isFileExist(filePath)) {
            // Parsing happens on the calling thread. Only the callback is posted through main.
            final List<ArticleFile> articleFiles =
                    ArticleDetailParser.parserArticleDetail(contentId, YFileHelper.readToString(filePath));
            main(new Runnable() {
                @Override
                public void run() {
                    YLog.d(TAG, "reqArticleDetailByFileId callbackSucc: " + String.valueOf(articleFiles));
                    callback.callbackSucc(articleFiles);
                }
            });
        } else {
            // The download writes to the same filePath checked above, which lets later calls for
            // this file id take the cached branch.
            YueyunClient.getInstance().getZFileTransManager().download(bizinIp(), bizinPort(), fileId,
                    "2",
                    4, filePath, new FTransObserver() {
                        @Override
                        public void onSuccess(FileTransferParam param, int errCode) {
                            // The base observer's onSuccess runs first. The file is then read and
                            // parsed on the transfer callback's thread, and only the delivery is
                            // posted through main.
                            super.onSuccess(param, errCode);
                            final String data = YFileHelper.readToString(filePath);
                            final List<ArticleFile> articleFiles = ArticleDetailParser.parserArticleDetail(contentId, data);
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    YLog.d(TAG, "reqArticleDetailByFileId download onSuccess: " + String.valueOf(articleFiles));
                                    callback.callbackSucc(articleFiles);
                                }
                            });
                        }

                        @Override
                        public void onFailure(FileTransferParam param, int errCode) {
                            super.onFailure(param, errCode);
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    YLog.d(TAG, "reqArticleDetailByFileId download onFailure: ");
                                    // Every download failure is reported as -1000. The transfer's
                                    // own errCode is not passed to the caller.
                                    callback.callbackErr(-1000);
                                }
                            });
                        }


                    });
        }
    }

    private void reqArticleOne(final ArticleBase articleBase, final IContentCallbackNotify.ArticleDetailCallback callback) {
        YLog.d(TAG, "reqArticleOne articleBase: " + articleBase);
        work(new Runnable() {
            @Override
            public void run() {
                // Command 18 has no extra context object, so the callback is the only receiver of
                // the result.
                String pkg = ArticleOnePkg.pkgArticleOne(articleBase);
                commonSend(18, pkg, callback);
            }
        });
    }

    /////////////////////////////文章视频处理//////////////////////////////

    @Override
    public void downloadVideoFileTcp(String fileId, FTransObserver observer) {
        YLog.d(TAG, "downloadVideoFileTcp fileId: " + fileId);
        // Saved under the makeVideoName path for this file id. The call runs on the caller's
        // thread without work, and all progress and result handling is left to the caller's
        // observer.
        String pathTcp = YFileHelper.getPathByName(YFileHelper.makeVideoName(fileId));
        YueyunClient.getInstance().getZFileTransManager().download(bizinIp(), bizinPort(), fileId,
                "2",
                3, pathTcp, observer);

    }

    /////////////////////////////////评论区///////////////////////////////////

    @Override
    public void reqPubComment(String articalId, String commentData, String targetCommentId, String targetCommentData,
                              String nickReply, INotifyCallBack.CommonCallback commonCallback) {
        YLog.d(TAG, "reqPubComment: ,contentId:" + articalId + ",commentData:" + commentData + ",targetCommentId:" +
                targetCommentId + ",targetCommentData:" + targetCommentData + ",replyUserName:" + nickReply);

        work(new Runnable() {
            @Override
            public void run() {
                // The comment object is the context for command 19. The package carries only the
                // article id, text, own nick and target comment fields, so the reply user name and
                // own user id travel only in this context.
                ArticalComment comment = new ArticalComment();
                comment.setArticalId(articalId);
                comment.setCommentData(commentData);
                // The own nick is read once and used for both the context object and the package,
                // so the two always match.
                String nickSelf = YueyunClient.getInstance().getFriendService().querySelfNick();
                comment.setPubUserId(YueyunClient.getInstance().getSelfId());
                comment.setPubUserNick(nickSelf);
                comment.setTargetCommentId(targetCommentId);
                comment.setTargetCommentData(targetCommentData);
                comment.setReplyUserName(nickReply);
                String pkg = PubCommentPkg.createPubComment(articalId, commentData, nickSelf, targetCommentId, targetCommentData);
                commonSend(19, pkg, comment, commonCallback);
            }
        });
    }


    @Override
    public void reqArticleCommentDelete(final String articlaId, final String targetCommentId, final INotifyCallBack.CommonCallback commonCallback) {
        YLog.d(TAG, "reqArticleCommentDelete: ,articleId:" + articlaId + ",commentId:" + targetCommentId);

        work(new Runnable() {
            @Override
            public void run() {
                // Sends command 24 with no context object. The article and comment ids are carried
                // only in the package.
                String mDelpkg = ArticalCommentDeletePkg.createArticalCommentDel(articlaId, targetCommentId);
                commonSend(24, mDelpkg, commonCallback);
            }
        });
    }


    /**
     * 按时间戳获取评论，本地评论不足10条时先向服务端请求评论id，再通过评论id获取评论的具体信息。
     */
    @Override
    public void getCommentsDown(final String articalId, final long timestamp, final IContentCallbackNotify.ArticleCommentListCallback callBack) {
        YLog.d(TAG, "getCommentsDown: ,articleId:" + articalId + ",timestamp:" + timestamp);
        // A timestamp of 0 or less always asks the server first and passes 0, not the negative
        // value. For a positive timestamp, a local page of 10 or more comments is used directly.
        // For example, 7 local comments trigger a server fetch of ids after that timestamp.
        if (timestamp <= 0) {
            reqGetCommentIds(articalId, 0, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    handleGetCommentIds(articalId, timestamp, callBack);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "getCommentsDown reqGetCommentIds callbackErr: ");
                    callBack.callbackErr(errCode);
                }
            });
        } else {
            List<ArticalComment> mData = ArticalTableManager.getArticalCommentIdTable().queryCommentsDown(articalId, timestamp);
            // A null list and a list shorter than 10 both fall through to the server request.
            if (mData != null && mData.size() >= 10) {
                reqNoDetailComment(articalId, callBack, timestamp, mData);
            } else {//当timestamp大于0时，本地的comment数量不足一屏，从服务端请求更多的评论id
                reqGetCommentIds(articalId, timestamp, new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        handleGetCommentIds(articalId, timestamp, callBack);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        YLog.d(TAG, "getCommentsDown reqGetCommentIds callbackErr: ");
                        callBack.callbackErr(errCode);
                    }
                });
            }
        }
    }

    private void reqNoDetailComment(String contentId, IContentCallbackNotify.ArticleCommentListCallback callBack, long timestamp, List<ArticalComment> mData) {
        YLog.d(TAG, "reqNoDetailComment: ,articleId:" + contentId + ",timestamp:" + timestamp + ",mData:" + mData);
        final List<ArticalComment> noDetailList = new ArrayList<>();
        for (ArticalComment comment : mData) {
            // An empty pubUserId marks a comment stored as an id only, without its details.
            if (TextUtils.isEmpty(comment.getPubUserId())) {
                noDetailList.add(comment);
            }
        }
        // When every comment already has details, the callback runs directly on the current
        // thread, with no hop through main.
        if (noDetailList.isEmpty()) {//评论都已有详情
            callBack.callbackSucc(mData);
        } else {
            // Only the id-only comments are sent with command 21. After success, the same article
            // and timestamp are queried again, so the caller gets the full page in table order.
            reqCommentDetails(noDetailList, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<ArticalComment> result = ArticalTableManager.getArticalCommentIdTable().queryCommentsDown(contentId, timestamp);
                    YLog.d(TAG, "reqNoDetailComment reqCommentDetails callbackSucc: " + result);
                    callBack.callbackSucc(result);
                }

                @Override
                public void callbackErr(int errCode) {
                    YLog.d(TAG, "reqNoDetailComment reqCommentDetails callbackErr: ");
                    callBack.callbackErr(errCode);
                }
            });
        }
    }

    /**
     * 评论id获取成功后从本地查询评论，缺少详情的再请求详情。
     */
    private void handleGetCommentIds(final String articalId, final long timestamp, final IContentCallbackNotify.ArticleCommentListCallback callback) {
        YLog.d(TAG, "handleGetCommentIds: ,articalId: " + articalId + ",timestamp: " + timestamp);
        // The lookup uses the same article id and timestamp that the id request was made with. The
        // new ids will be in the table by now, provided the command 20 response has stored them.
        final List<ArticalComment> result = ArticalTableManager.getArticalCommentIdTable()
                .queryCommentsDown(articalId, timestamp);
        if (result == null || result.isEmpty()) {
            YLog.d(TAG, "handleGetCommentIds callbackSucc:");
            // When no comments are found, the callback receives null rather than an empty list, so
            // callers must check for null.
            callback.callbackSucc(null);
        } else {
            reqNoDetailComment(articalId, callback, timestamp, result);
        }
    }

    private void reqCommentDetails(final List<? extends ArticleCommentBase> unUpdateArtical, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqCommentDetails: ,list: " + unUpdateArtical);

        work(new Runnable() {
            @Override
            public void run() {
                // All id-only comments go into one package, so a single request covers the whole
                // page.
                String cdpkg = CommentDetailsPackage.createGetCommentDetails(unUpdateArtical);
                commonSend(21, cdpkg, callBack);
            }
        });
    }

    private void reqGetCommentIds(final String articalId, final long timestamp, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqGetCommentIds: ,articalId: " + articalId + ",timestamp: " + timestamp);
        work(new Runnable() {
            @Override
            public void run() {
                String gcipkg = GetCommentIdsPackage.createGetCommentIds(articalId, timestamp);
                // Pairs the article id with the requested timestamp as command 20's context, so
                // the response can be matched to this article and page.
                Pair customData = new Pair(articalId, timestamp);
                commonSend(20, gcipkg, customData, callBack);
            }
        });
    }

    /////////////////////////// 点赞处理 ////////////////////////////////

    @Override
    public void reqContentPraise(String contentId, String orgId, String title, String logo, INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqContentPraise: ,contentId: " + contentId + ",orgId: " + orgId + ",title: " + title + ",logo: " + logo);
        // Praising always sends isPraise true. Cancelling does not go through
        // reqContentPraiseImpl: reqContentCancelPraise only updates the local extra table.
        final boolean isPraise = true;
        reqContentPraiseImpl(contentId, orgId, title, logo, isPraise, callback);
    }

    @Override
    public void reqContentCancelPraise(final String contentId, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqContentCancelPraise: ,contentId: " + contentId);
        work(new Runnable() {
            @Override
            public void run() {
                // The local table is updated on the work runnable. The success callback then runs
                // through main and is skipped when callBack is null.
                ArticalTableManager.getArticleExtraTable().setArticleCancelPraise(contentId);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.callbackSucc();
                        }
                    }
                });
            }
        });
    }

    public void reqContentPraiseImpl(final String contentId, final String orgId, final String title, final String logo, final boolean isPraise, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqContentPraiseImpl ,contentId: " + contentId + ",orgId: " + orgId + ",title: " + title + ",logo: " + logo + ",isPraise: " + isPraise);
        work(new Runnable() {
            @Override
            public void run() {
                // The bean's praise timestamp is the time the request is built. The bean and the
                // isPraise flag are paired as command 25's context.
                PraisedArticleBean bean = new PraisedArticleBean();
                bean.setTitle(title);
                bean.setPraiseTimestamp(YDateUtils.currentTime());
                bean.setOrgId(orgId);
                bean.setLogo(logo);
                bean.setContentId(contentId);
                String pkg = ContentPraisePkg.pkgContentPraise(contentId, isPraise);
                Pair pair = new Pair(bean, isPraise);
                commonSend(25, pkg, pair, callBack);
            }
        });
    }

    @Override
    public void reqContentIsPraise(final String contentId, final IFriendCallback.BooleanCallback callback) {
        YLog.d(TAG, "reqContentIsPraise contentId: " + contentId);
        work(new Runnable() {
            @Override
            public void run() {
                // Answers from the local extra table only, with no server request. A null callback
                // is tolerated.
                final boolean result = ArticalTableManager.getArticleExtraTable().isPraised(contentId);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(result);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void reqContentPraiseList(final long timestamp, final IContentCallbackNotify.PraisedArticleListCallback callback) {
        YLog.d(TAG, "reqContentPraiseList timestamp: " + timestamp);
        work(new Runnable() {
            @Override
            public void run() {
                // The list comes from the local table filtered by the given timestamp. It is
                // delivered through main, and nothing happens if the callback is null.
                final List<PraisedArticleBean> result = ArticalTableManager.getArticleExtraTable().queryPraisedArticleList(timestamp);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackSucc(result);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getServiceId() {
        return 25;
    }

    @Override
    protected String getWorkThreadName() {
        // The name reported to BaseService for this service's work thread.
        return "CT_THREAD";
    }
}
