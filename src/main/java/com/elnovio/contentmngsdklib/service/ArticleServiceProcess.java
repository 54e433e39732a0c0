/*
 * Singleton response side of the article module. It names the ack and process threads and reports
 * the same service id and share object as ArticleService. handleRefreshArticleList gives the
 * response to commonHandle with a RspHandle. That RspHandle's onSuccess parses the param string
 * with RefreshArticleListParser, so the returned list, or null, is what commonHandle receives. The
 * status-change and pre-sync hooks are empty.
 */
package com.elnovio.contentmngsdklib.service;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.elnovio.contentmngsdklib.remote.parsers.RefreshArticleListParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;

public class ArticleServiceProcess extends BaseServiceProcess implements ArticleDefine, IArticleServiceProcess {


    public static final String TAG = "ArticleServiceProcess";
    private static volatile ArticleServiceProcess instance;

    private ArticleServiceProcess() {
    }

    public static ArticleServiceProcess getInstance() {
        if (instance == null) {
            synchronized (ArticleServiceProcess.class) {
                if (instance == null) {
                    instance = new ArticleServiceProcess();
                }
            }
        }

        return instance;
    }


    @Override
    public void onStatusChanged() {

    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    protected void syncModuleData() {
        // Wakes one thread waiting on this instance's monitor. notify must be called while holding
        // the lock, or it throws IllegalMonitorStateException.
        synchronized (this) {
            notify();
        }
    }

    @Override
    public int getServiceId() {
        return SERVICE_ID;
    }

    @Override
    public ArticleServiceShare getServiceShare() {
        return ArticleServiceShare.getInstance();
    }

    @Override
    protected String getAckThreadName() {
        return "AT_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "AT_PROCESS_THREAD";
    }

    @Override
    public void handleRefreshArticleList(final RspParam sharedRspParam) {
        // Parsing happens inside onSuccess, so it runs only when commonHandle calls that method.
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return RefreshArticleListParser.parserRefreshArticleList(sharedRspParam.getParam());
            }
        });
    }


}
