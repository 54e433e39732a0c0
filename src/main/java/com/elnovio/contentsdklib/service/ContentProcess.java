/*
 * Lazy singleton that dispatches each reply of the content service. taskProcess reads the
 * inherited sharedRspParam, switches on its cid and calls the matching ContentServiceProcess
 * handler. Cids without a case fall to default and are ignored. For cid 48 it looks at the
 * callback registered under the reply's msgId to tell the two detail requests apart.
 */
package com.elnovio.contentsdklib.service;

import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * Routes the responses of service 0x19 to ContentServiceProcess by the cid ContentService sent.
 */
public class ContentProcess extends BaseProcess {

    private static final String TAG = "ContentProcess";

    private static volatile ContentProcess instance;

    private ContentProcess() {
    }

    /**
     * Double-checked locking: the unlocked check skips synchronizing once the instance exists, and
     * the locked check stops two racing threads from each creating one.
     */
    public static ContentProcess getInstance() {
        if (instance == null) {
            synchronized (ContentProcess.class) {
                if (instance == null) {
                    instance = new ContentProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        YLog.d(TAG, "taskProcess: " + sharedRspParam);
        // Fetched once before the switch, so every case calls the same handler instance.
        ContentServiceProcess process = getServiceProcess();
        // Cid 24 (comment delete) has no handler, so its reply is dropped.
        switch (sharedRspParam.getCid()) {
            case 16:
                process.handleArticlePub(sharedRspParam);
                break;
            case 17:
                process.handleArticleList(sharedRspParam);
                break;
            case 18:
                process.handleArticleOne(sharedRspParam);
                break;
            case 19:
                process.handleArticalPubComment(sharedRspParam);
                break;
            case 20:
                process.handleGetCommentIds(sharedRspParam);
                break;
            case 21:
                process.handleGetCommentDetails(sharedRspParam);
                break;
            case 25:
                process.handleContentPraise(sharedRspParam);
                break;
            case 26:
                process.handleRecommendArticleList(sharedRspParam);
                break;
            case 48:
                // Both detail requests send cid 48; the one that waits for the attachments
                // alone gets the attachment list, the other the whole article.
                if (process.getServiceShare().justGetCallback(sharedRspParam.getMsgId())
                        instanceof IContentCallbackNotify.ArticleDetailAttachsCallback) {
                    process.handleArticleDetail(sharedRspParam);
                } else {
                    process.handleArticleDetail2(sharedRspParam);
                }
                break;
            // Any cid not listed, including 24, ends here; beyond the entry log, nothing records
            // it.
            default:
                break;
        }
    }

    @Override
    protected ContentServiceProcess getServiceProcess() {
        return ContentServiceProcess.getInstance();
    }
}
