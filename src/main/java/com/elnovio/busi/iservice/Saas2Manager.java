/*
 * Exposes the Saas2 module to the SDK's module framework through IOuterModuleManager. A lazily
 * created singleton answers the framework's queries: the registration string naming the process
 * class, the module id, and the service instance. Callers in the app use getSaasService to get the
 * same Saas2Service instance typed as ISaas2Service.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.service.Saas2Process;
import com.elnovio.busi.service.Saas2Service;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public final class Saas2Manager implements IOuterModuleManager {

    private static Saas2Manager instance;

    private Saas2Manager(){
    }

    public static ISaas2Service getSaasService(){
        return Saas2Service.getInstance();
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static Saas2Manager getInstance(){
        if (instance == null) {
            synchronized (Saas2Manager.class) {
                if (instance == null) {
                    instance = new Saas2Manager();
                }
            }
        }

        return instance;
    }

    @Override
    public String getModuleRegisterStr() {
        // Joins the process class name and the module id; 59 in hex is "3b", so the string ends in
        // ":3b".
        return Saas2Process.class.getName() + ":" + Integer.toHexString(59);
    }

    @Override
    public String getModuleMidStr() {
        // Must stay equal to the suffix used in getModuleRegisterStr.
        return Integer.toHexString(59);
    }

    @Override
    public IBaseService getModuleService() {
        return Saas2Service.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // Returns null: no cache manager is provided for this module.
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
