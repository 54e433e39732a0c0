/*
 * Connects the transport module to the SDK's module framework through IOuterModuleManager. A
 * lazily created singleton reports the process class and module id and supplies TransportService
 * as the module service. Static helpers let app code reach the same TransportService typed as
 * ITransportService, and clear the cache held by TransportServiceShare without going through the
 * singleton.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.service.TransportProcess;
import com.elnovio.busi.service.TransportService;
import com.elnovio.busi.service.TransportServiceShare;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public final class TransportManager implements IOuterModuleManager {

    private static TransportManager instance;

    private TransportManager(){
    }

    /**
     * Static and independent of the singleton, so it can be called before getInstance has ever
     * run.
     */
    public static void clearCache() {
        TransportServiceShare.getInstance().clearCache();
    }

    public static ITransportService getTransportService(){
        return TransportService.getInstance();
    }

    /**
     * The second null check inside the synchronized block prevents a duplicate instance when two
     * threads enter at once.
     */
    public static TransportManager getInstance(){
        if (instance == null) {
            synchronized (TransportManager.class) {
                if (instance == null) {
                    instance = new TransportManager();
                }
            }
        }

        return instance;
    }

    @Override
    public String getModuleRegisterStr() {
        // 57 in hex is "39", so the string is the TransportProcess class name followed by ":39".
        return TransportProcess.class.getName() + ":" + Integer.toHexString(57);
    }

    @Override
    public String getModuleMidStr() {
        // Kept identical to the suffix of getModuleRegisterStr.
        return Integer.toHexString(57);
    }

    @Override
    public IBaseService getModuleService() {
        return TransportService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // Returns null: this module supplies no cache manager of its own.
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
