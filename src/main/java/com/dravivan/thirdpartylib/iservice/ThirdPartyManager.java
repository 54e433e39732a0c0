/*
 * Plugs the third-party module into the SDK's outer-module system. It is a lazily created
 * singleton that reports the module's process class and id string and hands out ThirdPartyService.
 * It supplies no tables and no cache manager.
 */
package com.dravivan.thirdpartylib.iservice;

import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.thirdpartylib.service.ThirdPartyProcess;
import com.dravivan.thirdpartylib.service.ThirdPartyService;

import java.util.List;

public final class ThirdPartyManager implements
        IOuterModuleManager {


    private static ThirdPartyManager instance = null;

    public static final String TAG = ThirdPartyManager.class.getSimpleName();

    private ThirdPartyManager() {
    }

    public static ThirdPartyManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (ThirdPartyManager.class) {
                if (instance == null) {
                    instance = new ThirdPartyManager();
                }
            }
        }
        return instance;
    }

    public static IThirdPartyService getThirdPartyService(){
        return ThirdPartyService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // Integer.toHexString(64) gives "40", so the result is the ThirdPartyProcess class name
        // followed by ":40".
        return ThirdPartyProcess.class.getName() + ":" + Integer.toHexString(64);
    }

    @Override
    public String getModuleMidStr() {
        // Returns the same "40" string that ends getModuleRegisterStr.
        return Integer.toHexString(64);
    }

    @Override
    public IBaseService getModuleService() {
        return ThirdPartyService.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }
}
