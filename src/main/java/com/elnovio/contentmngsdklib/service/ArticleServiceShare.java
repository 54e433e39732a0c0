/*
 * Lazy singleton that ties the shared base class to the article service: getService hands back
 * ArticleService's own instance.
 */
package com.elnovio.contentmngsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 * Links the article module's shared state to ArticleService.
 */
public class ArticleServiceShare extends BaseServiceShare {

    /**
     * volatile so that a thread seeing a non-null instance in the unlocked check also sees it
     * fully constructed.
     */
    private static volatile ArticleServiceShare instance;

    private ArticleServiceShare() {
    }

    public static ArticleServiceShare getInstance() {
        if (instance == null) {
            synchronized (ArticleServiceShare.class) {
                // Rechecked under the lock so that two threads racing past the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new ArticleServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        return ArticleService.getInstance();
    }
}
