/*
 * Turns content service responses into stored data and results, as one shared service process
 * whose service id is 25. Each handle method reads the response text from an RspParam. Most first
 * fetch, through getParam, the object kept under that response's message id, and stop quietly when
 * it is missing or empty. The work is wrapped in an RspHandle passed to commonHandle. Its
 * onSuccess parses the text with a matching parser, writes the outcome through
 * ArticalTableManager, and returns the parsed value or null. The base class gets thread names and
 * the shared-state object from the overridden hooks.
 */
package com.elnovio.contentsdklib.service;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.contentsdklib.constant.ContentDefine;
import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.local.ArticalTableManager;
import com.elnovio.contentsdklib.remote.parsers.ArticalPubCommentParser;
import com.elnovio.contentsdklib.remote.parsers.ArticleDetailParser;
import com.elnovio.contentsdklib.remote.parsers.ArticleListParser;
import com.elnovio.contentsdklib.remote.parsers.ArticleOneParser;
import com.elnovio.contentsdklib.remote.parsers.ArticlePubParser;
import com.elnovio.contentsdklib.remote.parsers.CommentDetailsParser;
import com.elnovio.contentsdklib.remote.parsers.GetCommentIdsParser;
import com.elnovio.contentsdklib.remote.parsers.RecommendArticleListParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class ContentServiceProcess extends BaseServiceProcess implements ContentDefine ,IContentServiceProcess {
    public static final String TAG = "ContentServiceProcess";
    /**
     * Volatile, so a thread that reads a non-null instance in getInstance also sees the fully
     * built object.
     */
    private volatile static ContentServiceProcess instance;


    private ContentServiceProcess() {
    }

    /**
     * Double-checked locking: the outer null test keeps later calls free of the lock, and the
     * inner test stops two threads that both saw null from building two instances.
     */
    public static ContentServiceProcess getInstance() {
        if (instance == null) {
            synchronized (ContentServiceProcess.class) {
                if (instance == null) {
                    instance = new ContentServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getAckThreadName() {
        return "CT_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "CT_PROCESS_THREAD";
    }

    /**
     * Wakes one thread waiting on this object's monitor. The synchronized block is required
     * because notify throws IllegalMonitorStateException when the caller does not hold the
     * monitor.
     */
    @Override
    protected void syncModuleData() {
        synchronized (this) {
            notify();
        }
    }

    @Override
    public int getServiceId() {
        return 25;
    }

    @Override
    public ContentServiceShare getServiceShare() {
        return ContentServiceShare.getInstance();
    }


    @Override
    public void onStatusChanged() {

    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    public void handleArticleList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The parsed list is passed to insertArticals and then returned unchanged as the
                // onSuccess result.
                List<ArticleDetail> articles = ArticleListParser.parserArticleList(sharedRspParam.getParam());
                ArticalTableManager.getArticalTable().insertArticals(articles);
                return articles;
            }
        });
    }

    @Override
    public void handleRecommendArticleList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Same flow as handleArticleList but with the recommend parser; both write to the
                // same article table.
                List<ArticleDetail> articles = RecommendArticleListParser.parserArticleList(sharedRspParam.getParam());
                ArticalTableManager.getArticalTable().insertArticals(articles);

                return articles;
            }
        });
    }

    @Override
    public void handleArticleDetail2(RspParam sharedRspParam) {
        // The cast expects a String for this message id. When it is null or empty the method
        // returns before commonHandle, so this response gets no handling at all.
        final String contentId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ArticleDetailWithAttach detail = ArticleDetailParser.parserArticleDetail2(contentId, sharedRspParam.getParam());
                Log.d(TAG, "handleArticleDetail2 onSuccess: " + detail);
                return detail;
            }
        });
    }

    @Override
    public void handleArticleDetail(RspParam sharedRspParam) {
        // Same guard as handleArticleDetail2. Here the parser yields a raw List that is only
        // logged and returned, and nothing is written to a table.
        final String contentId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List articleDetails = ArticleDetailParser.parserArticleDetail(contentId, sharedRspParam.getParam());
                Log.d(TAG, "handleArticleDetail onSuccess: " + articleDetails);
                return articleDetails;
            }
        });
    }

    @Override
    public void handleArticlePub(RspParam sharedRspParam) {
        // No table write in this handler: the kept ArticleDetail goes to parserArticlePub with the
        // response text, and that same object is the result.
        final ArticleDetail contentDetail = (ArticleDetail) getParam(sharedRspParam.getMsgId());
        if (contentDetail == null) {
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ArticlePubParser.parserArticlePub(sharedRspParam.getParam(), contentDetail);
                return contentDetail;
            }
        });
    }

    @Override
    public void handleArticalPubComment(RspParam sharedRspParam) {
        final ArticalComment articalComment = (ArticalComment) getParam(sharedRspParam.getMsgId());
        // Unlike most guards in this class, this one logs an error before giving up.
        if (articalComment == null) {
            YLog.e("handleArticlePubComment local param error");
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String param = sharedRspParam.getParam();
                // Parsing runs before the inserts, so both tables receive the comment as the
                // parser left it. The same object goes to the comment table and to the comment id
                // table.
                ArticalPubCommentParser.parseArticalPubComment(articalComment, param);
                ArticalTableManager.getArticalCommentTable().insertOne(articalComment);
                ArticalTableManager.getArticalCommentIdTable().insertOne(articalComment);
                return null;
            }
        });
    }

    @Override
    public void handleContentPraise(RspParam param) {
        // The kept value pairs the article bean with a flag that picks which table call runs
        // below.
        final Pair<PraisedArticleBean, Boolean> data = (Pair<PraisedArticleBean, Boolean>) getParam(param.getMsgId());
        if (data == null) {
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                PraisedArticleBean bean = data.first;
                // A true flag stores the article as praised with its content id, logo, title and
                // org id. False only clears the praise by content id.
                if (data.second) {
                    ArticalTableManager.getArticleExtraTable().setArticlePraised(
                            bean.getContentId(), bean.getLogo(), bean.getTitle(), bean.getOrgId()
                    );
                } else {
                    ArticalTableManager.getArticleExtraTable().setArticleCancelPraise(bean.getContentId());
                }
                return null;
            }
        });
    }

    @Override
    public void handleGetCommentIds(RspParam sharedRspParam) {
        // The pair holds the content id and a group id; the group id decides below whether stored
        // ids are replaced or extended.
        final Pair<String, Long> pair = (Pair<String, Long>) getParam(sharedRspParam.getMsgId());
        if (pair == null) {
            YLog.e("handleGetCommentIds local param error");
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String contentId = pair.first;
                long refGroupId = pair.second;
                List<ArticleCommentBase> commentIds = GetCommentIdsParser.parseGetCommentIds(sharedRspParam.getParam());
                // A null parse result leaves the table untouched. A group id of 0 or less, e.g. 0,
                // resets the ids stored for contentId; a positive one, e.g. 42, adds to them
                // through insertCommentIds.
                if (commentIds != null) {
                    if (refGroupId <= 0) {
                        ArticalTableManager.getArticalCommentIdTable().resetCommentIds(contentId, commentIds);
                    } else {
                        ArticalTableManager.getArticalCommentIdTable().insertCommentIds(contentId, commentIds);
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void handleGetCommentDetails(RspParam sharedRspParam) {
        // Needs no kept request object: the comments come wholly from the response text, are batch
        // inserted, and the result is null.
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<ArticalComment> articalComments = CommentDetailsParser.parseBatchGetCommentInfos(sharedRspParam.getParam());
                ArticalTableManager.getArticalCommentTable().insertArticalComments(articalComments);
                return null;
            }
        });
    }

    @Override
    public void handleArticleOne(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Parses a single article, stores it with insertArtical, and returns it.
                ArticleDetail articleDetail = ArticleOneParser.parserArticleOne(sharedRspParam.getParam());
                ArticalTableManager.getArticalTable().insertArtical(articleDetail);
                return articleDetail;
            }
        });
    }
}
