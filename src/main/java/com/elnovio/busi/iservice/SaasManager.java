/*
 * Registers the Saas module with the SDK's module framework through IOuterModuleManager. A lazily
 * created singleton supplies the registration string (process class name plus module id), the
 * module id on its own, and the service. getSaasService hands app callers the same SaasService
 * instance typed as ISaasService.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.service.SaasProcess;
import com.elnovio.busi.service.SaasService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public final class SaasManager implements IOuterModuleManager {

    private static SaasManager instance;

    private SaasManager(){
    }

    public static ISaasService getSaasService(){
        return SaasService.getInstance();
    }

    /**
     * The null test is repeated inside the lock so that threads racing past the first check create
     * only one instance.
     */
    public static SaasManager getInstance(){
        if (instance == null) {
            synchronized (SaasManager.class) {
                if (instance == null) {
                    instance = new SaasManager();
                }
            }
        }

        return instance;
    }

    @Override
    public String getModuleRegisterStr() {
        // 58 in hex is "3a", so the result is the SaasProcess class name followed by ":3a".
        return SaasProcess.class.getName() + ":" + Integer.toHexString(58);
    }

    @Override
    public String getModuleMidStr() {
        // Must match the id suffix in getModuleRegisterStr.
        return Integer.toHexString(58);
    }

    @Override
    public IBaseService getModuleService() {
        return SaasService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // Returns null: the module declares no tables to the framework.
        return null;
    }
}
