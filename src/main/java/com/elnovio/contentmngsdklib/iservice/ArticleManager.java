/*
 * Plugs the article module into the host SDK as a lazily created singleton. It hands out
 * ArticleService as the module service and builds the registration string from ArticleProcess's
 * class name and the hex service id. It supplies no cache manager and no tables, returning null
 * for both.
 */
package com.elnovio.contentmngsdklib.iservice;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.elnovio.contentmngsdklib.service.ArticleProcess;
import com.elnovio.contentmngsdklib.service.ArticleService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class ArticleManager  implements IOuterModuleManager{

    private static volatile  ArticleManager instance;
    public static final String TAG = ArticleManager.class.getSimpleName();

    private ArticleManager() {
    }

    /**
     * Double-checked locking on a volatile field gives every thread the same instance and locks
     * only on first creation.
     */
    public static ArticleManager getInstance() {
        if (instance == null) {
            synchronized (ArticleManager.class) {
                if (instance == null) {
                    instance = new ArticleManager();
                }
            }
        }

        return instance;
    }

    public static IArticleService getService() {
        return ArticleService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // SERVICE_ID 0x20 widens to int 32, and toHexString gives "20", so the string ends in
        // ":20".
        return ArticleProcess.class.getName()+":"+Integer.toHexString(ArticleDefine.SERVICE_ID);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(ArticleDefine.SERVICE_ID);
    }

    @Override
    public IBaseService getModuleService() {
        return ArticleService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
