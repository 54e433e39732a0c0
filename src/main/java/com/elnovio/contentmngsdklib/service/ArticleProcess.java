/*
 * Singleton that routes incoming article responses by command id. User refresh and
 * recommended-article responses both go to ArticleServiceProcess.handleRefreshArticleList, so both
 * use the same parser. Any other command id is dropped without logging. The same process instance
 * is what getServiceProcess reports to BaseProcess.
 */
package com.elnovio.contentmngsdklib.service;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class ArticleProcess extends BaseProcess {

    private static volatile ArticleProcess instance;
    private static final String TAG = ArticleProcess.class.getSimpleName();

    /**
     * Fetched once when the singleton is built, so taskProcess and getServiceProcess share it.
     */
    private ArticleServiceProcess process = ArticleServiceProcess.getInstance();

    private ArticleProcess(){
    }

    public static ArticleProcess getInstance(){
        if(instance == null){
            synchronized (ArticleProcess.class){
                if(instance == null){
                    instance = new ArticleProcess();
                }
            }
        }

        return instance;
    }

    @Override
    protected void taskProcess() {
        // sharedRspParam is state inherited from BaseProcess; its command id selects the handler.
        switch (sharedRspParam.getCid()){
            case ArticleDefine.CMD_CD_USER_REF:
            case ArticleDefine.CMD_CD_JCCONTENT:
                process.handleRefreshArticleList(sharedRspParam);
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return process;
    }
}
