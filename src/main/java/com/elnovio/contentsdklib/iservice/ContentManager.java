/*
 * Registers the content module with the host SDK through the IOuterModuleManager contract. It
 * hands out one lazily created instance of itself and a register string built from the
 * ContentProcess class name. It also supplies the ContentService singleton as both the public
 * service and the module service, the four comment and article table classes the module persists,
 * and no cache manager.
 */
package com.elnovio.contentsdklib.iservice;

import com.elnovio.contentsdklib.local.ArticalCommentIdTable;
import com.elnovio.contentsdklib.local.ArticalCommentTable;
import com.elnovio.contentsdklib.local.ArticalTable;
import com.elnovio.contentsdklib.local.ArticleExtraTable;
import com.elnovio.contentsdklib.service.ContentProcess;
import com.elnovio.contentsdklib.service.ContentService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class ContentManager implements IOuterModuleManager {

    public static final String TAG = ContentManager.class.getSimpleName();

    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed object to other threads; the second null check inside the lock stops two racing
     * callers from both constructing one.
     */
    private static volatile  ContentManager    instance;

    private ContentManager() {
    }

    public static ContentManager getInstance() {
        if (null == instance) {
            synchronized (ContentManager.class) {
                if (null == instance) {
                    instance = new ContentManager();
                }
            }
        }

        return instance;
    }
    public static IContentService getService() {
        return ContentService.getInstance() ;
    }

    @Override
    public String getModuleRegisterStr() {
        // Joins the ContentProcess fully qualified name and the mid string with a colon, giving
        // "<ContentProcess name>:19".
        return ContentProcess.class.getName() + ":" + getModuleMidStr() ;
    }

    @Override
    public String getModuleMidStr() {
        // Integer.toHexString(25) yields "19".
        return Integer.toHexString(25) ;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        List<Class<? extends IBaseTable>> perTables = new ArrayList<>() ;

        perTables.add(ArticalCommentIdTable.class) ;
        perTables.add(ArticalCommentTable.class) ;
        perTables.add(ArticalTable.class) ;
        perTables.add(ArticleExtraTable.class);
        return perTables;
    }

    @Override
    public IBaseService getModuleService() {
        return ContentService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // The module supplies no cache manager, so callers receive null here.
        return null;
    }
}
