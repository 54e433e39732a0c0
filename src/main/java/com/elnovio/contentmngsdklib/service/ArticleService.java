/*
 * Singleton request side of the article module. Each request method queues a Runnable on its
 * AT_THREAD worker through work. There the Runnable builds the JSON body and sends it with
 * commonSend under a command id, along with the caller's callback. Replies for those ids return
 * through ArticleProcess and ArticleServiceProcess. This class reports the same service id and
 * ArticleServiceShare as ArticleServiceProcess.
 */
package com.elnovio.contentmngsdklib.service;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.IArticleService;
import com.elnovio.contentmngsdklib.remote.pkgs.RefreshArticleListPkg;
import com.elnovio.contentmngsdklib.remote.pkgs.SaasArticleListPkg;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;

public class ArticleService extends BaseService implements ArticleDefine, IArticleService {


    public static final String TAG = "ArticleService";
    private static volatile ArticleService instance;

    private ArticleService() {
    }

    public static ArticleService getInstance() {
        if (instance == null) {
            synchronized (ArticleService.class) {
                if (instance == null) {
                    instance = new ArticleService();
                }
            }
        }

        return instance;
    }

    @Override
    public ArticleServiceShare getServiceShare() {
        return ArticleServiceShare.getInstance();
    }

    @Override
    public int getServiceId() {
        // SERVICE_ID comes from ArticleDefine; the byte 0x20 widens to 32.
        return SERVICE_ID;
    }

    @Override
    protected String getWorkThreadName() {
        return "AT_THREAD";
    }

    @Override
    public void refreshArticleList(final long timestamp, final int count, final IArticleCallbackNotify.ArticleListCallback articleListCallback) {
        work(new Runnable() {
            @Override
            public void run() {
                // Packing happens on the worker thread, after the method has returned to its
                // caller.
                String finalSr = RefreshArticleListPkg.pkgRefreshArticleList(timestamp,count);
                // Sent as CMD_CD_USER_REF, which ArticleProcess routes back to the shared list
                // parser.
                commonSend(CMD_CD_USER_REF, finalSr, articleListCallback);
            }
        });
    }

    @Override
    public void reqSaasArticleList(final int pageIndex, final IArticleCallbackNotify.ArticleListCallback articleListCallback) {
        work(new Runnable() {
            @Override
            public void run() {
                // The "a" time is read when the Runnable runs, not when reqSaasArticleList is
                // called.
                String finalSr = SaasArticleListPkg.pkgSaasArticleList(pageIndex);
                commonSend(CMD_CD_JCCONTENT, finalSr, articleListCallback);
            }
        });
    }

}
